/*
 * Keeps a video call visible as a small draggable overlay window that shows the remote video and a
 * running call timer. onCreate builds and adds the window and its touch handling, which moves the
 * window on drag and reopens VideoCallActivity on a short tap. onStartCommand runs next; it reads
 * the user id and elapsed time, wires the timer to the time label, registers a call listener and
 * moves the remote SurfaceView into the overlay. The remote and local surfaces are static fields
 * of VideoCallActivity, shared with this service. On disconnect the listener clears them and stops
 * the service, and onDestroy then removes the window and pauses the timer.
 */
package com.caltato.qudao.ui.activity.message;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caltato.qudao.R;
import com.caltato.qudao.manage.AudioManager;
import com.caltato.qudao.ui.activity.MainActivity;
import com.caltato.qudao.utils.CountUpTimerUtils;

import io.rong.calllib.IRongCallListener;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;

import java.util.HashMap;

public class VideoService extends Service {
    private View floatingView;
    private WindowManager windowManager;
    private WindowManager.LayoutParams params;
    /**
     * Window position and raw touch point are captured on ACTION_DOWN; each move adds the finger's
     * travel since then to the captured position.
     */
    private float initialTouchX, initialTouchY;
    private int initialX, initialY;
    /**
     * Created in onStartCommand rather than onCreate, so it stays null until the first start
     * command arrives.
     */
    private CountUpTimerUtils countUpTimerUtils;
    private String userId;
    /**
     * Elapsed call time handed in by the starter, used as the timer's starting value.
     */
    private long time;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("计时器2", "222222222222222");
        // 加载悬浮视图
        floatingView = LayoutInflater.from(this).inflate(R.layout.view_floating_video, null, false);
        // 配置窗口参数
        params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // With top-left gravity, x and y are pixel offsets from the screen's top-left corner,
        // which is what the drag arithmetic adds to.
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = 20;
        params.y = 100;
        // 添加视图到窗口
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // A window of the application overlay type needs the draw-over-other-apps permission
        // before it can be added.
        windowManager.addView(floatingView, params);
        // 设置拖动监听
        floatingView.setOnTouchListener(new View.OnTouchListener() {
            // Time of the last ACTION_DOWN, used to tell a tap from a drag.
            private long startTime = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    Log.e("悬浮数据", "11111111");
                    initialX = params.x;
                    initialY = params.y;
                    initialTouchX = event.getRawX();
                    initialTouchY = event.getRawY();
                    startTime = System.currentTimeMillis();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    Log.e("悬浮数据", "2222222");
                    // Example: with the window at (20, 100) and the finger down at (500, 800),
                    // moving the finger to (560, 850) places the window at (80, 150).
                    params.x = initialX + (int) (event.getRawX() - initialTouchX);
                    params.y = initialY + (int) (event.getRawY() - initialTouchY);
                    windowManager.updateViewLayout(floatingView, params);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A tap is judged only by the time between DOWN and UP, so any gesture under
                    // 300 ms opens the call screen, however far it moved.
                    if (System.currentTimeMillis() - startTime < 300) {
                        Log.e("悬浮数据", "11111111" + userId);
                        Intent intent = new Intent(VideoService.this, VideoCallActivity.class);
                        intent.putExtra("userId", userId);
                        intent.putExtra("time", countUpTimerUtils.getElapsedTime());
                        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a Service
                        // context, which has no task of its own.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
                // Returning true consumes the event, so the view keeps getting the MOVE and UP
                // that follow DOWN.
                return true;
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e("计时器1", "111111111111");
        // If the system restarts the service, the intent can be null. There is no call to show
        // then, so the service stops. Otherwise onStartCommand returns the default mode from the
        // base class.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        userId = intent.getStringExtra("userId");
        // A missing extra gives 0, so the timer counts from zero.
        time = intent.getLongExtra("time", 0);
        // 初始化数据
        countUpTimerUtils = new CountUpTimerUtils(time);
        countUpTimerUtils.setOnTimeUpdateListener(new CountUpTimerUtils.OnTimeUpdateListener() {
            @Override
            public void onTimeUpdated(long second) {

            }

            @Override
            public void onTimeFormatted(String formattedTime, boolean isHour) {
                Log.e("计时器", "" + formattedTime);
                // This local time shadows the field of the same name; each formatted tick is
                // written into the overlay's time label.
                TextView time = floatingView.findViewById(R.id.time);
                time.setText(formattedTime);
            }
        });
        CallStatusListener();
        // mRemoteVideo is a static surface shared with VideoCallActivity. A view can have only one
        // parent, so it is detached from its current one before being added to the overlay's video
        // frame.
        if (VideoCallActivity.mRemoteVideo != null) {
            VideoCallActivity.mRemoteVideo.setVisibility(View.INVISIBLE);
            Log.e("视频", "视频数据流不为空");
            ViewParent parent1 = VideoCallActivity.mRemoteVideo.getParent();
            if (parent1 != null) {
                Log.e("视频", "视频父类不为空");
                ((ViewGroup) parent1).removeView(VideoCallActivity.mRemoteVideo);
            }
            FrameLayout video = floatingView.findViewById(R.id.video);
            // Clears any surface left from an earlier start command, so the frame holds only the
            // current one.
            video.removeAllViews();
            // These calls place the surface above the rest of the overlay window's content.
            VideoCallActivity.mRemoteVideo.setZOrderOnTop(true);
            VideoCallActivity.mRemoteVideo.setZOrderMediaOverlay(true);
            ((FrameLayout) floatingView.findViewById(R.id.video)).addView(VideoCallActivity.mRemoteVideo);
            ((FrameLayout) floatingView.findViewById(R.id.video)).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // A call that ended in these 30 ms has cleared the surface.
                    if (VideoCallActivity.mRemoteVideo != null) {
                        VideoCallActivity.mRemoteVideo.setVisibility(View.VISIBLE);
                    }
                }
            }, 30);
        } else {
            Log.e("视频", "视频界面为空");
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (floatingView != null) {
            // Removes the overlay window, which would otherwise stay on screen after the service
            // ends.
            windowManager.removeView(floatingView);
        }
        if (countUpTimerUtils != null) {
            // Pausing and dropping the timer stops its updates to the overlay's time label.
            countUpTimerUtils.pause();
            countUpTimerUtils = null;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service; binding returns no binder.
        return null;
    }

    private void CallStatusListener() {
        // Registers this service's call listener with RongCallClient; only the connected and
        // disconnected callbacks act.
        RongCallClient.getInstance().setVoIPCallListener(new IRongCallListener() {
            @Override
            public void onCallOutgoing(RongCallSession callSession, SurfaceView localVideo) {//主动呼叫他人

            }

            @Override
            public void onCallConnected(RongCallSession callSession, SurfaceView localVideo) {//主动呼叫他人 并且连接成功时

                // Stops whatever AudioManager is playing once the call connects.
                AudioManager.getInstance().stopAudio();
            }

            @Override
            public void onCallDisconnected(RongCallSession callSession, RongCallCommon.CallDisconnectedReason reason) {//通话结束

                // Clears the shared static surfaces, so later start commands and the pending 30 ms
                // task find nothing to show. stopSelf then leads to onDestroy, which removes the
                // overlay.
                VideoCallActivity.mLocalVideo = null;
                VideoCallActivity.mRemoteVideo = null;
                stopSelf();
                MainActivity.isRecommendGirl = true;


            }

            @Override
            public void onRemoteUserRinging(String userId) {//呼叫他人，对方接收到时（进入通话页面、收到响铃）

            }

            @Override
            public void onRemoteUserInvited(String userId, RongCallCommon.CallMediaType mediaType) {

            }

            @Override
            public void onRemoteUserJoined(String userId, RongCallCommon.CallMediaType mediaType, int userType, SurfaceView remoteVideo) {

            }

            @Override
            public void onRemoteCameraDisabled(String userId, boolean disabled) {

            }

            @Override
            public void onRemoteMicrophoneDisabled(String userId, boolean disabled) {

            }

            @Override
            public void onRemoteUserLeft(String userId, RongCallCommon.CallDisconnectedReason reason) {

            }

            @Override
            public void onMediaTypeChanged(String userId, RongCallCommon.CallMediaType mediaType, SurfaceView video) {

            }

            @Override
            public void onError(RongCallCommon.CallErrorCode errorCode) {

            }

            @Override
            public void onRemoteUserAccept(String userId, RongCallCommon.CallMediaType mediaType) {//被邀请人接受时回调

            }

            @Override
            public void onRemoteUserUnpublishVideoStream(String s, String s1, String s2) {

            }

            @Override
            public void onRemoteUserPublishVideoStream(String s, String s1, String s2, SurfaceView surfaceView) {

            }

            @Override
            public void onFirstRemoteVideoFrame(String s, int i, int i1) {

            }

            @Override
            public void onFirstRemoteAudioFrame(String s) {

            }

            @Override
            public void onNetworkSendLost(int i, int i1) {

            }

            @Override
            public void onNetworkReceiveLost(String s, int i) {

            }

            @Override
            public void onAudioLevelSend(String s) {

            }

            @Override
            public void onAudioLevelReceive(HashMap<String, String> hashMap) {

            }

            @Override
            public void onCallIncoming(RongCallSession callSession, SurfaceView localVideo) {

            }
        });
    }
}
