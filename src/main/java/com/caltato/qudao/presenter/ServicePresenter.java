/*
 * Asks the server which users are online and returns the answer to a ServiceView together with an
 * io.rong.imlib Message and token supplied by the caller. checkOnlineStatus converts the ids into
 * a JSON array, posts it, and parses the reply as OnlineStatusListBean; code 200 goes to the
 * view's checkOnlineStatus, other codes and parse errors go to fail.
 */
package com.caltato.qudao.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.caltato.qudao.bean.OnlineStatusListBean;
import com.caltato.qudao.net.HttpUtils;

import io.rong.imlib.model.Message;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServicePresenter {
    public static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    Context context;
    ServicePresenter.ServiceView serviceView;
    HttpUtils httpUtils;

    public ServicePresenter(ServiceView serviceView, Context context) {
        this.serviceView = serviceView;
        this.context = context;
        httpUtils = new HttpUtils();
    }

    /**
     * message and toKen are not sent; the callback captures them and hands them back unchanged
     * with the result.
     */
    public void checkOnlineStatus(List<String> userId, Message message, String toKen) {
        try {
            JSONObject params = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < userId.size(); i++) {
                // Strips the "user_" prefix and parses the rest as an integer, e.g. "user_42"
                // becomes 42. A non-numeric id throws NumberFormatException, caught below, so no
                // request is sent and the view gets no callback.
                jsonArray.put(Integer.valueOf(userId.get(i).replace("user_", "")));
            }
            params.put("userId", jsonArray);
            Log.e("请求：", params.toString());
            RequestBody requestBody = RequestBody.create(params.toString(), JSON);
            httpUtils.networkRequest("/api/users/checkOnlineStatus", requestBody, new HttpUtils.ResponseResult() {
                @Override
                public void networkSuccess(String response) {
                    try {
                        Gson gson = new Gson();
                        OnlineStatusListBean resultBean = gson.fromJson(response, OnlineStatusListBean.class);
                        if (resultBean.getCode() == 200) {
                            serviceView.checkOnlineStatus(resultBean, message, toKen);
                        } else {
                            serviceView.fail(resultBean.getCode(), resultBean.getMessage());
                        }
                    } catch (Exception ex) {
                        // Unlike AppPresenter, a parse error here is reported to the view as
                        // fail(500, ...).
                        ex.printStackTrace();
                        serviceView.fail(500, "网络请求失败");
                    }
                }

                @Override
                public void onFailure() {
                    serviceView.fail(500, "网络请求失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface ServiceView extends BaseView {
        void checkOnlineStatus(OnlineStatusListBean myInfo, Message message, String toKen);

    }
}
