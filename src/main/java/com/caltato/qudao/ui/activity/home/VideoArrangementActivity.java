/*
 * Runs the random voice or video matching screen. It loads the user's coins, backpack and price
 * config, shows an expected cost or earnings line, fills a spinning ring with random avatars, and
 * then starts matching. Presenter callbacks run as a chain: getUserCoin, then purchaseBackpack,
 * then a permission check, then configPrice and matchRandomAvatar. configPrice ends in
 * setButtonStatus, which either joins the pool (gender "女") or polls matchRequest every 3 seconds
 * through the handler (gender "男"). A successful match starts a can-we-call check and cancels the
 * 63-second timeout that would otherwise close the screen.
 */
package com.caltato.qudao.ui.activity.home;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.BackpackListBean;
import com.caltato.qudao.bean.CoinBean;
import com.caltato.qudao.bean.ConfigPriceBean;
import com.caltato.qudao.bean.MatchHeadListBean;
import com.caltato.qudao.bean.MatchRequestBean;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.bean.UserInfoBean;
import com.caltato.qudao.manage.SendMessageManager;
import com.caltato.qudao.net.HttpUtils;
import com.caltato.qudao.ui.activity.MainActivity;
import com.caltato.qudao.ui.activity.mine.CertificationActivity;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.ui.dialog.TipDialog;
import com.caltato.qudao.ui.dialog.home.ArrangementDialog;
import com.caltato.qudao.utils.ImageUtils;
import com.caltato.qudao.utils.NumberUtils;
import com.caltato.qudao.utils.PermissionUtils;
import com.caltato.qudao.utils.PixelUtils;
import com.caltato.qudao.utils.ToastUtil;

import io.rong.calllib.IRongCallListener;
import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallSession;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/*** 匹配*/
public class VideoArrangementActivity extends BaseActivity {

    /**
     * Root layout whose background drawable is swapped by gender in setButtonStatus, onBackPressed
     * and the back button.
     */
    private CoordinatorLayout rootView;
    /**
     * Filled in initAttr (title, content) and in configPrice (price); frequency is only looked up
     * here.
     */
    private TextView title,frequency, price,content;//标题,  剩余次数,价格,
    /**
     * The nine avatar slots; matchRandomAvatar fills each with at most one generated ImageView.
     */
    private LinearLayout imgll1,imgll2,imgll3,imgll4,imgll5,imgll6,imgll7,imgll8,imgll9;
    /**
     * Container spun endlessly by initAnimation once the avatars are placed.
     */
    private RelativeLayout anim;//动画
    private RotateAnimation rotateAnimation;

    private TextView button1,button2;

    /**
     * Slot indexes (0 to 8) picked by NumberUtils.getNums; a slot shows an avatar only if its
     * index is in this list.
     */
    private List<Integer> allNumbers = new ArrayList<>();
    /**
     * Slots in index order, so the position in this list is the slot index that setImage uses to
     * choose a rotation.
     */
    private List<LinearLayout> imgsList = new ArrayList<>();

    /**
     * Set once in initVar and passed unchanged to every presenter match call and to
     * ArrangementDialog.
     */
    private int type;//0语音匹配 1视频匹配
    /**
     * Null until the configPrice callback runs; handed to ArrangementDialog so the dialog can show
     * prices.
     */
    private ConfigPriceBean configPriceBean;//获取所有的系统配置
    /**
     * Stored by getUserCoin before the backpack request is sent, so it is normally set by the time
     * configPrice compares the balance with the price.
     */
    private CoinBean coinBean;
    /**
     * Stored in purchaseBackpack; configPrice scans it for a usable card when the coin balance is
     * too low.
     */
    private BackpackListBean backpackListBean;
    /**
     * Last successful match result; findUserInfo2's dialog buttons read the matched user id from
     * it, so it must be set before that dialog is used.
     */
    private MatchRequestBean matchRequestBean;//别的用户id
    private String userId;
    private SendMessageManager sendMessageManager;

