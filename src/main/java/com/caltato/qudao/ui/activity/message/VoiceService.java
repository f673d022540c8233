/*
 * Keeps a small draggable overlay on screen during a voice call, showing the other user's portrait
 * and a running call time, and reopens the call screen when tapped. onCreate builds and attaches
 * the overlay window, and onStartCommand must then supply userId and time, which load the
 * portrait, seed the count-up timer and register the call listener. Touch events move the window
 * by editing the shared params, and a short press launches VoiceCallActivity with userId and the
 * timer's elapsed time. When the call disconnects the service stops itself, and onDestroy detaches
 * the overlay and pauses the timer.
 */
package com.caltato.qudao.ui.activity.message;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caltato.qudao.R;
import com.caltato.qudao.manage.AudioManager;
import com.caltato.qudao.ui.activity.MainActivity;
import com.caltato.qudao.utils.CountUpTimerUtils;
import com.caltato.qudao.utils.ImageUtils;

import io.rong.calllib.IRongCallListener;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.UserProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VoiceService extends Service {
    private WindowManager windowManager;
    private WindowManager.LayoutParams params;
    private View floatingView;
    /**
     * Window position and raw finger position captured at ACTION_DOWN; each ACTION_MOVE adds the
     * finger's travel since then to these starting coordinates.
     */
    private int initialX, initialY;
    private float initialTouchX, initialTouchY;
    private String userId;
    /**
     * Elapsed call time from the start intent, used as the count-up timer's starting value.
     */
    private long time;
    private CountUpTimerUtils countUpTimerUtils;

    /**
     * Started-only service: returning null refuses any bind request.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("计时器2", "222222222222222");
        // Inflated with no parent because the view is attached to the window manager as its own
        // window, not placed inside a layout.
        floatingView = LayoutInflater.from(this).inflate(R.layout.view_floating, null, false);
        ImageView imageView = floatingView.findViewById(R.id.img);
        // The launcher icon is a placeholder until getUserInfo loads the portrait, and it stays if
        // the profile lookup fails.
        imageView.setImageResource(R.mipmap.ic_launcher);
        // TYPE_APPLICATION_OVERLAY draws above other apps and needs the draw-over-other-apps
        // permission, without which addView below fails; FLAG_NOT_FOCUSABLE leaves key input and
        // focus with whatever is underneath.
        params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );
        // With TOP|LEFT gravity, x and y are offsets from the top-left corner, so the overlay
        // starts 20 px right and 100 px down, and raw screen deltas can be added to them directly.
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = 20;
        params.y = 100;
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(floatingView, params);

        floatingView.setOnTouchListener(new View.OnTouchListener() {
            // Time of the last ACTION_DOWN, used on release to tell a tap from a drag.
            private long startTime = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    Log.e("悬浮数据", "11111111");
                    //获取初相对于屏幕的位置，也就是悬浮球初的位置
                    initialX = params.x;
                    initialY = params.y;
                    initialTouchX = event.getRawX();
                    initialTouchY = event.getRawY();
                    startTime = System.currentTimeMillis();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    Log.e("悬浮数据", "2222222");
                    // Example: window at (20,100), finger down at raw (50,150) and now at (80,170)
                    // gives params (50,120), which updateViewLayout applies at once.
                    params.x = initialX + (int) (event.getRawX() - initialTouchX);
                    params.y = initialY + (int) (event.getRawY() - initialTouchY);
                    windowManager.updateViewLayout(floatingView, params);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Only the press duration decides a tap: under 300 ms from down to up opens
                    // the call screen even if the finger moved.
                    if (System.currentTimeMillis() - startTime < 300) {
                        Log.e("悬浮数据", "33333333");
                        Intent intent = new Intent(VoiceService.this, VoiceCallActivity.class);
                        intent.putExtra("userId", userId);
                        // Reads the live timer, so countUpTimerUtils must already exist from
                        // onStartCommand; NEW_TASK is needed because a service has no activity
                        // task to start into.
                        intent.putExtra("time", countUpTimerUtils.getElapsedTime());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                }
                // Returning false leaves the event unconsumed by this listener.
                return false;
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restart that delivers a null intent has no call data, so the service stops itself.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // Each start command replaces userId and the timer, so the overlay follows the most recent
        // intent.
        userId = intent.getStringExtra("userId");
        getUserInfo(userId, floatingView.findViewById(R.id.img));
        time = intent.getLongExtra("time", 0);
        // Seeded with the intent's time, or 0 if absent, so the displayed count continues from the
        // passed value rather than from zero.
        countUpTimerUtils = new CountUpTimerUtils(time);
        countUpTimerUtils.setOnTimeUpdateListener(new CountUpTimerUtils.OnTimeUpdateListener() {
            @Override
            public void onTimeUpdated(long elapsedTimeInMilliseconds) {

            }

            @Override
            public void onTimeFormatted(String formattedTime, boolean isFinished) {
                Log.e("计时器", "" + formattedTime);
                // Each formatted tick is written into the overlay's time label; the millisecond
                // callback above does nothing.
                TextView textView = floatingView.findViewById(R.id.time);
                textView.setText(formattedTime);
            }
        });
        // Registered on every start so connect and disconnect events reach this service.
        CallStatusListener();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Requests a single profile by id and, on success, loads its portrait into img; errors are
     * ignored, so the icon set in onCreate remains.
     */
    public void getUserInfo(String userId, ImageView img) {
        List<String> list = new ArrayList<>();
        list.add(userId);
        RongCoreClient.getInstance().getUserProfiles(list, new IRongCoreCallback.ResultCallback<List<UserProfile>>() {
            @Override
            public void onSuccess(List<UserProfile> userProfiles) {
                // Only the first profile is used, matching the one-element request list.
                ImageUtils.setImage(VoiceService.this, userProfiles.get(0).getPortraitUri(), img);
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode coreErrorCode) {

            }
        });
    }

    /**
     * Reached after stopSelf in the disconnect callback: detaches the overlay window, pauses the
     * timer and clears the field.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (floatingView != null) {
            windowManager.removeView(floatingView);
        }
        if (countUpTimerUtils != null) {
            countUpTimerUtils.pause();
            countUpTimerUtils = null;
        }
    }

    //监听语音通话状态
    private void CallStatusListener() {
        // Installs an anonymous listener through setVoIPCallListener; only the connect and
        // disconnect callbacks act, and the rest are empty.
        RongCallClient.getInstance().setVoIPCallListener(new IRongCallListener() {
            @Override
            public void onCallOutgoing(RongCallSession rongCallSession, SurfaceView surfaceView) {
            }

            @Override
            public void onCallConnected(RongCallSession rongCallSession, SurfaceView surfaceView) {
                // Uses the app's own AudioManager, not the platform class, to stop its audio once
                // the call connects.
                AudioManager.getInstance().stopAudio();
            }

            @Override
            public void onCallDisconnected(RongCallSession callSession,
                                           RongCallCommon.CallDisconnectedReason reason) {
                // Stopping the service leads to onDestroy, which removes the overlay; the
                // MainActivity static flag is set after the stop request.
                stopSelf();
                MainActivity.isRecommendGirl = true;
            }

            @Override
            public void onError(RongCallCommon.CallErrorCode callErrorCode) {

            }

            @Override
            public void onRemoteUserRinging(String userId) {
            }

            @Override
            public void onRemoteUserAccept(String userId, RongCallCommon.CallMediaType mediaType) {
            }

            @Override
            public void onRemoteUserJoined(String s, RongCallCommon.CallMediaType callMediaType, int i, SurfaceView surfaceView) {

            }

            @Override
            public void onRemoteUserInvited(String s, RongCallCommon.CallMediaType callMediaType) {
            }

            @Override
            public void onRemoteUserLeft(String userId, RongCallCommon.CallDisconnectedReason reason) {
            }

            @Override
            public void onMediaTypeChanged(String userId, RongCallCommon.CallMediaType mediaType, SurfaceView video) {
            }

            @Override
            public void onRemoteCameraDisabled(String userId, boolean muted) {
            }

            @Override
            public void onRemoteMicrophoneDisabled(String userId, boolean muted) {
            }

            @Override
            public void onNetworkSendLost(int lossRate, int delay) {
            }

            @Override
            public void onNetworkReceiveLost(String userId, int lossRate) {
            }

            @Override
            public void onFirstRemoteVideoFrame(String userId, int width, int height) {
            }

            @Override
            public void onFirstRemoteAudioFrame(String userId) {
            }

            @Override
            public void onAudioLevelSend(String audioLevel) {
            }

            @Override
            public void onAudioLevelReceive(HashMap<String, String> audioLevelMap) {
            }

            @Override
            public void onRemoteUserPublishVideoStream(String userId, String streamId, String tag, SurfaceView surfaceView) {
            }

            @Override
            public void onRemoteUserUnpublishVideoStream(String userId, String streamId, String tag) {
            }
        });
    }
}
