/*
 * Keeps a process-wide OkHttp WebSocket to the notification endpoint for one user and turns its
 * JSON pushes into calls on live activities. WSSRequest records the user id and connects through
 * tryReconnect, which replaces any previous socket and attaches the one shared listener. The
 * listener keeps MyApp.isSocket in step with the connection, schedules a new attempt five seconds
 * after each failure, and routes each message by its type field to activities found in
 * MyApp.activityList or to the MyApp.giftWallListBean cache.
 */
package com.caltato.qudao.net;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.caltato.qudao.R;
import com.caltato.qudao.bean.GiftWallListBean;
import com.caltato.qudao.bean.WebSocketBean;
import com.caltato.qudao.bean.WebSocketGiftWallBean;
import com.caltato.qudao.bean.WebSocketIntimacyBean;
import com.caltato.qudao.bean.WebSocketLikeBean;
import com.caltato.qudao.bean.WebSocketMatchBean;
import com.caltato.qudao.ui.activity.MainActivity;
import com.caltato.qudao.ui.activity.message.ConversationActivity;
import com.caltato.qudao.ui.activity.mine.RechargeActivity;
import com.caltato.qudao.ui.activity.mine.VipCenterActivity;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.utils.EquipmentInfo;
import com.caltato.qudao.utils.SpUtils;
import com.caltato.qudao.utils.ToastUtil;
import com.caltato.qudao.utils.VersionUtils;

import java.net.URLEncoder;
import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Holds at most one live notification socket for the whole process; all state is static.
 */
public class SocktUtils {
    /**
     * The current socket; each successful tryReconnect closes the previous value and stores the
     * new one here.
     */
    private static WebSocket webSocket;
    /**
     * User id appended to the socket URL path; set only by WSSRequest and read again on each
     * reconnect attempt.
     */
    private static String userId = "";

