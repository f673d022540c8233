/*
 * Runs the screen for an ongoing one-to-one RongCloud voice call with the peer whose id arrives in
 * the "userId" extra. initVar must run first, because it sets userId, the count-up timer and the
 * SendMessageManager that the later setup steps and click handlers use. initAttr and initAction
 * then register the call-state listener and a gift-message listener, ask the presenter for gifts
 * and the user profile, and resume the timer if the call is already connected. Presenter results
 * come back through the overridden callbacks, which move to the UI thread and feed the open gift
 * or recharge dialog. Leaving by back hands the call to VoiceService along with the elapsed time,
 * and onResume stops that service again.
 */
package com.caltato.qudao.ui.activity.message;

import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.caltato.qudao.R;
import com.caltato.qudao.bean.AliPayBean;
import com.caltato.qudao.bean.CoinBean;
import com.caltato.qudao.bean.GiftListBean;
import com.caltato.qudao.bean.OnlineStatusListBean;
import com.caltato.qudao.bean.RechargeListBean;
import com.caltato.qudao.manage.AudioManager;
import com.caltato.qudao.manage.SendMessageManager;
import com.caltato.qudao.ui.activity.MainActivity;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.ui.dialog.TipDialog;
import com.caltato.qudao.ui.dialog.message.GiftShopDialog;
import com.caltato.qudao.ui.dialog.mine.RechargeDialog;
import com.caltato.qudao.utils.CountUpTimerUtils;
import com.caltato.qudao.utils.ImageUtils;
import com.caltato.qudao.utils.PermissionUtils;
import com.caltato.qudao.utils.StringUtils;
import com.caltato.qudao.utils.ToastUtil;
import com.caltato.qudao.viewsry.GiftContent;

import io.rong.calllib.IRongCallListener;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.imlib.model.UserProfile;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Each handler goes by the clicked view's id, so one listener instance serves every button wired
 * up in initAction.
 */
