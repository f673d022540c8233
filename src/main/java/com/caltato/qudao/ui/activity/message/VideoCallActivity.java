/*
 * Runs the screen of a one-to-one video call through the Rong call client: it places the call's
 * SurfaceViews into a full-screen container and a small overlay container, drives the call timer,
 * and offers hang-up, speaker, microphone, camera, gift and recharge controls. The call listener
 * registered in initAttr moves surfaces between the two containers as the call goes outgoing,
 * connected and joined. The two static SurfaceView fields keep those surfaces across instances so
 * onResume can re-attach them. Leaving through the back view or a back press starts VideoService
 * with the elapsed time, and onResume stops that service again. Presenter replies arrive through
 * the overridden callbacks and are posted to the UI thread before they touch dialogs or views,
 * while gift messages from the peer play an SVGA animation and are marked as seen.
 */
package com.caltato.qudao.ui.activity.message;

import android.content.Intent;
import android.provider.Settings;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.rongcloud.rtc.api.stream.RCRTCVideoView;

import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.caltato.qudao.R;
import com.caltato.qudao.bean.AliPayBean;
import com.caltato.qudao.bean.CoinBean;
import com.caltato.qudao.bean.GiftBean;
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
import com.caltato.qudao.ui.dialog.message.GiveGiftDialog;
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
import io.rong.calllib.StartIncomingPreviewCallback;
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
 * 视频对话
 */