    /**
     * The id is stored before connecting because tryReconnect reads the static field rather than
     * taking a parameter; calling this again with another id switches the process socket to that
     * user and closes the old connection.
     */
    public static void WSSRequest(String userIds) {
        try {

            String url = "wss://chat.example/ws/notification/";
            Log.e("链接：", "" + url);
            SocktUtils.userId = userIds;
            tryReconnect();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts tryReconnect onto the main looper after 5000 ms. It is called only from onFailure, and
     * each failed attempt reports onFailure again, so attempts repeat every five seconds until one
     * opens, each using the static userId field.
     */
    private static void reconnectWebSocket(String userId) {
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tryReconnect();
            }
        }, 5000);

    }

    private static void tryReconnect() {
        try {
            Log.e("链接socket", "尝试重新连接");
            String appName = "";
            try {
                // URL-encoded so a non-ASCII app name travels as ASCII, which OkHttp requires of
                // header values; if encoding throws, the error is logged and the connect still
                // proceeds.
                appName = URLEncoder.encode(MyApp.getInstance().getResources().getString(R.string.app_name), "UTF-8");

            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The old socket is closed with normal-closure code 1000 and dropped before the new
            // one is created, so the field never points at a superseded connection.
            if (webSocket != null) {
                webSocket.close(1000, "1");
                webSocket = null;
            }
            // The session token is read from preferences on each attempt, so a reconnect picks up
            // a token refreshed since the first connect.
            // Built from HttpUtils' shared builder, so the socket goes where the API requests go.
            webSocket = HttpUtils.httpClientBuilder.build().newWebSocket(new Request.Builder().addHeader("accept", "*/*")
                            .addHeader("Content-Type", "application/json;charset=utf-8")
                            .addHeader("version", VersionUtils.getVersionCode(MyApp.getInstance()) + "")
                            .addHeader("channel", "10007").addHeader("appPackageName", MyApp.getInstance().getPackageName())
                            .addHeader("appName", appName).addHeader("deviceId", EquipmentInfo.getUUID())
                            .addHeader("deviceBrand", Build.MANUFACTURER)
                            .addHeader("deviceModel", Build.MODEL)
                            .addHeader("satoken", SpUtils.getString(MyApp.getInstance(), "TOKEN"))
                            .url("wss://chat.example/ws/notification/" + userId).build(),
                    listener);

        } catch (Exception e) {
            // Anything thrown while building the request lands here and is only logged; no retry
            // is scheduled from this path, because retries come only from onFailure.
            e.printStackTrace();
        }
    }


    /**
     * One listener instance is attached to every socket this class creates; each callback receives
     * the socket that fired it as a parameter, which shadows the static field.
     */
    private static WebSocketListener listener = new WebSocketListener() {


        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            Log.e("链接socket", "链接成功打开");
            // isSocket goes true here and back to false in onClosed and onFailure, so it mirrors
            // whether a socket is currently open.
            MyApp.isSocket = true;
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            //收到消息的回调
            Log.e("链接socket", "链接收到消息: " + text);
            // Every message is parsed twice: first into WebSocketBean only to read type, then
            // again into the bean class for that type. A type matching none of the branches is
            // ignored.
            Gson gson = new Gson();
            WebSocketBean socketBean = gson.fromJson(text, WebSocketBean.class);
            if (socketBean.getType().equals("like")) {
                WebSocketLikeBean likeBean = gson.fromJson(text, WebSocketLikeBean.class);
                // Searches the whole activity list and notifies only the first MainActivity found,
                // so it is reached even when another screen is on top.
                for (int i = 0; i < MyApp.activityList.size(); i++) {
                    // Activities are matched by their exact fully qualified class name string, so
                    // moving or renaming the target class stops delivery without any compile
                    // error.
                    if (MyApp.activityList.get(i).getComponentName().getClassName().equals("com.caltato.qudao.ui.activity.MainActivity")) {
                        ((MainActivity) MyApp.activityList.get(i)).unCommentaryRead();
                        break;
                    }
                }
            } else if (socketBean.getType().equals("intimacy")) {
                WebSocketIntimacyBean intimacyBean = gson.fromJson(text, WebSocketIntimacyBean.class);
                // Here and in the branches below, the last entry of activityList is treated as the
                // foreground screen; the update is applied only if that screen is a
                // ConversationActivity.
                if (MyApp.activityList.get(MyApp.activityList.size() - 1).getComponentName().getClassName().equals("com.caltato.qudao.ui.activity.message.ConversationActivity")) {
                    ((ConversationActivity) MyApp.activityList.get(MyApp.activityList.size() - 1)).setIntimacy(intimacyBean);
                }
            } else if (socketBean.getType().equals("match")) {
                WebSocketMatchBean matchBean = gson.fromJson(text, WebSocketMatchBean.class);
                // Unlike the other branches, the match is handed to whatever activity is last in
                // the list, with no class check.
                MyApp.activityList.get(MyApp.activityList.size() - 1).goVideoCall(matchBean);
            } else if (socketBean.getType().equals("giftWall")) {
                WebSocketGiftWallBean giftWallBean = gson.fromJson(text, WebSocketGiftWallBean.class);
                // The cache is created lazily with an empty list, so a giftWall push can be stored
                // even if MyApp.giftWallListBean was never set before.
                if (MyApp.giftWallListBean == null) {
                    ArrayList<GiftWallListBean.GiftWallBean> giftWallBeanList = new ArrayList<GiftWallListBean.GiftWallBean>();
                    MyApp.giftWallListBean = new GiftWallListBean();
                    MyApp.giftWallListBean.setData(giftWallBeanList);
                }
                // Copies the eight display fields from the pushed giftRecord into a new list
                // entry.
                GiftWallListBean.GiftWallBean wallBean = new GiftWallListBean.GiftWallBean();
                wallBean.setAcceptNick(giftWallBean.getGiftRecord().getAcceptNick());
                wallBean.setGiftIcon(giftWallBean.getGiftRecord().getGiftIcon());
                wallBean.setAcceptAvatar(giftWallBean.getGiftRecord().getAcceptAvatar());
                wallBean.setGiftName(giftWallBean.getGiftRecord().getGiftName());
                wallBean.setGiftPrice(giftWallBean.getGiftRecord().getGiftPrice());
                wallBean.setGiverAvatar(giftWallBean.getGiftRecord().getGiverAvatar());
                wallBean.setGiverNick(giftWallBean.getGiftRecord().getGiverNick());
                wallBean.setTimestamp(giftWallBean.getGiftRecord().getTimestamp());
                // Index 0 puts the newest record first; e.g. with entries [A, B], a push C yields
                // [C, A, B] before MainActivity redraws through setGiftWall.
                MyApp.giftWallListBean.getData().add(0, wallBean);
                for (int i = 0; i < MyApp.activityList.size(); i++) {
                    if (MyApp.activityList.get(i).getComponentName().getClassName().equals("com.caltato.qudao.ui.activity.MainActivity")) {
                        ((MainActivity) MyApp.activityList.get(i)).setGiftWall();
                        break;
                    }
                }
            } else if (socketBean.getType().equals("callEnd")) {
                // Acts only when MyApp reports user info present; otherwise it shows an error
                // toast instead of touching the conversation screen.
                if (MyApp.getInstance().isUserInfo()) {
                    if (MyApp.activityList.get(MyApp.activityList.size() - 1).getComponentName().getClassName().equals("com.caltato.qudao.ui.activity.message.ConversationActivity")) {
                        ((ConversationActivity) MyApp.activityList.get(MyApp.activityList.size() - 1)).setToast();
                    }
                } else {
                    ToastUtil.showMessage("用户数据异常");
                }
            } else if (socketBean.getType().equals("vipRecharge")) {
                // Recharge pushes refresh the matching screen only while it is in front; if the
                // user has navigated away, nothing is refreshed.
                if (MyApp.activityList.get(MyApp.activityList.size() - 1).getComponentName().getClassName().equals("com.caltato.qudao.ui.activity.mine.VipCenterActivity")) {
                    ((VipCenterActivity) MyApp.activityList.get(MyApp.activityList.size() - 1)).refresh();
                }
            } else if (socketBean.getType().equals("coinRecharge")) {
                if (MyApp.activityList.get(MyApp.activityList.size() - 1).getComponentName().getClassName().equals("com.caltato.qudao.ui.activity.mine.RechargeActivity")) {
                    ((RechargeActivity) MyApp.activityList.get(MyApp.activityList.size() - 1)).refresh();
                }
            } else if (socketBean.getType().equals("virtualCouple")) {
                // Same user-info gate as callEnd, then refreshDay7 on a foreground
                // ConversationActivity.
                if (MyApp.getInstance().isUserInfo()) {
                    if (MyApp.activityList.get(MyApp.activityList.size() - 1).getComponentName().getClassName().equals("com.caltato.qudao.ui.activity.message.ConversationActivity")) {
                        ((ConversationActivity) MyApp.activityList.get(MyApp.activityList.size() - 1)).refreshDay7();
                    }
                } else {
                    ToastUtil.showMessage("用户数据异常");
                }
            }
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            // Acts on the socket passed in; unlike onFailure, a close schedules no reconnect.
            webSocket.close(1000, "1");
            MyApp.isSocket = false;
            Log.e("链接socket", "链接关闭，代码: " + code + "，原因: " + reason);

        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            Log.e("链接socket", "链接断开，错误: " + t.getMessage());
            MyApp.isSocket = false;
            t.printStackTrace();
            // Schedules the next attempt five seconds out; each later failure schedules another.
            reconnectWebSocket(userId);
        }
    };
}