    /**
     * Public and static so other screens can read the current match mode; initAttr sets it to 1 or
     * 2, and the exit paths reset it to 0.
     */
    public static int isMacth =0;//0不在匹配 1语音匹配  2视频匹配
    public static int isMacthLeave = 0;// 0离开 1不离开匹配
    /**
     * Another screen can set this so the next onResume closes this screen; onResume clears it
     * first.
     */
    public static  boolean isFinish = false;//是否退出界面


    @Override
    public int setLayout() {
        return R.layout.activity_video_arrangement;
    }

    @Override
    public void initVar() {
        // The "type" extra must be a decimal integer string; Integer.valueOf throws
        // NumberFormatException on null or non-numeric text. Per the field comment, "0" means
        // voice and "1" means video.
        type = Integer.valueOf(getIntent().getStringExtra("type"));
    }

    @Override
    public void initView() {
        rootView = (CoordinatorLayout) findViewById(R.id.rootView);
        title = (TextView) findViewById(R.id.title);
        frequency = (TextView) findViewById(R.id.frequency);
        content = (TextView) findViewById(R.id.content);
        price = (TextView) findViewById(R.id.price);
        imgll1 = (LinearLayout) findViewById(R.id.imgll1);
        imgll2 = (LinearLayout) findViewById(R.id.imgll2);
        imgll3 = (LinearLayout) findViewById(R.id.imgll3);
        imgll4 = (LinearLayout) findViewById(R.id.imgll4);
        imgll5 = (LinearLayout) findViewById(R.id.imgll5);
        imgll6 = (LinearLayout) findViewById(R.id.imgll6);
        imgll7 = (LinearLayout) findViewById(R.id.imgll7);
        imgll8 = (LinearLayout) findViewById(R.id.imgll8);
        imgll9 = (LinearLayout) findViewById(R.id.imgll9);
        anim = (RelativeLayout) findViewById(R.id.anim);


        button1 = (TextView) findViewById(R.id.button1);
        button2 = (TextView) findViewById(R.id.button2);
    }

    @Override
    public void initAttr() {
        // The call listener is registered before any match request goes out, so call events raised
        // during matching are already logged.
        CallStatusListener();
        // Any type other than 0 or 1 leaves the title text and isMacth unchanged.
        if(type==0){
            title.setText("语音匹配");
            content.setText("语音匹配中...");
            isMacth = 1;
        }else if(type==1){
            title.setText("视频匹配");
            content.setText("视频匹配中...");
            isMacth = 2;
        }
        // Starts the load chain. Its callback, getUserCoin, asks for the backpack next, so coins,
        // backpack, price config and avatars always arrive in that order.
        presenter.getUserCoin();
    }