public class VideoCallActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Full-screen container; setVideoView removes all its children before adding one surface, so
     * it holds at most the surface last placed there.
     */
    private RelativeLayout youVideo;
    private ImageView guaduan, speaker, microphone, qiehuan, meiyan, liwu, chongzhi;
    private SendMessageManager sendMessageManager;
    private TextView timeTv;
    /**
     * Static so the surfaces outlive this activity while VideoService carries the call;
     * setVideoView records mRemoteVideo, setVideoView2 records mLocalVideo, and hang-up or
     * disconnect reset both to null.
     */
    public static SurfaceView mLocalVideo, mRemoteVideo;
    private String userId;
    /**
     * Small overlay container filled by setVideoView2; clicking it swaps its surface with the one
     * in youVideo.
     */
    private FrameLayout mineVideo;
    /**
     * Pushed to setEnableSpeakerphone in initAttr and on every speaker toggle, so the flag and the
     * client stay in step.
     */
    private boolean isSpeaker = true;//默认打开扬声器
    private boolean isMicrophone = true;//默认打开麦克风
    /**
     * Flipped before switchCamera and read by both setVideoView methods to choose mirroring.
     */
    private boolean isFront = true; // 初始为true，表示使用前置摄像头
    /**
     * Shared by every surface added to youVideo; initVar adds the centring rule once.
     */
    private RelativeLayout.LayoutParams mLargeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Seeded from the "time" extra, so a call reopened from VideoService keeps counting from the
     * elapsed value passed there.
     */
    private CountUpTimerUtils countUpTimerUtils;
    private LinearLayout meiyanL, tipRecharge;
    private TextView recharge;
    /**
     * Filled by systemConfigGift; until then the liwu button does nothing.
     */
    private GiftListBean giftListBean;
    private GiftShopDialog giftShopDialog;
    /**
     * Kept as a field so getUserCoin, goldRechargePackages and purchaseGold can forward replies
     * while it is showing.
     */
    private RechargeDialog rechargeDialog;
    private SVGAImageView svgaImg;
    private TextView speakerTv, microphoneTv;
    private ImageView headImg, reqiqiu;
    private TextView name;
    /**
     * Single gift loaded by configGiftVideo and sent by the reqiqiu button.
     */
    private GiftBean giftBean;

    @Override
    public int setLayout() {
        return R.layout.activity_video_call;
    }

    @Override
    public void initVar() {
        setWindow2();
        userId = getIntent().getStringExtra("userId");
        Log.e("语音通话", userId);
        // Without a "time" extra the timer starts from 0, as for a fresh call.
        countUpTimerUtils = new CountUpTimerUtils(getIntent().getLongExtra("time", 0));
        // Must run before any surface is added, because the rule is applied to the shared params
        // object itself.
        mLargeLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        sendMessageManager = new SendMessageManager();
    }

    @Override
    public void initView() {
        youVideo = findViewById(R.id.youVideo);
        guaduan = findViewById(R.id.guaduan);
        speaker = findViewById(R.id.speaker);
        microphone = findViewById(R.id.microphone);
        qiehuan = findViewById(R.id.qiehuan);
        meiyan = findViewById(R.id.meiyan);
        liwu = findViewById(R.id.liwu);
        chongzhi = findViewById(R.id.chongzhi);
        mineVideo = findViewById(R.id.mineVideo);
        timeTv = findViewById(R.id.timeTv);
        meiyanL = findViewById(R.id.meiyanL);
        tipRecharge = findViewById(R.id.tipRecharge);
        recharge = findViewById(R.id.recharge);
        svgaImg = findViewById(R.id.svgaImg);
        microphoneTv = findViewById(R.id.microphoneTv);
        speakerTv = findViewById(R.id.speakerTv);
        headImg = findViewById(R.id.headImg);
        name = findViewById(R.id.name);
        reqiqiu = findViewById(R.id.reqiqiu);
    }

    @Override
    public void initAttr() {
        // Registers the call listener that places surfaces and starts the timer; see
        // CallStatusListener.
        CallStatusListener();
        // The beauty row is hidden for the male gender value and shown otherwise; if user info is
        // not loaded, the layout's own visibility stays.
        if (MyApp.getInstance().isUserInfo()) {
            if (MyApp.userInfoBean.getData().getUserGender().equals("男")) {
                meiyanL.setVisibility(View.GONE);
            } else {
                meiyanL.setVisibility(View.VISIBLE);
            }
        }
        RongCallClient.getInstance().setEnableSpeakerphone(isSpeaker);
        // Both requests answer asynchronously through systemConfigGift and configGiftVideo below.
        presenter.systemConfigGift();
        presenter.configGiftVideo();
        // Removed again in onDestroy.
        RongCoreClient.addOnReceiveMessageListener(onReceiveMessageWrapperListener);
        // The profile arrives in getUserInfo of the listener set in initAction, which then asks
        // for the peer's online status.
        sendMessageManager.getUserInfo(userId);
    }

    @Override
    public void initAction() {
        guaduan.setOnClickListener(this);
        speaker.setOnClickListener(this);
        microphone.setOnClickListener(this);
        qiehuan.setOnClickListener(this);
        meiyan.setOnClickListener(this);
        liwu.setOnClickListener(this);
        chongzhi.setOnClickListener(this);
        recharge.setOnClickListener(this);
        reqiqiu.setOnClickListener(this);
        // Without overlay permission the user is asked to grant it and the screen stays; with it
        // the call is handed to VideoService and the screen closes.
        back.setOnClickListener(view -> {
            if (!PermissionUtils.hasOverlayPermission(VideoCallActivity.this)) {
                TipDialog tipDialog = new TipDialog(this, "获取权限提醒", "为更好的接收消息，请设置允许应用获取悬浮窗权限。", "去设置", "取消");
                tipDialog.setTipListener(new TipDialog.TipListener() {
                    @Override
                    public void sure() {
                        // REQUEST_CODE_PERMISSION routes the return from the system settings to
                        // onActivityResult.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                        startActivityForResult(intent, REQUEST_CODE_PERMISSION);
                    }

                    @Override
                    public void close() {
                    }
                });
                tipDialog.show();
            } else {
                // 权限已获取，转为悬浮窗服务后关闭页面
                startService(new Intent(this, VideoService.class).putExtra("userId", userId).putExtra("time", countUpTimerUtils.getElapsedTime()));
                finish();
            }
        });
        sendMessageManager.setHistoryMessageListener(new SendMessageManager.SendMessageListener() {
            @Override
            public void historyMessage(List<Message> list, int nextTime, int remainingNum) {

            }

            @Override
            public void refreshMessage() {

            }

            @Override
            public void sendSuccess(String UId, boolean allSend) {
                // Flags the conversation list for a reload once a message to the peer is sent.
                ConversationActivity.refreshList = true;
            }

            @Override
            public void sendFail(boolean shield, String reason) {
                // A failure with an empty reason shows no toast.
                if (!StringUtils.isEmpty(reason)) {
                    ToastUtil.showMessage(reason);
                }
            }

            @Override
            public void getUserInfo(UserProfile userProfile) {
                if (userProfile != null) {
                    ImageUtils.setImage(VideoCallActivity.this, userProfile.getPortraitUri(), headImg);
                    name.setText(userProfile.getName());
                    List<String> list = new ArrayList<>();
                    // The "user_" prefix is stripped before the status query, e.g. "user_42"
                    // becomes "42"; the reply may replace the shown name with the remark in
                    // checkOnlineStatus.
                    list.add(userId.replace("user_", ""));
                    presenter.checkOnlineStatus(list);
                }

            }
        });


        countUpTimerUtils.setOnTimeUpdateListener(new CountUpTimerUtils.OnTimeUpdateListener() {
            @Override
            public void onTimeFormatted(String formattedTime, boolean update) {
                // 更新UI
                timeTv.setText(formattedTime);
                // When the timer reports update, the coin balance is fetched again so getUserCoin
                // can show or hide the low-balance tip during the call.
                if (update) {
                    presenter.getUserCoin();
                }


            }

            @Override
            public void onTimeUpdated(long elapsedMillis) {
            }
        });
        // A call that connected before this screen was opened will not report onCallConnected
        // again, so the timer is resumed here.
        RongCallSession activeSession = RongCallClient.getInstance().getCallSession();
        if (activeSession != null && activeSession.getActiveTime() > 0) {
            countUpTimerUtils.start();
        }

        // The preview surface goes to the full-screen container; nothing happens if no surface is
        // returned or an error is reported.
        RongCallClient.getInstance().startIncomingPreview(new StartIncomingPreviewCallback() {
            @Override
            public void onDone(boolean result, SurfaceView surfaceView) {
                if (surfaceView != null && youVideo != null) {
                    setVideoView(surfaceView);
                }
            }

            @Override
            public void onError(int code) {
            }
        });

        // 点击小窗口时交换大小窗口的视频
        mineVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception aborts the swap and is only printed.
                try {
                    // getChildAt returns null for an empty container: if mineVideo is empty the
                    // swap fails before anything is removed, but if only youVideo is empty mVideo1
                    // has already moved to the large container when mVideo2.setZOrderOnTop throws.
                    SurfaceView mVideo1 = (SurfaceView) mineVideo.getChildAt(0);
                    SurfaceView mVideo2 = (SurfaceView) youVideo.getChildAt(0);
                    // Kept hidden while it is moved and shown 30 ms later, the same pattern as
                    // setVideoView and setVideoView2.
                    mVideo1.setVisibility(View.INVISIBLE);
                    youVideo.removeAllViews();
                    mineVideo.removeAllViews();
                    mVideo1.setZOrderOnTop(false); // 关闭Z轴顺序
                    mVideo1.setZOrderMediaOverlay(false); // 关闭ZOrderMediaOverlay
                    youVideo.addView(mVideo1, mLargeLayoutParams); // 添加视频View到大窗口
                    // The surface moving into the small container must draw above the full-screen
                    // one, so it takes the top Z order and the media overlay flag.
                    mVideo2.setZOrderOnTop(true); // 置于顶层
                    mVideo2.setZOrderMediaOverlay(true); // 关键步骤，以允许遮挡

                    mineVideo.addView(mVideo2); // 添加视频View到小窗口
                    // mLocalVideo and mRemoteVideo are not changed here, so the next onResume puts
                    // each surface back in the container it was last recorded for.
                    mineVideo.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mVideo1.setVisibility(View.VISIBLE);
                        }
                    }, 30);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


    }

    /**
     * Request code of the overlay-permission settings screen, checked in onActivityResult.
     */
    private static final int REQUEST_CODE_PERMISSION = 1000; // 定义请求码
    @Override
    public void onBackPressed() {

        // Unlike the back view, a back press starts VideoService without checking overlay
        // permission.
        startService(new Intent(this, VideoService.class).putExtra("userId", userId).putExtra("time", countUpTimerUtils.getElapsedTime()));
        super.onBackPressed();  // 调用父类方法，退出Activity
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a refusal gives feedback; when permission is granted nothing happens and the user
        // must press back again to move to the floating window.
        if (requestCode == REQUEST_CODE_PERMISSION) {
            if (Settings.canDrawOverlays(this)) {
            } else {
                ToastUtil.showMessage("授权失败");
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Hang-up: report the end if needed, hang up the current session and close; with no
        // session the screen just closes.
        if (view.getId() == R.id.guaduan) {
            try {
                if (RongCallClient.getInstance() != null && RongCallClient.getInstance().getCallSession() != null) {
                    // callEnded is reported only when the timer text is not five characters long;
                    // e.g. the waiting text set in onRemoteUserRinging is longer, so it reports.
                    if (timeTv.getText().toString().length() != 5) {
                        presenter.callEnded(RongCallClient.getInstance().getCallSession().getTargetId().replace("user_", ""), 1, 1);
                    }
                    // The frame observer is removed before the hang-up, and the static surfaces
                    // are cleared so a later onResume does not re-attach them.
                    RongCallClient.getInstance().unregisterVideoFrameObserver();
                    RongCallClient.getInstance().hangUpCall(RongCallClient.getInstance().getCallSession().getCallId());
                    mLocalVideo = null;
                    mRemoteVideo = null;
                    finish();
                } else {
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else if (view.getId() == R.id.speaker) {
            if (RongCallClient.getInstance() != null) {
                // Each toggle flips the flag, updates icon and label, then pushes the new state to
                // the client.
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
            }
        } else if (view.getId() == R.id.microphone) {
            if (RongCallClient.getInstance() != null) {
                // Same toggle pattern as the speaker, applied through setEnableLocalAudio.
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
            }


        } else if (view.getId() == R.id.qiehuan) {

            if (RongCallClient.getInstance() != null) {
                Log.e("请求", "切换相机");
                // Flipped before the surfaces are laid out again so both setVideoView methods take
                // their mirroring from the camera about to be active.
                isFront = !isFront;
                if (mLocalVideo != null) {
                    setVideoView2(mLocalVideo);
                }

                if (mRemoteVideo != null) {
                    setVideoView(mRemoteVideo);
                }

                RongCallClient.getInstance().switchCamera();
            }

        } else if (view.getId() == R.id.meiyan) {
            // Beauty settings open only when MyApp.csyInitSuccess is true; otherwise a tip dialog
            // appears whose buttons do nothing.
            if (MyApp.csyInitSuccess) {
                showDialog();
            } else {
                TipDialog dialog = new TipDialog(this, "提示", "当前版本过低，无法使用美颜功能，请联系客服更新版本。", "确定", "取消");
                dialog.setTipListener(new TipDialog.TipListener() {
                    @Override
                    public void sure() {

                    }

                    @Override
                    public void close() {

                    }
                });
                dialog.show();
                return;
            }
        } else if (view.getId() == R.id.liwu) {
            // The shop opens only after systemConfigGift has stored the list.
            if (giftListBean != null) {
                giftShopDialog = new GiftShopDialog(this, giftListBean.getData(), null);
                giftShopDialog.setGiftListener(new GiftShopDialog.GiftListener() {
                    @Override
                    public void sure(int position, GiftListBean.GiftBean giftBean) {
                        try {
                            Log.e("送礼", "赠送了一次礼物");
                            // Played locally here because the incoming-message listener plays only
                            // gifts sent by the peer.
                            showGift(giftBean.getAnimation());
                            sendMessageManager.sendGiftMessage(userId, giftBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                giftShopDialog.show();
                // Fetching the balance lets getUserCoin fill in the coin count of the open shop
                // dialog.
                presenter.getUserCoin();
            }
        } else if (view.getId() == R.id.chongzhi) {
            // The three listener methods forward to the presenter, whose replies come back through
            // the overrides below and reach the dialog only while it shows.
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
                public void purchaseGold(String id, int payType) {
                    presenter.purchaseGold(id, payType);
                }
            });
            rechargeDialog.show();
        } else if (view.getId() == R.id.recharge) {
            // Same recharge wiring as the chongzhi button, opened from the low-balance tip.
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
                public void purchaseGold(String id, int payType) {
                    presenter.purchaseGold(id, payType);
                }
            });
            rechargeDialog.show();
        } else if (view.getId() == R.id.reqiqiu) {

            // Only active once configGiftVideo has loaded giftBean; confirming plays the animation
            // and sends that same gift.
            if (giftBean != null) {
                GiveGiftDialog dialog = new GiveGiftDialog(this, giftBean);
                dialog.setTipListener(new GiveGiftDialog.TipListener() {
                    @Override
                    public void sure() {
                        Log.e("送礼", "赠送了一次礼物");
                        showGift(giftBean.getData().getAnimation());
                        sendMessageManager.sendGiftMessage(userId, giftBean);
                    }

                    @Override
                    public void close() {

                    }
                });
                dialog.show();
            }
        }
    }

    @Override
    public void goldRechargePackages(RechargeListBean rechargeListBean) {
        super.goldRechargePackages(rechargeListBean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rechargeDialog != null && rechargeDialog.isShowing()) {
                    rechargeDialog.goldRechargePackages(rechargeListBean);
                }
            }
        });

    }

    @Override
    public void getUserCoin(CoinBean coinBean) {
        super.getUserCoin(coinBean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rechargeDialog != null && rechargeDialog.isShowing()) {
                    rechargeDialog.getUserCoin(coinBean);
                }
                if (MyApp.getInstance().isUserInfo()) {
                    if (MyApp.userInfoBean.getData().getUserGender().equals("男")) {//当前登录的用户是男性
                        Float value = Float.valueOf(coinBean.getData().getUserCoin());
                        // A balance below 100 shows the recharge tip, e.g. 99.5 shows it while 100
                        // hides it.
                        if (value < 100) {
                            tipRecharge.setVisibility(View.VISIBLE);
                        } else {
                            tipRecharge.setVisibility(View.GONE);
                        }

                        // The gift shop balance is only updated for the male gender value, inside
                        // the same check as the tip.
                        if (giftShopDialog != null && giftShopDialog.isShowing()) {
                            giftShopDialog.setCoin(coinBean.getData().getUserCoin());
                        }
                    }
                }
            }
        });


    }

    @Override
    public void purchaseGold(AliPayBean aliPayBean, int payType) {
        super.purchaseGold(aliPayBean, payType);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rechargeDialog != null && rechargeDialog.isShowing()) {
                    rechargeDialog.purchaseGold(aliPayBean, payType);
                }
            }
        });

    }

    @Override
    public void systemConfigGift(GiftListBean giftListBean) {
        super.systemConfigGift(giftListBean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VideoCallActivity.this.giftListBean = giftListBean;
            }
        });
    }

    @Override
    public void configGiftVideo(GiftBean giftBean) {
        super.configGiftVideo(giftBean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                VideoCallActivity.this.giftBean = giftBean;
                if (MyApp.getInstance().isUserInfo()) {
                    if (MyApp.userInfoBean.getData().getUserGender().equals("男")) {
                        ImageUtils.setImage(VideoCallActivity.this, giftBean.getData().getIcon(), reqiqiu);
                        reqiqiu.setVisibility(View.VISIBLE);
                    } else {
                        reqiqiu.setVisibility(View.GONE);
                    }
                }

            }
        });
    }

    @Override
    public void checkOnlineStatus(OnlineStatusListBean onlineStatusListBean) {
        super.checkOnlineStatus(onlineStatusListBean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (onlineStatusListBean.getData() != null && !onlineStatusListBean.getData().isEmpty()
                        && !StringUtils.isEmpty(onlineStatusListBean.getData().get(0).getRemarks())) {
                    name.setText(onlineStatusListBean.getData().get(0).getRemarks());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        DialogDismiss();

        // Surfaces left in the static fields, e.g. after returning from the floating window, go
        // back into their containers.
        if (mLocalVideo != null) {

            setVideoView2(mLocalVideo);

        }

        if (mRemoteVideo != null) {

            setVideoView(mRemoteVideo);

        }
        // The activity shows the call again, so the floating service is stopped.
        stopService(new Intent(this, VideoService.class));
    }

    @Override
    public void reloadData() {

    }

    /**
     * Sets the single VoIP call listener; its callbacks move surfaces between containers, start
     * the timer and close the screen on disconnect.
     */
    private void CallStatusListener() {
        RongCallClient.getInstance().setVoIPCallListener(new IRongCallListener() {

            @Override
            public void onCallIncoming(RongCallSession callSession, final SurfaceView localVideo) {
                Log.e("视频监听", "onCallIncoming");
            }

            @Override
            public void onCallOutgoing(RongCallSession callSession, final SurfaceView localVideo) {
                Log.e("视频监听", "onCallOutgoing");
                if (localVideo != null && mineVideo != null) {
                    setVideoView(localVideo);
                }
            }

            @Override
            public void onCallConnected(RongCallSession callSession, final SurfaceView localVideo) {
                Log.e("视频监听", "onCallConnected");
                AudioManager.getInstance().stopAudio();
                if (localVideo != null && mineVideo != null) {
                    setVideoView2(localVideo);
                }
                countUpTimerUtils.start();
            }

            @Override
            public void onCallDisconnected(RongCallSession callSession, RongCallCommon.CallDisconnectedReason reason) {
                Log.e("视频监听", "onCallDisconnected");
                mLocalVideo = null;
                mRemoteVideo = null;
                MainActivity.isRecommendGirl = true;
                MainActivity.isRecommendGirl = true;
                AudioManager.getInstance().stopAudio();
                // A busy peer also gets a call message carrying the reason and mediaType codes
                // before the screen closes; any other reason only shows the end toast.
                if (reason.getValue() == RongCallCommon.CallDisconnectedReason.REMOTE_BUSY_LINE.getValue()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showMessage("对方忙线中");
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put("reason", "4");
                                jsonObject.put("mediaType", "1");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            sendMessageManager.sendCallMessage(userId, jsonObject.toString());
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

            @Override
            public void onRemoteUserRinging(String userId) {
                Log.e("视频监听", "onRemoteUserRinging");
                // This text is longer than five characters, so a hang-up now reports callEnded and
                // setVideoView picks mirroring from isFront.
                timeTv.setText("等待对方接受邀请...");
            }

            @Override
            public void onRemoteUserAccept(String userId, RongCallCommon.CallMediaType mediaType) {
                Log.e("视频监听", "onRemoteUserAccept");

            }

            @Override
            public void onRemoteUserJoined(String userId, RongCallCommon.CallMediaType mediaType, int userType, SurfaceView remoteVideo) {
                Log.e("视频监听", "onRemoteUserJoined");
                // The peer's surface takes over the full-screen container.
                if (remoteVideo != null && youVideo != null) {
                    setVideoView(remoteVideo);
                }
            }

            @Override
            public void onRemoteUserInvited(String s, RongCallCommon.CallMediaType callMediaType) {
                Log.e("视频监听", "onRemoteUserInvited");

            }

            @Override
            public void onRemoteUserLeft(String userId, RongCallCommon.CallDisconnectedReason reason) {
                Log.e("视频监听", "onRemoteUserLeft");

            }

            @Override
            public void onMediaTypeChanged(String userId, RongCallCommon.CallMediaType mediaType, SurfaceView video) {
                Log.e("视频监听", "onMediaTypeChanged");

            }

            @Override
            public void onError(RongCallCommon.CallErrorCode errorCode) {
                Log.e("视频监听", "onError");

            }

            @Override
            public void onRemoteCameraDisabled(String userId, boolean disabled) {
                Log.e("视频监听", "onRemoteCameraDisabled");

            }

            @Override
            public void onRemoteMicrophoneDisabled(String userId, boolean disabled) {
                Log.e("视频监听", "onRemoteMicrophoneDisabled");
            }

            @Override
            public void onNetworkReceiveLost(String userId, int lossRate) {
                Log.e("视频监听", "onNetworkReceiveLost");
            }

            @Override
            public void onNetworkSendLost(int lossRate, int delay) {
                Log.e("视频监听", "onNetworkSendLost");
            }

            @Override
            public void onFirstRemoteVideoFrame(String userId, int height, int width) {
                Log.e("视频监听", "onFirstRemoteVideoFrame");
                if (mRemoteVideo != null && mLocalVideo != null) {
                    if (userId.equals(VideoCallActivity.this.userId)) {
                        setVideoView(mRemoteVideo);
                        setVideoView2(mLocalVideo);
                    }
                }
            }

            @Override
            public void onFirstRemoteAudioFrame(String userId) {
                Log.e("视频监听", "onFirstRemoteAudioFrame");
                if (mRemoteVideo != null && mLocalVideo != null) {
                    if (userId.equals(VideoCallActivity.this.userId)) {
                        setVideoView(mRemoteVideo);
                        setVideoView2(mLocalVideo);
                    }
                }
            }

            @Override
            public void onAudioLevelSend(String userId) {
                Log.e("视频监听", "onAudioLevelSend");
            }

            @Override
            public void onAudioLevelReceive(HashMap<String, String> levels) {
                Log.e("视频监听", "onAudioLevelReceive");

            }

            @Override
            public void onRemoteUserPublishVideoStream(String userId, String tinyStreamId, String maxStreamId, SurfaceView remoteVideo) {
                Log.e("视频监听", "onRemoteUserPublishVideoStream");
            }

            @Override
            public void onRemoteUserUnpublishVideoStream(String userId, String tinyStreamId, String maxStreamId) {
                Log.e("视频监听", "onRemoteUserUnpublishVideoStream");
            }
        });
    }

    /**
     * Downloads and plays an SVGA animation in svgaImg; a malformed URL is caught and printed, and
     * a parse error is ignored.
     */
    private void showGift(String animation) {
        try {
            SVGAParser parser = new SVGAParser(this);
            parser.decodeFromURL(new URL(animation), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            svgaImg.setVideoItem(videoItem);
                            // Replaces whatever animation svgaImg is showing.
                            svgaImg.startAnimation();
                        }

                        @Override
                        public void onError() {
                        }
                    },
                    new SVGAParser.PlayCallback() {
                        @Override
                        public void onPlay(List<? extends File> files) {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countUpTimerUtils != null) {
            countUpTimerUtils.pause();
            countUpTimerUtils = null;
        }
        RongCoreClient.removeOnReceiveMessageListener(onReceiveMessageWrapperListener);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    Boolean isRenderInit = false;

    /**
     * Registered in initAttr and removed in onDestroy.
     */
    OnReceiveMessageWrapperListener onReceiveMessageWrapperListener = new OnReceiveMessageWrapperListener() {
        @Override
        public void onReceivedMessage(Message message, ReceivedProfile profile) {
            int left = profile.getLeft();//剩余消息数
            boolean offline = profile.isOffline();
            boolean hasPackage = profile.hasPackage();
            // Only gift messages whose sender is the current peer are handled; all others are
            // ignored.
            if (message.getObjectName().equals("GT:GiftMsg")) {
                if (message.getSenderUserId().equals(userId)) {
                    GiftContent giftMsg = (GiftContent) message.getContent();
                    showGift(giftMsg.getShow());
                    // Marks the gift as seen by setting the "look" expansion on the message.
                    updataMessage(message.getUId(), "look");
                }

            }

        }

    };

    /**
     * Writes a single expansion key with the value "1" on the message with this UId; success and
     * failure are both ignored.
     */
    private void updataMessage(String UId, String str) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(str, "1");
        RongIMClient.getInstance().updateMessageExpansion(hashMap, UId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }

    /**
     * Moves a surface into the full-screen container and records it as mRemoteVideo. For the
     * female gender value a five-character timer text mirrors it and any other text mirrors it
     * only when !isFront; for any other gender a five-character text turns mirroring off and any
     * other text follows isFront, e.g. a male user on the front camera while the waiting text
     * shows gets a mirrored view.
     */
    private void setVideoView(SurfaceView mVideo) {

        // 设置视频流镜像
        if (MyApp.userInfoBean.getData().getUserGender().equals("女")) {
            if (timeTv.getText().toString().length() == 5) {
                ((RCRTCVideoView) mVideo).setMirror(true);
            } else {
                ((RCRTCVideoView) mVideo).setMirror(!isFront);
            }

        } else {

            if (timeTv.getText().toString().length() == 5) {
                ((RCRTCVideoView) mVideo).setMirror(false);
            } else {
                ((RCRTCVideoView) mVideo).setMirror(isFront);
            }

        }


        // 从原父布局中移除
        if (mVideo.getParent() != null) {
            ((ViewGroup) mVideo.getParent()).removeView(mVideo);
        }
        // A View can have only one parent, so it is detached first; it then stays hidden until the
        // Runnable below shows it 30 ms after being added.
        mVideo.setVisibility(View.INVISIBLE);
        // 记录并移除现有的视频流
        mRemoteVideo = mVideo;
        // Any earlier surface in the large container is dropped, keeping one child there.
        youVideo.removeAllViews();
        // 取消SurfaceView的Z轴顺序设置，让它成为正常的View层次
        mVideo.setZOrderOnTop(false); // 关闭Z轴顺序
        mVideo.setZOrderMediaOverlay(false); // 关闭ZOrderMediaOverlay
        // 添加SurfaceView到布局
        youVideo.addView(mVideo, mLargeLayoutParams);
        youVideo.postDelayed(new Runnable() {
            @Override
            public void run() {
                mVideo.setVisibility(View.VISIBLE);
            }
        }, 30);
    }

    /**
     * Moves a surface into the small container and records it as mLocalVideo; mirroring always
     * follows isFront, and the top Z order with the media overlay flag lets it draw over the
     * full-screen surface.
     */
    private void setVideoView2(SurfaceView mVideo) {
        ((RCRTCVideoView) mVideo).setMirror(isFront);
        // 从原父布局中移除
        if (mVideo.getParent() != null) {
            ((ViewGroup) mVideo.getParent()).removeView(mVideo);
        }
        mVideo.setVisibility(View.INVISIBLE);
        mLocalVideo = mVideo;
        mineVideo.removeAllViews();
        mVideo.setZOrderOnTop(true); // 置于顶层
        mVideo.setZOrderMediaOverlay(true); // 关键步骤，以允许遮挡
        mineVideo.addView(mVideo); // 添加本地视频流到布局
        mineVideo.postDelayed(new Runnable() {
            @Override
            public void run() {
                mVideo.setVisibility(View.VISIBLE);
            }
        }, 30);

    }


    private void showDialog() {
    }
}
