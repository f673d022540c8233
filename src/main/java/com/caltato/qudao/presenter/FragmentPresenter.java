/*
 * Builds JSON or multipart requests for a set of server endpoints and hands each parsed reply to a
 * view callback. Every public request method follows the same path. It fills a JSONObject from its
 * arguments, wraps it as a JSON RequestBody, and passes the endpoint path, the body and an
 * anonymous HttpUtils.ResponseResult to the shared HttpUtils instance. When a reply arrives, the
 * callback parses it with Gson into a bean class chosen per endpoint and calls the matching
 * FragmentView method if the bean's code is 200; otherwise it calls fail with the bean's code and
 * message, and a transport failure becomes fail(500, ...). The presenter keeps only the view and
 * the HttpUtils instance between calls, so requests can be issued in any order, and nothing here
 * orders, merges or cancels replies that are still pending.
 */
package com.caltato.qudao.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.caltato.qudao.bean.AliPayBean;
import com.caltato.qudao.bean.BackpackListBean;
import com.caltato.qudao.bean.BannerListBean;
import com.caltato.qudao.bean.CheckListBean;
import com.caltato.qudao.bean.CoinBean;
import com.caltato.qudao.bean.CommentaryListBean;
import com.caltato.qudao.bean.FetchBean;
import com.caltato.qudao.bean.FriendListBean;
import com.caltato.qudao.bean.GiftListBean;
import com.caltato.qudao.bean.GiftWallListBean;
import com.caltato.qudao.bean.HomePageListBean;
import com.caltato.qudao.bean.InvitationIncomeListBean;
import com.caltato.qudao.bean.InvitationListBean;
import com.caltato.qudao.bean.OnlineStatusListBean;
import com.caltato.qudao.bean.PointsBean;
import com.caltato.qudao.bean.RechargeListBean;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.bean.RevenueIncomeListBean;
import com.caltato.qudao.bean.TreeStatsBean;
import com.caltato.qudao.bean.UserInfoBean;
import com.caltato.qudao.bean.WealthListBean;
import com.caltato.qudao.net.HttpUtils;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each request method returns void as soon as the request is handed to HttpUtils, and its result
 * reaches the caller only through a FragmentView method. Some methods take an argument the server
 * never receives, such as a list position or a user id. They capture it in the callback so the
 * view can match a reply to the request that produced it.
 */
public class FragmentPresenter {
    /**
     * Receives every success and failure callback. It is set once in the constructor and read from
     * inside each anonymous ResponseResult, after the request has been sent.
     */
    FragmentView mainView;
    /**
     * Created by the constructor, so each presenter has its own HttpUtils. Every JSON endpoint
     * goes through its networkRequest method, and the video upload goes through uploadImg.
     */
    HttpUtils httpUtils;
    Context context;

    /**
     * The view must be supplied here, before any request is made, because every callback calls a
     * method on mainView. A null view would only surface later, when the first reply or failure
     * arrives.
     */
    public FragmentPresenter(FragmentView mainView, Context context) {
        this.mainView = mainView;
        this.context = context;
        httpUtils = new HttpUtils();
    }

    /**
     * Callback contract implemented by the screen that drives this presenter. Each method here
     * receives a parsed bean only after its code has been checked against 200. The fail method
     * inherited from BaseView is the single route for both server-reported errors and transport
     * failures, so an implementation must handle both cases there.
     */
    public interface FragmentView extends BaseView {
        void login(ResultBean bean);

        void userInfo(UserInfoBean bean);

        void findUserInfo(UserInfoBean bean);

        void stats(TreeStatsBean bean);

        void fetch(FetchBean bean);

        /**
         * The userId here is not read from the reply. It is the second argument the caller passed
         * to reply(String, String), carried through the callback unchanged.
         */
        void reply(ResultBean bean, String userId);

        void pageRecent(CommentaryListBean bean);

        void userPage(CommentaryListBean bean);

        void pageHistory(CommentaryListBean bean);

        void pageFollowed(CommentaryListBean bean);

        void like(ResultBean bean);

        void unlike(ResultBean bean);

        void uploadVideo(ResultBean bean);

        /**
         * The userId echoes the argument given to isBlockedByUser(String), so a view that checks
         * several users at once can match each reply to the user it asked about.
         */
        void isBlockedByUser(ResultBean bean, String userId);

        void viewersUnreadCount(ResultBean bean);

        void followingPage(FriendListBean bean);

        void followersPage(FriendListBean bean);

