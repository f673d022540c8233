/*
 * Connects the app's screens to the backend. Each public method packs its arguments into a JSON
 * object, or into a multipart form for file uploads, and hands it with an endpoint path to one
 * shared HttpUtils instance. The reply then goes to the MainView callback of the same name. Every
 * success handler decodes the reply text with Gson into a bean and forwards it only when getCode()
 * equals 200; otherwise it passes the bean's code and message to fail. Every transport failure
 * reaches fail with the fixed code 500. Some methods also carry caller values such as an index,
 * type or id through to the callback without sending them, so the view can tell replies apart.
 */
package com.caltato.qudao.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.caltato.qudao.bean.AliPayBean;
import com.caltato.qudao.bean.BackpackListBean;
import com.caltato.qudao.bean.BlockListBean;
import com.caltato.qudao.bean.ChatPriceBean;
import com.caltato.qudao.bean.ChatPricesListBean;
import com.caltato.qudao.bean.CoinBean;
import com.caltato.qudao.bean.CoinDetailsListBean;
import com.caltato.qudao.bean.ComboListBean;
import com.caltato.qudao.bean.CommentaryListBean;
import com.caltato.qudao.bean.CommonListBean;
import com.caltato.qudao.bean.ConfigPriceBean;
import com.caltato.qudao.bean.FindAlipayAccountBean;
import com.caltato.qudao.bean.FindConfigInitializationBean;
import com.caltato.qudao.bean.FitBean;
import com.caltato.qudao.bean.GiftBean;
import com.caltato.qudao.bean.GiftListBean;
import com.caltato.qudao.bean.GirlDataBean;
import com.caltato.qudao.bean.GoldRechargeDetailsListBean;
import com.caltato.qudao.bean.HitOnListBean;
import com.caltato.qudao.bean.IntimacyListBean;
import com.caltato.qudao.bean.InvitationListBean;
import com.caltato.qudao.bean.LabelListBean;
import com.caltato.qudao.bean.LikesListBean;
import com.caltato.qudao.bean.LoveLetterBean;
import com.caltato.qudao.bean.LoveLetterReviceBean;
import com.caltato.qudao.bean.LoveLetterSendBean;
import com.caltato.qudao.bean.MatchHeadListBean;
import com.caltato.qudao.bean.MatchRequestBean;
import com.caltato.qudao.bean.OnlineStatusListBean;
import com.caltato.qudao.bean.PayMethodsListBean;
import com.caltato.qudao.bean.PickupListBean;
import com.caltato.qudao.bean.PointChangeDetailsListBean;
import com.caltato.qudao.bean.PrivilegeBean;
import com.caltato.qudao.bean.PublishBean;
import com.caltato.qudao.bean.RechargeListBean;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.bean.SimulatedBean;
import com.caltato.qudao.bean.SuperPushDetailsBean;
import com.caltato.qudao.bean.TaskListBean;
import com.caltato.qudao.bean.UriBean;
import com.caltato.qudao.bean.UserInfoBean;
import com.caltato.qudao.bean.UserInfoListBean;
import com.caltato.qudao.bean.ViewersGroupedListBean;
import com.caltato.qudao.bean.WithdrawalRecordsListBean;
import com.caltato.qudao.net.HttpUtils;
import com.caltato.qudao.net.RateLimitingRequestBody;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds one view and one HttpUtils for its whole life. No request method reassigns these fields,
 * so a presenter stays bound to the view it was built with, and concurrent calls all report to
 * that same view.
 */
public class MainPresenter {
    /**
     * Media type for every JSON body. Because it declares the UTF-8 charset, RequestBody.create
     * encodes the JSON text as UTF-8, so non-ASCII values such as nicknames, remarks or letter
     * text keep their characters.
     */
    public static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    /**
     * Built once in the constructor and shared by all calls. JSON requests go through
     * networkRequest and file uploads through uploadImg; each call passes its own callback, so no
     * reply state is kept here.
     */
    HttpUtils httpUtils;
    /**
     * Receives every reply. Success data goes to the method named after the request, and errors go
     * to fail, which MainView does not declare itself and so takes from BaseView.
     */
    MainView mainView;
    Context context;
    /**
     * 3 * 1024 * 1024 = 3,145,728. This long is the third constructor argument of every
     * RateLimitingRequestBody built in the upload methods, whether the file is an image, audio or
     * video.
     */
    private static final long updataBaye = 3 * 1024 * 1024;
    /**
     * Stores the view and context and creates the HttpUtils. Nothing is sent until one of the
     * request methods is called, and every method can be called any number of times without setup
     * in between.
     */
    public MainPresenter(MainView mainView,Context context){
        this.mainView=mainView;
        this.context=context;
        httpUtils=new HttpUtils();
    }

