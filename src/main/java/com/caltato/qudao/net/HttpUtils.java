/*
 * Sends JSON POST requests and multipart uploads to the app's API through OkHttp and reports each
 * result to a ResponseResult. Both methods append the given path to the same base address and
 * attach the same headers: app version, channel, package name, URL-encoded app name, device id,
 * brand, model and the saved token. Calls are enqueued, so results arrive on an OkHttp worker
 * thread. The client is a shared static field that each constructor call rebuilds with 30-second
 * timeouts, and only networkRequest records its call for cancelCurrentRequest.
 */
package com.caltato.qudao.net;

import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.caltato.qudao.R;
import com.caltato.qudao.bean.BaseBean;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.utils.EquipmentInfo;
import com.caltato.qudao.utils.SpUtils;
import com.caltato.qudao.utils.StringUtils;
import com.caltato.qudao.utils.VersionUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求封装类
 */

public class HttpUtils {
    /**
     * Starts as a default client and is replaced whenever an instance is constructed, so requests
     * sent before any construction use OkHttp's default timeouts.
     */
    public static OkHttpClient okHttpClient = new OkHttpClient();
    /**
     * Shared by every instance; each constructor sets the same three timeouts on it again before
     * building.
     */
    public static OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
    /**
     * Holds only the latest networkRequest call: a newer request overwrites it, and uploads never
     * set it.
     */
    public static Call currentCall;

    public HttpUtils(){
        httpClientBuilder.connectTimeout(30L, TimeUnit.SECONDS);// 连接超时
        httpClientBuilder.readTimeout(30L, TimeUnit.SECONDS);// 读取超时
        httpClientBuilder.writeTimeout(30L, TimeUnit.SECONDS);// 写入超时
        OkHttpClient httpClient = httpClientBuilder.build();// 构建HttpClient
        okHttpClient = httpClient;
    }

    /**
     * Both methods run on OkHttp's background thread, so callers must move any UI work to the main
     * thread.
     */
    public interface ResponseResult {
        void networkSuccess(String str);
        void onFailure();
    }
    //post请求
    public void networkRequest(String url, RequestBody requestBody, ResponseResult responseResult) {
        Log.e("请求链接：", "https://api.example" + url);
        // URL-encoding keeps the header ASCII, since OkHttp rejects non-ASCII header values; if
        // reading or encoding fails, an empty appName header is sent.
        String encodedAppName = "";
        try {
            // 获取 values/strings.xml 中定义的应用名字符串
            String rawAppName = MyApp.getInstance().getResources().getString(R.string.app_name);
            // 使用 URLEncoder 编码为 UTF-8 格式
            encodedAppName = URLEncoder.encode(rawAppName,"UTF-8");
        }catch (Exception e){
            e.printStackTrace();
        }
        Request request = new Request.Builder()
                .url("https://api.example" + url)
                .addHeader("accept", "*/*")
                .addHeader("Content-Type", "application/json;charset=utf-8")
                .addHeader("version", VersionUtils.getVersionCode(MyApp.getInstance())+"")//版本号
                .addHeader("channel", "10007")//渠道号
                .addHeader("appPackageName", MyApp.getInstance().getPackageName())//应用包名
                .addHeader("appName",encodedAppName)//应用名称
                .addHeader("deviceId", EquipmentInfo.getUUID())//设备唯一标识
                .addHeader("deviceBrand", Build.MANUFACTURER)//设备品牌
                .addHeader("deviceModel", Build.MODEL)//设备型号
                .addHeader("satoken", SpUtils.getString(MyApp.getInstance(), "TOKEN"))//token
                .post(requestBody)
                .build();

        // Stored before enqueueing so cancelCurrentRequest can reach it; a cancelled call reports
        // through onFailure.
        currentCall = okHttpClient.newCall(request);
        currentCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Covers connection errors, timeouts and cancellation alike.
                Log.e("ContentValues", url + "请求失败:" + e.getMessage());
                responseResult.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status or an empty body is reported through onFailure.
                if (response.isSuccessful()) {
                    // string() reads the whole body and closes the response, so this path needs no
                    // close.
                    String str = response.body().string();
                    if(!StringUtils.isEmpty(str)){
                        Log.e("ContentValues", url + "请求成功:" + str);
                        // The body is parsed only to log executeTime; a body that is not JSON
                        // is reported through onFailure.
                        BaseBean baseBean;
                        try {
                            baseBean = new Gson().fromJson(str,BaseBean.class);
                        } catch (Exception e) {
                            Log.e("ContentValues", url + "请求数据解析失败:" + e.getMessage());
                            responseResult.onFailure();
                            return;
                        }
                        Log.e("ContentValues", url + "请求时长:" + baseBean.getExecuteTime()); //打印运行时间
                        // The raw text, not the parsed bean, is passed on, so callers parse it
                        // themselves.
                        responseResult.networkSuccess(str);
                    }else{
                        Log.e("ContentValues", url + "请求数据为空:" + str);
                        responseResult.onFailure();
                    }
                } else {
                    // The body is never read here, so closing releases the connection.
                    response.close();
                    responseResult.onFailure();
                }
            }
        });
    }

    //图片上传
    public void uploadImg(String url, MultipartBody requestBody, ResponseResult responseResult) {
        // Same encoding and fallback as in networkRequest.
        String encodedAppName = "";
        try {
            // 获取 values/strings.xml 中定义的应用名字符串
            String rawAppName = MyApp.getInstance().getResources().getString(R.string.app_name);
            // 使用 URLEncoder 编码为 UTF-8 格式
            encodedAppName = URLEncoder.encode(rawAppName,"UTF-8");
        }catch (Exception e){
            e.printStackTrace();
        }
        Request request = new Request.Builder()
                .addHeader("accept", "*/*")
                .addHeader("Content-Type", "application/json;charset=utf-8")
                .addHeader("version", VersionUtils.getVersionCode(MyApp.getInstance())+"")//版本号
                .addHeader("channel", "10007")//渠道号
                .addHeader("appPackageName", MyApp.getInstance().getPackageName())//应用包名
                .addHeader("appName",encodedAppName)//应用名称
                .addHeader("deviceId", EquipmentInfo.getUUID())//设备唯一标识
                .addHeader("deviceBrand", Build.MANUFACTURER)//设备品牌
                .addHeader("deviceModel", Build.MODEL)//设备型号
                .addHeader("satoken", SpUtils.getString(MyApp.getInstance(), "TOKEN"))//token
                .url("https://api.example" + url)
                .post(requestBody)
                .build();

        // The call is not stored in currentCall, so cancelCurrentRequest cannot stop an upload.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ContentValues", url + "请求失败:" + e);
                e.printStackTrace();
                responseResult.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Unlike networkRequest, an empty body is still passed to networkSuccess; a
                // non-2xx status is reported through onFailure.
                if (response.isSuccessful()) {
                    String str = response.body().string();
                    Log.e("ContentValues", url + "请求成功:" + str);
                    responseResult.networkSuccess(str);
                } else {
                    response.close();
                    responseResult.onFailure();
                }
            }
        });
    }

    //主动中断当前请求
    public static void cancelCurrentRequest() {
        // Does nothing if no request has been sent or the last one is already cancelled;
        // cancelling a call that has already finished has no effect.
        if (currentCall != null && !currentCall.isCanceled()) {
            currentCall.cancel();
        }
    }
}