        void followingFollowers(FriendListBean bean);

        void inviteCodeMy(InvitationListBean bean);

        void invitationmyIncomeDetails(InvitationIncomeListBean bean);

        void superPushRevenue(RevenueIncomeListBean bean);

        void wealthLevels(WealthListBean bean);

        /**
         * Receives the same bean type as wealthLevels. The two differ only in which endpoint
         * produced the data and which callback the presenter picks.
         */
        void charmLevels(WealthListBean bean);

        void momentsLikesUnreadCount(ResultBean bean);

        void systemConfigGift(GiftListBean bean);

        void homeGiftWall(GiftWallListBean bean);

        void homeRecommend(HomePageListBean bean);

        void homeNewcomer(HomePageListBean bean);

        void homeLooks(HomePageListBean bean);

        void checkInList(CheckListBean bean);

        void checkInSign(ResultBean bean);

        /**
         * The position is the int the caller passed to chatOneClickGreet. It is never sent to the
         * server and comes back untouched alongside the reply.
         */
        void chatOneClickGreet(ResultBean bean, int position);

        void pointsMoney(PointsBean bean);

        void pointsGold(PointsBean bean);

        void pointsToGold(ResultBean bean);

        void purchaseBackpack(BackpackListBean bean);

        void checkOnlineStatus(OnlineStatusListBean bean);

        void bannersEffective(BannerListBean bean);

        void goldRechargePackages(RechargeListBean bean);

        void getUserCoin(CoinBean bean);

        /**
         * The paymentMethod is the same value that was sent in the purchase request. It is handed
         * back so the view can decide how to use the returned bean without keeping its own copy of
         * what was chosen.
         */
        void purchaseGold(AliPayBean bean, int paymentMethod);
    }

    /**
     * Content type for every JSON body built in this class. OkHttp's RequestBody.create(String,
     * MediaType) encodes the string with the charset named in the media type, so non-ASCII field
     * values are sent as UTF-8 bytes.
     */
    public static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    /**
     * Sends phone, captcha and deviceId as one JSON object to the login endpoint and reports the
     * ResultBean through login when the code is 200. Any of the three that is null is left out of
     * the body, because JSONObject.put with a null value removes the key instead of writing JSON
     * null.
     */
    public void login(String phone, String captcha, String deviceId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("captcha", captcha);
            jsonObject.put("deviceId", deviceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), JSON);
        // A new ResponseResult is created per call and closes over nothing but mainView, so
        // overlapping login attempts each get their own callback. Every reply reaches the same
        // view.
        httpUtils.networkRequest("/api/users/login", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String responseData) {
                try {
                    Gson gson = new Gson();
                    // Gson fills a ResultBean from the reply text. Fields absent from the JSON
                    // keep their Java defaults, so a missing code reads as 0 if getCode returns a
                    // primitive int.
                    ResultBean loginBean = gson.fromJson(responseData, ResultBean.class);
                    // A code of 200 is the only value treated as success. For example, a reply
                    // with code 401 goes to fail(401, its message), and login is never called.
                    if (loginBean.getCode() == 200) {
                        mainView.login(loginBean);
                    } else {
                        mainView.fail(loginBean.getCode(), loginBean.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                // Transport failures are reported with code 500, the same number a server could
                // put in its own reply. The view therefore cannot tell the two apart by code
                // alone, and the message here is a fixed string rather than one from the server.
                mainView.fail(500, "网络请求失败");
            }
        });
    }