    @Override
    public void initAction() {
        // The header back button takes the same exit path as onBackPressed: reset the match mode,
        // and for a "女" account leave the pool before finishing.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isMacth = 0;
                if (MyApp.getInstance().isUserInfo()){
                    if (MyApp.userInfoBean.getData().getUserGender().equals("女")){
                        rootView.setBackgroundResource(R.drawable.arrangement_bg2);
                        presenter.matchLeavePool();
                    }
                }
                finish();
            }
        });

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen directly; button1 is made visible only for "女" accounts in
                // setButtonStatus.
                finish();
            }
        });

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only shows a toast; no request is sent.
                ToastUtil.showMessage("加速成功!请耐心等待...");
            }
        });
    }

    @Override
    public void reloadData() {

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the permissions actually held rather than grantResults. If the user refuses,
        // nothing further is loaded and the screen stays idle.
        if (requestCode == PermissionUtils.REQUEST_AUDIO_CAMERA_PERMISSION && PermissionUtils.hasAudioCameraPermission(this)){
            // Same two calls that purchaseBackpack makes when the permissions were already
            // granted.
            presenter.configPrice();
            presenter.matchRandomAvatar();
        }
    }


    @Override
    public void matchJoinPool(ResultBean info) {
        super.matchJoinPool(info);
    }


    @Override
    public void matchRequest(MatchRequestBean bean) {
        super.matchRequest(bean);
        // Presenter callbacks may arrive off the main thread, so every view and handler change is
        // posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A success is acted on only while the activity is alive, which keeps a late
                // network reply from starting a call check on a closing screen.
                if (bean.getData().getSuccess() && !isFinishing() &&!isDestroyed()){
                    matchRequestBean = bean;
                    userId = matchRequestBean.getData().getMatchedUserId();//别的用户id
                    sendMessageManager = new SendMessageManager();
                    // A match ends polling for this round: message 1 is not rescheduled, and
                    // removing message 2 stops the 63-second give-up timer.
                    presenter.chatCanWeMakeACall(bean.getData().getMatchedUserId(),type);
                    handler.removeMessages(2);
                }else {
                    if (!isFinishing() && !isDestroyed()){
                        // Remove before re-posting so at most one poll is queued. For example, a
                        // failed reply at t=0 schedules the next matchRequest at t=3 s.
                        handler.removeMessages(1);
                        handler.sendEmptyMessageDelayed(1,3000);
                    }
                }
            }
        });

    }


    @Override
    public void findUserInfo2(UserInfoBean bean) {
        super.findUserInfo2(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shows the user's own avatar next to the matched user's avatar, with the price
                // config, and waits for the user to accept or close.
                ArrangementDialog arrangementDialog = new ArrangementDialog(VideoArrangementActivity.this, MyApp.userInfoBean.getData().getUserAvatar(), bean.getData().getUserAvatar(),type, configPriceBean);
                arrangementDialog.setClickListener(new ArrangementDialog.ClickListener() {
                    @Override
                    public void click() {
                        // Accepting takes the same path as an automatic match in matchRequest:
                        // record the partner id and ask whether a call can be made.
                        userId = matchRequestBean.getData().getMatchedUserId();//别的用户id
                        sendMessageManager = new SendMessageManager();
                        //匹配成功 检查能否通话
                        presenter.chatCanWeMakeACall(matchRequestBean.getData().getMatchedUserId(),type);
                    }

                    @Override
                    public void close() {
                        // Declining tells the server to cancel this pairing, then polling resumes
                        // 3 seconds later, unless the screen is closing.
                        presenter.matchCancel(matchRequestBean.getData().getMatchedUserId(),type);
                        if (!isFinishing() && !isDestroyed()){
                            handler.removeMessages(1);
                            handler.sendEmptyMessageDelayed(1,3000);
                        }
                    }
                });
                arrangementDialog.show();
            }
        });
    }

    @Override
    public void chatCanWeMakeACall(ResultBean info,String matchedUserId,int type) {
        super.chatCanWeMakeACall(info, matchedUserId,type);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });

    }


    @Override
    public void purchaseBackpack(BackpackListBean bean) {
        super.purchaseBackpack(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The reply can arrive after the user has left; returning early avoids showing a
                // permission prompt on a dead screen.
                if (isDestroyed() || isFinishing()){
                    return;
                }
                backpackListBean = bean;
                // The price config and avatars are loaded only once audio and camera permission is
                // held. Otherwise, onRequestPermissionsResult continues the chain after the user
                // grants it.
                if (!PermissionUtils.hasAudioCameraPermission(VideoArrangementActivity.this)) {
                    PermissionUtils.requestAudioCameraPermission2(VideoArrangementActivity.this);
                }else {
                    presenter.configPrice();
                    presenter.matchRandomAvatar();
                }
            }
        });
    }

    @Override
    public void getUserCoin(CoinBean bean) {
        super.getUserCoin(bean);
        // Stored before the backpack request is sent, so configPrice can compare the balance with
        // the price.
        coinBean = bean;
        presenter.purchaseBackpack();
    }

    @Override
    public void configPrice(ConfigPriceBean bean) {
        super.configPrice(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || isDestroyed()){
                    return;
                }
                // Kept even if the user info check below fails, so ArrangementDialog still gets
                // the config.
                configPriceBean = bean;
                if (MyApp.getInstance().isUserInfo()){
                    if (configPriceBean != null){
                        // A "女" account sees expected earnings, not cost, and never gets the
                        // balance check or the 63-second timeout.
                        if (MyApp.userInfoBean.getData().getUserGender().equals("女")){//女 自己计算
                            // Without real-person verification, matching does not start: both
                            // dialog buttons finish the screen, and the early return skips
                            // setButtonStatus.
                            if (!MyApp.userInfoBean.getData().isReal()){//没认证
                                TipDialog tipDialog = new TipDialog(VideoArrangementActivity.this, "提示", "您还没真人认证，是否前往？", "前往认证", "关闭");
                                tipDialog.setTipListener(new TipDialog.TipListener() {
                                    @Override
                                    public void close() {
                                        finish();
                                    }
                                    @Override
                                    public void sure() {
                                        goActivity(CertificationActivity.class);
                                        finish();
                                    }
                                });
                                tipDialog.show();
                                return;
                            }
                            // Earnings = price × ratio / 100, rounded half-up to 2 decimals, so
                            // the ratio acts as a percentage. Example: price "30" and ratio "45"
                            // give 1350 / 100 = 13.50 points per minute.
                            BigDecimal hundred = new BigDecimal("100");
                            if(type==0){//语音
                                // The BigDecimal(String) constructor throws NumberFormatException
                                // if the config value is not a plain decimal number.
                                BigDecimal matchPrice = new BigDecimal(configPriceBean.getData().getVoiceMatchingPrice());
                                BigDecimal ratio = new BigDecimal(configPriceBean.getData().getGirlAudioRatio());
                                price.setText("预计收益：" + matchPrice.multiply(ratio).divide(hundred,2,RoundingMode.HALF_UP) + "积分/分钟");
                            }else {//视频
                                BigDecimal matchPrice = new BigDecimal(configPriceBean.getData().getVideoMatchingPrice());
                                BigDecimal ratio = new BigDecimal(configPriceBean.getData().getGirlVideoRatio());
                                price.setText("预计收益：" + matchPrice.multiply(ratio).divide(hundred,2,RoundingMode.HALF_UP) + "积分/分钟");
                            }
                        }else {//男 开始倒计时  判断余额是否充足
                            // Posted before the balance check, so the 63 000 ms timer runs even
                            // while a recharge dialog is open. Only a successful matchRequest or
                            // onDestroy removes it.
                            handler.sendEmptyMessageDelayed(2,1000*63);
                            // The balance must be strictly greater than the per-minute price. A
                            // balance of 50 against a price of 50 fails here and falls through to
                            // the card check.
                            if (coinBean != null && type==0 && (Double.valueOf(coinBean.getData().getUserCoin()) > Double.valueOf(bean.getData().getVoiceMatchingPrice()))){//语音匹配
                                price.setText("预计消耗：" + bean.getData().getVoiceMatchingPrice() + "金币/分钟");
                            }else if (coinBean != null && type==1 && (Double.valueOf(coinBean.getData().getUserCoin()) > Double.valueOf(bean.getData().getVideoMatchingPrice()))){//视频匹配
                                price.setText("预计消耗：" + bean.getData().getVideoMatchingPrice() + "金币/分钟");
                            }else{//余额不足  判断背包是否有卡
                                // With too few coins, a backpack card can still let matching
                                // start. An empty or missing backpack goes straight to the
                                // recharge dialog below.
                                if (backpackListBean != null && backpackListBean.getData().size() > 0){
                                    // Counts the entries checked before a usable card is found.
                                    // The loop breaks on the first match, so num reaches the list
                                    // size only when no entry qualifies.
                                    int num = 0;
                                    for (int i=0;i<backpackListBean.getData().size();i++){
                                        // An entry qualifies when its title is exactly "视频卡" and
                                        // its quantity string is not exactly "0". The same card
                                        // enables both voice and video matching, and the price
                                        // line shows the matching price for the current type.
                                        if (backpackListBean.getData().get(i).getTitle().equals("视频卡") && !backpackListBean.getData().get(i).getQuantity().equals("0")){//有视频卡
                                            if(type==0){
                                                price.setText("预计消耗：" + bean.getData().getVoiceMatchingPrice() + "金币/分钟");
                                            }else {
                                                price.setText("预计消耗：" + bean.getData().getVideoMatchingPrice() + "金币/分钟");
                                            }
                                            break;
                                        }else {//不是视频卡或数量为0
                                            num ++;
                                        }
                                    }
                                    // Example: with 3 entries and a usable card at index 1, num is
                                    // 1 when the loop breaks, so this is skipped and
                                    // setButtonStatus runs. With no usable card, num is 3 and the
                                    // recharge dialog opens.
                                    if (num == backpackListBean.getData().size()){//什么卡都没有
                                        // After the recharge dialog closes, the same strict
                                        // balance test runs again. Passing it starts matching;
                                        // failing it resets the match mode and finishes.
                                        showRechargeDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialogInterface) {
                                                if (coinBean != null && type==0 && (Double.valueOf(coinBean.getData().getUserCoin()) > Double.valueOf(bean.getData().getVoiceMatchingPrice()))){//语音匹配
                                                    price.setText("预计消耗：" + bean.getData().getVoiceMatchingPrice() + "金币/分钟");
                                                }else if (coinBean != null && type==1 && (Double.valueOf(coinBean.getData().getUserCoin()) > Double.valueOf(bean.getData().getVideoMatchingPrice()))){//视频匹配
                                                    price.setText("预计消耗：" + bean.getData().getVideoMatchingPrice() + "金币/分钟");
                                                }else{
                                                    isMacth = 0;
                                                    finish();
                                                    return;
                                                }
                                                setButtonStatus();
                                            }
                                        });
                                        // Returning here keeps setButtonStatus from running until
                                        // the recharge dialog is dismissed.
                                        return;
                                    }
                                }else {//什么卡都没有
                                    // Same handling as the no-card case above, used when the
                                    // backpack is missing or has no entries.
                                    showRechargeDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialogInterface) {
                                            if (coinBean != null && type==0 && (Double.valueOf(coinBean.getData().getUserCoin()) > Double.valueOf(bean.getData().getVoiceMatchingPrice()))){//语音匹配
                                                price.setText("预计消耗：" + bean.getData().getVoiceMatchingPrice() + "金币/分钟");
                                            }else if (coinBean != null && type==1 && (Double.valueOf(coinBean.getData().getUserCoin()) > Double.valueOf(bean.getData().getVideoMatchingPrice()))){//视频匹配
                                                price.setText("预计消耗：" + bean.getData().getVideoMatchingPrice() + "金币/分钟");
                                            }else{
                                                isMacth = 0;
                                                finish();
                                                return;
                                            }
                                            setButtonStatus();
                                        }
                                    });
                                    return;
                                }
                            }
                        }
                    }
                }
                // Reached for "女" accounts after the earnings text, for "男" accounts with enough
                // coins or a usable card, and when the config or user info is missing;
                // setButtonStatus then shows a toast for missing user info.
                setButtonStatus();
            }
        });
    }

    @Override
    public void matchRandomAvatar(MatchHeadListBean info) {
        super.matchRandomAvatar(info);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // Slots are added in index order 0 to 8, which must match the rotation table in
                // setImage.
                imgsList.add(imgll1);
                imgsList.add(imgll2);
                imgsList.add(imgll3);
                imgsList.add(imgll4);
                imgsList.add(imgll5);
                imgsList.add(imgll6);
                imgsList.add(imgll7); // 添加LinearLayout到列表
                imgsList.add(imgll8);
                imgsList.add(imgll9);

                // The avatar list gives how many heads are available; getNums picks that many slot
                // indexes out of the nine, and avatarIndex walks the avatar list in slot order, so the n-th
                // chosen slot gets the n-th avatar. Slots not chosen stay INVISIBLE so the ring
                // keeps its layout.
                allNumbers = NumberUtils.getNums(info.getData().size());
                // Counts the avatars used so far, so the next chosen slot takes the next avatar in
                // the list.
                int avatarIndex = 0;
                // Every slot is visited, so each chosen slot gets exactly one image and every
                // other slot is hidden.
                for (int i=0;i<imgsList.size();i++) {
                    if (allNumbers.contains(i)) {
                        setImage(imgsList.get(i),info.getData().get(avatarIndex),i);
                        avatarIndex++;
                        imgsList.get(i).setVisibility(View.VISIBLE);
                    }else {
                        imgsList.get(i).setVisibility(View.INVISIBLE);
                    }
                }
                // The spin starts only after the images are attached, so the ring rotates with its
                // avatars in place.
                initAnimation();
            }
        });
}

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the base class's DialogDismiss each time the screen returns to the foreground.
        DialogDismiss();
        if (isFinish){
            // Cleared before finishing so that a later instance of this screen does not also close
            // on resume.
            isFinish = false;
            finish();
        }
    }

    //设置图片
    private void setImage(LinearLayout linearLayout, String info, int i) {
        // Each call adds a new rounded ImageView, corner radius 100, to the slot.
        ImageView img = new ImageView(this);
        img.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageUtils.setImageRadius(VideoArrangementActivity.this, info, img, 100);
        LinearLayout.LayoutParams layoutParams;
        // Each avatar gets a random size from 40 to 79 dp. The margin range is 50 − sizeDp/2 dp, for
        // example 50 − 60/2 = 20 dp when sizeDp is 60, so a larger avatar gets smaller random margins.
        // With sizeDp of 79 the range is 11 dp, which keeps nextInt's bound above zero.
        int sizeDp = new Random().nextInt(40)+40;
        int sizePx = PixelUtils.dip2px(VideoArrangementActivity.this,sizeDp);
        layoutParams = new LinearLayout.LayoutParams(sizePx,sizePx);
        // The margin range is converted to px, while each margin is drawn at random from 0 up to
        // that px value minus one.
        int size = PixelUtils.dip2px(VideoArrangementActivity.this,50-(sizeDp/2));
        layoutParams.leftMargin = new Random().nextInt(size);
        layoutParams.rightMargin = new Random().nextInt(size);
        layoutParams.topMargin= new Random().nextInt(size);
        layoutParams.bottomMargin= new Random().nextInt(size);
        img.setLayoutParams(layoutParams);

        // The rotation depends only on the slot index: slots 1 and 4 stay upright, and each other
        // slot gets a fixed angle from -135 to 180 degrees.
        if (i == 0){
            img.setRotation(-45);
        }else if (i == 2){
            img.setRotation(45);
        }else if (i == 3){
            img.setRotation(-90);
        }else if (i == 5){
            img.setRotation(90);
        }else if (i == 6){
            img.setRotation(-135);
        }else if (i == 7){
            img.setRotation(180);
        }else if (i == 8){
            img.setRotation(135);
        }

        linearLayout.addView(img);
    }

    //加载动画
    private void initAnimation() {
        // One full turn around the container's centre every 20 000 ms, at constant speed and with
        // no end, so the avatars circle for the whole time matching runs.
        rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(20000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        anim.startAnimation(rotateAnimation);
    }

    /**
     * Starts matching once the price check passes. "男" accounts poll with message 1 three seconds
     * later; "女" accounts join the pool and can leave through button1. Without user info, only a
     * toast is shown and nothing starts.
     */
    private void setButtonStatus() {
        if (MyApp.getInstance().isUserInfo()){
            if (MyApp.userInfoBean.getData().getUserGender().equals("男")){
                rootView.setBackgroundResource(R.drawable.arrangement_bg1);
                button1.setVisibility(View.GONE);
                button2.setVisibility(View.GONE);
                // The first poll. Later polls are scheduled by matchRequest after each failed
                // attempt.
                handler.sendEmptyMessageDelayed(1,3000);
            }else {
                rootView.setBackgroundResource(R.drawable.arrangement_bg2);
                button1.setVisibility(View.VISIBLE);
                button2.setVisibility(View.GONE);
                presenter.matchJoinPool(type);
            }
        }else {
            ToastUtil.showMessage("用户数据异常");
        }
    }

    /**
     * A no-argument Handler binds to the looper of the thread that creates it; this field is built
     * with the activity on the main thread. what 1 sends the next match request, and what 2 is the
     * 63-second give-up.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){//匹配请求
                presenter.matchRequest(type);
            }else if (msg.what == 2){//男 63秒没匹配到人 退出界面
                ToastUtil.showMessage("当前无正在匹配的用户，请稍后再试");
                finish();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both messages are removed so that no match request or finish call fires after the
        // activity is destroyed; the pending HTTP request is cancelled as well.
        handler.removeMessages(1);
        handler.removeMessages(2);
        HttpUtils.cancelCurrentRequest();
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first; the match mode reset and the pool leave still run
        // afterwards, mirroring the header back button.
        super.onBackPressed();
        isMacth = 0;
        if (MyApp.getInstance().isUserInfo()){
            if (MyApp.userInfoBean.getData().getUserGender().equals("女")){
                rootView.setBackgroundResource(R.drawable.arrangement_bg2);
                presenter.matchLeavePool();
            }
        }
    }


    /**
     * Sets a call listener on the shared call client that logs every call event. Only a disconnect
     * changes state: it sets MainActivity.isRecommendGirl to true.
     */
    private void CallStatusListener() {
        RongCallClient.getInstance().setVoIPCallListener(new IRongCallListener() {
            @Override
            public void onCallIncoming(RongCallSession callSession, SurfaceView localVideo) {
                Log.e("视频监听","onCallIncoming");
            }

            @Override
            public void onCallOutgoing(RongCallSession callSession, SurfaceView localVideo) {
                Log.e("视频监听","onCallOutgoing");
            }

            @Override
            public void onCallConnected(RongCallSession callSession, SurfaceView localVideo) {
                Log.e("视频监听","onCallConnected");
            }

            @Override
            public void onCallDisconnected(RongCallSession callSession, RongCallCommon.CallDisconnectedReason reason) {
                Log.e("视频监听","onCallDisconnected");
                MainActivity.isRecommendGirl = true;//挂断电话
            }

            @Override
            public void onRemoteUserRinging(String userId) {
                Log.e("视频监听","onRemoteUserRinging");
            }

            @Override
            public void onRemoteUserAccept(String userId, RongCallCommon.CallMediaType mediaType) {
                Log.e("视频监听","onRemoteUserAccept");
            }

            @Override
            public void onRemoteUserJoined(String userId, RongCallCommon.CallMediaType mediaType, int userType, SurfaceView remoteVideo) {
                Log.e("视频监听","onRemoteUserJoined");
            }

            @Override
            public void onRemoteUserInvited(String userId, RongCallCommon.CallMediaType mediaType) {
                Log.e("视频监听","onRemoteUserInvited");
            }

            @Override
            public void onRemoteUserLeft(String userId, RongCallCommon.CallDisconnectedReason reason) {
                Log.e("视频监听","onRemoteUserLeft");
            }

            @Override
            public void onMediaTypeChanged(String userId, RongCallCommon.CallMediaType mediaType, SurfaceView video) {
                Log.e("视频监听","onMediaTypeChanged");
            }

            @Override
            public void onError(RongCallCommon.CallErrorCode errorCode) {
                Log.e("视频监听","onError");
            }

            @Override
            public void onRemoteCameraDisabled(String userId, boolean muted) {
                Log.e("视频监听","onRemoteCameraDisabled");
            }

            @Override
            public void onRemoteMicrophoneDisabled(String userId, boolean disabled) {
                Log.e("视频监听","onRemoteMicrophoneDisabled");
            }

            @Override
            public void onNetworkReceiveLost(String userId, int lossRate) {
                Log.e("视频监听","onNetworkReceiveLost");
            }

            @Override
            public void onNetworkSendLost(int lossRate, int delay) {
                Log.e("视频监听","onNetworkSendLost");
            }

            @Override
            public void onFirstRemoteVideoFrame(String userId, int width, int height) {
                Log.e("视频监听","onFirstRemoteVideoFrame");
            }


            @Override
            public void onFirstRemoteAudioFrame(String userId) {
                Log.e("视频监听","onFirstRemoteAudioFrame");
            }

            @Override
            public void onAudioLevelSend(String audioLevel) {
                Log.e("视频监听","onAudioLevelSend");
            }

            @Override
            public void onAudioLevelReceive(HashMap<String, String> audioLevel) {
                Log.e("视频监听","onAudioLevelReceive");
            }

            @Override
            public void onRemoteUserPublishVideoStream(String userId, String tinyStreamId, String streamId, SurfaceView videoStream) {
                Log.e("视频监听","onRemoteUserPublishVideoStream");
            }

            @Override
            public void onRemoteUserUnpublishVideoStream(String userId, String tinyStreamId, String streamId) {
                Log.e("视频监听","onRemoteUserUnpublishVideoStream");
            }
        });
    }
}
