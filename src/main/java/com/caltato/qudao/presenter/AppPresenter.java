/*
 * Sends three POST requests through one HttpUtils instance and reports the outcome to an AppView.
 * Each method builds a JSON body, posts it to its endpoint, parses the reply into ResultBean, and
 * calls the view's matching method when code is 200, or fail(code, message) for any other code. A
 * transport failure reaches the view as fail(500, ...).
 */
package com.caltato.qudao.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.net.HttpUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class AppPresenter {

    /**
     * Media type for every request body here; all bodies are JSON objects serialized with
     * org.json.
     */
    public static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    Context context;
    AppView mainView;
    HttpUtils httpUtils;

    /**
     * mainView receives both the success and the failure callbacks from HttpUtils' response
     * handlers.
     */
    public AppPresenter(AppView mainView, Context context) {
        this.mainView = mainView;
        this.context = context;
        httpUtils = new HttpUtils();
    }


    public void matchLeavePool() {
        // leave-pool takes no parameters, so the body is the empty object {}.
        RequestBody requestBody = RequestBody.create(new JSONObject().toString(), JSON);
        httpUtils.networkRequest("/api/matchCall/match/leave-pool", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String response) {
                try {
                    Gson gson = new Gson();
                    ResultBean resultBean = gson.fromJson(response, ResultBean.class);
                    if (resultBean.getCode() == 200) {
                        mainView.matchLeavePool(resultBean);
                    } else {
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception ex) {
                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500, "网络请求失败");
            }
        });
    }
    public void matchJoinPool(int poolType) {
        JSONObject params = new JSONObject();
        try {
            // Sends the integer unchanged, e.g. poolType 2 becomes the body {"poolType":2}.
            params.put("poolType", poolType);

        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(params.toString(), JSON);
        httpUtils.networkRequest("/api/matchCall/match/join-pool", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String response) {
                try {
                    Gson gson = new Gson();
                    ResultBean resultBean = gson.fromJson(response, ResultBean.class);
                    // Only code 200 counts as success; otherwise the body's own code and message
                    // pass through, so a reply with code 401 reaches the view as fail(401,
                    // message).
                    if (resultBean.getCode() == 200) {
                        mainView.matchJoinPool(resultBean);
                    } else {
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception ex) {
                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500, "网络请求失败");
            }
        });
    }
    public void logError(String msg) {
        JSONObject params = new JSONObject();
        try {
            // Wraps the text as {"errorMessage": msg}; the reply reaches the view through logError
            // or fail like the other calls.
            params.put("errorMessage", msg);

        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(params.toString(), JSON);
        httpUtils.networkRequest("/api/system/log/error", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String response) {
                try {
                    Gson gson = new Gson();
                    ResultBean resultBean = gson.fromJson(response, ResultBean.class);
                    if (resultBean.getCode() == 200) {
                        mainView.logError(resultBean);
                    } else {
                        mainView.fail(resultBean.getCode(), resultBean.getMessage());
                    }
                } catch (Exception ex) {
                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500, "网络请求失败");
            }
        });
    }


    /**
     * Success callbacks, one per request method, each given the full parsed ResultBean.
     */
    public interface AppView extends BaseView {
        void matchJoinPool(ResultBean bean);
        void matchLeavePool(ResultBean bean);
        void logError(ResultBean bean);

    }
}