    /**
     * Asks for a profile using an empty JSON object "{}" as the body; no user is named in it.
     * Success is reported through userInfo with the parsed UserInfoBean.
     */
    public void userInfo() {
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), JSON);
        httpUtils.networkRequest("/api/users/userInfo", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String responseData) {
                try {
                    Gson gson = new Gson();
                    // This is the same bean class that findUserInfo uses, but success is routed to
                    // userInfo. The view can tell which request a profile answers by which
                    // callback fires.
                    UserInfoBean userInfoBean = gson.fromJson(responseData, UserInfoBean.class);
                    if (userInfoBean.getCode() == 200) {
                        mainView.userInfo(userInfoBean);
                    } else {
                        mainView.fail(userInfoBean.getCode(), userInfoBean.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500, "网络请求失败");
            }
        });
    }


    /**
     * Looks up a profile by the given userId and routes success to findUserInfo rather than
     * userInfo, even though both parse into UserInfoBean.
     */
    public void findUserInfo(String userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null userId removes the key, so the request is sent with an empty "{}" body
            // instead of failing here.
            jsonObject.put("userId", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), JSON);
        httpUtils.networkRequest("/api/users/findUserInfo", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String responseData) {
                try {
                    Gson gson = new Gson();
                    UserInfoBean userInfoBean = gson.fromJson(responseData, UserInfoBean.class);
                    if (userInfoBean.getCode() == 200) {
                        mainView.findUserInfo(userInfoBean);
                    } else {
                        mainView.fail(userInfoBean.getCode(), userInfoBean.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500, "网络请求失败");
            }
        });
    }

    /**
     * Sends an empty body to the driftBottle stats endpoint and delivers the reply as a
     * TreeStatsBean. There are no parameters, so repeated calls send identical requests.
     */
    public void stats() {
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), JSON);
        httpUtils.networkRequest("/api/driftBottle/stats", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String responseData) {
                try {
                    Gson gson = new Gson();
                    TreeStatsBean treeStatsBean = gson.fromJson(responseData, TreeStatsBean.class);
                    if (treeStatsBean.getCode() == 200) {
                        mainView.stats(treeStatsBean);
                    } else {
                        mainView.fail(treeStatsBean.getCode(), treeStatsBean.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500, "网络请求失败");
            }
        });
    }

    /**
     * Sends the given fetchId to the driftBottle fetch endpoint and hands the parsed FetchBean to
     * fetch on code 200.
     */
    public void fetch(String fetchId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("fetchId", fetchId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), JSON);
        httpUtils.networkRequest("/api/driftBottle/fetch", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String responseData) {
                try {
                    Gson gson = new Gson();
                    FetchBean fetchBean = gson.fromJson(responseData, FetchBean.class);
                    if (fetchBean.getCode() == 200) {
                        mainView.fetch(fetchBean);
                    } else {
                        mainView.fail(fetchBean.getCode(), fetchBean.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500, "网络请求失败");
            }
        });
    }


    /**
     * Only id is put into the body. The userId parameter never leaves the device; it is captured
     * by the callback and returned with the ResultBean so the view knows whom the reply concerns.
     */
    public void reply(String id, String userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), JSON);
        httpUtils.networkRequest("/api/driftBottle/reply", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String responseData) {
                try {
                    Gson gson = new Gson();
                    ResultBean resultBean = gson.fromJson(responseData, ResultBean.class);
                    if (resultBean.getCode() == 200) {
                        // The userId here is the method parameter captured by the anonymous class.
                        // Java allows this because the parameter is never reassigned inside reply.
                        mainView.reply(resultBean, userId);
                    } else {
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500, "网络请求失败");
            }
        });
    }


    /**
     * Requests one page of the recent moments feed. The page and size arguments are sent as given,
     * with no range check, so the server decides what zero or negative values mean.
     */
    public void pageRecent(int page, int size) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("size", size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Logs the exact body before sending. For example, page 1 and size 20 log a JSON object
        // holding "page":1 and "size":20 under this tag.
        Log.e("请求jsonRecent", jsonObject.toString());
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), JSON);
        httpUtils.networkRequest("/api/moments/page/recent", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String responseData) {
                try {
                    Gson gson = new Gson();
                    // CommentaryListBean is shared by four feed methods. Only the endpoint and the
                    // callback distinguish them, so a view must not route these replies by bean
                    // type alone.
                    CommentaryListBean resultBean = gson.fromJson(responseData, CommentaryListBean.class);
                    if (resultBean.getCode() == 200) {
                        mainView.pageRecent(resultBean);
                    } else {
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500, "网络请求失败");
            }
        });
    }


    /**
     * Same page and size pair as pageRecent, plus the userId whose moments are wanted. A null
     * userId drops that key from the body while page and size are still sent.
     */
    public void userPage(String userId, int page, int size) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("page", page);
            jsonObject.put("size", size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), JSON);
        httpUtils.networkRequest("/api/moments/user/page", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String responseData) {
                try {
                    Gson gson = new Gson();
                    CommentaryListBean resultBean = gson.fromJson(responseData, CommentaryListBean.class);
                    if (resultBean.getCode() == 200) {
                        mainView.userPage(resultBean);
                    } else {
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500, "网络请求失败");
            }
        });
    }


    /**
     * Requests a page of the history feed. It mirrors pageRecent in body shape, logging and bean
     * type, but posts to the history path and reports through pageHistory.
     */
    public void pageHistory(int page, int size) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("size", size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Logs the body under a different tag from pageRecent, so the two requests can be told
        // apart in the log.
        Log.e("请求jsonHistory", jsonObject.toString());
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), JSON);
        httpUtils.networkRequest("/api/moments/page/history", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String responseData) {
                try {
                    Gson gson = new Gson();
                    CommentaryListBean resultBean = gson.fromJson(responseData, CommentaryListBean.class);
                    if (resultBean.getCode() == 200) {
                        mainView.pageHistory(resultBean);
                    } else {
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500, "网络请求失败");
            }
        });
    }


    /**
     * Requests a page of moments from followed users. It has the same page and size body as the
     * other feeds and reports through pageFollowed.
     */
    public void pageFollowed(int page, int size) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("size", size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("请求json", jsonObject.toString());
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), JSON);
        httpUtils.networkRequest("/api/moments/followed/page", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String responseData) {
                try {
                    Gson gson = new Gson();
                    CommentaryListBean resultBean = gson.fromJson(responseData, CommentaryListBean.class);
                    if (resultBean.getCode() == 200) {
                        mainView.pageFollowed(resultBean);
                    } else {
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500, "网络请求失败");
            }
        });
    }


    /**
     * Sends a single momentId to the like endpoint. like and unlike build identical bodies and
     * differ only in path and callback.
     */
    public void like(String momentId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("momentId", momentId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), JSON);
        httpUtils.networkRequest("/api/moments/like", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String responseData) {
                try {
                    Gson gson = new Gson();
                    ResultBean resultBean = gson.fromJson(responseData, ResultBean.class);
                    if (resultBean.getCode() == 200) {
                        // Success reports the ResultBean from the server. Nothing here records
                        // which moment was liked, so the view has to track that itself if it needs
                        // it.
                        mainView.like(resultBean);
                    } else {
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500, "网络请求失败");
            }
        });
    }


    /**
     * Mirror of like with the unlike path. Calling like and then unlike quickly sends two separate
     * requests, and nothing here sequences them, so the view should not assume replies come back
     * in call order.
     */
    public void unlike(String momentId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("momentId", momentId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), JSON);
        httpUtils.networkRequest("/api/moments/unlike", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String responseData) {
                try {
                    Gson gson = new Gson();
                    ResultBean resultBean = gson.fromJson(responseData, ResultBean.class);
                    if (resultBean.getCode() == 200) {
                        mainView.unlike(resultBean);
                    } else {
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500, "网络请求失败");
            }
        });
    }

    /**
     * Uploads one video file as a multipart form instead of a JSON body. The reply is still parsed
     * as a ResultBean and reported through uploadVideo.
     */
    public void uploadVideo(File file) {
        // RequestBody.create(File, MediaType) reads the file contents when the body is written,
        // not at this line. The file must still exist and be readable when HttpUtils actually
        // sends the request.
        RequestBody fileBody = RequestBody.create(file, MediaType.parse("video/*"));
        // The form has exactly one part. For a file named clip.mp4, that part carries the field
        // name "file" and the filename "clip.mp4"; the directory is not sent, because getName
        // returns only the last path segment.
        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        // This is the one request in the class that goes through HttpUtils.uploadImg instead of
        // networkRequest. The reply handling below follows the same code check as the JSON
        // methods.
        httpUtils.uploadImg("/api/upload/uploadVideos", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String responseData) {
                try {
                    Gson gson = new Gson();
                    ResultBean resultBean = gson.fromJson(responseData, ResultBean.class);
                    if (resultBean.getCode() == 200) {
                        mainView.uploadVideo(resultBean);
                    } else {
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500, "网络请求失败");
            }
        });
    }

    /**
     * Sends userId to ask whether that user has blocked the current one. The same userId is passed
     * back with the reply so that concurrent checks for different users can be told apart.
     */
    public void isBlockedByUser(String userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), JSON);
        httpUtils.networkRequest("/api/users/isBlockedByUser", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String responseData) {
                try {
                    Gson gson = new Gson();
                    ResultBean resultBean = gson.fromJson(responseData, ResultBean.class);
                    if (resultBean.getCode() == 200) {
                        mainView.isBlockedByUser(resultBean, userId);
                    } else {
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500, "网络请求失败");
            }
        });
    }

    /**
     * Sends an empty body and reports the ResultBean through viewersUnreadCount. Any count comes
     * from inside the bean; this method only forwards it.
     */
    public void viewersUnreadCount() {
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), JSON);
        httpUtils.networkRequest("/api/users/viewers/unreadCount", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String responseData) {
                try {
                    Gson gson = new Gson();
                    ResultBean resultBean = gson.fromJson(responseData, ResultBean.class);
                    if (resultBean.getCode() == 200) {
                        mainView.viewersUnreadCount(resultBean);
                    } else {
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500, "网络请求失败");
            }
        });
    }


    /**
     * Pages through the users followed by userId. It posts userId, page and size, and delivers a
     * FriendListBean through followingPage.
     */
    public void followingPage(String userId, int page, int size) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("page", page);
            jsonObject.put("size", size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), JSON);
        httpUtils.networkRequest("/api/users/following/page", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String responseData) {
                try {
                    Gson gson = new Gson();
                    FriendListBean resultBean = gson.fromJson(responseData, FriendListBean.class);
                    if (resultBean.getCode() == 200) {
                        mainView.followingPage(resultBean);
                    } else {
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500, "网络请求失败");
            }
        });
    }


    /**
     * Same three-field body as followingPage, sent to the followers path. Success goes to
     * followersPage, so a view listing both can keep them separate.
     */
    public void followersPage(String userId, int page, int size) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("page", page);
            jsonObject.put("size", size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), JSON);
        httpUtils.networkRequest("/api/users/followers/page", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String responseData) {
                try {
                    Gson gson = new Gson();
                    FriendListBean resultBean = gson.fromJson(responseData, FriendListBean.class);
                    if (resultBean.getCode() == 200) {
                        mainView.followersPage(resultBean);
                    } else {
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500, "网络请求失败");
            }
        });
    }

    /**
     * Third member of the follow-list trio, sharing the same body and FriendListBean. It uses its
     * own path and reports through followingFollowers.
     */
    public void followingFollowers(String userId, int page, int size) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("page", page);
            jsonObject.put("size", size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), JSON);
        httpUtils.networkRequest("/api/users/following-followers/page", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String responseData) {
                try {
                    Gson gson = new Gson();
                    FriendListBean resultBean = gson.fromJson(responseData, FriendListBean.class);
                    if (resultBean.getCode() == 200) {
                        mainView.followingFollowers(resultBean);
                    } else {
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500, "网络请求失败");
            }
        });
    }


    /**
     * Pages through invitation records with page and size. The method name differs from the
     * my-invitations path it calls, and InvitationListBean is the parse target.
     */
    public void inviteCodeMy(int page, int size) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("size", size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), JSON);
        httpUtils.networkRequest("/api/invitation/my-invitations", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String responseData) {
                try {
                    Gson gson = new Gson();
                    InvitationListBean resultBean = gson.fromJson(responseData, InvitationListBean.class);
                    if (resultBean.getCode() == 200) {
                        mainView.inviteCodeMy(resultBean);
                    } else {
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500, "网络请求失败");
            }
        });
    }


    /**
     * Pages through invitation income entries. It takes the same page and size pair as
     * inviteCodeMy but parses into InvitationIncomeListBean.
     */
    public void invitationmyIncomeDetails(int page, int size) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("size", size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), JSON);
        httpUtils.networkRequest("/api/invitation/my-incomeDetails", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String responseData) {
                try {
                    Gson gson = new Gson();
                    InvitationIncomeListBean resultBean = gson.fromJson(responseData, InvitationIncomeListBean.class);
                    if (resultBean.getCode() == 200) {
                        mainView.invitationmyIncomeDetails(resultBean);
                    } else {
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500, "网络请求失败");
            }
        });
    }


    /**
     * Pages through revenue entries from the invitation superPushRevenue endpoint and delivers a
     * RevenueIncomeListBean.
     */
    public void superPushRevenue(int page, int size) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("size", size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), JSON);
        httpUtils.networkRequest("/api/invitation/superPushRevenue", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String responseData) {
                try {
                    Gson gson = new Gson();
                    RevenueIncomeListBean resultBean = gson.fromJson(responseData, RevenueIncomeListBean.class);
                    if (resultBean.getCode() == 200) {
                        mainView.superPushRevenue(resultBean);
                    } else {
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500, "网络请求失败");
            }
        });
    }

    /**
     * Loads the wealth level table with an empty body. The result is parsed into WealthListBean,
     * which charmLevels reuses for a different endpoint.
     */
    public void wealthLevels() {
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), JSON);
        httpUtils.networkRequest("/api/system/levels-wealth", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String responseData) {
                try {
                    Gson gson = new Gson();
                    WealthListBean resultBean = gson.fromJson(responseData, WealthListBean.class);
                    if (resultBean.getCode() == 200) {
                        mainView.wealthLevels(resultBean);
                    } else {
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500, "网络请求失败");
            }
        });
    }

    /**
     * Loads the charm level table. It parses into the same WealthListBean class as wealthLevels,
     * but reports through charmLevels so the two tables do not overwrite each other in the view.
     */
    public void charmLevels() {
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), JSON);
        httpUtils.networkRequest("/api/system/levels-charm", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String responseData) {
                try {
                    Gson gson = new Gson();
                    WealthListBean resultBean = gson.fromJson(responseData, WealthListBean.class);
                    if (resultBean.getCode() == 200) {
                        mainView.charmLevels(resultBean);
                    } else {
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500, "网络请求失败");
            }
        });
    }

    /**
     * Sends an empty body to the moments likes unread count endpoint. The ResultBean is forwarded
     * as is, and any count is read from it by the view.
     */
    public void momentsLikesUnreadCount() {
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), JSON);
        httpUtils.networkRequest("/api/moments/likes/unread/count", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String responseData) {
                try {
                    Gson gson = new Gson();
                    ResultBean resultBean = gson.fromJson(responseData, ResultBean.class);
                    if (resultBean.getCode() == 200) {
                        mainView.momentsLikesUnreadCount(resultBean);
                    } else {
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500, "网络请求失败");
            }
        });
    }

    /**
     * Fetches the gift configuration with an empty body and parses it into GiftListBean.
     */
    public void systemConfigGift() {
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), JSON);
        httpUtils.networkRequest("/api/system/config-gift", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String responseData) {
                try {
                    Gson gson = new Gson();
                    GiftListBean resultBean = gson.fromJson(responseData, GiftListBean.class);
                    if (resultBean.getCode() == 200) {
                        mainView.systemConfigGift(resultBean);
                    } else {
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500, "网络请求失败");
            }
        });
    }

    /**
     * Fetches the home gift wall with an empty body. GiftWallListBean is a different type from the
     * GiftListBean that systemConfigGift produces.
     */
    public void homeGiftWall() {
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), JSON);
        httpUtils.networkRequest("/api/home/giftWall", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String responseData) {
                try {
                    Gson gson = new Gson();
                    GiftWallListBean resultBean = gson.fromJson(responseData, GiftWallListBean.class);
                    if (resultBean.getCode() == 200) {
                        mainView.homeGiftWall(resultBean);
                    } else {
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500, "网络请求失败");
            }
        });
    }

    /**
     * Requests a page of home recommendations. It logs the raw arguments before the body is built,
     * so the log shows what was passed even if the body ends up different.
     */
    public void homeRecommend(int page, int size) {
        // For page 2 and size 20, this logs "2", a run of dashes, then "20" on one line.
        Log.e("请求", page + "------------" + size);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("size", size);
        } catch (Exception e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.create(jsonObject.toString(), JSON);
        httpUtils.networkRequest("/api/home/homeRecommend", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String responseData) {
                try {
                    Gson gson = new Gson();
                    HomePageListBean resultBean = gson.fromJson(responseData, HomePageListBean.class);
                    if (resultBean.getCode() == 200) {
                        mainView.homeRecommend(resultBean);
                    } else {
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500, "网络请求失败");
            }
        });
    }


    /**
     * Home newcomer list, paged with page and size. Its reply is parsed into the same
     * HomePageListBean as homeRecommend and homeLooks.
     */
    public void homeNewcomer(int page, int size) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("size", size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), JSON);
        httpUtils.networkRequest("/api/home/homeNewcomer", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String responseData) {
                try {
                    Gson gson = new Gson();
                    HomePageListBean resultBean = gson.fromJson(responseData, HomePageListBean.class);
                    if (resultBean.getCode() == 200) {
                        mainView.homeNewcomer(resultBean);
                    } else {
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500, "网络请求失败");
            }
        });
    }

    /**
     * Third home list using HomePageListBean. Only the homeLooks path and callback set it apart
     * from the other two.
     */
    public void homeLooks(int page, int size) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("size", size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), JSON);
        httpUtils.networkRequest("/api/home/homeLooks", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String responseData) {
                try {
                    Gson gson = new Gson();
                    HomePageListBean resultBean = gson.fromJson(responseData, HomePageListBean.class);
                    if (resultBean.getCode() == 200) {
                        mainView.homeLooks(resultBean);
                    } else {
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500, "网络请求失败");
            }
        });
    }

    /**
     * Loads the check-in list from the tasks list path with an empty body and parses it into
     * CheckListBean.
     */
    public void checkInList() {
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), JSON);
        httpUtils.networkRequest("/api/tasks/list", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String responseData) {
                try {
                    Gson gson = new Gson();
                    CheckListBean resultBean = gson.fromJson(responseData, CheckListBean.class);
                    if (resultBean.getCode() == 200) {
                        mainView.checkInList(resultBean);
                    } else {
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500, "网络请求失败");
            }
        });
    }


    /**
     * Performs a check-in by posting an empty body to the tasks sign path. A repeated call sends a
     * second identical request, and the server's reply code decides whether it counts.
     */
    public void checkInSign() {
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), JSON);
        httpUtils.networkRequest("/api/tasks/sign", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String responseData) {
                try {
                    Gson gson = new Gson();
                    ResultBean resultBean = gson.fromJson(responseData, ResultBean.class);
                    if (resultBean.getCode() == 200) {
                        mainView.checkInSign(resultBean);
                    } else {
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500, "网络请求失败");
            }
        });
    }

    /**
     * Sends userId to the one-click greet endpoint. The position parameter is not sent; it is
     * returned through chatOneClickGreet together with the ResultBean.
     */
    public void chatOneClickGreet(String userId, int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), JSON);
        httpUtils.networkRequest("/api/chat/one-click-greet", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String responseData) {
                try {
                    Gson gson = new Gson();
                    ResultBean resultBean = gson.fromJson(responseData, ResultBean.class);
                    if (resultBean.getCode() == 200) {
                        mainView.chatOneClickGreet(resultBean, position);
                    } else {
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500, "网络请求失败");
            }
        });
    }


    /**
     * Loads the points-to-money configuration with an empty body and parses it into PointsBean.
     */
    public void pointsMoney() {
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), JSON);
        httpUtils.networkRequest("/api/system/config-points-money", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String responseData) {
                try {
                    Gson gson = new Gson();
                    PointsBean resultBean = gson.fromJson(responseData, PointsBean.class);
                    if (resultBean.getCode() == 200) {
                        mainView.pointsMoney(resultBean);
                    } else {
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500, "网络请求失败");
            }
        });
    }

    /**
     * Loads the points-to-gold configuration. It uses the same PointsBean class as pointsMoney but
     * reports through pointsGold.
     */
    public void pointsGold() {
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), JSON);
        httpUtils.networkRequest("/api/system/config-points-gold", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String responseData) {
                try {
                    Gson gson = new Gson();
                    PointsBean resultBean = gson.fromJson(responseData, PointsBean.class);
                    if (resultBean.getCode() == 200) {
                        mainView.pointsGold(resultBean);
                    } else {
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500, "网络请求失败");
            }
        });
    }

    /**
     * Exchanges points for gold using the chosen configId, which would normally come from an entry
     * returned by pointsGold. The reply is a plain ResultBean.
     */
    public void pointsToGold(String configId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("configId", configId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), JSON);
        // This path starts with /purchase rather than /api, like the other purchase calls in this
        // class.
        httpUtils.networkRequest("/purchase/exchange-points-to-gold", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String responseData) {
                try {
                    Gson gson = new Gson();
                    ResultBean resultBean = gson.fromJson(responseData, ResultBean.class);
                    if (resultBean.getCode() == 200) {
                        mainView.pointsToGold(resultBean);
                    } else {
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500, "网络请求失败");
            }
        });
    }


    /**
     * Loads the backpack contents with an empty body and parses them into BackpackListBean.
     */
    public void purchaseBackpack() {
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), JSON);
        httpUtils.networkRequest("/purchase/backpack", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String responseData) {
                try {
                    Gson gson = new Gson();
                    BackpackListBean resultBean = gson.fromJson(responseData, BackpackListBean.class);
                    if (resultBean.getCode() == 200) {
                        mainView.purchaseBackpack(resultBean);
                    } else {
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500, "网络请求失败");
            }
        });
    }


    /**
     * Builds a JSON array of numeric ids from ids that carry a "user_" prefix and asks for their
     * online status. The outer try wraps both building the body and starting the request.
     */
    public void checkOnlineStatus(List<String> list) {
        try {
            JSONObject jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            // For ["user_12", "user_7"], the body becomes a "userId" key holding [12, 7]. An id
            // with no prefix is parsed unchanged, so "42" also becomes 42.
            for (int i = 0; i < list.size(); i++) {
                // strip the "user_" prefix to send numeric ids
                jsonArray.put(Integer.valueOf(list.get(i).replace("user_", "")));
            }
            // The array is sent under the singular key userId. An empty list produces an empty
            // array, and the request is still sent.
            jsonObject.put("userId", jsonArray);
            // Logs the body after conversion, so the numeric ids actually sent are visible.
            Log.e("请求：", jsonObject.toString());
            RequestBody requestBody = RequestBody.create(jsonObject.toString(), JSON);
            httpUtils.networkRequest("/api/users/checkOnlineStatus", requestBody, new HttpUtils.ResponseResult() {
                @Override
                public void networkSuccess(String responseData) {
                    try {
                        Gson gson = new Gson();
                        OnlineStatusListBean resultBean = gson.fromJson(responseData, OnlineStatusListBean.class);
                        if (resultBean.getCode() == 200) {
                            mainView.checkOnlineStatus(resultBean);
                        } else {
                            mainView.fail(resultBean.getCode(), resultBean.getMessage());
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure() {
                    mainView.fail(500, "网络请求失败");
                }
            });
        } catch (Exception e) {
            // Reached if list is null or an id is not an integer once "user_" is removed;
            // Integer.valueOf throws NumberFormatException, for example for "user_ab". In that
            // case no request is sent and the view receives neither callback.
            e.printStackTrace();
        }
    }


    /**
     * Loads the currently effective banners with an empty body and parses them into
     * BannerListBean. An outer try like the one in checkOnlineStatus wraps the whole call.
     */
    public void bannersEffective() {
        try {
            JSONObject jsonObject = new JSONObject();
            RequestBody requestBody = RequestBody.create(jsonObject.toString(), JSON);
            httpUtils.networkRequest("/api/system/banners/effective", requestBody, new HttpUtils.ResponseResult() {
                @Override
                public void networkSuccess(String responseData) {
                    try {
                        Gson gson = new Gson();
                        BannerListBean resultBean = gson.fromJson(responseData, BannerListBean.class);
                        if (resultBean.getCode() == 200) {
                            mainView.bannersEffective(resultBean);
                        } else {
                            mainView.fail(resultBean.getCode(), resultBean.getMessage());
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure() {
                    mainView.fail(500, "网络请求失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Loads the gold recharge packages with an empty body and parses them into RechargeListBean. A
     * package id from this list is what purchaseGold expects.
     */
    public void goldRechargePackages() {
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), JSON);
        httpUtils.networkRequest("/api/system/gold-recharge-packages", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String responseData) {
                try {
                    Gson gson = new Gson();
                    RechargeListBean resultBean = gson.fromJson(responseData, RechargeListBean.class);
                    if (resultBean.getCode() == 200) {
                        mainView.goldRechargePackages(resultBean);
                    } else {
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500, "网络请求失败");
            }
        });
    }


    /**
     * Fetches the current user's coin balance with an empty body and parses it into CoinBean.
     */
    public void getUserCoin() {
        JSONObject jsonObject = new JSONObject();
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), JSON);
        httpUtils.networkRequest("/api/users/getUserCoin", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String responseData) {
                try {
                    Gson gson = new Gson();
                    CoinBean resultBean = gson.fromJson(responseData, CoinBean.class);
                    if (resultBean.getCode() == 200) {
                        mainView.getUserCoin(resultBean);
                    } else {
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500, "网络请求失败");
            }
        });
    }


    /**
     * Starts a gold purchase for packageId using the given paymentMethod. The reply is parsed into
     * AliPayBean whichever method was chosen.
     */
    public void purchaseGold(String packageId, int paymentMethod) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("packageId", packageId);
            // The paymentMethod is stored as a JSON number, not a string. The same int is captured
            // by the callback and handed back through purchaseGold.
            jsonObject.put("paymentMethod", paymentMethod);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), JSON);
        httpUtils.networkRequest("/purchase/gold", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String responseData) {
                try {
                    Gson gson = new Gson();
                    // AliPayBean is the only bean for this endpoint. Callers that pass other
                    // paymentMethod values still receive this type, and the view decides what to
                    // do with it.
                    AliPayBean resultBean = gson.fromJson(responseData, AliPayBean.class);
                    if (resultBean.getCode() == 200) {
                        mainView.purchaseGold(resultBean, paymentMethod);
                    } else {
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500, "网络请求失败");
            }
        });
    }


}