public class VoiceCallActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Peer id in RongCloud form. It is the target for gift and call messages and the profile
     * lookup, and it must equal the sender id for an incoming gift to be shown. Server calls get
     * it with the "user_" prefix stripped.
     */
    private String userId;
    private ImageView voiceBg, headImg, guaduan, liwu, chongzhi;
    private TextView timeTv, nameTv, tipTv, microphoneTv, speakerTv, recharge;
    private LinearLayout tipRecharge;
    /**
     * Stays null until systemConfigGift delivers the list, so a tap on liwu before then does
     * nothing.
     */
    private GiftListBean giftListBean;
    private SendMessageManager sendMessageManager;
    private CountUpTimerUtils countUpTimerUtils;
    private ImageView speaker, microphone;
    /**
     * Mirror the state pushed to RongCallClient. The speaker starts off and is applied in
     * initAttr. The microphone starts as true and is not pushed until the first toggle.
     */
    private boolean isSpeaker = false, isMicrophone = true;
    private SVGAImageView svgaImg;
    /**
     * Both dialogs are kept in fields so the presenter callbacks below can route results into
     * whichever instance is open. A new instance replaces the old one on each tap.
     */
    private GiftShopDialog giftShopDialog;
    private RechargeDialog rechargeDialog;
    /**
     * Matched in onActivityResult to recognise the return from the overlay-permission settings
     * page.
     */
    public static final int OVERLAY_PERMISSION_REQUEST_CODE = 1000;

    @Override
    public int setLayout() {
        return R.layout.activity_voice_call;
    }

    @Override
    public void initVar() {
        // Logging a null userId would throw, so callers are expected to always supply the "userId"
        // extra.
        userId = getIntent().getStringExtra("userId");
        Log.e("语音通话222",userId);
        // Seeded with the "time" extra, which defaults to 0 for a fresh call. The back handlers
        // put getElapsedTime() under the same key when handing off to VoiceService, so a screen
        // reopened with that value continues the count instead of restarting it.
        countUpTimerUtils = new CountUpTimerUtils(getIntent().getLongExtra("time", 0));
        sendMessageManager = new SendMessageManager();
    }

    @Override
    public void initView() {
        voiceBg = findViewById(R.id.voiceBg);
        tipRecharge = findViewById(R.id.tipRecharge);
        recharge = findViewById(R.id.recharge);
        headImg = findViewById(R.id.headImg);
        guaduan = findViewById(R.id.guaduan);
        liwu = findViewById(R.id.liwu);
        chongzhi = findViewById(R.id.chongzhi);
        svgaImg = findViewById(R.id.svgaImg);
        speaker = findViewById(R.id.speaker);
        microphone = findViewById(R.id.microphone);
        timeTv = findViewById(R.id.timeTv);
        nameTv = findViewById(R.id.nameTv);
        tipTv = findViewById(R.id.tipTv);
        microphoneTv = findViewById(R.id.microphoneTv);
        speakerTv = findViewById(R.id.speakerTv);
    }

    @Override
    public void initAttr() {
        // voiceBg is filled from the signed-in user's own avatar, and only when MyApp reports that
        // user info is loaded; otherwise it keeps its layout default.
        if (MyApp.getInstance().isUserInfo()){
            Log.e("头像",MyApp.userInfoBean.getData().getUserAvatar());
            ImageUtils.setImageVague(this, MyApp.userInfoBean.getData().getUserAvatar(), voiceBg);
        }
        // Registered before the async requests below, so that connect and disconnect events can
        // update this screen.
        CallStatusListener();
        // Asynchronous; the list lands in systemConfigGift(GiftListBean).
        presenter.systemConfigGift();
        // Must be paired with the removal in onDestroy, or the listener would keep a reference to
        // this finished activity.
        RongCoreClient.addOnReceiveMessageListener(onReceiveMessageWrapperListener);
        sendMessageManager.getUserInfo(userId);
        // Pushes the initial false so the engine matches the speaker icon at start.
        RongCallClient.getInstance().setEnableSpeakerphone(isSpeaker);
    }

    @Override
    public void initAction() {
        guaduan.setOnClickListener(this);
        speaker.setOnClickListener(this);
        microphone.setOnClickListener(this);
        recharge.setOnClickListener(this);
        liwu.setOnClickListener(this);
        chongzhi.setOnClickListener(this);
        // The outcome of this request arrives in onRequestPermissionsResult.
        if (!PermissionUtils.hasAudioCameraPermission(this)) {
            PermissionUtils.requestAudioCameraPermission(this);
        }
        // Fills headImg and nameTv from the Rong profile. A remark from checkOnlineStatus may
        // later replace the name.
        getUserInfo(userId, headImg);
        countUpTimerUtils.setOnTimeUpdateListener(new CountUpTimerUtils.OnTimeUpdateListener() {
            @Override
            public void onTimeUpdated(long milliseconds) {

            }

            @Override
            public void onTimeFormatted(String formattedTime, boolean isMinute) {
                Log.e("语音通话", "1111111111111111：" + formattedTime);
                timeTv.setVisibility(View.VISIBLE);
                timeTv.setText(formattedTime);
                if (isMinute) {
                    presenter.getUserCoin();
                }
            }
        });
        // A call that connected before this screen was opened will not report onCallConnected
        // again, so the timer is resumed here from the passed-in elapsed time.
        RongCallSession activeSession = RongCallClient.getInstance().getCallSession();
        // A positive active time means the call connected before this screen existed, for example
        // when returning from VoiceService, so the timer and the connected layout are restored by
        // hand.
        if (activeSession != null && activeSession.getActiveTime() > 0) {
            countUpTimerUtils.start();
            tipTv.setVisibility(View.GONE);
            timeTv.setVisibility(View.VISIBLE);
        }
        // Receives the results of the gift and busy-line call messages sent through
        // sendMessageManager. On success it sets ConversationActivity.refreshList to true; on
        // failure it toasts a non-empty error message.
        sendMessageManager.setHistoryMessageListener(new SendMessageManager.SendMessageListener() {
            @Override
            public void getUserInfo(UserProfile userProfile) {

            }

            @Override
            public void refreshMessage() {

            }

            @Override
            public void sendSuccess(String targetId, boolean isHistory) {
                ConversationActivity.refreshList = true;
            }

            @Override
            public void sendFail(boolean isHistory, String msg) {
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtil.showMessage(msg);
                }
            }

            @Override
            public void historyMessage(List<Message> messages, int code, int number) {

            }
        });

        // Without overlay permission the screen stays open and only the settings prompt appears.
        // With permission the call is handed to VoiceService together with the elapsed time, and
        // the activity finishes.
        back.setOnClickListener(view -> {
            // 检查是否已有悬浮窗权限
            if (!PermissionUtils.hasOverlayPermission(this)) {
                TipDialog tipDialog = new TipDialog(this, "获取权限提醒", "为更好的接收消息，请设置允许应用获取悬浮窗权限。", "去设置", "取消");
                tipDialog.setTipListener(new TipDialog.TipListener() {
                    @Override
                    public void sure() {
                        // 跳转到系统设置页
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                        // Granting the permission does not by itself hand off the call;
                        // onActivityResult only reports a refusal, so the user has to tap back
                        // again.
                        startActivityForResult(intent, OVERLAY_PERMISSION_REQUEST_CODE); // 使用 startActivityForResult
                    }

                    @Override
                    public void close() {

                    }
                });
                tipDialog.show();
            } else {
                // 已有权限，直接启动服务和关闭当前Activity
                Intent intent = new Intent(this, VoiceService.class);
                intent.putExtra("userId", userId);
                intent.putExtra("time", countUpTimerUtils.getElapsedTime());
                startService(intent);
                finish();
            }
        });
    }

    /**
     * 当用户按下硬件的返回键时会调用此方法。
     * 启动语音服务继续通话，然后结束当前Activity。
     */
    @Override
    public void onBackPressed() {
            // Unlike the back view, this path never checks overlay permission; it always starts
            // VoiceService with the elapsed time before the default back handling finishes the
            // activity.
            Intent intent = new Intent(this, VoiceService.class);
            intent.putExtra("userId", userId);
            intent.putExtra("time", countUpTimerUtils.getElapsedTime());
            startService(intent);
            super.onBackPressed();

    }

    // 处理悬浮窗权限申请的返回结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
         // The granted branch is empty; only a refusal produces a toast.
         if (requestCode == OVERLAY_PERMISSION_REQUEST_CODE) {
            // 用户从系统设置页返回后，检查权限是否已授予
            if (Settings.canDrawOverlays(this)) {

            } else {
                // 权限被拒绝，提示用户
                ToastUtil.showMessage("授权失败");
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Hang-up. timeTv only becomes visible once the call connects, the timer ticks, or
        // initAction resumes a live call, so a GONE timeTv marks a call that never connected. That
        // case is reported through callEnded with the target id stripped of "user_" (for example
        // "user_42" becomes "42"), 0 and 1, before the session is hung up. With no session the
        // screen simply closes.
        if (view.getId() == R.id.guaduan) {
            if (RongCallClient.getInstance() != null && RongCallClient.getInstance().getCallSession() != null) {
                if (timeTv.getVisibility() == View.GONE) {
                    presenter.callEnded(RongCallClient.getInstance().getCallSession().getTargetId().replace("user_", ""), 0,1);
                }
                RongCallClient.getInstance().hangUpCall(RongCallClient.getInstance().getCallSession().getCallId());
                finish();
            } else {
                finish();
            }
        } else if (view.getId() == R.id.speaker) {
            // Flips the flag, updates the icon and label, then pushes the new value to the engine,
            // so the UI and the engine always change together.
            if (isSpeaker) {
                isSpeaker = false;
                speaker.setImageResource(R.drawable.ic_call_speaker_close);
                speakerTv.setText("扬声器已关");
            } else {
                isSpeaker = true;
                speaker.setImageResource(R.drawable.ic_call_speaker_open);
                speakerTv.setText("扬声器已开");
            }
            RongCallClient.getInstance().setEnableSpeakerphone(isSpeaker);
        } else if (view.getId() == R.id.microphone) {
            // The same toggle pattern as the speaker, applied through setEnableLocalAudio.
            if (isMicrophone) {
                isMicrophone = false;
                microphone.setImageResource(R.drawable.ic_call_microphone_close);
                microphoneTv.setText("麦克风已关");
            } else {
                isMicrophone = true;
                microphone.setImageResource(R.drawable.ic_call_microphone_open);
                microphoneTv.setText("麦克风已开");
            }
            RongCallClient.getInstance().setEnableLocalAudio(isMicrophone);
        } else if (view.getId() == R.id.liwu) {
            // The gift shop is built from the cached list and passed null as its third argument.
            if (giftListBean != null) {
                giftShopDialog = new GiftShopDialog(this, giftListBean.getData(), null);
                giftShopDialog.setGiftListener(new GiftShopDialog.GiftListener() {
                    @Override
                    public void sure(int position, GiftListBean.GiftBean giftBean) {
                        try {
                            Log.e("送礼", "赠送了一次礼物");
                            // The animation plays locally first, then the gift message goes to the
                            // peer. An exception in either step is caught so the dialog callback
                            // never crashes the screen.
                            showGift(giftBean.getAnimation());
                            sendMessageManager.sendGiftMessage(userId, giftBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                giftShopDialog.show();
                // Requests a fresh balance so getUserCoin(CoinBean) can push it into the gift
                // dialog that was just shown.
                presenter.getUserCoin();
            }
        } else if (view.getId() == R.id.chongzhi) {
            // chongzhi and recharge open identical recharge dialogs. Each dialog forwards its
            // requests to the presenter, and the answers return through goldRechargePackages,
            // purchaseGold and getUserCoin below.
            rechargeDialog = new RechargeDialog(this, this);
            rechargeDialog.setRechargeListener(new RechargeDialog.RechargeListener() {
                @Override
                public void goldRechargePackages() {
                    presenter.goldRechargePackages();
                }

                @Override
                public void getUserCoin() {
                    presenter.getUserCoin();
                }

                @Override
                public void purchaseGold(String name, int tag) {
                    presenter.purchaseGold(name, tag);
                }
            });
            rechargeDialog.show();
        } else if (view.getId() == R.id.recharge) {
            rechargeDialog = new RechargeDialog(this, this);
            rechargeDialog.setRechargeListener(new RechargeDialog.RechargeListener() {
                @Override
                public void goldRechargePackages() {
                    presenter.goldRechargePackages();
                }

                @Override
                public void getUserCoin() {
                    presenter.getUserCoin();
                }

                @Override
                public void purchaseGold(String name, int tag) {
                    presenter.purchaseGold(name, tag);
                }
            });
            rechargeDialog.show();

        }
    }

    /**
     * 处理权限请求的结果。
     * 在请求权限后，系统会调用此方法，将请求的结果通过参数传递给我们。
     *
     * @param requestCode 请求权限时指定的请求代码，用于识别是哪个请求的结果。
     * @param permissions 所请求的权限数组。
     * @param grantResults 对应于每个请求权限的授予结果数组。
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The permission toast appears only for this activity's audio/camera request code and only
        // while permission is still missing.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 音频/相机权限请求返回后，检查权限是否仍然未授予
        if (requestCode == PermissionUtils.REQUEST_AUDIO_CAMERA_PERMISSION) {
            if (!PermissionUtils.hasAudioCameraPermission(this)) {
                // 权限被拒绝，提示用户
                ToastUtil.showMessage("获取权限被拒绝");
            }
        }
    }

    /**
     * 充值列表返回
     *
     * @param rechargeListBean
     */
    @Override
    public void goldRechargePackages(RechargeListBean rechargeListBean) {
        super.goldRechargePackages(rechargeListBean);
        // Presenter results are applied on the UI thread. A result that arrives after the recharge
        // dialog has closed is dropped.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rechargeDialog != null && rechargeDialog.isShowing()) {
                    rechargeDialog.goldRechargePackages(rechargeListBean);
                }
            }
        });
    }

    /**
     * 去充值
     *
     * @param orderBean
     * @param tag
     */
    @Override
    public void purchaseGold(AliPayBean orderBean, int tag) {
        super.purchaseGold(orderBean, tag);
        // The order data reaches the dialog only while it is showing; otherwise nothing happens to
        // it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rechargeDialog != null && rechargeDialog.isShowing()) {
                    rechargeDialog.purchaseGold(orderBean, tag);
                }
            }
        });
    }


    /**
     * 获取礼物列表
     *
     * @param giftListBean
     */
    @Override
    public void systemConfigGift(GiftListBean giftListBean) {
        super.systemConfigGift(giftListBean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stored on the UI thread, the same thread that reads it in onClick.
                VoiceCallActivity.this.giftListBean = giftListBean;
            }
        });
    }


    /**
     * 获取用户余额
     *
     * @param coinBean
     */
    @Override
    public void getUserCoin(CoinBean coinBean) {
        super.getUserCoin(coinBean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The recharge dialog gets every balance update while it is open, whatever the
                // user's gender.
                if (rechargeDialog != null && rechargeDialog.isShowing()) {
                    rechargeDialog.getUserCoin(coinBean);
                }
                // The low-balance tip and the gift dialog's balance refresh run only when user
                // info is loaded and the gender equals "男".
                if (MyApp.getInstance().isUserInfo() && MyApp.userInfoBean.getData().getUserGender().equals("男")) {

                    // The threshold is 100: a balance of 99.5 shows tipRecharge, while 100 or more
                    // hides it. Because this runs on the once-a-minute refetch, the tip can appear
                    // partway through a call.
                    if (Float.valueOf(coinBean.getData().getUserCoin()) < 100) {
                        tipRecharge.setVisibility(View.VISIBLE);
                    } else {
                        tipRecharge.setVisibility(View.GONE);
                    }
                    if (giftShopDialog != null && giftShopDialog.isShowing()) {
                        giftShopDialog.setCoin(coinBean.getData().getUserCoin());
                    }
                }
            }
        });
    }

    /**
     * 回到前台时调用。
     * 关闭弹窗，并停止后台的语音服务。
     */
    @Override
    protected void onResume() {
        // Coming back to the foreground closes any open dialog and stops the VoiceService that
        // either back path started, so the background handoff ends when this screen is visible
        // again.
        super.onResume();
        DialogDismiss();
        stopService(new Intent(this, VoiceService.class));
    }

    /**
     * Installs the VoIP listener that drives the connected layout and closes this screen when the
     * call ends. Most callbacks only log.
     */
    private void CallStatusListener() {
        RongCallClient.getInstance().setVoIPCallListener(new IRongCallListener() {
            /**
             * 有对方呼叫己方时，回调该方法
             *
             * @param callSession 通话实体
             * @param surfaceView 在视频通话时，需要设置显示视频的View
             */
            @Override
            public void onCallIncoming(RongCallSession callSession, SurfaceView surfaceView) {
                Log.e("监听状态：", "onCallIncoming");
            }

            /**
             * 己方呼出对方时，回调该方法
             *
             * @param callSession 通话实体
             * @param localVideo  在视频通话时，需要设置显示视频的View
             */
            @Override
            public void onCallOutgoing(RongCallSession callSession, SurfaceView localVideo) {
                Log.e("监听状态：", "onCallOutgoing");
            }

            /**
             * 通话建立时回调此方法
             *
             * @param callSession 通话实体
             * @param localVideo  在视频通话时，需要设置显示视频的View
             */
            @Override
            public void onCallConnected(RongCallSession callSession, SurfaceView localVideo) {
                // On connect, AudioManager playback stops, the timer starts, tipTv is hidden and
                // timeTv is shown. This is the normal path by which timeTv becomes visible, which
                // the hang-up check relies on.
                Log.e("监听状态：", "onCallConnected");
                AudioManager.getInstance().stopAudio();
                countUpTimerUtils.start();
                tipTv.setVisibility(View.GONE);
                timeTv.setVisibility(View.VISIBLE);

            }

            /**
             * 通话结束时回调的方法
             *
             * @param callSession      通话实体
             * @param callDisconnectedReason 通话断开的原因
             */
            @Override
            public void onCallDisconnected(RongCallSession callSession, RongCallCommon.CallDisconnectedReason callDisconnectedReason) {
                Log.e("监听状态：", "onCallDisconnected");
                // Every disconnect sets MainActivity.isRecommendGirl to true and stops
                // AudioManager playback, whatever the reason.
                MainActivity.isRecommendGirl = true;
                AudioManager.getInstance().stopAudio();
                // Reasons are compared by their numeric value. A busy line additionally sends a
                // call message to the peer, with reason "4" and mediaType "1" as JSON strings.
                // Every other reason only toasts and finishes.
                if (callDisconnectedReason.getValue() == RongCallCommon.CallDisconnectedReason.REMOTE_BUSY_LINE.getValue()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showMessage("对方忙线中");
                            JSONObject object = new JSONObject();
                            try {
                                object.put("reason", "4");
                                object.put("mediaType", "1");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Sent before finish(). Its result still reaches the
                            // SendMessageManager listener set in initAction.
                            sendMessageManager.sendCallMessage(userId, object.toString());
                            finish();
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showMessage("通话已结束");
                            finish();
                        }
                    });
                }
            }

            /**
             * 通话中对方用户响铃时回调该方法
             *
             * @param s 用户id
             */
            @Override
            public void onRemoteUserRinging(String s) {
                // tipTv is shown again while the remote side rings and is hidden on connect.
                tipTv.setVisibility(View.VISIBLE);
            }

            /**
             * 对方接听时回调该方法
             *
             * @param s         用户id
             * @param mediaType 媒体类型
             */
            @Override
            public void onRemoteUserAccept(String s, RongCallCommon.CallMediaType mediaType) {
                Log.e("监听状态：", "onRemoteUserAccept");
            }

            /**
             * 对方加入通话时回调该方法
             *
             * @param userId       the user id
             * @param mediaType    the media type
             * @param userType     the user type
             * @param remoteVideo  the remote video
             */
            @Override
            public void onRemoteUserJoined(String userId, RongCallCommon.CallMediaType mediaType, int userType, SurfaceView remoteVideo) {
                Log.e("监听状态：", "onRemoteUserJoined");
            }

            /**
             * 有用户被邀请加入通话时回调该方法
             *
             * @param userId    the user id
             * @param mediaType the media type
             */
            @Override
            public void onRemoteUserInvited(String userId, RongCallCommon.CallMediaType mediaType) {
                Log.e("监听状态：", "onRemoteUserInvited");
            }

            /**
             * 有用户离开当前通话回调此方法
             *
             * @param userId 用户id
             * @param reason 退出原因
             */
            @Override
            public void onRemoteUserLeft(String userId, RongCallCommon.CallDisconnectedReason reason) {
                Log.e("监听状态：", "onRemoteUserLeft");
            }

            /**
             * 有用户音视频模式切换时回调此方法
             *
             * @param userId    用户id
             * @param mediaType 切换后类型
             * @param remote    在视频通话时，需要设置显示视频的View
             */
            @Override
            public void onMediaTypeChanged(String userId, RongCallCommon.CallMediaType mediaType, SurfaceView remote) {
                Log.e("监听状态：", "onMediaTypeChanged");
            }

            /**
             * 通话过程中出错的回调
             *
             * @param errorCode 出错的错误码
             */
            @Override
            public void onError(RongCallCommon.CallErrorCode errorCode) {
                Log.e("监听状态：", "onError");
            }

            /**
             * 远端用户禁用摄像头时回调。
             *
             * @param userId  当前状态有变化的用户 ID
             * @param disabled 禁用的标志位，disabled 为 true表示远端用户禁用摄像头，为 false 表示远端用户已经启用摄像头。
             */
            @Override
            public void onRemoteCameraDisabled(String userId, boolean disabled) {
                Log.e("监听状态：", "onRemoteCameraDisabled");
            }

            /**
             * 远端用户禁用麦克风时回调。
             *
             * @param userId  当前状态有变化的用户 ID
             * @param disabled 禁用的标志位，disabled 为 true表示远端用户禁用麦克风，为 false 表示远端用户已经启用麦克风。
             */
            @Override
            public void onRemoteMicrophoneDisabled(String userId, boolean disabled) {
                Log.e("监听状态：", "onRemoteMicrophoneDisabled");
            }

            /**
             * 上行网络质量报告的回调。
             *
             * @param txQuality      上行网络质量
             * @param expectedBitrate 预期带宽大小
             */
            @Override
            public void onNetworkSendLost(int txQuality, int expectedBitrate) {
                Log.e("监听状态：", "onNetworkSendLost");
            }

            /**
             * 第一帧远端渲染回调
             *
             * @param userId 用户id
             * @param videoWidth 帧宽
             * @param videoHeight 帧高
             */
            @Override
            public void onFirstRemoteVideoFrame(String userId, int videoWidth, int videoHeight) {
                Log.e("监听状态：", "onFirstRemoteVideoFrame");
            }

            /**
             * 接收到第一帧远端声音回调
             *
             * @param userId 用户id
             */
            @Override
            public void onFirstRemoteAudioFrame(String userId) {
                Log.e("监听状态：", "onFirstRemoteAudioFrame");
            }

            /**
             * 远端用户发布视频流
             *
             * @param userId 用户id
             * @param tinyId 远端用户视频流的 TinyID
             * @param tag 视频流标识
             * @param videoView 远端用户视频显示的 videoView
             */
            @Override
            public void onRemoteUserPublishVideoStream(String userId, String tinyId, String tag, SurfaceView videoView) {
                Log.e("监听状态：", "onRemoteUserPublishVideoStream");
            }

            /**
             * 远端用户取消发布视频流
             *
             * @param userId 用户id
             * @param tinyId 远端用户视频流的 TinyID
             * @param tag 远端用户视频流的标识
             */
            @Override
            public void onRemoteUserUnpublishVideoStream(String userId, String tinyId, String tag) {
                Log.e("监听状态：", "onRemoteUserUnpublishVideoStream");
            }

            /**
             * 下行网络质量报告的回调。
             *
             * @param userId   userId
             * @param rxQuality 下行网络质量
             */
            @Override
            public void onNetworkReceiveLost(String userId, int rxQuality) {

            }

            /**
             * 远端用户音量大小的回调，key 值是 userId，value 值是音量大小
             *
             * @param speakersMap 音量大小 map
             */
            @Override
            public void onAudioLevelReceive(HashMap<String, String> speakersMap) {

            }

            /**
             * 己方音量大小的回调
             *
             * @param audioLevel 音量大小
             */
            @Override
            public void onAudioLevelSend(String audioLevel) {

            }
        });
    }

    /**
     * Looks up a single profile. When the list is empty, or onError is called, the header stays
     * unchanged and no online-status check runs.
     */
    public void getUserInfo(String targetId, ImageView headImg) {
        List<String> userIds = new ArrayList<>();
        userIds.add(targetId);
        RongCoreClient.getInstance().getUserProfiles(userIds, new IRongCoreCallback.ResultCallback<List<UserProfile>>() {
            @Override
            public void onSuccess(List<UserProfile> userProfiles) {
                if (userProfiles.size() > 0) {
                    Log.e("语音通话", "头像：" + userProfiles.get(0).getPortraitUri());
                    Log.e("语音通话", "昵称：" + userProfiles.get(0).getName());
                    ImageUtils.setImage(VoiceCallActivity.this, userProfiles.get(0).getPortraitUri(), headImg);
                    nameTv.setText(userProfiles.get(0).getName());
                    List<String> ids = new ArrayList<>();
                    // The status check uses the server form of the id, so the "user_" prefix is
                    // stripped, the same as in the hang-up report.
                    ids.add(targetId.replace("user_", ""));
                    presenter.checkOnlineStatus(ids);
                }
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {

            }
        });
    }

    /**
     * 获取备注
     *
     * @param onlineStatusListBean
     */
    @Override
    public void checkOnlineStatus(OnlineStatusListBean onlineStatusListBean) {
        super.checkOnlineStatus(onlineStatusListBean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A non-empty remark from the first status entry replaces the profile name. A null
                // data list, an empty list or a blank remark leaves the name from getUserInfo.
                if (onlineStatusListBean.getData() != null && !onlineStatusListBean.getData().isEmpty() && !StringUtils.isEmpty(onlineStatusListBean.getData().get(0).getRemarks())) {
                    nameTv.setText(onlineStatusListBean.getData().get(0).getRemarks());
                }
            }
        });
    }

    /**
     * Downloads and decodes an SVGA animation from the URL, then plays it in svgaImg. A new gift
     * replaces the item already in the view. A malformed URL is caught here, and decode failures
     * are silently ignored.
     */
    private void showGift(String url) {
        try {
            SVGAParser svgaParser = new SVGAParser(this);
            svgaParser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    svgaImg.setVideoItem(svgaVideoEntity);
                    svgaImg.startAnimation();
                }

                @Override
                public void onError() {

                }
            }, new SVGAParser.PlayCallback() {
                @Override
                public void onPlay(List<? extends File> list) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pausing and then nulling the timer stops further ticks from touching views that are
        // being destroyed.
        if (countUpTimerUtils != null) {
            countUpTimerUtils.pause();
            countUpTimerUtils = null;
        }
        RongCoreClient.removeOnReceiveMessageListener(onReceiveMessageWrapperListener);
    }

    /**
     * Only messages with object name "GT:GiftMsg" sent by the current peer are handled. Those play
     * the gift animation and mark the message as seen. Every other message is ignored on this
     * screen.
     */
    OnReceiveMessageWrapperListener onReceiveMessageWrapperListener = new OnReceiveMessageWrapperListener() {
        @Override
        public void onReceivedMessage(Message message, ReceivedProfile profile) {
            int left = profile.getLeft(); // 剩余未拉取的消息数目
            boolean offline = profile.isOffline(); // 是否为离线消息
            boolean hasPackage = profile.hasPackage(); // 是否还有消息包
            if (message.getObjectName().equals("GT:GiftMsg") && message.getSenderUserId().equals(userId)) {
                GiftContent content = (GiftContent) message.getContent();
                showGift(content.getShow());
                // The message is flagged through its expansion using its UId, with "look" as the
                // key.
                updataMessage(message.getUId(), "look");
            }
        }

    };

    /**
     * Writes a one-entry expansion map, key set to "1", onto the message identified by uid. Both
     * outcomes are ignored, so a failed update leaves no trace.
     */
    private void updataMessage(String uid, String key) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, "1");
        RongIMClient.getInstance().updateMessageExpansion(map, uid, new RongIMClient.OperationCallback() {
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }


    /**
     * Intentionally empty: this screen has nothing to reload when the base class asks.
     */
    @Override
    public void reloadData() {

    }
}
