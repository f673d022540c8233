/*
 * Shows the match-success prompt with both users' avatars, a per-minute price or earnings line,
 * and a 30-second countdown on the cancel button. Type "0" means voice and any other value means
 * video. Accepting stops the countdown, reports acceptance, sends call messages and opens the
 * matching call screen. Cancelling leaves the match pool. When the countdown runs out, it reports
 * a rejection and hangs up any current call session. A call-room callback can also accept the
 * pending call and open the call screen.
 */
package com.caltato.qudao.ui.activity.home;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.ConfigPriceBean;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.manage.SendMessageManager;
import com.caltato.qudao.manage.TagManager;
import com.caltato.qudao.ui.activity.message.VideoCallActivity;
import com.caltato.qudao.ui.activity.message.VoiceCallActivity;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.utils.ImageUtils;

import io.rong.calllib.RongCallClient;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.UserProfile;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArrangementActivity extends BaseActivity implements View.OnClickListener {
    private TextView title;
    private TextView price;
    private TextView sure;
    private TextView close;
    private ImageView headImg1;
    private ImageView headImg2;
    /**
     * Seconds left on the cancel button; message 1 on the handler lowers it by one each second.
     */
    private int time=30;
    private String userId;
    private String type;
    private ConfigPriceBean configPriceBean;

    /**
     * Created during activity construction, so it runs on the main thread's looper and may touch
     * views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1) {
                // Each tick reposts itself one second later: from 30 the label reads 29 after one
                // second and 0 after thirty, and the tick at about 31 seconds takes the timeout
                // branch.
                if (time>0){
                    time--;
                    close.setText("取消（"+time+"）");
                    handler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    if (RongCallClient.getInstance()!=null){
                        if (RongCallClient.getInstance().getCallSession()!=null){
                            // Sends the rejection with the "user_" prefix stripped from the
                            // session's target id, then hangs up by call id.
                            presenter.matchRespond(RongCallClient.getInstance().getCallSession().getTargetId().replace("user_",""),false);
                            RongCallClient.getInstance().hangUpCall(RongCallClient.getInstance().getCallSession().getCallId());
                        }
                    }
                    ArrangementActivity.this.finish();
                }

            }

        }
    };


    @Override
    public int setLayout() {
        return R.layout.dialog_arrangement_successful;
    }

    @Override
    public void initVar() {
        userId=getIntent().getStringExtra("userId");
        type=getIntent().getStringExtra("type");
    }

    @Override
    public void initView() {
        title=(TextView)findViewById(R.id.title);
        price=(TextView)findViewById(R.id.price);
        sure=(TextView)findViewById(R.id.sure);
        close=(TextView)findViewById(R.id.close);
        headImg1=(ImageView)findViewById(R.id.headImg1);
        headImg2=(ImageView)findViewById(R.id.headImg2);

        // The countdown starts as soon as the views are bound.
        close.setText("取消（"+time+"）");
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    public void initAttr() {
        // Both requests answer asynchronously, in the getUserInfo callback and in configPrice.
        getUserInfo(userId);
        presenter.configPrice();
    }

    @Override
    public void initAction() {
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops the countdown so the timeout cannot fire after the call is accepted.
                handler.removeMessages(1);
                // The presenter gets the id without "user_", while the message and tag calls below
                // get the full id.
                presenter.matchRespond(userId.replace("user_",""),true);
                SendMessageManager sendMessageManager = new SendMessageManager();
                TagManager tagManager=new TagManager();

                if (type.equals("0")) {
                    sendMessageManager.sendInfoMessage(userId);
                    sendMessageManager.sendVoiceCall(userId,"2");
                    Map<String, String> map = new HashMap<>();
                    map.put("userId", userId);
                    goActivity(VoiceCallActivity.class,map);
                } else {
                    // Only the video path registers and tags the call before opening the screen.
                    sendMessageManager.registerVideo();
                    sendMessageManager.sendInfoMessage(userId);
                    sendMessageManager.sendVideoCall(userId,"2");
                    tagManager.addVideoTag(userId);
                    Map<String, String> map = new HashMap<>();
                    map.put("userId", userId);
                    goActivity(VideoCallActivity.class, map);
                }
                // The prompt closes once the call screen has been started.
                ArrangementActivity.this.finish();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeMessages(1);
                // Cancelling leaves the pool rather than sending a rejection.
                presenter.matchLeavePool();
                ArrangementActivity.this.finish();
            }
        });
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void chatCreateACallRoom(ResultBean bean, String userId, String type) {
        super.chatCreateACallRoom(bean, userId, type);

        // The userId and type used inside are this method's parameters, not the fields.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                registerVideo();
                handler.removeMessages(1);
                // Accepts only when a call session exists; the call screen opens either way.
                if (RongCallClient.getInstance().getCallSession() != null) {
                    RongCallClient.getInstance().acceptCall(RongCallClient.getInstance().getCallSession().getCallId());
                }
                Map<String, String> map = new HashMap<>();
                map.put("userId", userId);

                if (type.equals("0")) {
                    goActivity(VoiceCallActivity.class, map);
                } else {
                    goActivity(VideoCallActivity.class, map);
                }
                // Sets a static flag on VideoArrangementActivity after the call screen has been
                // started.
                VideoArrangementActivity.isFinish=true;
            }
        });
    }

    @Override
    public void matchRespond(ResultBean bean) {
        super.matchRespond(bean);
    }

    @Override
    public void configPrice(ConfigPriceBean bean) {
        super.configPrice(bean);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Keeps the bean for the text built below on the main thread.
                configPriceBean=bean;
                // Until the current user's info is loaded, title and price keep their layout text.
                if (MyApp.getInstance().isUserInfo()) {
                    BigDecimal bigDecimal=new BigDecimal("100");
                    // A user whose gender is "男" sees the cost per minute and a dial button; any
                    // other value sees earnings and an answer button.
                    if (MyApp.userInfoBean.getData().getUserGender().equals("男")) {
                        if (type.equals("0")){
                            title.setText("语音匹配成功");
                            price.setText(configPriceBean.getData().getVoiceMatchingPrice() + "金币/分钟");
                        }else {
                            title.setText("视频匹配成功");
                            price.setText(configPriceBean.getData().getVideoMatchingPrice() + "金币/分钟");
                        }
                        sure.setText("拨打");
                    } else {
                        if (type.equals("0")){
                            title.setText("语音匹配成功");
                            BigDecimal matchPrice=new BigDecimal(configPriceBean.getData().getVoiceMatchingPrice());
                            BigDecimal ratio=new BigDecimal(configPriceBean.getData().getGirlAudioRatio());

                            // Earnings are price times ratio divided by 100, rounded half-up to
                            // two places, e.g. price 30 and ratio 45 give 1350 / 100 = 13.50.
                            price.setText("收益："+ matchPrice.multiply(ratio).divide(bigDecimal, 2, RoundingMode.HALF_UP)+ "积分/分钟");

                        }else {
                            title.setText("视频匹配成功");
                            BigDecimal matchPrice=new BigDecimal(configPriceBean.getData().getVideoMatchingPrice());
                            BigDecimal ratio=new BigDecimal(configPriceBean.getData().getGirlVideoRatio());

                            price.setText("收益："+ matchPrice.multiply(ratio).divide(bigDecimal, 2, RoundingMode.HALF_UP)+ "积分/分钟");

                        }
                        sure.setText("接听");
                    }
                }
            }
        });
    }

    /**
     * Fetches the profile of one user; on a non-empty result with the current user loaded,
     * headImg1 gets the current user's avatar and headImg2 the target's portrait, and errors are
     * ignored.
     */
    private void getUserInfo(String targetId) {
        List<String> list = new ArrayList<>();
        list.add(targetId);

        RongCoreClient.getInstance().getUserProfiles(list, new IRongCoreCallback.ResultCallback<List<UserProfile>>() {
            @Override
            public void onSuccess(List<UserProfile> userProfiles) {
                if (!userProfiles.isEmpty()){
                    if (MyApp.getInstance().isUserInfo()){
                        Log.e("获取头像成功",MyApp.userInfoBean.getData().getUserAvatar());
                        Log.e("获取头像成功",userProfiles.get(0).getPortraitUri());

                        ImageUtils.setImage(ArrangementActivity.this, MyApp.userInfoBean.getData().getUserAvatar(),headImg1);
                        ImageUtils.setImage(ArrangementActivity.this, userProfiles.get(0).getPortraitUri(),headImg2);
                    }
                }

            }

            @Override
            public void onError(IRongCoreEnum.CoreErrorCode e) {
            }
        });
    }

    public void registerVideo() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes any progress dialog left showing when the prompt resumes.
        DialogDismiss();
    }

    @Override
    public void reloadData() {

    }
}
