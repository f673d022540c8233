/*
 * Runs the incoming-call screen: it shows the caller's avatar, name and call kind, and lets the
 * user accept or decline. Accepting sends a room-creation request through the presenter. The reply
 * arrives in chatCreateACallRoom, which accepts the session in RongCallClient, opens
 * VoiceCallActivity or VideoCallActivity and closes this screen. Declining, from the button or
 * from the back-key dialog, reports the end to the presenter, hangs up the current session and
 * closes the screen. A VoIP listener on the shared RongCallClient closes the screen when the call
 * disconnects. The caller's profile loads first, then an online-status query may replace the shown
 * name with a remark.
 */
package com.caltato.qudao.ui.activity.message;

import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.OnlineStatusListBean;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.manage.AudioManager;
import com.caltato.qudao.manage.TagManager;
import com.caltato.qudao.ui.activity.MainActivity;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.ui.dialog.TipDialog;
import com.caltato.qudao.utils.ImageUtils;
import com.caltato.qudao.utils.PermissionUtils;
import com.caltato.qudao.utils.StringUtils;
import com.caltato.qudao.utils.ToastUtil;

import io.rong.calllib.IRongCallListener;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.UserInfo;
import io.rong.imlib.model.UserProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CallActivity extends BaseActivity implements View.OnClickListener {
    /**
     * jieting starts the accept flow in onClick and guaduan declines the call.
     */
    private LinearLayout jieting, guaduan;
    private TagManager tagManager;
    /**
     * Both come from intent extras in initVar; type is compared with "audio", and any other value
     * is treated as video throughout.
     */
    private String userId, type;
    private Map<String, UserInfo> userInfos;
    private ImageView headImg, voiceBg;
    private TextView title,name;

    @Override
    public int setLayout() {
        return R.layout.activity_call;
    }

    @Override
    public void initVar() {
        userId = getIntent().getStringExtra("userId");
        type = getIntent().getStringExtra("type");
        tagManager = new TagManager();
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void initView() {
        voiceBg = (ImageView) findViewById(R.id.voiceBg);
        headImg = (ImageView) findViewById(R.id.headImg);
        title = (TextView) findViewById(R.id.title);
        name= (TextView) findViewById(R.id.name);
        jieting = findViewById(R.id.jieting);
        guaduan = findViewById(R.id.guaduan);
    }

    @Override
    public void initAttr() {
        // The banner passes "audio" or "video".
        if (type.equals("audio")) {
            title.setText("语音通话");
        } else {
            title.setText("视频通话");
        }
        // The profile loads asynchronously, so headImg and name stay as laid out until the
        // callback fills them.
        getUserInfo(userId, headImg,name);
        // The blurred background uses the signed-in user's own avatar, and only once that user's
        // info is loaded.
        if (MyApp.getInstance().isUserInfo()) {
            ImageUtils.setImageVague(this, MyApp.userInfoBean.getData().getUserAvatar(), voiceBg);
        }


        // Registered here so that a disconnect that arrives while this screen is open closes it.
        CallStatusListener();
    }

    @Override
    public void initAction() {
        jieting.setOnClickListener(this);
        guaduan.setOnClickListener(this);

        // The outcome is handled in onRequestPermissionsResult, which reports it to the call
        // client.
        if (!PermissionUtils.hasAudioCameraPermission(this)) {
            PermissionUtils.requestAudioCameraPermission(this);
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.jieting) {
            // With no live session there is nothing to accept, so the screen just closes.
            if (RongCallClient.getInstance() != null && RongCallClient.getInstance().getCallSession() != null) {
                tagManager.addVideoTag(RongCallClient.getInstance().getCallSession().getTargetId());
                // Without the signed-in user's info, the tap tags the caller but sends no request
                // and the screen stays open.
                if (MyApp.getInstance().isUserInfo()) {
                    // Read from the session's extra JSON and falls back to 1; see getSource.
                    int sourcse = getSource();
                    String mediatype;
                    // Media type is "0" for "audio" and "1" for "video".
                    if (type.equals("audio")) {
                        mediatype = "0";
                    } else {
                        mediatype = "1";
                    }
                    registerVideo();
                    // The call is not accepted here; acceptance waits for the server reply in
                    // chatCreateACallRoom.
                    presenter.chatCreateACallRoom(RongCallClient.getInstance().getCallSession().getTargetId(), RongCallClient.getInstance().getCallSession().getCallId(), mediatype, sourcse);
                }
            } else {
                finish();
            }
        } else if (v.getId() == R.id.guaduan) {
            if (RongCallClient.getInstance() != null && RongCallClient.getInstance().getCallSession() != null) {
                if (type.equals("audio")) {
                    // The target id loses its "user_" prefix before it is sent, so "user_42" is
                    // reported as "42". The second argument is 0 for audio and 1 for video.
                    presenter.callEnded(RongCallClient.getInstance().getCallSession().getTargetId().replace("user_", ""), 0, 2);
                } else {
                    Log.e("请求", "11111111111111111111");
                    presenter.callEnded(RongCallClient.getInstance().getCallSession().getTargetId().replace("user_", ""), 1, 2);
                }
                // The session is checked again before hanging up, and the screen closes whether or
                // not a hang-up was sent.
                if (RongCallClient.getInstance() != null && RongCallClient.getInstance().getCallSession() != null) {
                    RongCallClient.getInstance().hangUpCall(RongCallClient.getInstance().getCallSession().getCallId());
                    finish();
                } else {
                    finish();
                }
            } else {
                finish();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 106: audio/camera permission request
        if (requestCode == PermissionUtils.REQUEST_AUDIO_CAMERA_PERMISSION) {
            if (PermissionUtils.hasAudioCameraPermission(this)) {
                // The call client is told the result either way, so it can go on or stop waiting
                // for permission.
                RongCallClient.getInstance().onPermissionGranted();
            } else {
                RongCallClient.getInstance().onPermissionDenied();
                ToastUtil.showMessage("获取权限被拒绝");
            }
        }
    }

    @Override
    public void chatCreateACallRoom(ResultBean bean, String userId, String type) {
        super.chatCreateACallRoom(bean, userId, type);
        // Posted to the main thread because the body touches the call session, starts activities
        // and finishes this one.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tagManager.addVideoTag(userId);
                // If the caller hung up before the server answered, there is no session left to
                // accept and the screen closes.
                RongCallSession session = RongCallClient.getInstance().getCallSession();
                if (session == null) {
                    finish();
                    return;
                }
                // The call is accepted before the call screen opens, so that screen starts with a
                // connected session.
                RongCallClient.getInstance().acceptCall(session.getCallId());
                Map<String, String> map = new HashMap<>();
                map.put("userId", userId);
                if (type.equals("0")) {
                    goActivity(VoiceCallActivity.class, map);
                } else {
                    goActivity(VideoCallActivity.class, map);
                }
                // Closing here keeps this screen off the back stack behind the call screen.
                finish();

            }
        });
    }

    @Override
    public void checkOnlineStatus(OnlineStatusListBean bean) {
        super.checkOnlineStatus(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The name from the profile is replaced only when the first entry has a non-empty
                // remark; an empty or missing list leaves it unchanged.
                if(bean.getData()!=null&&!bean.getData().isEmpty()&&!StringUtils.isEmpty(bean.getData().get(0).getRemarks())){
                    name.setText(bean.getData().get(0).getRemarks());
                }
            }
        });
    }

    /**
     * Parses the session extra as JSON and returns its int "type". Any failure, such as a missing
     * session or extra, text that is not JSON, or a missing or non-int key, is caught and yields
     * 1. For example, an extra of {"type":3} returns 3.
     */
    private int getSource() {
        int source = 1;
        try {
            JSONObject jsonObject = new JSONObject(RongCallClient.getInstance().getCallSession().getExtra());
            source = jsonObject.getInt("type");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return source;
    }

    @Override
    protected void onResume() {
        super.onResume();
        DialogDismiss();
    }


    /**
     * Only the connect and disconnect callbacks act; every other callback is left empty.
     */
    private void CallStatusListener() {
        RongCallClient.getInstance().setVoIPCallListener(new IRongCallListener() {
            @Override
            public void onCallOutgoing(RongCallSession rongCallSession, SurfaceView surfaceView) {

            }

            @Override
            public void onCallConnected(RongCallSession rongCallSession, SurfaceView surfaceView) {
                // Stops whatever sound the app's AudioManager is playing once the call connects.
                AudioManager.getInstance().stopAudio();

            }

            @Override
            public void onCallDisconnected(RongCallSession rongCallSession, RongCallCommon.CallDisconnectedReason callDisconnectedReason) {
                AudioManager.getInstance().stopAudio();
                // The flag is set on every disconnect, whatever the reason.
                MainActivity.isRecommendGirl = true;
                ToastUtil.showMessage("通话已结束");
                // The screen closes for any disconnect reason, including a hang-up by the caller
                // before acceptance.
                finish();
            }

            @Override
            public void onRemoteUserInvited(String s, RongCallCommon.CallMediaType callMediaType) {

            }

            @Override
            public void onRemoteUserRinging(String s) {

            }

            @Override
            public void onRemoteUserJoined(String s, RongCallCommon.CallMediaType callMediaType, int i, SurfaceView surfaceView) {

            }

            @Override
            public void onRemoteUserLeft(String s, RongCallCommon.CallDisconnectedReason callDisconnectedReason) {

            }

            @Override
            public void onRemoteUserUnpublishVideoStream(String s, String s1, String s2) {

            }

            @Override
            public void onRemoteUserPublishVideoStream(String s, String s1, String s2, SurfaceView surfaceView) {

            }

            @Override
            public void onMediaTypeChanged(String s, RongCallCommon.CallMediaType callMediaType, SurfaceView surfaceView) {

            }

            @Override
            public void onError(RongCallCommon.CallErrorCode callErrorCode) {

            }

            @Override
            public void onRemoteCameraDisabled(String s, boolean b) {

            }

            @Override
            public void onNetworkSendLost(int videoLostRate, int rtt) {

            }

            @Override
            public void onNetworkReceiveLost(String s, int i) {

            }

            @Override
            public void onRemoteMicrophoneDisabled(String s, boolean b) {

            }

            @Override
            public void onRemoteUserAccept(String s, RongCallCommon.CallMediaType callMediaType) {

            }

            @Override
            public void onFirstRemoteVideoFrame(String s, int i, int i1) {

            }

            @Override
            public void onFirstRemoteAudioFrame(String s) {

            }

            @Override
            public void onAudioLevelSend(String s) {

            }

            @Override
            public void onAudioLevelReceive(HashMap<String, String> hashMap) {

            }

            @Override
            public void onCallIncoming(RongCallSession rongCallSession, SurfaceView surfaceView) {

            }
        });
    }


    /**
     * Requests the profile of this single id. On a non-empty result it sets the avatar and name,
     * then asks the presenter for online status with "user_" stripped from the id. An empty result
     * or an error leaves the views untouched and skips the status query.
     */
    private void getUserInfo(String userId, ImageView headImg,TextView name) {
        List<String> ids = new ArrayList<>();
        ids.add(userId);
        RongCoreClient.getInstance().getUserProfiles(ids, new IRongCoreCallback.ResultCallback<List<UserProfile>>() {
            @Override
            public void onSuccess(List<UserProfile> userProfiles) {
                if (userProfiles.size() > 0) {
                    ImageUtils.setImage(CallActivity.this, userProfiles.get(0).getPortraitUri(), headImg);
                    name.setText(userProfiles.get(0).getName());
                    List<String> ids=new ArrayList<>();
                    ids.add(userId.replace("user_",""));
                    presenter.checkOnlineStatus(ids);
                }
            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {

            }
        });
    }




    public void registerVideo() {
    }


    /**
     * Back is caught on key-up and consumed by returning true, so the screen closes only when the
     * dialog is confirmed.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                TipDialog dialog = new TipDialog(this, "温馨提示","返回将挂断通话", "确定", "取消");
                dialog.setTipListener(new TipDialog.TipListener() {
                    @Override
                    public void sure() {
                        // Confirming does the same as the decline button: report the end with 0 or
                        // 1 for the media type, hang up if a session is left, and close.
                        if (RongCallClient.getInstance() != null && RongCallClient.getInstance().getCallSession() != null) {
                            if (type.equals("audio")) {
                                presenter.callEnded(RongCallClient.getInstance().getCallSession().getTargetId().replace("user_", ""), 0, 2);
                            } else {
                                presenter.callEnded(RongCallClient.getInstance().getCallSession().getTargetId().replace("user_", ""), 1, 2);
                            }
                            if (RongCallClient.getInstance() != null && RongCallClient.getInstance().getCallSession() != null) {
                                RongCallClient.getInstance().hangUpCall(RongCallClient.getInstance().getCallSession().getCallId());
                                finish();
                            } else {
                                finish();
                            }
                        } else {
                            finish();
                        }

                    }

                    @Override
                    public void close() {

                    }
                });
                dialog.show();
                return true;
        }

        return super.onKeyUp(keyCode, event);
    }
}