    //发送验证码
    public void smsCaptcha(String phone,String deviceId){
        // Builds a body such as {"phone":"p","deviceId":"d"}. With Android's org.json, putting a
        // null value removes the key instead of writing null, so a null argument simply leaves
        // that field out of the request.
        JSONObject json = new JSONObject();
        try {
            json.put("phone", phone);
            json.put("deviceId",deviceId);
        }catch (Exception e){
            // JSONObject.put throws only for a null key or a non-finite number, and neither can
            // occur with these literal keys and String values. The request below is sent whether
            // or not this catch runs.
            e.printStackTrace();
        }
        // RequestBody.create with a String and a media type encodes the text using the charset
        // named in JSON, here UTF-8.
        RequestBody body = RequestBody.create(json.toString(), JSON);
        // HttpUtils receives only the relative path, the body and a callback. Exactly one of the
        // two callback methods reports the outcome back into this presenter.
        httpUtils.networkRequest("/api/users/smsCaptcha", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    // A fresh Gson decodes the whole reply into ResultBean. If the text does not
                    // parse, or parsing yields null so getCode throws, the exception lands in the
                    // empty catch and the view gets neither smsCaptcha nor fail.
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    // Only code 200 counts as success. Any other value, including other 2xx codes,
                    // goes to fail with the server's own message.
                    if (bean.getCode()==200){
                        mainView.smsCaptcha(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            // Transport-level failure path. It is separate from a reply that arrives with a
            // non-200 code, which the branch above handles.
            @Override
            public void onFailure() {
                // The 500 is chosen locally, not read from any reply. A server reply carrying code
                // 500 reaches fail with the same number but with the server's message text.
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //登录
    public void login(String phone,String captcha,String deviceId){
        // Sends phone, captcha and deviceId exactly as given. Nothing here checks for empty
        // strings, so an empty captcha still reaches /api/users/login and is judged by the server.
        JSONObject json = new JSONObject();
        try {
            json.put("phone", phone);
            json.put("captcha",captcha);
            json.put("deviceId",deviceId);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/users/login", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    // The login reply is decoded as the generic ResultBean, the same type
                    // smsCaptcha uses, and passed whole to login. Reading any session or user data
                    // from it is left to the view.
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        mainView.login(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                // Same local 500 as every other request, so the view cannot learn from the code
                // alone which call failed.
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //获取用户信息
    public void userInfo(){
        // No arguments. The body is the empty object {}, so no user id travels in the body; the
        // reply concerns whichever account the server links to this call.
        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/users/userInfo", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    // UserInfoBean is shared with findUserInfo, findUserInfo2, findUserInfo3 and
                    // inviteCodeQuery, so a change to that bean affects all five replies.
                    UserInfoBean bean=new Gson().fromJson(result,UserInfoBean.class);
                    if (bean.getCode()==200){
                        mainView.userInfo(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //传入用户id 更具id查询用户信息
    public void findUserInfo(String userId){
        // The id is sent as a JSON string, so "42" becomes {"userId":"42"}, not a number.
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Both lines log at error level: first the raw id, then the full body. With a null userId
        // the put removes the key and the second line prints {}.
        Log.e("请求数据：",userId);
        Log.e("请求数据：",json.toString());
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/users/findUserInfo", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    UserInfoBean bean=new Gson().fromJson(result,UserInfoBean.class);
                    if (bean.getCode()==200){
                        // findUserInfo, findUserInfo2 and findUserInfo3 hit the same endpoint with
                        // the same body. They differ only in which view method gets the reply, so
                        // a view can route lookups made for different purposes to different
                        // handlers.
                        mainView.findUserInfo(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //传入用户id 更具id查询用户信息
    public void findUserInfo2(String userId){
        // Same request as findUserInfo, without the two log lines.
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/users/findUserInfo", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    UserInfoBean bean=new Gson().fromJson(result,UserInfoBean.class);
                    if (bean.getCode()==200){
                        // Delivers to findUserInfo2 rather than findUserInfo, even though the
                        // endpoint and bean type are identical.
                        mainView.findUserInfo2(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //传入用户id 更具id查询用户信息
    public void findUserInfo3(String userId,String type){
        // type is never put into the body. The callback captures it and hands it to findUserInfo3
        // unchanged, so a call with type "card" sends only {"userId":...} and the view receives
        // (bean, "card").
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/users/findUserInfo", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    UserInfoBean bean=new Gson().fromJson(result,UserInfoBean.class);
                    if (bean.getCode()==200){
                        // type reaches the view only on success. A non-200 or a transport failure
                        // calls fail, which has no type parameter, so the caller loses it on those
                        // paths.
                        mainView.findUserInfo3(bean,type);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }


    //更新用户信息
    public void updateUserInfo(String userAvatar,String userNick,String userGender,String userBirthday,String userInviteCode){
        // All five profile fields are sent as strings, including userGender and userBirthday.
        // Their formats are not checked here, and a null argument drops its key from the body.
        JSONObject json = new JSONObject();
        try {
            json.put("userAvatar", userAvatar);
            json.put("userNick", userNick);
            json.put("userGender", userGender);
            json.put("userBirthday", userBirthday);
            json.put("userInviteCode", userInviteCode);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/users/updateUserInfo", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        // A ResultBean carries the outcome; no updated profile is decoded here, so
                        // a screen that needs fresh data has to ask again, for example through
                        // userInfo.
                        mainView.updateUserInfo(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //更新用户信息
    public void updateUserAllInfo(String userAvatar,String userSignature,String userVideo,String userBirthday,String userNick, String userHeight,String monthlyIncome,String userJob, String maritalStatus,String hometown,String userEducation,String userTags,List<UriBean> appUsersAlbumsDOList,String isVoice,String isVideo,int index){
        // Every field is written as a string, including userHeight, isVoice and isVideo.
        // updateUserAllInfo2 sends isVoice and isVideo to the same endpoint as JSON booleans.
        JSONObject json = new JSONObject();
        try {
            json.put("userAvatar", userAvatar);
            json.put("userSignature", userSignature);
            json.put("userVideo", userVideo);
            json.put("userBirthday", userBirthday);
            json.put("userNick", userNick);
            json.put("userHeight", userHeight);
            json.put("monthlyIncome", monthlyIncome);
            json.put("userJob", userJob);
            json.put("maritalStatus", maritalStatus);
            json.put("hometown", hometown);
            json.put("userEducation", userEducation);
            json.put("userTags", userTags);
            // Each album entry becomes {"imageUrl": mediaUrl}; only getMediaUrl is read, so media
            // type, duration and size on the UriBean are not sent. Two beans give
            // [{"imageUrl":"u1"},{"imageUrl":"u2"}], and an empty list gives [].
            JSONArray albums=new JSONArray();
            // A null album list throws here. The catch below then keeps the twelve fields already
            // written, and the request still goes out, but without appUsersAlbumsDOList, isVoice
            // and isVideo.
            for (int i=0;i<appUsersAlbumsDOList.size();i++){
                JSONObject album=new JSONObject();
                album.put("imageUrl",appUsersAlbumsDOList.get(i).getMediaUrl());
                albums.put(album);
            }
            json.put("appUsersAlbumsDOList", albums);
            json.put("isVoice", isVoice);
            json.put("isVideo", isVideo);
        }catch (Exception e){
            // Any failure while filling the object only prints a trace. The partly built body is
            // still sent on the following lines.
            e.printStackTrace();
        }
        // Logs the whole body at error level before sending, album URLs included.
        Log.e("传入的图片：",json.toString());
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/users/updateUserAllInfo", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        // index is never sent. It is echoed to the view so the caller can match
                        // this reply to the edit that started it.
                        mainView.updateUserAllInfo(bean,index);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //更新用户信息
    public void updateUserAllInfo2(String msgPrice,String voicePrice,String videoPrice,boolean isVoice,boolean isVideo){
        // Prices go out as strings while the two flags go out as JSON true/false, for example
        // {"msgPrice":"10","voicePrice":"20","videoPrice":"30","isVoice":true,"isVideo":false}.
        JSONObject json = new JSONObject();
        try {
            json.put("msgPrice", msgPrice);
            json.put("voicePrice", voicePrice);
            json.put("videoPrice", videoPrice);
            json.put("isVoice", isVoice);
            json.put("isVideo", isVideo);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        // Same endpoint as updateUserAllInfo, but only these five keys are present. Any profile
        // field not in the body is simply absent from this request.
        httpUtils.networkRequest("/api/users/updateUserAllInfo", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        // Reuses the updateUserAllInfo callback with index 0, so the view sees the
                        // same call shape here, from updateUserAllInfo3 and from updateUserAllInfo
                        // called with index 0.
                        mainView.updateUserAllInfo(bean,0);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }


    //更新用户信息
    public void updateUserAllInfo3(String hide,String hideGiftWall){
        // The single hide argument is written to both hideCharm and hideWealth, so those two keys
        // always carry the same value in this request. hideGiftWall is set on its own.
        JSONObject json = new JSONObject();
        try {
            json.put("hideCharm", hide);
            json.put("hideWealth", hide);
            json.put("hideGiftWall", hideGiftWall);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Logs the three-key body at error level before sending.
        Log.e("请求",json.toString());
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/users/updateUserAllInfo", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        // Index 0 again, so a view that keys on the index cannot tell this reply
                        // from one for updateUserAllInfo2.
                        mainView.updateUserAllInfo(bean,0);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //获取一个随机昵称
    public void randomNick(){
        // Empty body. Each call asks the server again, and the presenter keeps no earlier
        // nickname.
        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/users/randomNick", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    // The nickname arrives inside a plain ResultBean; the view reads it from
                    // there.
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        mainView.randomNick(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //获取一个随机头像
    public void randomAvatar(){
        // Same shape as randomNick: empty body, ResultBean reply, its own endpoint and callback.
        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/users/randomAvatar", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    // Decoded the same way as every ResultBean reply; the avatar value is left for
                    // the view to extract.
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        mainView.randomAvatar(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //上传头像
    public void uploadAvatar(File file){
        RateLimitingRequestBody fileBody = new RateLimitingRequestBody(file, MediaType.parse("image/*"), updataBaye);
        // Builds a multipart/form-data body with one part named "file", whose filename is the
        // local file's name; for a file called avatar.jpg the part's filename is avatar.jpg.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        // Uploads go through uploadImg, not networkRequest, even for audio and video. uploadAvatar
        // and uploadImg share this endpoint and differ only in the view callback.
        httpUtils.uploadImg("/api/upload/uploadImages", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        // The reply is a ResultBean. Any stored location of the uploaded file is
                        // for the view to read from it.
                        mainView.uploadAvatar(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //上传音频
    public void uploadAudio(File file){
        // The part is labelled application/ogg whatever the file's real extension or content.
        RateLimitingRequestBody fileBody = new RateLimitingRequestBody(file, MediaType.parse("application/ogg"), updataBaye);
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        // Audio has its own endpoint, but the same HttpUtils.uploadImg call and the same single
        // "file" part as image uploads.
        httpUtils.uploadImg("/api/upload/uploadAudio", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        mainView.uploadAudio(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //上传图片
    public void uploadImg(File file){
       // Same request as uploadAvatar. Only the callback differs, so screens that upload avatars
       // and other pictures get their replies on separate methods.
       RateLimitingRequestBody fileBody = new RateLimitingRequestBody(file, MediaType.parse("image/*"), updataBaye);
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        httpUtils.uploadImg("/api/upload/uploadImages", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        // A non-200 reply goes to the shared fail method, which carries nothing
                        // that says the upload failed, as opposed to some other call.
                        mainView.uploadImg(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }


    //发布漂流瓶
    public void send(String content,String imageUrl ){
        // Only text and an image URL string are sent, not a file, so any picture must already be
        // reachable by URL, for instance from an earlier upload reply.
        JSONObject json = new JSONObject();
        try {
            json.put("content", content);
            json.put("imageUrl", imageUrl);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/driftBottle/send", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        // The post's outcome arrives as a plain ResultBean.
                        mainView.send(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //回复漂流瓶
    public void reply(String bottleId ){
        // Only bottleId is sent. This body carries no reply text.
        JSONObject json = new JSONObject();
        try {
            json.put("bottleId", bottleId);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/driftBottle/reply", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        // Success is passed on as a ResultBean with no extra data from the
                        // request.
                        mainView.reply(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //上传图片到文件服务器
    public void uploadMomentsImg(File file,int index){
       // index stays out of the form and comes back with the reply. With three pictures uploaded
       // as 0, 1 and 2, each reply tells the view which slot it fills even if the replies arrive
       // in another order.
       RateLimitingRequestBody fileBody = new RateLimitingRequestBody(file, MediaType.parse("image/*"), updataBaye);
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        // Same endpoint as uploadAvatar and uploadImg; only the echoed index and the uploadMoments
        // callback make these replies different.
        httpUtils.uploadImg("/api/upload/uploadImages", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        // The index is lost on the fail path, so a failed upload cannot be tied to
                        // its slot from the error alone.
                        mainView.uploadMoments(bean,index);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //上传视频到文件服务器
    public void uploadVideo(File file){
        RateLimitingRequestBody fileBody = new RateLimitingRequestBody(file, MediaType.parse("video/*"), updataBaye);
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        // Videos go to /api/upload/uploadVideos through uploadImg, the same HttpUtils method the
        // image and audio uploads use.
        httpUtils.uploadImg("/api/upload/uploadVideos", requestBody, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        mainView.uploadVideo(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //取消点赞
    public void unlike(String momentId){
        // Body {"momentId":...}. like and momentsDelete send the same shape and differ only in
        // endpoint and callback.
        JSONObject json = new JSONObject();
        try {
            json.put("momentId",momentId);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/moments/unlike", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        // No moment id comes back with the reply, so the view must remember which
                        // moment it unliked.
                        mainView.unlike(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //发送朋友圈
    public void sendMoments(String content,List<UriBean> mediaDTOList){
        // Each UriBean becomes one object with mediaUrl, mediaType, videoDuration and fileSize, in
        // list order. One image followed by one video gives a two-element mediaDTOList array in
        // that order.
        JSONObject json = new JSONObject();
        try {
            json.put("content",content);
            JSONArray array=new JSONArray();
            // A null media list throws here, and the catch leaves only content in the body, which
            // is still sent. An empty list sends mediaDTOList as [].
            for (int i=0;i<mediaDTOList.size();i++){
                JSONObject object=new JSONObject();
                object.put("mediaUrl",mediaDTOList.get(i).getMediaUrl());
                object.put("mediaType",mediaDTOList.get(i).getMediaType());
                object.put("videoDuration",mediaDTOList.get(i).getVideoDuration());
                object.put("fileSize",mediaDTOList.get(i).getFileSize());
                array.put(object);
            }
            json.put("mediaDTOList",array);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Logs the full body, media URLs included, at error level.
        Log.e("请求json数据",json.toString());
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/moments/sendMoments", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        // The reply is a ResultBean; the new moment's data is not decoded into a
                        // dedicated type.
                        mainView.sendMoments(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //点赞
    public void like(String momentId){
        // Mirrors unlike with /api/moments/like. Calling it twice sends two identical requests,
        // and the server decides what a duplicate like does.
        JSONObject json = new JSONObject();
        try {
            json.put("momentId",momentId);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/moments/like", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        // As with unlike, the moment id is not echoed, so concurrent likes reach
                        // the view indistinguishably.
                        mainView.like(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }



    //谁看过我
    public void viewersGrouped(int page,int size){
        // Paging values go out as JSON numbers: page 1 and size 20 give {"page":1,"size":20}. No
        // bounds are checked, so zero or negative values are sent as given.
        JSONObject json = new JSONObject();
        try {
            json.put("page",page);
            json.put("size",size);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/users/viewers/grouped", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ViewersGroupedListBean bean=new Gson().fromJson(result,ViewersGroupedListBean.class);
                    if (bean.getCode()==200){
                        // ViewersGroupedListBean is used only for this reply.
                        mainView.viewersGrouped(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //查询用户动态分页  自己也可以用  用户ID传自己查询
    public void userPage(String userId,int page,int size){
        // Accepts any user id, including the caller's own, plus page and size. CommentaryListBean
        // is the reply type for this moment list.
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
            json.put("page",page);
            json.put("size",size);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/moments/user/page", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    CommentaryListBean bean=new Gson().fromJson(result,CommentaryListBean.class);
                    if (bean.getCode()==200){
                        // The reply carries no echo of userId or page, so a view paging through
                        // two users at once must track which request it made.
                        mainView.userPage(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //查询我的点赞的消息
    public void likes(int page,int size){
        // Pages through like messages; page and size are passed unchanged as numbers.
        JSONObject json = new JSONObject();
        try {
            json.put("page",page);
            json.put("size",size);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/moments/likes/my/page", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    LikesListBean bean=new Gson().fromJson(result,LikesListBean.class);
                    if (bean.getCode()==200){
                        // Decoded as LikesListBean; a reply with a non-200 code is routed to fail
                        // like any other.
                        mainView.likes(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }


    //清除我的点赞消息
    public void likesClear(){
        // Empty body. No ids or range narrow the clear, so its scope is whatever the server
        // applies to this call.
        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/moments/likes/clear", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        // Success carries only a ResultBean. The view has to update its own list
                        // after a clear.
                        mainView.likesClear(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //修改已读  消息全部变成已度
    public void likesRead(){
        // Marks like messages read with an empty body. Viewer messages have their own mark-as-read
        // method, viewersMarkAsRead.
        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/moments/likes/read", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        // No unread count comes back here; momentsLikesUnreadCount fetches it
                        // separately.
                        mainView.likesRead(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }


    //查询对方是否被拉黑
    public void isBlockedByUser(String userId){
        // Sends only the other user's id. The answer arrives inside a ResultBean whose fields the
        // view has to inspect.
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/users/isBlockedByUser", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        // A code other than 200 goes to fail, so a server error cannot be mistaken
                        // for a yes or no answer from this method.
                        mainView.isBlockedByUser(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //特权等级
    public void privilegeLevels(){
        // Empty body to /api/system/levels-privilege. The reply is decoded as IntimacyListBean,
        // while chatPrivilegeLevel asks about one user and gets a PrivilegeBean.
        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/system/levels-privilege", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    IntimacyListBean bean=new Gson().fromJson(result,IntimacyListBean.class);
                    if (bean.getCode()==200){
                        // The whole level list is handed over at once; there is no paging for it.
                        mainView.privilegeLevels(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //查询标签分组
    public void groupedByTypes(){
        // Fetches tag groups with an empty body.
        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/users/groupedByTypes", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    LabelListBean bean=new Gson().fromJson(result,LabelListBean.class);
                    if (bean.getCode()==200){
                        // LabelListBean is used only here.
                        mainView.groupedByTypes(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //点击一键已读 鲜花消息
    public void viewersMarkAsRead(){
        // Empty body, so every viewer message the server counts for this call is marked read at
        // once.
        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/users/viewers/markAsRead", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        // Only the outcome comes back; the view has to reset its own unread badge,
                        // or call viewersUnreadCount again.
                        mainView.viewersMarkAsRead(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //点击鲜花消息查看消息未读数量
    public void viewersUnreadCount(){
        // The count arrives in a plain ResultBean rather than a dedicated type, as with
        // momentsLikesUnreadCount.
        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/users/viewers/unreadCount", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        // A failed count request reaches fail with no hint that it was a count, so
                        // any previous badge value stays as the view left it.
                        mainView.viewersUnreadCount(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }


    //关注
    public void follow(String followedId){
        // followedId is the only key. unfollow sends an identical body to a different endpoint.
        JSONObject json = new JSONObject();
        try {
            json.put("followedId",followedId);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/users/follow", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        // Success only; no follow state is returned, so the view has to flip its
                        // own button state.
                        mainView.follow(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //取消关注
    public void unfollow(String followedId){
        // Same body as follow, {"followedId":...}; calling follow and then unfollow for one id
        // sends two independent requests with no ordering enforced here.
        JSONObject json = new JSONObject();
        try {
            json.put("followedId",followedId);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/users/unfollow", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        // Like follow, the reply carries no id echo.
                        mainView.unfollow(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }


    //拉黑
    public void block(String userId){
        // Uses the key userId, not followedId as follow does. unblock sends the same body.
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/users/block", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        // The blocked user's id is not echoed back to the view.
                        mainView.block(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //解除拉黑
    public void unblock(String userId){
        // Same body as block; issuing block and unblock quickly leaves the final state to
        // whichever request the server handles last.
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/users/unblock", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        // Outcome only; the view refreshes the blocked list itself if needed, for
                        // example with blockedlist.
                        mainView.unblock(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //黑名单列表
    public void blockedlist(int page,int size){
        // page and size go out as numbers.
        JSONObject json = new JSONObject();
        try {
            json.put("page",page);
            json.put("size",size);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/users/blocked/list", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    BlockListBean bean=new Gson().fromJson(result,BlockListBean.class);
                    if (bean.getCode()==200){
                        // BlockListBean is used only for this reply.
                        mainView.blockedlist(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //真人认证
    public void realPersonAuthentication(String metaInfo){
        // metaInfo is passed through as a string; this method does not build, parse or check it.
        JSONObject json = new JSONObject();
        try {
            json.put("metaInfo",metaInfo);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/users/realPersonAuthentication", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        // The verification outcome arrives as a plain ResultBean.
                        mainView.realPersonAuthentication(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }


    //实名认证
    public void realNameAuthentication(String realName,String idCard){
        // realName and idCard go out as plain strings. No format check happens before the request,
        // and the body is not logged here.
        JSONObject json = new JSONObject();
        try {
            json.put("realName",realName);
            json.put("idCard",idCard);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/users/realNameAuthentication", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        // The server's verdict comes back as a ResultBean; a rejected check
                        // arrives as a non-200 code through fail with the server's message.
                        mainView.realNameAuthentication(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //好友添加备注
    public void setFriendRemark(String friendId,String remarkName){
        // friendId and remarkName are sent together. An empty remarkName goes out as "", while a
        // null one drops the key.
        JSONObject json = new JSONObject();
        try {
            json.put("friendId",friendId);
            json.put("remarkName",remarkName);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/users/setFriendRemark", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        // The new remark is not echoed, so the view keeps the text it sent if it
                        // wants to show it.
                        mainView.setFriendRemark(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //绑定邀请码
    public void  inviteCode(String inviteCode){
        // Binds the given code. inviteCodeQuery sends the same body to a lookup endpoint that
        // returns user details instead.
        JSONObject json = new JSONObject();
        try {
            json.put("inviteCode",inviteCode);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/users/inviteCode", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        // Success carries a ResultBean only.
                        mainView.inviteCode(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //根据邀请码查询用户信息
    public void  inviteCodeQuery(String inviteCode){
        // Same single inviteCode key as inviteCode, but the reply is decoded as UserInfoBean
        // describing the code's owner.
        JSONObject json = new JSONObject();
        try {
            json.put("inviteCode",inviteCode);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/users/inviteCode/query", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    UserInfoBean bean=new Gson().fromJson(result,UserInfoBean.class);
                    if (bean.getCode()==200){
                        // Shares the UserInfoBean type with the findUserInfo family, so field
                        // changes there affect this reply too.
                        mainView.inviteCodeQuery(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //查看我的分享和获得的奖励
    public void  inviteCodeMy(int page,int size){
        // page and size to /api/invitation/my-invitations.
        JSONObject json = new JSONObject();
        try {
            json.put("page",page);
            json.put("size",size);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/invitation/my-invitations", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    InvitationListBean bean=new Gson().fromJson(result,InvitationListBean.class);
                    if (bean.getCode()==200){
                        // InvitationListBean holds both the invitation list and whatever reward
                        // data the server includes.
                        mainView.inviteCodeMy(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }


    //违规举报
    public void  report(String reportedUserId,String reportContent,String reportReason,List<String> reportImages){
        // Sends the reported user, content and reason as strings and the images as an array.
        JSONObject json = new JSONObject();
        try {
            json.put("reportedUserId",reportedUserId);
            json.put("reportContent",reportContent);
            json.put("reportReason",reportReason);
            JSONArray array=new JSONArray();
            // Each image string is copied as-is, keeping order and duplicates. A null list throws
            // at size(); the catch then leaves reportedUserId, reportContent and reportReason in
            // the body, which is still sent.
            for (int i=0;i<reportImages.size();i++){
                array.put(reportImages.get(i));
            }
            json.put("reportImages",array);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Logs the full report body at error level before sending.
        Log.e("上传的数据：",json.toString());
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/users/report", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        mainView.report(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }



    //查看系统vip会员套餐
    public void  systemMemberPackages(){
        // Empty body; the package list comes back as ComboListBean.
        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/system/member-packages", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ComboListBean bean=new Gson().fromJson(result,ComboListBean.class);
                    if (bean.getCode()==200){
                        // Handed over as one list; no selection happens in the presenter.
                        mainView.systemMemberPackages(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //查看金币充值列表
    public void  goldRechargePackages(){
        // Empty body; the recharge options come back as RechargeListBean.
        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/system/gold-recharge-packages", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    RechargeListBean bean=new Gson().fromJson(result,RechargeListBean.class);
                    if (bean.getCode()==200){
                        // The chosen package id is later passed to purchaseGold; this call itself
                        // buys nothing.
                        mainView.goldRechargePackages(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //删除某条动态
    public void  momentsDelete(String momentId){
        // Same {"momentId":...} body as like and unlike.
        JSONObject json = new JSONObject();
        try {
            json.put("momentId",momentId);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/moments/delete", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        // No id comes back, so the view removes the moment locally using the id it
                        // asked to delete.
                        mainView.momentsDelete(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }



    //点击朋友圈消息查看朋友圈未读数量
    public void  momentsLikesUnreadCount(){
        // Empty body; the count is read from a plain ResultBean, as with viewersUnreadCount.
        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/moments/likes/unread/count", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        // This count is separate from likesRead; calling likesRead first and this
                        // second depends on the server having applied the read state.
                        mainView.momentsLikesUnreadCount(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //将用户的聊天内容发布为动态
    public void  publish(String userId,String msg,String type){
        // userId, msg and type all go out as strings.
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
            json.put("msg",msg);
            json.put("type",type);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/chat/publish", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    PublishBean bean=new Gson().fromJson(result,PublishBean.class);
                    if (bean.getCode()==200){
                        // The reply is decoded as PublishBean, which is used only here.
                        mainView.publish(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }


    //系统查看礼物
    public void  systemConfigGift(){
        // Empty body for the gift catalogue.
        JSONObject json = new JSONObject();
       RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/system/config-gift", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    GiftListBean bean=new Gson().fromJson(result,GiftListBean.class);
                    if (bean.getCode()==200){
                        // GiftListBean is also the type searchWishlist decodes, so both screens
                        // share its shape.
                        mainView.systemConfigGift(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //查看用户金币值
    public void  getUserCoin(){
        // Empty body; the balance comes back as CoinBean.
        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/users/getUserCoin", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    CoinBean bean=new Gson().fromJson(result,CoinBean.class);
                    if (bean.getCode()==200){
                        // The balance is not cached here; each call fetches it again.
                        mainView.getUserCoin(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //默契度测试
    public void chatTacitTest() {
        // Empty body; each call asks the server for a fresh test.
        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/chat/tacit-test/random", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    FitBean bean=new Gson().fromJson(result,FitBean.class);
                    if (bean.getCode()==200){
                        // The reply is decoded as FitBean.
                        mainView.chatTacitTest(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //特权等级
    public void chatPrivilegeLevel(String userId,int type) {
        // Only userId is sent; type is not. A call with type 2 goes to the view as
        // chatPrivilegeLevel(bean, 2).
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/chat/privilege-level", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    PrivilegeBean bean=new Gson().fromJson(result,PrivilegeBean.class);
                    if (bean.getCode()==200){
                        // type returns only on success; fail has no slot for it.
                        mainView.chatPrivilegeLevel(bean,type);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //消息单价
    public void chatPrice(String userId,List<String> msgId) {
        // The ids go out as an array under msgId, for example ["m1","m2"]. Duplicates are kept, an
        // empty list gives [], and a null list throws at size(), leaving only userId in the body,
        // which is still sent.
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
            JSONArray array=new JSONArray();
            for (int i=0;i<msgId.size();i++){
                array.put(msgId.get(i));
            }
            json.put("msgId",array);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Logs the user id and message id array at error level.
        Log.e("消息：",json.toString());
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/chat/chat-price", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ChatPriceBean bean=new Gson().fromJson(result,ChatPriceBean.class);
                    if (bean.getCode()==200){
                        // ChatPriceBean carries the price data; the view matches it to messages
                        // itself, since no ids are echoed.
                        mainView.chatPrice(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }


    //搭讪设置
    public void chatPickupSettings() {
        // Empty body; the pickup settings come back as PickupListBean.
        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/chat/pickup-settings", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    PickupListBean bean=new Gson().fromJson(result,PickupListBean.class);
                    if (bean.getCode()==200){
                        // The full list arrives at once; there is no paging parameter.
                        mainView.chatPickupSettings(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //添加搭讪话术
    public void chatPickupSettingsAdd(String pickupLine,String voiceUrl,String imageUrl,String length) {
        // length is sent as a string, like the other three fields, not as a number.
        JSONObject json = new JSONObject();
        try {
            json.put("pickupLine",pickupLine);
            json.put("voiceUrl",voiceUrl);
            json.put("imageUrl",imageUrl);
            json.put("length",length);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/chat/pickup-settings/add", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                   ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        // Success is a plain ResultBean; the new entry's id is not decoded here.
                        mainView.chatPickupSettingsAdd(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //批量删除搭讪
    public void chatPickupSettingsBatch(List<String> ids) {
        // A null ids list throws at size(), and the catch leaves the body as {}, which is still
        // sent to the batch endpoint. An empty list sends {"ids":[]}.
        JSONObject json = new JSONObject();
        try {
            JSONArray array=new JSONArray();
            for (int i=0;i<ids.size();i++){
                array.put(ids.get(i));
            }
            json.put("ids",array);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Logs the id array at error level before sending.
        Log.e("数据查看",json.toString());
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/chat/pickup-settings/batch", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        // The deleted ids are not echoed back.
                        mainView.chatPickupSettingsBatch(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }


    //系统价格选择列表
    public void systemPricesChat() {
        // Empty body; the price options come back as ChatPricesListBean.
        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/system/prices-chat", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ChatPricesListBean bean=new Gson().fromJson(result,ChatPricesListBean.class);
                    if (bean.getCode()==200){
                        // The view applies a chosen price through updateUserAllInfo2, which takes
                        // the prices as strings.
                        mainView.systemPricesChat(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //获取所有任务完成详情
    public void tasksCompletionDetail() {
        // Empty body; all task details come back in one TaskListBean.
        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/tasks/completion/detail", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    TaskListBean bean=new Gson().fromJson(result,TaskListBean.class);
                    if (bean.getCode()==200){
                        mainView.tasksCompletionDetail(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){
                    // Unlike most handlers here, this catch prints the stack trace, so a
                    // TaskListBean decoding failure shows in the log while the view still gets no
                    // callback.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //领取任务奖励
    public void tasksClaimReward(String taskId,String taskType,String name,String num) {
        // Only taskId and taskType are sent. name and num stay on the device and are passed to the
        // view with the reply, for example ("gold", "10").
        JSONObject json = new JSONObject();
        try {
            json.put("taskId",taskId);
            json.put("taskType",taskType);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/tasks/claim-reward", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        // name and num come back only on success; the fail path drops them.
                        mainView.tasksClaimReward(bean,name,num);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //匹配漂流瓶
    public void driftBottleMatchCouple() {
        // Empty body; the match outcome arrives in a plain ResultBean.
        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/driftBottle/match-couple", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        // No candidate data is decoded into a dedicated type here.
                        mainView.driftBottleMatchCouple(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //获取模拟聊天
    public void simulatedChatRandom() {
        // Empty body; each call asks for a new random simulated chat.
        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/chat/simulated-chat/random", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    SimulatedBean bean=new Gson().fromJson(result,SimulatedBean.class);
                    if (bean.getCode()==200){
                        // SimulatedBean is used only for this reply.
                        mainView.simulatedChatRandom(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //发送常用语
    public void chatCommonPhrases() {
        // Empty body; the phrases come back as CommonListBean.
        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/chat/common-phrases", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    CommonListBean bean=new Gson().fromJson(result,CommonListBean.class);
                    if (bean.getCode()==200){
                        // The list is passed as one bean; no filtering happens here.
                        mainView.chatCommonPhrases(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //创建一个通话房间
    public void chatCreateACallRoom(String userId,String roomId,String callType,int source) {
        // source goes out as a JSON number; userId, roomId and callType go out as strings.
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
            json.put("roomId",roomId);
            json.put("callType",callType);
            json.put("source",source);
            // userGender is fixed to "1" on every call, whatever user the room is for.
            json.put("userGender","1");
        }catch (Exception e){
            e.printStackTrace();
        }
        // Logs the full room request, including the fixed gender, at error level.
        Log.e("请求",json.toString());
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/chat/createACallRoom", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        // userId and callType are echoed so the view knows which user and which
                        // kind of call this room reply belongs to.
                        mainView.chatCreateACallRoom(bean,userId,callType);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //主动发起呼叫前的校验
    public void chatCanWeMakeACall(String userId,int actionType) {
        // actionType goes out as a number; this check and chatCreateACallRoom are separate
        // requests, and the presenter does not chain them.
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
            json.put("actionType",actionType);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/chat/canWeMakeACall", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        // userId and actionType come back with a successful check, so the view can
                        // proceed with that call without keeping its own copy.
                        mainView.chatCanWeMakeACall(bean,userId,actionType);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }


    //通话结束的时候调用通知服务器
    public void callEnded(String userId,int actionType,int cancelType) {
        // actionType and cancelType go out as numbers; nothing from the request is echoed to the
        // view.
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
            json.put("actionType",actionType);
            json.put("cancelType",cancelType);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/rongcloud/call/callEnded", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        // The end notice reports only the outcome.
                        mainView.callEnded(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //发起匹配请求进入匹配池
    public void matchRequest(int poolType ) {
        // poolType is sent as a number.
        JSONObject json = new JSONObject();
        try {
            json.put("poolType",poolType);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/matchCall/match/request", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    MatchRequestBean bean=new Gson().fromJson(result,MatchRequestBean.class);
                    if (bean.getCode()==200){
                        // MatchRequestBean carries the match result; it is the only type used for
                        // this reply.
                        mainView.matchRequest(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //离开匹配池回到公共池
    public void matchLeavePool() {
        // Empty body; the pool left is whatever the server records for this call.
        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/matchCall/match/leave-pool", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        // Outcome only.
                        mainView.matchLeavePool(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //加入匹配池
    public void matchJoinPool(int poolType) {
        // Same {"poolType":n} body as matchRequest, but to join-pool and with a plain ResultBean
        // reply.
        JSONObject json = new JSONObject();
        try {
            json.put("poolType",poolType);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/matchCall/match/join-pool", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        // No pool data is decoded for a join.
                        mainView.matchJoinPool(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //放弃通话 返回公共池
    public void matchCancel(String matchedUserId,int callType) {
        // callType is an int here, while chatCreateACallRoom takes it as a string.
        JSONObject json = new JSONObject();
        try {
            json.put("matchedUserId",matchedUserId);
            json.put("callType",callType);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/matchCall/match/cancel-and-return-to-public", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        // The matched user id is not echoed back.
                        mainView.matchCancel(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //应答/拒绝匹配：
    public void matchRespond(String matchedUserId,boolean accept) {
        // accept goes out as a JSON boolean, for example {"matchedUserId":"7","accept":false} for
        // a refusal.
        JSONObject json = new JSONObject();
        try {
            json.put("matchedUserId",matchedUserId);
            json.put("accept",accept);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/matchCall/match/respond", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        // Accept and refuse share this callback; the view must remember which it
                        // sent.
                        mainView.matchRespond(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }


    //获取匹配中的随机头像
    public void matchRandomAvatar() {
        // Empty body; the avatars come back as MatchHeadListBean.
        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/chat/match/randomAvatar", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    MatchHeadListBean bean=new Gson().fromJson(result,MatchHeadListBean.class);
                    if (bean.getCode()==200){
                        // Each call fetches a fresh set; nothing is cached.
                        mainView.matchRandomAvatar(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //查询真人认证和实名认证的价格
    public void configPrice() {
        // Empty body; both verification prices come back in one ConfigPriceBean.
        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/system/config-price", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ConfigPriceBean bean=new Gson().fromJson(result,ConfigPriceBean.class);
                    if (bean.getCode()==200){
                        // Read before starting realPersonAuthentication or realNameAuthentication,
                        // which send no price themselves.
                        mainView.configPrice(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }


    //购买会员
    public void purchaseMember(String packageId, String paymentMethod,String inviter) {
        // paymentMethod is a String here but an int in purchaseGold; both methods echo it to the
        // view with the order reply.
        JSONObject json = new JSONObject();
        try {
            json.put("packageId",packageId);
            json.put("paymentMethod",paymentMethod);
            json.put("inviter",inviter);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Logs the purchase body, including the inviter, at error level.
        Log.e("支付宝数据",json.toString());
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/purchase/member", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    AliPayBean bean=new Gson().fromJson(result,AliPayBean.class);
                    if (bean.getCode()==200){
                        // The echoed paymentMethod lets the view choose how to complete the order
                        // held in the reply bean.
                        mainView.purchaseMember(bean,paymentMethod);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //购买金币
    public void purchaseGold(String packageId, int paymentMethod) {
        // paymentMethod goes out as a JSON number, for example
        // {"packageId":"p1","paymentMethod":1}.
        JSONObject json = new JSONObject();
        try {
            json.put("packageId",packageId);
            json.put("paymentMethod",paymentMethod);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/purchase/gold", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    AliPayBean bean=new Gson().fromJson(result,AliPayBean.class);
                    if (bean.getCode()==200){
                        // The same order bean type as purchaseMember and the first virtualCouple
                        // overload, with the int method echoed.
                        mainView.purchaseGold(bean,paymentMethod);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //查看支付方式
    public void paymentMethods() {
        // Empty body; the methods come back as PayMethodsListBean.
        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/purchase/payment-methods", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    PayMethodsListBean bean=new Gson().fromJson(result,PayMethodsListBean.class);
                    if (bean.getCode()==200){
                        // The view picks one and passes it to a purchase method; this call changes
                        // nothing on the server side.
                        mainView.paymentMethods(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //查看提现记录
    public void withdrawalRecords(int page,int size) {
        // page and size as numbers.
        JSONObject json = new JSONObject();
        try {
            json.put("page",page);
            json.put("size",size);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/purchase/withdrawal-records", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    WithdrawalRecordsListBean bean=new Gson().fromJson(result,WithdrawalRecordsListBean.class);
                    if (bean.getCode()==200){
                        // WithdrawalRecordsListBean is used only here.
                        mainView.withdrawalRecords(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //查看积分变动记录
    public void pointChangeDetails(int page,int size) {
        // page and size as numbers.
        JSONObject json = new JSONObject();
        try {
            json.put("page",page);
            json.put("size",size);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/purchase/point-change-details", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    PointChangeDetailsListBean bean=new Gson().fromJson(result,PointChangeDetailsListBean.class);
                    if (bean.getCode()==200){
                        // PointChangeDetailsListBean is used only here.
                        mainView.pointChangeDetails(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //查询金币充值记录
    public void goldRechargeDetails(int page,int size) {
        // page and size as numbers.
        JSONObject json = new JSONObject();
        try {
            json.put("page",page);
            json.put("size",size);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/purchase/gold-recharge-details", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    GoldRechargeDetailsListBean bean=new Gson().fromJson(result,GoldRechargeDetailsListBean.class);
                    if (bean.getCode()==200){
                        // GoldRechargeDetailsListBean is used only here.
                        mainView.goldRechargeDetails(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }


    //查看绑定的支付宝账号
    public void findAlipayAccount() {
        // Empty body; the bound account comes back in its own bean type, used only for this reply.
        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/purchase/find-alipay-account", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    FindAlipayAccountBean bean=new Gson().fromJson(result,FindAlipayAccountBean.class);
                    if (bean.getCode()==200){
                        // Whether any account is bound is read by the view from that bean.
                        mainView.findAlipayAccount(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //绑定支付宝账号
    public void bindAlipayAccount(String  accountName,String  alipayAccount) {
        // Both strings are sent as given, without any format check.
        JSONObject json = new JSONObject();
        try {
            json.put("accountName",accountName);
            json.put("alipayAccount",alipayAccount);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/purchase/bind-alipay-account", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        // Success only; the view re-reads the account with findAlipayAccount if it
                        // needs to show it.
                        mainView.bindAlipayAccount(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //兑换余额
    public void pointsToMoney(String configId) {
        // Only configId is sent. pointsToGold sends the identical body to the gold endpoint, so
        // the endpoint alone decides the kind of exchange.
        JSONObject json = new JSONObject();
        try {
            json.put("configId",configId);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/purchase/exchange-points-to-money", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        // The new balance is not decoded here.
                        mainView.pointsToMoney(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //兑换金币
    public void pointsToGold(String configId) {
        // Same body as pointsToMoney.
        JSONObject json = new JSONObject();
        try {
            json.put("configId",configId);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/purchase/exchange-points-to-gold", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        // Outcome only; getUserCoin fetches the new balance.
                        mainView.pointsToGold(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //查看金币变动记录
    public void coinChangeDetails(int page,int size) {
        // page and size as numbers.
        JSONObject json = new JSONObject();
        try {
            json.put("page",page);
            json.put("size",size);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/purchase/coin-change-details", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    CoinDetailsListBean bean=new Gson().fromJson(result,CoinDetailsListBean.class);
                    if (bean.getCode()==200){
                        // CoinDetailsListBean is used only here.
                        mainView.coinChangeDetails(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //查看女性数据保护页面
    public void girlData(String findDate) {
        // findDate is sent as a string in whatever format the caller gives; nothing is parsed
        // here.
        JSONObject json = new JSONObject();
        try {
            json.put("findDate",findDate);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/purchase/girl-data", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    GirlDataBean bean=new Gson().fromJson(result,GirlDataBean.class);
                    if (bean.getCode()==200){
                        // GirlDataBean is used only here.
                        mainView.girlData(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //一键打招乎
    public void chatOneClickGreet(String userId) {
        // Only the target userId is sent; the greeting content is chosen by the server.
        JSONObject json = new JSONObject();
        try {
            json.put("userId",userId);
        }catch (Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/chat/one-click-greet", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    ResultBean bean=new Gson().fromJson(result,ResultBean.class);
                    if (bean.getCode()==200){
                        // Success only.
                        mainView.chatOneClickGreet(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //查看背包物品
    public void purchaseBackpack() {
        // Empty body; the items come back as BackpackListBean.
        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/purchase/backpack", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    BackpackListBean bean=new Gson().fromJson(result,BackpackListBean.class);
                    if (bean.getCode()==200){
                        // The list arrives whole; there is no paging.
                        mainView.purchaseBackpack(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //获取所有配置信息
    public void findConfigInitialization() {
        // Empty body; all configuration comes back in one FindConfigInitializationBean.
        JSONObject json = new JSONObject();
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/system/findConfigInitialization", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try{
                    FindConfigInitializationBean bean=new Gson().fromJson(result, FindConfigInitializationBean.class);
                    if (bean.getCode()==200){
                        // Nothing is cached here, so each call fetches the configuration again.
                        mainView.findConfigInitialization(bean);
                    }else {
                        mainView.fail(bean.getCode(),bean.getMessage());
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onFailure() {
                mainView.fail(500,"网络请求失败");
            }
        });
    }

    //查看超级推送明细
    public void superPushRevenueDetails(String  openTime,String closeTime) {
        // openTime and closeTime are sent as strings in the caller's format, with no check that
        // one precedes the other.
        JSONObject json = new JSONObject();
        try {
            json.put("openTime",openTime);
            json.put("closeTime",closeTime);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Logs the time range at error level before sending.
        Log.e("请求",json.toString());
        RequestBody body = RequestBody.create(json.toString(), JSON);
        httpUtils.networkRequest("/api/invitation/superPushRevenueDetails", body, new HttpUtils.ResponseResult() {
            @Override
            public void networkSuccess(String result) {
                try {
                    SuperPushDetailsBean bean = new Gson().fromJson(result, SuperPushDetailsBean.class);
                    if (bean.getCode() == 200) {
                        // SuperPushDetailsBean is used only here.
                        mainView.superPushRevenueDetails(bean);
                    } else {
                        mainView.fail(bean.getCode(), bean.getMessage());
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

    //检查用户在线状态  list传入的userId集合的字符串  截取 user_  然后得到用户id
    public void  checkOnlineStatus(List<String> ids){
        // The outer try covers building and dispatching. A bad id stops the method before any
        // request is made.
        try {
            JSONObject json = new JSONObject();
            JSONArray array = new JSONArray();
            for (int i = 0; i < ids.size(); i++) {
                // replace drops every "user_" occurrence, not only a leading one, and
                // Integer.valueOf parses the rest. "user_42" becomes 42, and "user_1user_2"
                // becomes 12. "user_abc" or "user_3000000000", which exceeds int range, throws
                // NumberFormatException.
                array.put(Integer.valueOf(ids.get(i).replace("user_", "")));
            }
            // The array sits under the singular key userId and holds JSON numbers, for example
            // {"userId":[42,7]}.
            json.put("userId", array);
            // Logs the numeric id array at error level.
            Log.e("请求：", json.toString());
            RequestBody body = RequestBody.create(json.toString(), JSON);
            httpUtils.networkRequest("/api/users/checkOnlineStatus", body, new HttpUtils.ResponseResult() {
                @Override
                public void networkSuccess(String result) {
                    try {
                        OnlineStatusListBean bean = new Gson().fromJson(result, OnlineStatusListBean.class);
                        if (bean.getCode() == 200) {
                            // OnlineStatusListBean is used only here; ids are not echoed, so the
                            // view matches statuses using data inside the bean.
                            mainView.checkOnlineStatus(bean);
                        } else {
                            mainView.fail(bean.getCode(), bean.getMessage());
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure() {
                    mainView.fail(500, "网络请求失败");
                }
            });
        }catch (Exception e){
            // Reached for a null list or any id that is not an int after stripping. No request is
            // sent and the view gets no callback at all, not even fail.
            e.printStackTrace();
        }
    }

    //客服
    public void  customerService(){
        // From here on, methods wrap the whole request in an outer try. It catches only what is
        // thrown while building and dispatching, not errors inside the callbacks, which have their
        // own try.
        try {
            JSONObject json = new JSONObject();
            RequestBody body = RequestBody.create(json.toString(), JSON);
            httpUtils.networkRequest("/api/system/user/customerService", body, new HttpUtils.ResponseResult() {
                @Override
                public void networkSuccess(String result) {
                    try {
                        ResultBean bean = new Gson().fromJson(result, ResultBean.class);
                        if (bean.getCode() == 200) {
                            // The contact details come back in a plain ResultBean.
                            mainView.customerService(bean);
                        } else {
                            mainView.fail(bean.getCode(), bean.getMessage());
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure() {
                    mainView.fail(500, "网络请求失败");
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //每日推荐
    public void  dailyRecommendedChat(){
        // This no-argument overload sends {} and decodes HitOnListBean. The int overload hits the
        // same endpoint with {"number":n} and decodes UserInfoListBean, and the view's two
        // overloads are picked by bean type.
        try {
            JSONObject json = new JSONObject();
            RequestBody body = RequestBody.create(json.toString(), JSON);
            httpUtils.networkRequest("/api/home/dailyRecommendedChat", body, new HttpUtils.ResponseResult() {
                @Override
                public void networkSuccess(String result) {
                    try {
                        HitOnListBean bean = new Gson().fromJson(result, HitOnListBean.class);
                        if (bean.getCode() == 200) {
                            // Passed to dailyRecommendedChat(HitOnListBean).
                            mainView.dailyRecommendedChat(bean);
                        } else {
                            mainView.fail(bean.getCode(), bean.getMessage());
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure() {
                    mainView.fail(500, "网络请求失败");
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //搭讪
    public void  hitOn(){
        // Empty body; the outcome comes back as ResultBean.
        try {
            JSONObject json = new JSONObject();
            RequestBody body = RequestBody.create(json.toString(), JSON);
            httpUtils.networkRequest("/api/home/hitOn", body, new HttpUtils.ResponseResult() {
                @Override
                public void networkSuccess(String result) {
                    try {
                        ResultBean bean = new Gson().fromJson(result, ResultBean.class);
                        if (bean.getCode() == 200) {
                            // No target user list is sent or echoed here.
                            mainView.hitOn(bean);
                        } else {
                            mainView.fail(bean.getCode(), bean.getMessage());
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure() {
                    mainView.fail(500, "网络请求失败");
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //查询自动发送视频的礼物
    public void  configGiftVideo(){
        // Empty body; the reply is a single GiftBean, unlike systemConfigGift, which gets a list.
        try {
            JSONObject json = new JSONObject();
            RequestBody body = RequestBody.create(json.toString(), JSON);
            httpUtils.networkRequest("/api/system/configGiftVideo", body, new HttpUtils.ResponseResult() {
                @Override
                public void networkSuccess(String result) {
                    try {
                        GiftBean bean = new Gson().fromJson(result, GiftBean.class);
                        if (bean.getCode() == 200) {
                            // GiftBean is used only here.
                            mainView.configGiftVideo(bean);
                        } else {
                            mainView.fail(bean.getCode(), bean.getMessage());
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure() {
                    mainView.fail(500, "网络请求失败");
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }




    //虚拟恋人下单
    public void  virtualCouple(String paymentMethod,String inviter){
        // Sends paymentMethod and inviter as strings to /purchase/virtualCouple, and decodes the
        // same order bean type as purchaseMember.
        try {
            JSONObject json = new JSONObject();
            try {
                json.put("paymentMethod", paymentMethod);
                json.put("inviter", inviter);
            }catch (Exception e){
                e.printStackTrace();
            }
            // Logs the order body at error level.
            Log.e("请求",json.toString());
            RequestBody body = RequestBody.create(json.toString(), JSON);
            httpUtils.networkRequest("/purchase/virtualCouple", body, new HttpUtils.ResponseResult() {
                @Override
                public void networkSuccess(String result) {
                    try {
                        AliPayBean bean = new Gson().fromJson(result, AliPayBean.class);
                        if (bean.getCode() == 200) {
                            // paymentMethod is echoed as with purchaseMember, reaching the
                            // virtualCouple overload that takes the order bean and a String.
                            mainView.virtualCouple(bean,paymentMethod);
                        } else {
                            mainView.fail(bean.getCode(), bean.getMessage());
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure() {
                    mainView.fail(500, "网络请求失败");
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //查看信件模板
    public void  loveLetterList(int type,String id){
        // type and id are never sent; the body is {}. Both are echoed so a view can open the
        // template list for a given purpose and user.
        try {
            JSONObject json = new JSONObject();
            RequestBody body = RequestBody.create(json.toString(), JSON);
            httpUtils.networkRequest("/api/system/loveLetterList", body, new HttpUtils.ResponseResult() {
                @Override
                public void networkSuccess(String result) {
                    try {
                        LoveLetterBean bean = new Gson().fromJson(result, LoveLetterBean.class);
                        if (bean.getCode() == 200) {
                            // A call with type 1 and id "9" reaches the view as
                            // loveLetterList(bean, 1, "9").
                            mainView.loveLetterList(bean,type,id);
                        } else {
                            mainView.fail(bean.getCode(), bean.getMessage());
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure() {
                    mainView.fail(500, "网络请求失败");
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //发送情书
    public void  sendALoveLetter(String recipientId,String senderPhone,String senderTxt){
        // recipientId, senderPhone and senderTxt go out as strings; a null value drops its key.
        try {
            JSONObject json = new JSONObject();
            try {
                json.put("recipientId",recipientId);
                json.put("senderPhone",senderPhone);
                json.put("senderTxt",senderTxt);
            }catch (Exception e){
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(json.toString(), JSON);
            httpUtils.networkRequest("/api/function/sendALoveLetter", body, new HttpUtils.ResponseResult() {
                @Override
                public void networkSuccess(String result) {
                    try {
                        LoveLetterSendBean bean = new Gson().fromJson(result, LoveLetterSendBean.class);
                        if (bean.getCode() == 200) {
                            // LoveLetterSendBean is used only here.
                            mainView.sendALoveLetter(bean);
                        } else {
                            mainView.fail(bean.getCode(), bean.getMessage());
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure() {
                    mainView.fail(500, "网络请求失败");
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //回复情书
    public void  replyALoveLetter(String id,String recipientPhone,String recipientTxt){
        // The letter id is both sent and echoed, so the view can update the right letter after a
        // reply.
        try {
            JSONObject json = new JSONObject();
            try {
                json.put("id",id);
                json.put("recipientPhone",recipientPhone);
                json.put("recipientTxt",recipientTxt);
            }catch (Exception e){
                e.printStackTrace();
            }
            // Logs the reply body, including recipientPhone, at error level.
            Log.e("请求",json.toString());
            RequestBody body = RequestBody.create(json.toString(), JSON);
            httpUtils.networkRequest("/api/function/replyALoveLetter", body, new HttpUtils.ResponseResult() {
                @Override
                public void networkSuccess(String result) {
                    try {
                        ResultBean bean = new Gson().fromJson(result, ResultBean.class);
                        if (bean.getCode() == 200) {
                            // The echo reaches the view only on success.
                            mainView.replyALoveLetter(bean,id);
                        } else {
                            mainView.fail(bean.getCode(), bean.getMessage());
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure() {
                    mainView.fail(500, "网络请求失败");
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //查看单个情书信息
    public void  findALoveLetter(String id,String queryId,int mine){
        // mine is not sent. It comes back with the letter, for example findALoveLetter(bean, 1).
        try {
            JSONObject json = new JSONObject();
            try {
                json.put("id",id);
                json.put("queryId",queryId);
            }catch (Exception e){
                e.printStackTrace();
            }
            // Logs id and queryId at error level.
            Log.e("请求数据：",json.toString());
            RequestBody body = RequestBody.create(json.toString(), JSON);
            httpUtils.networkRequest("/api/function/findALoveLetter", body, new HttpUtils.ResponseResult() {
                @Override
                public void networkSuccess(String result) {
                    try {
                        LoveLetterReviceBean bean = new Gson().fromJson(result, LoveLetterReviceBean.class);
                        if (bean.getCode() == 200) {
                            // LoveLetterReviceBean is used only here.
                            mainView.findALoveLetter(bean,mine);
                        } else {
                            mainView.fail(bean.getCode(), bean.getMessage());
                        }
                    } catch (Exception e) {
                        // Like tasksCompletionDetail, this handler prints the trace when decoding
                        // fails, while the view still gets no callback.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure() {
                    mainView.fail(500, "网络请求失败");
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }




    //购买照片
    public void  paidPhotos(String manId,String womanId,String messageId){
        // All three ids go out as strings.
        try {
            JSONObject json = new JSONObject();
            try {
                json.put("manId",manId);
                json.put("womanId",womanId);
                json.put("messageId",messageId);
            }catch (Exception e){
                e.printStackTrace();
            }
            // Logs the three ids at error level.
            Log.e("请求数据：",json.toString());
            RequestBody body = RequestBody.create(json.toString(), JSON);
            httpUtils.networkRequest("/api/function/paidPhotos", body, new HttpUtils.ResponseResult() {
                @Override
                public void networkSuccess(String result) {
                    try {
                        ResultBean bean = new Gson().fromJson(result, ResultBean.class);
                        if (bean.getCode() == 200) {
                            // messageId is echoed so the view can unlock the photo in that
                            // message.
                            mainView.paidPhotos(bean,messageId);
                        } else {
                            mainView.fail(bean.getCode(), bean.getMessage());
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure() {
                    mainView.fail(500, "网络请求失败");
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //添加到愿望清单
    public void  addWishlist(List<String> ids){
        // Each id is copied into the array in order, duplicates kept. A null list throws at
        // size(), and the inner catch leaves the body as {}, which is still sent.
        try {
            JSONObject json = new JSONObject();
            try {
                JSONArray array=new JSONArray();
                for (int i=0;i<ids.size();i++){
                    array.put( ids.get(i));
                }
                json.put("ids",array);
            }catch (Exception e){
                e.printStackTrace();
            }
            // Logs the id array at error level.
            Log.e("请求数据：",json.toString());
            RequestBody body = RequestBody.create(json.toString(), JSON);
            httpUtils.networkRequest("/api/function/addWishlist", body, new HttpUtils.ResponseResult() {
                @Override
                public void networkSuccess(String result) {
                    try {
                        ResultBean bean = new Gson().fromJson(result, ResultBean.class);
                        if (bean.getCode() == 200) {
                            // The added ids are not echoed back.
                            mainView.addWishlist(bean);
                        } else {
                            mainView.fail(bean.getCode(), bean.getMessage());
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure() {
                    mainView.fail(500, "网络请求失败");
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //查看愿望清单
    public void  searchWishlist(String userId){
        // Only userId is sent.
        try {
            JSONObject json = new JSONObject();
            try {
                json.put("userId",userId);
            }catch (Exception e){
                e.printStackTrace();
            }
            // Logs the body at error level.
            Log.e("请求数据：",json.toString());
            RequestBody body = RequestBody.create(json.toString(), JSON);
            httpUtils.networkRequest("/api/function/searchWishlist", body, new HttpUtils.ResponseResult() {
                @Override
                public void networkSuccess(String result) {
                    try {
                        GiftListBean bean = new Gson().fromJson(result, GiftListBean.class);
                        if (bean.getCode() == 200) {
                            // The wishlist comes back as the same GiftListBean type the gift
                            // catalogue uses.
                            mainView.searchWishlist(bean);
                        } else {
                            mainView.fail(bean.getCode(), bean.getMessage());
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure() {
                    mainView.fail(500, "网络请求失败");
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //查看随机推荐搭讪列表
    public void  dailyRecommendedChat(int number){
        // number is sent as a JSON number; zero or negative values are not rejected here.
        try {
            JSONObject json = new JSONObject();
            try {
                json.put("number",number);
            }catch (Exception e){
                e.printStackTrace();
            }
            // Logs {"number":n} at error level.
            Log.e("请求数据：",json.toString());
            RequestBody body = RequestBody.create(json.toString(), JSON);
            httpUtils.networkRequest("/api/home/dailyRecommendedChat", body, new HttpUtils.ResponseResult() {
                @Override
                public void networkSuccess(String result) {
                    try {
                        UserInfoListBean bean = new Gson().fromJson(result, UserInfoListBean.class);
                        if (bean.getCode() == 200) {
                            // Decoded as UserInfoListBean and passed to
                            // dailyRecommendedChat(UserInfoListBean), not the HitOnListBean
                            // overload.
                            mainView.dailyRecommendedChat(bean);
                        } else {
                            mainView.fail(bean.getCode(), bean.getMessage());
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure() {
                    mainView.fail(500, "网络请求失败");
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    //虚拟恋人
    public void  virtualCouple(String userId){
        // Overloads virtualCouple(String, String) but goes to /api/function/virtualCouple and
        // decodes a ResultBean. Calling it with two strings instead would place an order on the
        // purchase endpoint.
        try {
            JSONObject json = new JSONObject();
            try {
                json.put("userId",userId);
            }catch (Exception e){
                e.printStackTrace();
            }
            // Logs {"userId":...} at error level.
            Log.e("请求数据：",json.toString());
            RequestBody body = RequestBody.create(json.toString(), JSON);
            httpUtils.networkRequest("/api/function/virtualCouple", body, new HttpUtils.ResponseResult() {
                @Override
                public void networkSuccess(String result) {
                    try {
                        ResultBean bean = new Gson().fromJson(result, ResultBean.class);
                        if (bean.getCode() == 200) {
                            // Reaches virtualCouple(ResultBean), distinct from the order overload
                            // by parameter type.
                            mainView.virtualCouple(bean);
                        } else {
                            mainView.fail(bean.getCode(), bean.getMessage());
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure() {
                    mainView.fail(500, "网络请求失败");
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Callbacks the presenter invokes, one per request kind, plus fail from BaseView. Extra
     * parameters such as index, type, name, num, userId, callType and mine are caller values
     * echoed back, not data read from the server.
     */
    public interface MainView extends BaseView{
        //发送验证码
        void smsCaptcha(ResultBean bean);
        //登录
        void login(ResultBean bean);
        //获取用户信息
        void userInfo(UserInfoBean bean);
        //传入用户id 更具id查询用户信息
        void findUserInfo(UserInfoBean bean);
        /**
         * Same UserInfoBean from the same endpoint as findUserInfo, delivered here only when the
         * request came through findUserInfo2.
         */
        void findUserInfo2(UserInfoBean bean);
        //传入用户id 更具id查询用户信息
        void findUserInfo3(UserInfoBean bean,String type);
        //更新用户信息
        void updateUserInfo(ResultBean bean);
        //获取一个随机昵称
        void randomNick(ResultBean bean);
        //获取一个随机头像
        void randomAvatar(ResultBean bean);
        //上传头像
        void uploadAvatar(ResultBean bean);

        //上传音频
        void uploadAudio(ResultBean bean);
        //上传图片
        void uploadImg(ResultBean bean);
        //发布漂流瓶
        void send(ResultBean bean);
        //回复漂流瓶
        void reply(ResultBean bean);
        void uploadDriftBottle(ResultBean bean);
        //仅用于上传返回
        void uploadMoments(ResultBean bean,int index);
        //上传视频
        void uploadVideo(ResultBean bean);
        //取消朋友圈点赞
        void unlike(ResultBean bean);
        //发送朋友圈
        void sendMoments(ResultBean bean);
        //朋友圈点赞
        void like(ResultBean bean);
        //更新用户信息
        void updateUserAllInfo(ResultBean bean,int index);

        //谁看过我
        void viewersGrouped(ViewersGroupedListBean bean);

        //查询用户动态分页  自己也可以用  用户ID传自己查询
        void userPage(CommentaryListBean bean);

        //查询自己赞过的消息
        void likes(LikesListBean bean);
        //清除所有赞过的消息
        void likesClear(ResultBean bean);
        //全部标记为已读
        void likesRead(ResultBean bean);

        //查询对方是否拉黑自己
        void isBlockedByUser(ResultBean bean);

        //特权等级
        void privilegeLevels(IntimacyListBean bean);

        //标签分组列表
        void groupedByTypes(LabelListBean bean);

        //将鲜花消息改为已读状态
        void viewersMarkAsRead(ResultBean bean);

        //鲜花消息未读数量
        void viewersUnreadCount(ResultBean bean);

        //关注
        void follow(ResultBean bean);

        //取消关注
        void unfollow(ResultBean bean);

        //加入黑名单
        void block(ResultBean bean);


        //取消加入黑名单
        void unblock(ResultBean bean);

        //黑名单列表
        void blockedlist(BlockListBean bean);

        //真人认证  提交 metaInfo 信息
        void realPersonAuthentication(ResultBean bean);

        //实名认证
        void realNameAuthentication(ResultBean bean);

        //好友添加备注
        void setFriendRemark(ResultBean bean);

        //绑定邀请码
        void inviteCode(ResultBean bean);

        //验证邀请码 获取邀请码的用户信息
        void inviteCodeQuery(UserInfoBean bean);

        //查看我的分享和获得的奖励
        void inviteCodeMy(InvitationListBean bean);

        //举报
        void report(ResultBean bean);

        //查看系统会员套餐
        void systemMemberPackages(ComboListBean bean);


        //查看金币充值套餐
        void goldRechargePackages(RechargeListBean bean);

        //删除某条朋友圈
        void momentsDelete(ResultBean bean);

        //点击朋友圈消息查看朋友圈未读数量
        void momentsLikesUnreadCount(ResultBean bean);

        //将用户的聊天内容发布为动态
        void publish(PublishBean bean);

        //显示系统礼物
        void systemConfigGift(GiftListBean bean);

        //查看用户金币信息
        void getUserCoin(CoinBean bean);

        //默契度测试
        void chatTacitTest(FitBean bean);

        //特权等级
        void chatPrivilegeLevel(PrivilegeBean bean,int type);

        //消息单价
        void chatPrice(ChatPriceBean bean);

        //搭讪设置
        void chatPickupSettings(PickupListBean bean);

        //添加搭讪话术
        void chatPickupSettingsAdd(ResultBean bean);

        //批量删除搭讪
        void chatPickupSettingsBatch(ResultBean bean);

        //系统价格选择列表
        void systemPricesChat(ChatPricesListBean bean);

        //获取所有任务完成详情
        void tasksCompletionDetail(TaskListBean bean);

        //领取任务奖励
        void tasksClaimReward(ResultBean bean, String name, String num);

        //匹配漂流瓶
        void driftBottleMatchCouple(ResultBean bean);

        //获取模拟聊对象
        void simulatedChatRandom(SimulatedBean bean);

        //模拟聊天常用语列表
        void chatCommonPhrases(CommonListBean bean);

        //创建一个通话房间
        void chatCreateACallRoom(ResultBean bean,String usrId,String callType);

        //主动发起呼叫前的校验
        void chatCanWeMakeACall(ResultBean bean,String userId,int actionType);

        //通话结束的时候调用通知服务器
        void callEnded(ResultBean bean);


        //发起匹配请求，进入匹配池
        void matchRequest(MatchRequestBean bean);

        //主动离开匹配池，返回公共池
        void matchLeavePool(ResultBean bean);

        //加入匹配池
        void matchJoinPool(ResultBean bean);

        //放弃匹配
        void matchCancel(ResultBean bean);

        //应答/拒绝匹配
        void matchRespond(ResultBean bean);

        //获取匹配时的随机头像
        void matchRandomAvatar(MatchHeadListBean bean);

        //查询真人认证和实名认证的价格
        void configPrice(ConfigPriceBean bean);

        //购买会员
        void purchaseMember(AliPayBean bean,String type);

        //购买金币
        void purchaseGold(AliPayBean bean,int type);


        //查看支付方式
        void paymentMethods(PayMethodsListBean bean);

        //查看提现记录
        void withdrawalRecords(WithdrawalRecordsListBean bean);

        //查看积分变动记录
        void pointChangeDetails(PointChangeDetailsListBean bean);

        //查询金币充值记录
        void goldRechargeDetails(GoldRechargeDetailsListBean bean);

        //查看绑定的支付宝账号
        void findAlipayAccount(FindAlipayAccountBean bean);

        //绑定支付宝账号
        void bindAlipayAccount(ResultBean bean);

        //兑换余额
        void pointsToMoney(ResultBean bean);

        //兑换金币
        void pointsToGold(ResultBean bean);

        //金币变动记录
        void coinChangeDetails(CoinDetailsListBean bean);

        //查看女性数据保护页面
        void girlData(GirlDataBean bean);

        //一键打招乎
        void chatOneClickGreet(ResultBean bean);

        //查看背包物品
        void purchaseBackpack(BackpackListBean bean);

        //获取所有配置信息
        void findConfigInitialization(FindConfigInitializationBean bean);

        //超级推送明细
        void superPushRevenueDetails(SuperPushDetailsBean bean);

        //检查用户在线状态
        void checkOnlineStatus(OnlineStatusListBean bean);

        //客服
        void customerService(ResultBean bean);

        //查看推荐人
        void dailyRecommendedChat(HitOnListBean bean);

        //搭讪
        void hitOn(ResultBean bean);

        //自动发送视频的礼物
        void configGiftVideo(GiftBean bean);

        //虚拟恋人
        void virtualCouple(ResultBean bean);

        //虚拟恋人下单
        void virtualCouple(AliPayBean bean,String type);

        //查看信件模板
        void loveLetterList(LoveLetterBean bean,int type,String userId);

        //发送情书
        void sendALoveLetter(LoveLetterSendBean bean);

        //回复情书
        void replyALoveLetter(ResultBean bean,String id);


        //查看情书
        void findALoveLetter(LoveLetterReviceBean bean,int mine);

        //购买照片
        void paidPhotos(ResultBean bean,String messageId);

        //添加到愿望清单
        void addWishlist(ResultBean bean);

        //查看愿望清单
        void searchWishlist(GiftListBean bean);
        //为用户推荐今日心动的人
        void dailyRecommendedChat(UserInfoListBean bean);
    }
}
