/*
 * Shows one banner window at the top of the screen, over other apps, for either a message or an
 * incoming call. Both show methods first check the overlay permission and call dismiss to remove
 * any current banner. They then inflate a layout, fill its text, start an asynchronous portrait
 * lookup and attach the view through WindowManager. Message banners remove themselves after a
 * delay posted on the main-thread handler, while call banners stay until something dismisses them.
 * Taps open an activity, and the call buttons report to the DataListener set by the caller; the
 * single shared instance holds the current view.
 */
package com.caltato.qudao.manage;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.caltato.qudao.R;
import com.caltato.qudao.ui.activity.message.CallActivity;
import com.caltato.qudao.ui.activity.message.ConversationActivity;
import com.caltato.qudao.ui.activity.message.SystemMessageActivity;
import com.caltato.qudao.ui.activity.mine.CustomerActivity;
import com.caltato.qudao.utils.ImageUtils;
import com.caltato.qudao.utils.PixelUtils;

import io.rong.calllib.RongCallClient;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.UserProfile;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TopNotificationManager {
    /**
     * Receives call-banner button presses; while it is null, both buttons only close the banner.
     */
    private DataListener dataListener;

    /**
     * In showTopNotificationVideo, call receives the user id, the session's call id, the banner
     * type as text in conversationType (type 0 becomes "0") and the result of getSource in type.
     */
    public interface DataListener {
        void call(String userId, String callId, String conversationType, int type);//通话

        void refuse(int type);//拒绝
    }

    public void setDataListener(DataListener moreDataListener) {
        this.dataListener = moreDataListener;
    }

    private static TopNotificationManager instance;
    private final WindowManager mWindowManager;
    private View mNotificationView;
    /**
     * Bound to the main looper so the timed dismiss runs on the UI thread; dismiss clears every
     * message queued on it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Context mContext;

    private TopNotificationManager(Context context) {
        mContext = context;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Keeps the application context so the shared instance does not hold an Activity; synchronized
     * so concurrent first calls still create one instance, and later calls ignore their context
     * argument.
     */
    public static synchronized TopNotificationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TopNotificationManager(context.getApplicationContext());
        }
        return instance;
    }

    //通知样式
    public void showTopNotification(String title, String content, String userId, long durationMs) {
        Log.e("消息监听","来了一条置顶消息11");
        // TYPE_APPLICATION_OVERLAY windows need the draw-over-apps permission; without it the
        // settings screen opens and this message is not shown at all.
        if (!hasOverlayPermission()) {
            Toast.makeText(mContext, "请开启悬浮窗权限以显示通知", Toast.LENGTH_SHORT).show();
            requestOverlayPermission();
            return;
        }

        // mNotificationView is overwritten next, so without this the old banner would stay
        // attached with no reference left to remove it.
        dismiss();
        mNotificationView = LayoutInflater.from(mContext).inflate(R.layout.layout_top_notification, null);

        TextView titleText = mNotificationView.findViewById(R.id.tv_title);
        TextView contentText = mNotificationView.findViewById(R.id.tv_content);
        ImageView icon = mNotificationView.findViewById(R.id.headImg);
        titleText.setText(title);
        contentText.setText(content);
        // The portrait arrives asynchronously, so the banner is shown first and the image fills in
        // later.
        getUserInfo(userId,icon);
        mNotificationView.setOnClickListener(v -> {
            dismiss();
            if(mContext!=null){
                // "user_0" and "user_1" open fixed screens; any other id must have at least five
                // characters, since substring(5) drops the first five, e.g. "user_42" gives
                // AppUserId "42".
                if(userId.equals("user_0")){
                    Intent intent = new Intent(mContext, CustomerActivity.class);
                    intent.putExtra("userId", userId);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }else if(userId.equals("user_1")){
                    Intent intent = new Intent(mContext, SystemMessageActivity.class);
                    intent.putExtra("userId", userId);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }else{
                    Intent intent = new Intent(mContext, ConversationActivity.class);
                    intent.putExtra("userId", userId);
                    intent.putExtra("AppUserId",userId.substring(5));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            }
        });
        WindowManager.LayoutParams params = createLayoutParams();

        try {
            mWindowManager.addView(mNotificationView, params);
            // The timer is posted only after addView succeeds; durationMs is in milliseconds, e.g.
            // 3000 removes the banner after three seconds.
            mHandler.postDelayed(this::dismiss, durationMs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //通知样式
    public void showTopNotificationVideo(int type,String userId) {
        Log.e("消息监听","来了一条置顶消息10");
        if (!hasOverlayPermission()) {
            Toast.makeText(mContext, "请开启悬浮窗权限以显示通知", Toast.LENGTH_SHORT).show();
            requestOverlayPermission();
            return;
        }
        // No timer is posted for call banners, so this one stays until a tap, a button or another
        // dismiss call.
        dismiss();
        mNotificationView = LayoutInflater.from(mContext).inflate(R.layout.layout_top_notification_video, null);
        TextView title = mNotificationView.findViewById(R.id.title);
        ImageView input_btn1 = mNotificationView.findViewById(R.id.guaduan);
        ImageView input_btn2 = mNotificationView.findViewById(R.id.jieting);
        ImageView icon = mNotificationView.findViewById(R.id.headImg);

        // 0 means voice and any other value video; the same rule picks "audio" or "video" for
        // CallActivity below.
        if(type == 0){
            title.setText("语音通话");
        }else{
            title.setText("视频通话");
        }
        getUserInfo(userId,icon);

        input_btn2.setOnClickListener(v -> {
            dismiss();
            // Answering needs a live call session to supply the call id; without one the banner
            // just closes.
            if(mContext!=null&&dataListener!=null&& RongCallClient.getInstance()!=null&&RongCallClient.getInstance().getCallSession()!=null) {
                dataListener.call(userId, RongCallClient.getInstance().getCallSession().getCallId(), type + "",getSource());
            }
        });

        input_btn1.setOnClickListener(v -> {
            dismiss();
            if(mContext!=null&&dataListener!=null){
                dataListener.refuse(type);
            }
        });

        // A tap outside the buttons opens the full call screen instead of answering from the
        // banner.
        mNotificationView.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(mContext, CallActivity.class);
            if(type == 0){
                intent.putExtra("userId", userId);
                intent.putExtra("type", "audio");
            }else{
                intent.putExtra("userId", userId);
                intent.putExtra("type", "video");
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        });

        WindowManager.LayoutParams params = createLayoutParams();
        try {
            mWindowManager.addView(mNotificationView, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Full width, 80dp tall and pinned to the top. FLAG_NOT_FOCUSABLE lets key input and touches
     * outside the banner reach the window behind, and the lock-screen flags let the banner appear
     * over the lock screen and wake the display.
     */
    private WindowManager.LayoutParams createLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                PixelUtils.dip2px(mContext, 80),
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON,
                PixelFormat.TRANSLUCENT
        );
        params.gravity = Gravity.TOP;
        params.windowAnimations = R.style.TopNotificationAnimation;
        return params;
    }

    public void dismiss() {
        if (mNotificationView != null && mWindowManager != null) {
            try {
                // removeView throws if the view is not attached; the error is caught so the
                // reference below is still cleared.
                mWindowManager.removeView(mNotificationView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mNotificationView = null;
        }
        // Clearing all messages cancels the timer from showTopNotification, so an old timer never
        // removes a banner shown later.
        mHandler.removeCallbacksAndMessages(null);
    }

    private boolean hasOverlayPermission() {
        return Settings.canDrawOverlays(mContext);
    }

    public void requestOverlayPermission() {
        try {
            // Opens the overlay settings for this package; NEW_TASK is needed because mContext is
            // the application context, not an Activity.
            Intent intent = new Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + mContext.getPackageName())
            );
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the integer "type" from the call session's extra JSON, e.g. {"type":2} gives 2. A
     * missing session, a null or non-JSON extra, or a missing key all reach the catch and give 1.
     */
    private int getSource(){
        try {
            JSONObject jsonObject = new JSONObject(RongCallClient.getInstance().getCallSession().getExtra());
            return jsonObject.getInt("type");
        }catch (Exception e){
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * Fetches one profile through the Rong core client and loads its portrait into headImg; on
     * error or an empty list the view keeps the layout's image.
     */
    public void getUserInfo(String userId,ImageView headImg){
        List<String> userIds = new ArrayList<>();
        userIds.add(userId);
        RongCoreClient.getInstance().getUserProfiles(userIds, new IRongCoreCallback.ResultCallback<List<UserProfile>>() {

            @Override
            public void onSuccess(List<UserProfile> userProfiles) {
                if(userProfiles.size()>0){
                    ImageUtils.setImage(mContext,userProfiles.get(0).getPortraitUri(),headImg);
                }
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
            }
        });
    }
}
