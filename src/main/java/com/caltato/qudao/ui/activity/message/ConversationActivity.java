/*
 * Runs a one-to-one chat screen: it loads message history for the peer named by the "userId" extra
 * through SendMessageManager, shows it in ConversationAdapter, and reloads it when a matching
 * message arrives, a send succeeds, a message expansion changes, or the screen resumes with
 * refreshList set. initAction relies on the managers built in initVar and the adapter built in
 * initAttr, so those must run before it. Presenter requests for the peer profile, intimacy, wish
 * list, gifts, love letters, payments and calls answer through the overridden callbacks below.
 * Most of these callbacks move to the UI thread and store results in fields such as privilegeBean,
 * backpackListBean, userInfoBean2 and mCoin, which later decide whether a dialog may open. Voice
 * recording, gifts with SVGA animations, love letters, paid media, the couple-day offer and
 * payment each start from onClick or an adapter row callback.
 */
package com.caltato.qudao.ui.activity.message;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.emoji2.emojipicker.EmojiPickerView;
import androidx.emoji2.emojipicker.EmojiViewItem;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.caltato.qudao.R;
import com.caltato.qudao.bean.AliPayBean;
import com.caltato.qudao.bean.BackpackListBean;
import com.caltato.qudao.bean.ChatPriceBean;
import com.caltato.qudao.bean.CoinBean;
import com.caltato.qudao.bean.FitBean;
import com.caltato.qudao.bean.GiftListBean;
import com.caltato.qudao.bean.LoveLetterBean;
import com.caltato.qudao.bean.LoveLetterReviceBean;
import com.caltato.qudao.bean.LoveLetterSendBean;
import com.caltato.qudao.bean.PayMethodsListBean;
import com.caltato.qudao.bean.PrivilegeBean;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.bean.SimulatedBean;
import com.caltato.qudao.bean.UserInfoBean;
import com.caltato.qudao.bean.WebSocketIntimacyBean;
import com.caltato.qudao.manage.AudioManager;
import com.caltato.qudao.manage.AudioPlayManager;
import com.caltato.qudao.manage.AudioRecorderManager;
import com.caltato.qudao.manage.SendMessageManager;
import com.caltato.qudao.manage.TagManager;
import com.caltato.qudao.ui.activity.UserCenterActivity;
import com.caltato.qudao.ui.activity.commentary.ImageActivity;
import com.caltato.qudao.ui.activity.commentary.ReportActivity;
import com.caltato.qudao.ui.activity.commentary.VideoActivity;
import com.caltato.qudao.ui.activity.mine.MineIncomeActivity;
import com.caltato.qudao.ui.activity.mine.MyUserCenterActivity;
import com.caltato.qudao.ui.activity.mine.VipCenterActivity;
import com.caltato.qudao.ui.adapter.message.ConversationAdapter;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.ui.dialog.EditDialog;
import com.caltato.qudao.ui.dialog.LoveDialog;
import com.caltato.qudao.ui.dialog.LoveLetterDialog;
import com.caltato.qudao.ui.dialog.LoveLetterDialog2;
import com.caltato.qudao.ui.dialog.PayTipDialog;
import com.caltato.qudao.ui.dialog.TipDialog;
import com.caltato.qudao.ui.dialog.TipDialog4;
import com.caltato.qudao.ui.dialog.message.AlbumDialog;
import com.caltato.qudao.ui.dialog.message.AudioPutDialog;
import com.caltato.qudao.ui.dialog.message.CallDialog;
import com.caltato.qudao.ui.dialog.message.Day7Dialog;
import com.caltato.qudao.ui.dialog.message.FitDialog;
import com.caltato.qudao.ui.dialog.message.GiftFloatDialog;
import com.caltato.qudao.ui.dialog.message.GiftSetDialog;
import com.caltato.qudao.ui.dialog.message.GiftShopDialog;
import com.caltato.qudao.ui.dialog.message.GiftShopDialog2;
import com.caltato.qudao.ui.dialog.message.IntimacyDialog;
import com.caltato.qudao.ui.dialog.message.SelectMoreDialog;
import com.caltato.qudao.ui.dialog.mine.PaySelectDialog;
import com.caltato.qudao.utils.ImageUtils;
import com.caltato.qudao.utils.KeyboardUtil;
import com.caltato.qudao.utils.NumberUtils;
import com.caltato.qudao.utils.PermissionUtils;
import com.caltato.qudao.utils.StringUtils;
import com.caltato.qudao.utils.ToastUtil;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.imlib.model.UserProfile;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天Activity
 */
public class ConversationActivity extends BaseActivity implements View.OnClickListener {


    private ImageView more;//更多
    private RecyclerView recyclerView;
    private ConversationAdapter conversationAdapter;//聊天适配器
    private LinearLayoutManager linearLayoutManager;
    /**
     * The IM-side ID. Presenter calls in this class pass it with "user_" removed, so "user_123"
     * becomes "123". Message sending, tagging, unread clearing and the call screens use it
     * unchanged.
     */
    public String userId;//聊天对方的融云ID
    /**
     * Used for the profile, intimacy and call-check requests. setIntimacy compares it with
     * WebSocket updates to ignore updates for other users.
     */
    private String AppUserId;//聊天对方的应用用户ID
    private LinearLayout voiceL;
    private LinearLayout keyboardL;
    private boolean keyboardShow;//键盘是否显示了
    private KeyboardUtil keyboardUtil;
    private ImageView emoji;//表情
    private EmojiPickerView emojiPicker;//表情键盘
    private TextView send;//发送
    private EditText send_et;//输入框
    private SendMessageManager sendMessageManager;//所有的消息发送方法在这里
    private AudioRecorderManager audioRecorderManager;//录音
    private TextView audioBt;
    private AudioPutDialog audioPutDialog;//录音点击弹出
    private AudioPlayManager audioPlayManager;//音频播放管理
    private TagManager tagManager;//标签管理
    private LinearLayout sendPic;//发送图片视频
    private ImageView headImg1;//对方的头像
    private ImageView headImg2;//自己的头像
    private TextView nickName;//昵称
    private ImageView intimacy;//亲密度
    private LinearLayout intimacy_ll;//亲密度显示
    private ImageView voiceBt;//语音切换键盘
    private ImageView keyboardBt;//键盘切换语音
    private LinearLayout bottomBt;//底部发送栏
    private LinearLayout menuMore;//菜单键
    private LinearLayout moreView;//菜单展示
    private LinearLayout common;//常用语菜单切换
    private LinearLayout fit;//真心箴言
    private LinearLayout qingshu;//情书
    /**
     * True only while a pull-to-refresh load is pending. historyMessage then scrolls to the first
     * row after the new batch instead of the last row. Keyboard show, send success and incoming
     * messages reset it to false.
     */
    private boolean refresh;//刷新
    /**
     * Starts at 5, and after each history load it becomes the adapter list size. It is reused both
     * as the count for full reloads and, as pageSize - 1, as the index of the last row when
     * scrolling.
     */
    private int pageSize = 5;//当前加载的消息数量
    private ImageView vip_close;//VIP提示隐藏
    private TextView tip;//防诈骗提示
    private PrivilegeBean privilegeBean;//当前情侣的亲密度数据
    private int privilege;//当前情侣的亲密度值
    private LinearLayout gift;//礼物
    private GiftShopDialog giftShopDialog;//礼品店弹窗
    /**
     * Holds the raw balance string from getUserCoin and stays null until the first answer. While
     * it is empty, the wish-gift balance check in the gift_float click is skipped.
     */
    private String mCoin;//用户钱包余额
    private BackpackListBean backpackListBean;//当前用户的用户背包
    private FitDialog dialog;//真心箴言弹窗
    private LinearLayout videoBt;//视频按钮
    private boolean isVideo;//是否可以视频聊天
    private boolean isVoice;//是否可以语音聊天
    private int voiceType;//请求录音权限的来源：1录音，2语音通话
    private boolean albumBuy;//请求相册权限是否来自付费上传
    private SVGAImageView svgaImg;//礼物动画展示
    private LinearLayout recordL;//展示录音界面
    /**
     * Null until findUserInfo2 answers. The more menu, the call dialog and every love-letter
     * dialog return early while it is null.
     */
    private UserInfoBean userInfoBean2;//对方的信息
    private SmartRefreshLayout refreshLayout;//刷新提示框
    private ClassicsHeader classicsHeader;
    private LinearLayout vipBt;//邀请成为会员按钮
    private RelativeLayout day7L;//情侣日展示
    private RelativeLayout gift_float;//礼物悬浮款
    private TextView day7Tv;//开通天数展示
    private ImageView day7Gif;//情侣日动画循环图
    private String source;//好友来源
    private LinearLayout vip_go_bt;//VIP提示条
    /**
     * Replaced on each searchWishlist answer. showAddGift appends to its list, and the gift set
     * dialog's dismiss listener empties it.
     */
    private GiftListBean giftListBean2;//心愿礼物列表
    private GiftSetDialog giftSetDialog;//期望礼物设置
    private LoveLetterDialog loveLetterDialog;//情书弹窗
    private LoveLetterDialog2 loveLetterDialog2;//回复情书弹窗
    /**
     * Request code matched in onActivityResult to send the phrase picked in
     * CommonLanguageActivity.
     */
    private static final int COMMONLUANUAGE = 102;//常用语回调

    /**
     * Static, so it can be set from outside this instance. onResume consumes it: it clears the
     * flag, then reloads pageSize + 1 messages with status 1.
     */
    public static boolean refreshList;//是否刷新数据

    /**
     * 加载布局文件
     */
    @Override
    public int setLayout() {
        return R.layout.activity_conversation;
    }

    /**
     * 在这里定义变量
     */
    @Override
    public void initVar() {
        // All three values come from the launching Intent. AppUserId goes straight into Log.e,
        // which rejects a null message, so the caller must supply it.
        userId = getIntent().getStringExtra("userId");
        AppUserId = getIntent().getStringExtra("AppUserId");
        source = getIntent().getStringExtra("source");
        Log.e("userid", AppUserId);
        this.sendMessageManager = new SendMessageManager();
        this.audioRecorderManager = new AudioRecorderManager(60 * 1000L);
        this.audioPlayManager = new AudioPlayManager(this);
        this.tagManager = new TagManager();
        // The unread count is cleared as soon as the screen opens, before any history loads.
        // onReceivedMessage clears it again for each new message from this peer.
        sendMessageManager.clearUnRead(userId);//清空未读
        this.audioPutDialog = new AudioPutDialog(this);
    }

    /**
     * 在这里进行view的初始化操作
     */
    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        classicsHeader = findViewById(R.id.classicsHeader);
        intimacy = findViewById(R.id.intimacy);
        more = findViewById(R.id.more);
        voiceBt = findViewById(R.id.voiceBt);
        common = findViewById(R.id.common);
        fit = findViewById(R.id.fit);
        keyboardBt = findViewById(R.id.keyboardBt);
        voiceL = findViewById(R.id.voiceL);
        keyboardL = findViewById(R.id.keyboardL);
        recyclerView = findViewById(R.id.recyclerView);
        emoji = findViewById(R.id.emoji);
        send_et = findViewById(R.id.send_et);
        send = findViewById(R.id.send);
        audioBt = findViewById(R.id.audioBt);
        emojiPicker = findViewById(R.id.emojiPicker);
        gift = findViewById(R.id.gift);
        sendPic = findViewById(R.id.sendPic);
        headImg1 = findViewById(R.id.headImg1);
        headImg2 = findViewById(R.id.headImg2);
        intimacy_ll = findViewById(R.id.intimacy_ll);
        nickName = findViewById(R.id.nickName);
        menuMore = findViewById(R.id.menuMore);
        moreView = findViewById(R.id.moreView);
        vipBt = findViewById(R.id.vipBt);
        privilegeTv = findViewById(R.id.privilegeTv);
        vip_go_bt = findViewById(R.id.vip_go_bt);
        vip_close = findViewById(R.id.vip_close);
        qingshu = findViewById(R.id.qingshu);
        day7Gif = findViewById(R.id.day7Gif);
        videoBt = findViewById(R.id.videoBt);
        svgaImg = findViewById(R.id.svgaImg);
        recordL = findViewById(R.id.recordL);
        bottomBt = findViewById(R.id.bottomBt);
        day7L = findViewById(R.id.day7L);
        day7Tv = findViewById(R.id.day7Tv);
        gift_float = findViewById(R.id.gift_float);
        tip = findViewById(R.id.tip);
        tip.setSelected(true);

    }

    /**
     * 在这里进行attr的初始化操作
     */
    @Override
    public void initAttr() {
        ImageUtils.setGif(this, R.drawable.ic_day7_gif, day7Gif);
        // The adapter and layout manager must exist before initAction, which registers row
        // callbacks on the adapter and scrolls through the layout manager.
        this.conversationAdapter = new ConversationAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(conversationAdapter);

        // KeyboardUtil reports keyboard show and hide through the listener set in initAction.
        keyboardUtil = new KeyboardUtil(this);
        // The own avatar and the invite-VIP button depend on the cached signed-in profile. If
        // isUserInfo() is false, neither is touched and vipBt keeps its layout visibility. The
        // button is hidden for gender "男" and shown for anything else.
        if (MyApp.getInstance().isUserInfo()) {
            ImageUtils.setImageRadius(this, MyApp.userInfoBean.getData().getUserAvatar(), headImg2, 100);
            if (MyApp.userInfoBean.getData().getUserGender().equals("男")) {
                vipBt.setVisibility(View.GONE);
            } else {
                vipBt.setVisibility(View.VISIBLE);
            }
        }
        // These requests are fired without waiting on each other. Answers arrive in findUserInfo2,
        // chatPrivilegeLevel (with i = 0, so no intimacy dialog opens) and searchWishlist.
        presenter.findUserInfo2(AppUserId);//刷新昵称和头像
        presenter.chatPrivilegeLevel(AppUserId, 0);//查询本人和该人亲密度和特权
        if (MyApp.getInstance().isUserInfo()) {
            // A user whose gender is "女" queries her own wish list. Anyone else queries the peer's
            // list, using the peer ID with "user_" stripped.
            if (MyApp.userInfoBean.getData().getUserGender().equals("女")) {
                presenter.searchWishlist(MyApp.userInfoBean.getData().getUserId().replace("user_", ""));
            } else {
                presenter.searchWishlist(userId.replace("user_", ""));
            }
        }
        // Registers the receive listener. onDestroy removes the same field instance, so the
        // listener field must not be replaced while the screen is alive.
        rongyun();
        // With no source, the peer only gets the friend tag. Otherwise setSourceTag chooses which
        // tags to add and whether to start a simulated chat.
        if (!StringUtils.isEmpty(source)) {//统计好友来源
            setSourceTag(source);
        } else {
            tagManager.addFriendTag(userId);
        }

        // The fraud-prevention text is set only if the app config has already loaded. Otherwise
        // the tip view keeps its layout text.
        if (MyApp.findConfigInitializationBean != null) {
            tip.setText(MyApp.findConfigInitializationBean.getData().getFraudPreventionReminder());
        }
    }

    /**
     * 在这里进行点击事件和监听的设置
     */
    @Override
    public void initAction() {


        // Every view listed here goes to onClick, which dispatches on the view ID.
        more.setOnClickListener(this);
        voiceBt.setOnClickListener(this);
        keyboardBt.setOnClickListener(this);
        gift.setOnClickListener(this);
        videoBt.setOnClickListener(this);
        common.setOnClickListener(this);
        fit.setOnClickListener(this);
        send.setOnClickListener(this);
        sendPic.setOnClickListener(this);
        emoji.setOnClickListener(this);
        intimacy.setOnClickListener(this);
        headImg1.setOnClickListener(this);
        recordL.setOnClickListener(this);
        nickName.setOnClickListener(this);
        menuMore.setOnClickListener(this);
        day7L.setOnClickListener(this);
        vip_go_bt.setOnClickListener(this);
        vip_close.setOnClickListener(this);
        qingshu.setOnClickListener(this);
        vipBt.setOnClickListener(this);
        gift_float.setOnClickListener(this);


        // With an empty list this only ends the spinner. Otherwise it sets refresh and asks for up
        // to 100 more messages, anchored on the messageId of the last adapter entry with status 0.
        // The spinner ends right away rather than when the load returns.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                moreView.setVisibility(View.GONE);
                if (conversationAdapter.list.size() < 1) {
                    refreshLayout.finishRefresh();
                    return;
                }
                refresh = true;
                Log.e("收到的消息11", conversationAdapter.list.get(conversationAdapter.list.size() - 1).getMessageId() + "");
                sendMessageManager.receiveMessage(conversationAdapter.list.get(conversationAdapter.list.size() - 1).getMessageId(), 100, 0, userId);
                refreshLayout.finishRefresh();
            }
        });
        // Hold-to-talk. DOWN starts recording and shows the overlay. MOVE stores what
        // audioPutDialog.setMotionEvent returns. UP stops the recorder with code 0 when that value
        // is 0, or 1 otherwise.
        audioBt.setOnTouchListener(new View.OnTouchListener() {
            // Belongs to this single listener instance and is written only on MOVE, so an UP with
            // no preceding MOVE uses whatever value the field already holds.
            int voiceSend = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    moreView.setVisibility(View.GONE);
                    // Without audio permission it records source 1 and asks for it. Returning
                    // false starts no recording. Since source 1 takes no action after the grant,
                    // the user must press again.
                    if (!PermissionUtils.hasAudioPermission(ConversationActivity.this)) {
                        voiceType = 1;
                        PermissionUtils.requestAudioPermission(ConversationActivity.this);
                        return false;
                    }
                    audioRecorderManager.startRecording(ConversationActivity.this);
                    audioPutDialog.show();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    voiceSend = audioPutDialog.setMotionEvent(event);
                    Log.d("是否发送", voiceSend + "");
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    Log.d("是否发送111", voiceSend + "");
                    // For code 0 the overlay is dismissed here. For code 1 recordEnd sends the
                    // clip and then dismisses it.
                    if (voiceSend == 0) {
                        audioRecorderManager.stopRecording(0);
                        if (audioPutDialog.isShowing()) {
                            audioPutDialog.dismiss();
                        }
                    } else {
                        audioRecorderManager.stopRecording(1);
                    }
                }
                return true;
            }
        });

        // recordEnd sends the recording only when the recorder produced a URI, using the duration
        // the recorder measured, and dismisses the overlay either way. duration() passes elapsed
        // time to the overlay.
        audioRecorderManager.setAudioRecordListener(new AudioRecorderManager.AudioRecordListener() {
            @Override
            public void recordEnd() {
                if (audioRecorderManager.getAudioUri() != null) {
                    Log.e("消息1", audioRecorderManager.getAudioUri().toString());
                    sendMessageManager.sendAudioMessage(userId, audioRecorderManager.getAudioUri(), audioRecorderManager.getDuration());
                }
                if (audioPutDialog.isShowing()) {
                    audioPutDialog.dismiss();
                }
            }

            @Override
            public void duration(long i) {
                audioPutDialog.setTime(i);
            }
        });

        classicsHeader.setEnableLastTime(false);//不显示时间
        // Row callbacks from the adapter. Nearly all of them first collapse the bottom menu panel,
        // as most clicks on this screen do.
        conversationAdapter.setOnItemClickListener(new ConversationAdapter.OnItemClickListener() {
            @Override
            public void onItemClickVoice(View v, int position, String uri) {
                moreView.setVisibility(View.GONE);
                Log.e("消息", uri);
                // Voice rows toggle playback. If nothing is loaded yet, or the tapped URL differs,
                // the tapped clip plays. If the tapped clip is the one loaded, it restarts when
                // stopped, or stops along with the row animation when playing. Example: tap A
                // plays it, tap A again stops it, tap B plays B.
                if (StringUtils.isEmpty(audioPlayManager.getUrl())) {
                    audioPlayManager.initNetworkPlayer(uri, position);
                } else {
                    if (uri.equals(audioPlayManager.getUrl())) {
                        if (uri.equals(audioPlayManager.getUrl()) && !audioPlayManager.isPlaying()) {
                            audioPlayManager.initNetworkPlayer(uri, position);
                        } else {
                            audioPlayManager.stopPlay();
                            conversationAdapter.stopAudioAnim();
                        }
                    } else {
                        audioPlayManager.initNetworkPlayer(uri, position);
                    }
                }
            }

            @Override
            public void onItemClickVideo(View v, int position, String uri) {
                moreView.setVisibility(View.GONE);
                Map<String, String> map = new HashMap<>();
                map.put("uri", uri);
                goActivity(VideoActivity.class, map);
            }

            @Override
            public void onItemClickImg(View v, int position, String uri) {
                moreView.setVisibility(View.GONE);
                Map<String, String> map = new HashMap<>();
                map.put("uri", uri);
                goActivity(ImageActivity.class, map);
            }

            @Override
            public void onItemClick(View v, int position) {
                // Tapping a message row hides the soft keyboard and emoji picker and brings back
                // the input bar, the same steps as the recordL click.
                moreView.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(send_et.getWindowToken(), 0);
                emojiPicker.setVisibility(View.GONE);
                bottomBt.setVisibility(View.VISIBLE);

            }

            @Override
            public void onItemClickFit(View v, int position, String bean, String messageId) {
                moreView.setVisibility(View.GONE);
                // Sends the chosen answer, linked to the question's messageId, as a reply message
                // to the peer.
                sendMessageManager.sendAnsMessage(userId, bean, messageId);
            }

            @Override
            public void onItemClickAgain(View v, int position) {
                moreView.setVisibility(View.GONE);
                getFitQuestion();
            }

            @Override
            public void onItemClickLookGift(String animation) {
                moreView.setVisibility(View.GONE);
                // Replays a gift animation from the given URL. A malformed URL throws before
                // decoding and is only printed. Decode errors are ignored, so nothing plays in
                // either case.
                try {
                    SVGAParser parser = new SVGAParser(ConversationActivity.this);
                    parser.decodeFromURL(new URL(animation), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoItem) {
                            svgaImg.setVideoItem(videoItem);
                            svgaImg.startAnimation();
                        }

                        @Override
                        public void onError() {

                        }
                    }, new SVGAParser.PlayCallback() {
                        @Override
                        public void onPlay(@NonNull List<? extends File> list) {

                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onItemClickUserCenter(View v) {
                moreView.setVisibility(View.GONE);
                Map<String, String> map = new HashMap<>();
                map.put("userId", AppUserId);
                goActivity(UserCenterActivity.class, map);
            }

            @Override
            public void onItemClickCall(View v, String type) {
                moreView.setVisibility(View.GONE);
                Log.e("视频消息：", "点击监听：" + type);
                // Type "0" asks the server about a voice call (type 0), and any other value asks
                // about a video call (type 1). The answer arrives in chatCanWeMakeACall.
                if (type.equals("0")) {
                    presenter.chatCanWeMakeACall(AppUserId, 0);
                } else {
                    presenter.chatCanWeMakeACall(AppUserId, 1);
                }
            }

            @Override
            public void onItemClickIncome(View v) {
                moreView.setVisibility(View.GONE);
                TipDialog4 dialog = new TipDialog4(ConversationActivity.this, "温馨提示", getResources().getString(R.string.prompt14), "查看我的收益", "取消");
                dialog.setTipListener(new TipDialog4.TipListener() {
                    @Override
                    public void sure() {
                        goActivity(MineIncomeActivity.class);
                    }

                    @Override
                    public void close() {

                    }
                });
                dialog.show();

            }

            @Override
            public void onItemClickMyUserCenter(View v) {
                moreView.setVisibility(View.GONE);
                goActivity(MyUserCenterActivity.class);
            }

            @Override
            public void onItemClickGoVIP(View v, String send) {
                moreView.setVisibility(View.GONE);
                Map<String, String> map = new HashMap<>();
                map.put("send", send);
                goActivity(VipCenterActivity.class, map);
            }

            @Override
            public void onItemClickDay7(View v) {
                moreView.setVisibility(View.GONE);
                showDay7Dialog();
            }

            @Override
            public void onItemClickLove(View view, String id, String status, int position) {
                // Does not collapse the menu. The letter ID and status go to findALoveLetter,
                // which decides between showing, prompting for a reply, or reporting expiry.
                presenter.findALoveLetter(id, status, position);
            }

            @Override
            public void onItemClickBuyImg(View v, String uri, io.rong.imlib.model.Message bean, boolean paid) {
                moreView.setVisibility(View.GONE);
                // When paid is true, the user must confirm paying the configPriceBean getManPhotos
                // price. Then paidPhotos runs with the own user ID, the sender ID without "user_",
                // and the message UID as a string. Nothing happens if the profile or price config
                // has not loaded. When paid is false, the image opens directly.
                if (paid) {
                    if (!MyApp.getInstance().isUserInfo()) {
                        return;
                    }
                    if (MyApp.configPriceBean == null) {
                        return;
                    }


                    TipDialog dialog = new TipDialog(ConversationActivity.this, "温馨提示", "查看她的私密照片需要支付" + MyApp.configPriceBean.getData().getManPhotos() + "金币，是否继续？", "继续", "取消");
                    dialog.setTipListener(new TipDialog.TipListener() {
                        @Override
                        public void sure() {
                            presenter.paidPhotos(MyApp.userInfoBean.getData().getUserId(), bean.getSenderUserId().replace("user_", ""), bean.getUId() + "");
                        }

                        @Override
                        public void close() {

                        }
                    });
                    dialog.show();
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("uri", uri);
                    goActivity(ImageActivity.class, map);
                }

            }

            @Override
            public void onItemClickBuyVideo(View v, String uri, io.rong.imlib.model.Message bean, boolean paid) {
                moreView.setVisibility(View.GONE);
                // Follows the image path: same guards, same price and prompt text, same paidPhotos
                // call. It opens VideoActivity when paid is false.
                if (paid) {
                    if (!MyApp.getInstance().isUserInfo()) {
                        return;
                    }
                    if (MyApp.configPriceBean == null) {
                        return;
                    }


                    TipDialog dialog = new TipDialog(ConversationActivity.this, "温馨提示", "查看她的私密照片需要支付" + MyApp.configPriceBean.getData().getManPhotos() + "金币，是否继续？", "继续", "取消");
                    dialog.setTipListener(new TipDialog.TipListener() {
                        @Override
                        public void sure() {
                            presenter.paidPhotos(MyApp.userInfoBean.getData().getUserId(), bean.getSenderUserId().replace("user_", ""), bean.getUId() + "");
                        }

                        @Override
                        public void close() {

                        }
                    });
                    dialog.show();

                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("uri", uri);
                    goActivity(VideoActivity.class, map);
                }

            }
        });
        // Playback events drive the adapter's voice animation by row index. Errors are only
        // logged.
        audioPlayManager.setOnNetworkAudioPlayListener(new AudioPlayManager.OnNetworkAudioPlayListener() {
            @Override
            public void onPlayStart(int i) {
                conversationAdapter.startAudioAnim(i);
            }

            @Override
            public void onPlayComplete(int i) {
                conversationAdapter.stopAudioAnim();
            }

            @Override
            public void onPlayError(String errorMsg) {
                Log.e("消息：", errorMsg);
            }
        });
        // On keyboard show it hides the emoji picker and scrolls to pageSize - 1, which is the
        // last loaded row because pageSize tracks the list size.
        keyboardUtil.setOnKeyboardVisibilityListener(new KeyboardUtil.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardShow(int keyboardHeight) {
                moreView.setVisibility(View.GONE);
                refresh = false;
                keyboardShow = true;
                recyclerView.scrollToPosition(pageSize - 1);
                emojiPicker.setVisibility(View.GONE);
                bottomBt.setVisibility(View.VISIBLE);
            }

            @Override
            public void onKeyboardHide() {
                moreView.setVisibility(View.GONE);
                keyboardShow = false;
            }
        });
        // Debounce. Each expansion change cancels any pending what = 1 message and schedules a new
        // one 2000 ms later. Three changes 500 ms apart therefore cause one reload about 2 s after
        // the last. The listener is set on the RongIMClient singleton.
        RongIMClient.getInstance().setMessageExpansionListener(new RongIMClient.MessageExpansionListener() {
            @Override
            public void onMessageExpansionUpdate(Map<String, String> map, io.rong.imlib.model.Message message) {
                Log.e("拓展消息", "拓展消息变更");
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 2000);
            }

            @Override
            public void onMessageExpansionRemove(List<String> list, io.rong.imlib.model.Message message) {

            }
        });
        sendMessageManager.setHistoryMessageListener(new SendMessageManager.SendMessageListener() {
            @Override
            public void historyMessage(List<io.rong.imlib.model.Message> messages, int size, int status) {
                Log.e("请求", messages.size() + "---------------");
                // Status -1 replaces the list. Any other status appends the batch. pageSize is
                // then reset to the new list size.
                if (status == -1) {
                    conversationAdapter.list.clear();
                }
                conversationAdapter.addList(messages);
                conversationAdapter.notifyDataSetChanged();
                pageSize = conversationAdapter.list.size();
                // Normal loads jump to the last row. Refresh loads scroll to index
                // messages.size(); for example, after a 15-message batch the view lands on index
                // 15.
                if (!refresh) {
                    linearLayoutManager.scrollToPositionWithOffset(pageSize - 1, 0);
                } else {
                    linearLayoutManager.scrollToPositionWithOffset(messages.size(), 0);
                }


                //不足20条时继续加载更早的消息
                if (pageSize < 20) {
                    // Auto-fill. While fewer than 20 messages are loaded and the last batch was
                    // not empty, it asks again for up to 100, anchored on the last entry. Example:
                    // 5 loaded plus a batch of 8 gives 13, so it fetches again; an empty batch
                    // stops the chain even below 20.
                    if (conversationAdapter.list.size() > 0) {
                        if (messages.size() != 0) {
                            sendMessageManager.receiveMessage(conversationAdapter.list.get(conversationAdapter.list.size() - 1).getMessageId(), 100, 0, userId);
                        }
                    }

                }
            }

            @Override
            public void sendSuccess(String messageId, boolean mit) {
                // When the flag is true the peer gets the friend tag. The send button comes back,
                // the input clears, and the backpack, the last pageSize + 1 messages (status 1)
                // and intimacy are all requested again.
                if (mit) {
                    tagManager.addFriendTag(userId);
                }
                refresh = false;
                ConversationActivity.this.presenter.purchaseBackpack();
                send.setEnabled(true);
                send_et.setText("");
                sendMessageManager.receiveMessage(-1, pageSize + 1, 1, userId);
                presenter.chatPrivilegeLevel(AppUserId, 0);//刷新亲密度
            }

            @Override
            public void sendFail(boolean b, String message1) {
                // Always re-enables send. With the flag set and the text "余额不足", only a "男" user
                // sees the recharge dialog. Any other non-empty text becomes a toast.
                send.setEnabled(true);
                if (b) {
                    if (message1.equals("余额不足")) {
                        if (MyApp.getInstance().isUserInfo()) {
                            if (MyApp.userInfoBean.getData().getUserGender().equals("男")) {
                                showRechargeDialog();
                            }
                        }
                    } else {
                        if (!StringUtils.isEmpty(message1)) {
                            ToastUtil.showMessage(message1);
                        }
                    }
                } else {
                    if (!StringUtils.isEmpty(message1)) {
                        ToastUtil.showMessage(message1);
                    }
                }
            }

            @Override
            public void getUserInfo(UserProfile userProfile) {
                // Ignored once the activity is finishing or destroyed. The header avatar is set
                // only for a non-null portrait URI, but the adapter receives the URI even when it
                // is null.
                if (!isFinishing() && !isDestroyed()) {
                    if (userProfile.getPortraitUri() != null) {
                        ImageUtils.setImageRadius(ConversationActivity.this, userProfile.getPortraitUri(), headImg1, 100);
                    }
                    conversationAdapter.setHeadImg(userProfile.getPortraitUri());
                }

            }

            @Override
            public void refreshMessage() {
                //刷新消息
                sendMessageManager.receiveMessage(-1, pageSize, 0, userId);
            }
        });
        // Initial load uses anchor -1, count pageSize (5 at this point) and status 0. The peer's
        // IM profile is then fetched to fill the avatars.
        sendMessageManager.receiveMessage(-1, pageSize, 0, userId);
        sendMessageManager.getUserInfo(userId);//刷新头像

        emojiPicker.setOnEmojiPickedListener(new Consumer<EmojiViewItem>() {
            @Override
            public void accept(EmojiViewItem emojiViewItem) {
                moreView.setVisibility(View.GONE);
                // Appends the picked emoji to the end of the current text, whatever the cursor
                // position.
                send_et.setText(send_et.getText().toString() + "" + emojiViewItem.getEmoji());
            }
        });

    }

    /**
     * 在这里进行点击事件的集合操作
     *
     * @param view
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.intimacy) {//亲密度详情
            moreView.setVisibility(View.GONE);
            // i = 1 makes chatPrivilegeLevel open the intimacy dialog once fresh data arrives.
            presenter.chatPrivilegeLevel(AppUserId, 1);

        } else if (view.getId() == R.id.recordL) {
            moreView.setVisibility(View.GONE);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(send_et.getWindowToken(), 0);
            emojiPicker.setVisibility(View.GONE);
            bottomBt.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.headImg1) {//对方的个人中心
            moreView.setVisibility(View.GONE);
            Map<String, String> map = new HashMap<>();
            map.put("userId", AppUserId);
            goActivity(UserCenterActivity.class, map);
        } else if (view.getId() == R.id.more) {//顶部更多按钮
            moreView.setVisibility(View.GONE);
            // Waits for the peer profile, whose follow and block flags configure the dialog.
            // Choices 0–6 are unfollow, follow, rename, report, block, unblock and profile.
            // Network choices show the loading dialog, and their callbacks re-query the profile,
            // whose answer dismisses it.
            if (userInfoBean2 == null) {
                return;
            }
            SelectMoreDialog dialog = new SelectMoreDialog(ConversationActivity.this, userInfoBean2.getData().isFollowed(), userInfoBean2.getData().isBlocked());
            dialog.setClickListener(new SelectMoreDialog.ClickListener() {
                @Override
                public void click(int i) {
                    if (i == 0) {
                        DialogShow();
                        presenter.unfollow(userId.replace("user_", ""));
                    } else if (i == 1) {
                        DialogShow();
                        presenter.follow(userId.replace("user_", ""));
                    } else if (i == 2) {
                        EditDialog dialog = new EditDialog(ConversationActivity.this, "修改昵称", "请输入昵称");
                        dialog.setTipListener(new EditDialog.TipListener() {
                            @Override
                            public void sure(String txt) {
                                DialogShow();
                                presenter.setFriendRemark(userId.replace("user_", ""), txt);
                            }

                            @Override
                            public void close() {

                            }
                        });
                        dialog.show();
                    } else if (i == 3) {
                        Map<String, String> map = new HashMap<>();
                        map.put("userId", userId.replace("user_", ""));
                        goActivity(ReportActivity.class, map);
                    } else if (i == 4) {//拉黑
                        DialogShow();
                        presenter.block(userId.replace("user_", ""));
                    } else if (i == 5) {//解除拉黑
                        DialogShow();
                        presenter.unblock(userId.replace("user_", ""));
                    } else if (i == 6) {
                        Map<String, String> map = new HashMap<>();
                        map.put("userId", AppUserId);
                        goActivity(UserCenterActivity.class, map);
                    }
                }
            });
            dialog.show();
        } else if (view.getId() == R.id.emoji) {//表情包
            moreView.setVisibility(View.GONE);
            // Showing the picker hides the input bar and the keyboard. Hiding it brings the bar
            // back.
            if (emojiPicker.getVisibility() == View.VISIBLE) {
                emojiPicker.setVisibility(View.GONE);
                bottomBt.setVisibility(View.VISIBLE);
            } else {
                emojiPicker.setVisibility(View.VISIBLE);
                bottomBt.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(send_et.getWindowToken(), 0);
            }
        } else if (view.getId() == R.id.sendPic) {//发送图片视频
            moreView.setVisibility(View.GONE);
            // A "女" user first picks in AlbumDialog between a paid upload and a free send. Other
            // users go straight to the free picker. albumBuy remembers the choice across a
            // permission request. Nothing happens if the profile has not loaded.
            if (MyApp.getInstance().isUserInfo()) {
                if (MyApp.userInfoBean.getData().getUserGender().equals("女")) {
                    AlbumDialog dialog = new AlbumDialog(this);
                    dialog.setClickListener(new AlbumDialog.ClickListener() {
                        @Override
                        public void buy() {
                            if (PermissionUtils.hasAlbumPermission(ConversationActivity.this)) {
                                openMediaSelectorImgBuy();
                            } else {
                                albumBuy = true;
                                PermissionUtils.requestAlbumPermission(ConversationActivity.this);
                            }
                        }

                        @Override
                        public void free() {
                            if (PermissionUtils.hasAlbumPermission(ConversationActivity.this)) {
                                openMediaSelectorImg();
                            } else {
                                albumBuy = false;
                                PermissionUtils.requestAlbumPermission(ConversationActivity.this);
                            }
                        }
                    });
                    dialog.show();
                } else {
                    if (PermissionUtils.hasAlbumPermission(this)) {
                        openMediaSelectorImg();
                    } else {
                        albumBuy = false;
                        PermissionUtils.requestAlbumPermission(this);
                    }
                }
            }
        } else if (view.getId() == R.id.gift) {//送礼
            moreView.setVisibility(View.GONE);
            // Needs both the cached gift catalog and the backpack. The balance is requested after
            // the dialog opens, and getUserCoin pushes it into the dialog when it arrives.
            if (MyApp.giftListBean == null) {
                return;
            }
            if (backpackListBean == null) {
                return;
            }
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(send_et.getWindowToken(), 0);
            giftShopDialog = new GiftShopDialog(ConversationActivity.this, MyApp.giftListBean.getData(), backpackListBean);
            giftShopDialog.setGiftListener(new GiftShopDialog.GiftListener() {
                @Override
                public void sure(int position, GiftListBean.GiftBean bean) {
                    try {
                        // Exclusive gifts are refused while the relationship is "-1" or "0". Any
                        // exception here, including missing intimacy data, is caught and printed,
                        // so no gift is sent.
                        if ((privilegeBean.getData().getRelationship().equals("-1") || privilegeBean.getData().getRelationship().equals("0")) && bean.isExclusive()) {
                            ToastUtil.showMessage("该礼物为情侣专属");
                            return;
                        }
                        giveGift(bean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            giftShopDialog.show();
            presenter.getUserCoin();
        } else if (view.getId() == R.id.videoBt) {//视频语音通话入口
            moreView.setVisibility(View.GONE);
            if (userInfoBean2 == null) {
                return;
            }
            if (MyApp.configPriceBean == null) {
                return;
            }
            if (backpackListBean == null) {
                return;
            }
            // Needs the peer profile, price config and backpack. The dialog receives the current
            // intimacy score and the voice and video flags from the latest chatPrivilegeLevel or
            // setIntimacy.
            CallDialog dialog = new CallDialog(ConversationActivity.this, privilege, userInfoBean2, MyApp.configPriceBean, isVideo, isVoice, backpackListBean);
            dialog.setClickListener(new CallDialog.ClickListener() {
                @Override
                public void video() {
                    // Video needs both audio and camera permission, and voice needs audio only
                    // with source 2. After a grant, onRequestPermissionsResult runs the same
                    // server check.
                    if (!PermissionUtils.hasAudioCameraPermission(ConversationActivity.this)) {
                        PermissionUtils.requestAudioCameraPermission(ConversationActivity.this);
                    } else {
                        presenter.chatCanWeMakeACall(AppUserId, 1);
                    }
                }

                @Override
                public void voice() {
                    if (!PermissionUtils.hasAudioPermission(ConversationActivity.this)) {
                        voiceType = 2;
                        PermissionUtils.requestAudioPermission(ConversationActivity.this);
                    } else {
                        presenter.chatCanWeMakeACall(AppUserId, 0);
                    }
                }
            });
            dialog.show();
        } else if (view.getId() == R.id.voiceBt) {//点击语音输入键，转换键盘
            moreView.setVisibility(View.GONE);
            // Switches to hold-to-talk mode: the keyboard and emoji picker close and the input bar
            // shows.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(send_et.getWindowToken(), 0);
            emojiPicker.setVisibility(View.GONE);
            bottomBt.setVisibility(View.VISIBLE);
            voiceL.setVisibility(View.GONE);
            keyboardL.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.keyboardBt) {//切换键盘语音
            moreView.setVisibility(View.GONE);
            KeyboardUtil.showKeyboard(send_et);
            voiceL.setVisibility(View.VISIBLE);
            keyboardL.setVisibility(View.GONE);
        } else if (view.getId() == R.id.common) {//常用语
            moreView.setVisibility(View.GONE);
            Intent intent = new Intent(this, CommonLanguageActivity.class);
            // The chosen phrase comes back in onActivityResult and is sent without editing.
            startActivityForResult(intent, COMMONLUANUAGE);
        } else if (view.getId() == R.id.fit) {//真心箴言
            moreView.setVisibility(View.GONE);
            getFitQuestion();
        } else if (view.getId() == R.id.send) {//发送消息
            moreView.setVisibility(View.GONE);
            // Empty input is ignored. The button stays disabled until sendSuccess or sendFail
            // enables it again, which blocks double sends.
            if (StringUtils.isEmpty(send_et.getText().toString())) {
                return;
            }
            send.setEnabled(false);
            sendMessageManager.sendMessage(userId, send_et.getText().toString());
        } else if (view.getId() == R.id.menuMore) {//底部菜单按钮
            if (moreView.getVisibility() == View.GONE) {
                moreView.setVisibility(View.VISIBLE);
            } else {
                moreView.setVisibility(View.GONE);
            }
        } else if (view.getId() == R.id.nickName) {//对方的个人中心
            moreView.setVisibility(View.GONE);
            Map<String, String> map = new HashMap<>();
            map.put("userId", AppUserId);
            goActivity(UserCenterActivity.class, map);
        } else if (view.getId() == R.id.vipBt) {//邀请成为会员
            moreView.setVisibility(View.GONE);

            TipDialog dialog = new TipDialog(this, "提示", "邀请对方成为会员可获得比例分成", "确定", "关闭");
            dialog.setTipListener(new TipDialog.TipListener() {
                @Override
                public void sure() {
                    sendMessageManager.sendVipMessage(userId);
                }

                @Override
                public void close() {

                }
            });
            dialog.show();
        } else if (view.getId() == R.id.day7L) {
            moreView.setVisibility(View.GONE);
            showDay7Dialog();
        } else if (view.getId() == R.id.vip_go_bt) {
            moreView.setVisibility(View.GONE);
            goActivity(VipCenterActivity.class);
        } else if (view.getId() == R.id.vip_close) {
            moreView.setVisibility(View.GONE);
            // MyApp.isChatVIPG is static, so onResume keeps the bar hidden in this and every later
            // chat screen until the process ends.
            vip_go_bt.setVisibility(View.GONE);
            MyApp.isChatVIPG = true;
        } else if (view.getId() == R.id.qingshu) {
            moreView.setVisibility(View.GONE);
            // Type 0 asks for a starter letter. Its answer opens the compose dialog in
            // loveLetterList.
            presenter.loveLetterList(0, "");
        } else if (view.getId() == R.id.gift_float) {
            if (giftListBean2 == null) {
                return;
            }
            if (MyApp.getInstance().isUserInfo()) {
                // A "男" user picks from the peer's wish list. With mCoin "50" and a price of 100,
                // a toast and the recharge dialog appear and nothing is sent. With mCoin still
                // null or empty, the gift is sent unchecked.
                if (MyApp.userInfoBean.getData().getUserGender().equals("男")) {
                    GiftFloatDialog dialog = new GiftFloatDialog(this, giftListBean2, 0);
                    dialog.setTipListener(new GiftFloatDialog.TipListener() {
                        @Override
                        public void sure(GiftListBean.GiftBean bean) {
                            if (!StringUtils.isEmpty(mCoin)) {
                                if (Double.valueOf(mCoin) < bean.getPrice()) {
                                    ToastUtil.showMessage("余额不足");
                                    showRechargeDialog();
                                    return;
                                }
                            }
                            giveGift(bean);
                        }

                        @Override
                        public void close() {

                        }
                    });
                    dialog.show();
                } else {

                    // With an empty wish list, the set dialog lets the user add gifts and submit.
                    // Confirming sends the ID of each gift then in giftListBean2, and any
                    // dismissal empties that list. Nothing opens unless searchWishlist has already
                    // created giftSetDialog.
                    if (giftListBean2.getData().isEmpty()) {
                        if (giftSetDialog != null) {
                            giftSetDialog.setTipListener(new GiftSetDialog.TipListener() {
                                @Override
                                public void sure() {
                                    TipDialog dialog = new TipDialog(ConversationActivity.this, "温馨提示", "每日仅可提交一次，是否提交？", "确定", "取消");
                                    dialog.setTipListener(new TipDialog.TipListener() {
                                        @Override
                                        public void sure() {
                                            giftSetDialog.dismiss();
                                            List<String> ids = new ArrayList<>();
                                            for (int i = 0; i < giftListBean2.getData().size(); i++) {
                                                ids.add(giftListBean2.getData().get(i).getId());
                                            }
                                            presenter.addWishlist(ids);
                                        }

                                        @Override
                                        public void close() {

                                        }
                                    });
                                    dialog.show();
                                }

                                @Override
                                public void add() {
                                    showAddGift();
                                }

                                @Override
                                public void close() {

                                }
                            });
                            giftSetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    giftListBean2.getData().clear();
                                }
                            });
                            giftSetDialog.show();
                        }
                    } else {
                        // A non-empty wish list opens in mode 1, where choosing a gift does
                        // nothing.
                        GiftFloatDialog dialog = new GiftFloatDialog(this, giftListBean2, 1);
                        dialog.setTipListener(new GiftFloatDialog.TipListener() {
                            @Override
                            public void sure(GiftListBean.GiftBean bean) {

                            }

                            @Override
                            public void close() {

                            }
                        });
                        dialog.show();
                    }


                }
            }
        }
    }


    /**
     * 常用语选择结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == COMMONLUANUAGE && resultCode == RESULT_OK) {
            // A result without data is ignored. Otherwise the "common" extra is sent to the peer
            // as a text message.
            if (data == null) {
                return;
            }
            String type = data.getStringExtra("common");
            sendMessageManager.sendMessage(userId, type);
        }
    }

    /**
     * 权限请求结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionUtils.REQUEST_ALBUM_PERMISSION) {//相册权限
            if (PermissionUtils.hasAlbumPermission(this)) {
                // After album permission the picker that led to the request opens.
                if (albumBuy) {
                    openMediaSelectorImgBuy();
                } else {
                    openMediaSelectorImg();
                }
            } else {
                ToastUtil.showMessage("获取权限被拒绝");
            }
        } else if (requestCode == PermissionUtils.REQUEST_AUDIO_PERMISSION) {//录音权限
            if (PermissionUtils.hasAudioPermission(this)) {
                // Source 1 (the hold-to-talk button) takes no action after the grant. Source 2
                // resumes the voice-call check.
                if (voiceType == 1) {

                } else if (voiceType == 2) {
                    presenter.chatCanWeMakeACall(AppUserId, 0);
                }
            } else {
                ToastUtil.showMessage("获取权限被拒绝");
            }
        } else if (requestCode == PermissionUtils.REQUEST_AUDIO_CAMERA_PERMISSION) {//录音和相机权限
            if (PermissionUtils.hasAudioCameraPermission(this)) {
                presenter.chatCanWeMakeACall(AppUserId, 1);
            } else {
                ToastUtil.showMessage("获取权限被拒绝");
            }
        }

    }

    /**
     * 获取用户背包
     *
     * @param list
     */
    @Override
    public void purchaseBackpack(BackpackListBean list) {
        super.purchaseBackpack(list);
        // Cached for the gift and call dialogs, which refuse to open until it is set. It is
        // refreshed on every resume and after every successful send.
        this.backpackListBean = list;
    }

    /**
     * 获取当前用户余额
     *
     * @param bean
     */
    @Override
    public void getUserCoin(CoinBean bean) {
        super.getUserCoin(bean);
        // The dialog update and the stored balance both happen on the UI thread, so the gift_float
        // check reads the latest value.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (giftShopDialog != null) {
                    giftShopDialog.setCoin(bean.getData().getUserCoin());
                }
                mCoin = bean.getData().getUserCoin();
            }
        });
    }

    /**
     * 获取真心箴言的题库
     *
     * @param fitBean
     */
    @Override
    public void chatTacitTest(FitBean fitBean) {
        super.chatTacitTest(fitBean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A showing dialog has its questions swapped in place, which is what the row's
                // "again" callback needs. Otherwise a new dialog opens, and choices are sent as
                // question messages to the peer.
                if (dialog != null && dialog.isShowing()) {
                    dialog.setData(fitBean);
                } else {
                    dialog = new FitDialog(ConversationActivity.this, fitBean);
                    dialog.setOnClickListener(new FitDialog.OnClickListener() {
                        @Override
                        public void click(String s, FitBean data) {
                            sendMessageManager.sendQueMessage(userId, s, data.getData());
                        }
                    });
                    dialog.show();

                }

            }
        });

    }

    /**
     * Bound in initView. Shows the intimacy score followed by "℃".
     */
    private TextView privilegeTv;

    /**
     * 获取该情侣的信息（亲密度，特权）
     *
     * @param bean
     * @param i
     */
    @Override
    public void chatPrivilegeLevel(PrivilegeBean bean, int i) {
        super.chatPrivilegeLevel(bean, i);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Also feeds showDay7Dialog and the exclusive-gift check. A score of 12 shows
                // "12℃", hides the nickname and adds the intimate tag. A score of 5 shows without
                // tagging. A score of 0 hides the intimacy badge and shows the nickname.
                privilegeBean = bean;
                isVoice = bean.getData().isVoice();
                isVideo = bean.getData().isVideo();
                privilege = bean.getData().getIntimacyScore();
                privilegeTv.setText(privilege + "℃");
                if (bean.getData().getIntimacyScore() > 0) {
                    intimacy_ll.setVisibility(View.VISIBLE);
                    nickName.setVisibility(View.GONE);
                    if (bean.getData().getIntimacyScore() >= 10) {
                        tagManager.addIntimateTag(userId);
                    }
                } else {
                    intimacy_ll.setVisibility(View.GONE);
                    nickName.setVisibility(View.VISIBLE);
                }
                // The detail dialog opens only for requests made with i = 1, and only once the
                // intimacy level list config is loaded.
                if (MyApp.intimacyListBean != null && i == 1) {
                    IntimacyDialog dialog = new IntimacyDialog(ConversationActivity.this, MyApp.intimacyListBean, bean);
                    dialog.show();
                }
                // "-1" and "0" are only logged. Any other value is shown as the day count, so "3"
                // becomes "第3天".
                if (bean.getData().getRelationship().equals("-1")) {//虚拟情侣状态
                    Log.e("虚拟情侣", "已过期");
                } else if (bean.getData().getRelationship().equals("0")) {
                    Log.e("虚拟情侣", "未开通");
                } else {
                    Log.e("虚拟情侣", "已开通");
                    day7Tv.setText("第" + bean.getData().getRelationship() + "天");
                }
            }
        });
    }

    /**
     * 查询消息收益
     *
     * @param bean
     */
    @Override
    public void chatPrice(ChatPriceBean bean) {
        super.chatPrice(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Forwards each message's receive price. The final flag is true only for the last
                // entry; with three entries the flags are false, false, true.
                for (int i = 0; i < bean.getData().size(); i++) {
                    sendMessageManager.queryIncome(bean.getData().get(i).getMessageId(), bean.getData().get(i).getReceivePrice(), i == bean.getData().size() - 1);
                }
            }
        });
    }

    /**
     * 获取聊天对方的昵称和头像信息
     *
     * @param bean
     */
    @Override
    public void findUserInfo2(UserInfoBean bean) {
        super.findUserInfo2(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Dismisses the loading dialog shown before follow, block and rename requests. The
                // friend remark is shown when set, and the nickname otherwise.
                DialogDismiss();
                userInfoBean2 = bean;
                conversationAdapter.setData(userInfoBean2);
                if (StringUtils.isEmpty(bean.getData().getFriendRemark())) {
                    nickName.setText(bean.getData().getUserNick());
                } else {
                    nickName.setText(bean.getData().getFriendRemark());
                }

            }
        });

    }

    /**
     * 获取是否能打语音视频通话
     *
     * @param bean
     * @param callUserId
     */
    @Override
    public void chatCanWeMakeACall(ResultBean bean, String callUserId, int type) {
        super.chatCanWeMakeACall(bean, callUserId, type);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the exact string "true" allows a call. Voice sends a call message and opens
                // VoiceCallActivity. Video calls registerVideo before sending its call message and
                // opening VideoCallActivity. Both add the video tag.
                if (bean.getData().equals("true")) {
                    AudioManager.getInstance().playAudio(false);
                    if (type == 0) {//语音
                        sendMessageManager.sendVoiceCall(userId, "1");
                        tagManager.addVideoTag(userId);
                        Map<String, String> map = new HashMap<>();
                        map.put("userId", userId);
                        goActivity(VoiceCallActivity.class, map);
                    } else {
                        sendMessageManager.registerVideo();
                        sendMessageManager.sendVideoCall(userId, "1");
                        tagManager.addVideoTag(userId);

                        Map<String, String> map = new HashMap<>();
                        map.put("userId", userId);
                        goActivity(VideoCallActivity.class, map);
                    }
                } else {
                    // On refusal a type-specific toast shows, and a "男" user is also offered
                    // recharge.
                    if (type == 0) {
                        ToastUtil.showMessage("无法拨打语音通话");
                    } else {
                        ToastUtil.showMessage("无法拨打视频通话");
                    }
                    if (MyApp.getInstance().isUserInfo()) {
                        if (MyApp.userInfoBean.getData().getUserGender().equals("男")) {
                            showRechargeDialog();
                        }
                    }
                }
            }
        });

    }

    /**
     * 获取模拟聊天消息
     *
     * @param bean
     */
    @Override
    public void simulatedChatRandom(SimulatedBean bean) {
        super.simulatedChatRandom(bean);
        // Answers the "jzql" source path started in setSourceTag. Without switching threads, it
        // sends an info message and then a scenario message built from the returned background and
        // target.
        sendMessageManager.sendInfoMessage(userId);
        sendMessageManager.sendJzqlMessage(userId, bean.getData().getBackground(), bean.getData().getTarget());
    }

    /**
     * 关注
     *
     * @param bean
     */
    @Override
    public void follow(ResultBean bean) {
        super.follow(bean);
        // Follow, unfollow, remark, block and unblock all re-query the profile. Its answer
        // refreshes the name and the menu flags and dismisses the loading dialog.
        presenter.findUserInfo2(userId.replace("user_", ""));//刷新对方信息
    }

    /**
     * 取关
     *
     * @param bean
     */
    @Override
    public void unfollow(ResultBean bean) {
        super.unfollow(bean);
        presenter.findUserInfo2(userId.replace("user_", ""));//刷新对方信息
    }

    /**
     * 修改备注名
     *
     * @param bean
     */
    @Override
    public void setFriendRemark(ResultBean bean) {
        super.setFriendRemark(bean);
        presenter.findUserInfo2(userId.replace("user_", ""));//刷新对方信息
    }

    /**
     * 拉黑
     *
     * @param bean
     */
    @Override
    public void block(ResultBean bean) {
        super.block(bean);
        presenter.findUserInfo2(userId.replace("user_", ""));//刷新对方信息
    }

    /**
     * 取消拉黑
     *
     * @param bean
     */
    @Override
    public void unblock(ResultBean bean) {
        super.unblock(bean);
        presenter.findUserInfo2(userId.replace("user_", ""));//刷新对方信息
    }

    /**
     * 是否被拉黑回调
     *
     * @param bean
     */
    @Override
    public void isBlockedByUser(ResultBean bean) {
        super.isBlockedByUser(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any value other than "2" sends whatever is currently in the input box.
                if (!bean.getData().equals("2")) {
                    sendMessageManager.sendMessage(userId, send_et.getText().toString());
                    Log.e("发送消息：", "发送消息");
                }
            }
        });
    }

    /**
     * 获取支付方法结果
     *
     * @param bean
     */
    @Override
    public void paymentMethods(PayMethodsListBean bean) {
        super.paymentMethods(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The price label comes from configPriceBean's virtual-couple price. Any choice
                // other than "WECHAT_PAY" closes the picker and requests method "1". "WECHAT_PAY"
                // requests method "2" and leaves the picker open.
                PaySelectDialog dialog = new PaySelectDialog(ConversationActivity.this, "￥" + NumberUtils.convertCentsToYuan(MyApp.configPriceBean.getData().getVirtualCouplePrices()), bean);
                dialog.setClickListener(new PaySelectDialog.ClickListener() {
                    @Override
                    public void click(String s) {
                        if (!s.equals("WECHAT_PAY")) {
                            dialog.dismiss();
                            DialogShow();
                            presenter.virtualCouple("1", userId.replace("user_", ""));
                        } else {
                            DialogShow();
                            presenter.virtualCouple("2", userId.replace("user_", ""));
                        }
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * 获取支付结果
     *
     * @param bean
     * @param method
     */
    @Override
    public void virtualCouple(AliPayBean bean, String method) {
        super.virtualCouple(bean, method);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Method "1" hands the pay string to the in-app SDK. Any other method opens the
                // returned URL in an external handler with NEW_TASK | CLEAR_TASK, and an empty URL
                // does nothing.
                if (method.equals("1")) {
                    alipay(bean.getData().getPayUrl());
                } else {
                    if (!StringUtils.isEmpty(bean.getData().getPayUrl())) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getData().getPayUrl()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivityForResult(intent, REQUEST_CODE);
                    }
                }
            }
        });
    }

    @Override
    public void loveLetterList(LoveLetterBean bean, int type, String id) {
        super.loveLetterList(bean, type, id);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Type 0 opens the compose dialog and type 2 the reply dialog. Their "change"
                // actions request types 1 and 3, which swap text in the already-open dialog and
                // are ignored if it was never created.
                if (type == 0) {//获取初始情书
                    if (userInfoBean2 == null) {
                        return;
                    }
                    loveLetterDialog = new LoveLetterDialog(ConversationActivity.this, userInfoBean2, bean);
                    loveLetterDialog.setTipListener(new LoveLetterDialog.TipListener() {
                        @Override
                        public void sure(String text, String imgs) {
                            presenter.sendALoveLetter(userId.replace("user_", ""), text, imgs);
                        }

                        @Override
                        public void change() {
                            presenter.loveLetterList(1, "");
                        }

                        @Override
                        public void close() {

                        }
                    });
                    loveLetterDialog.show();
                } else if (type == 1) {//刷新情书
                    if (loveLetterDialog == null) {
                        return;
                    }
                    loveLetterDialog.setContent(bean.getData().getLoveLetter());
                } else if (type == 2) {
                    if (userInfoBean2 == null) {
                        return;
                    }
                    loveLetterDialog2 = new LoveLetterDialog2(ConversationActivity.this, userInfoBean2, bean);
                    loveLetterDialog2.setTipListener(new LoveLetterDialog2.TipListener() {
                        @Override
                        public void sure(String text, String imgs) {
                            presenter.replyALoveLetter(id, text, imgs);
                        }

                        @Override
                        public void change() {
                            presenter.loveLetterList(3, id);
                        }

                        @Override
                        public void close() {

                        }
                    });
                    loveLetterDialog2.show();
                } else if (type == 3) {
                    if (loveLetterDialog2 == null) {
                        return;
                    }
                    loveLetterDialog2.setContent(bean.getData().getLoveLetter());
                }
            }
        });

    }

    @Override
    public void sendALoveLetter(LoveLetterSendBean bean) {
        super.sendALoveLetter(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // After sending, the love animation plays and a love message carries the sender
                // text and letter ID to the peer.
                showSVGA("love.svga");
                sendMessageManager.sendLoveMessage(userId, bean.getData().getSenderTxt(), bean.getData().getId());
            }
        });
    }

    @Override
    public void replyALoveLetter(ResultBean bean, String id) {
        super.replyALoveLetter(bean, id);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A reply is announced with the same animation, but with empty text and the ID of
                // the letter being answered.
                showSVGA("love.svga");
                sendMessageManager.sendLoveMessage(userId, "", id);
            }
        });
    }

    @Override
    public void findALoveLetter(LoveLetterReviceBean bean, int mine) {
        super.findALoveLetter(bean, mine);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // mine == 1 shows the letter straight away. Otherwise status "0" asks the user to
                // reply within configPriceBean's getLoveMin minutes, "1" shows it, "2" reports it
                // expired, and any other status does nothing.
                if (mine == 1) {
                    if (userInfoBean2 == null) {
                        return;
                    }
                    LoveDialog dialog = new LoveDialog(ConversationActivity.this, bean);
                    dialog.setTipListener(new LoveDialog.TipListener() {
                        @Override
                        public void close() {

                        }
                    });
                    dialog.show();
                } else {
                    if (bean.getData().getLoveStatus().equals("0")) {
                        TipDialog dialog = new TipDialog(ConversationActivity.this, "温馨提示", "查看对方情书需要给对方回复一封情书后方可查看，" + MyApp.configPriceBean.getData().getLoveMin() + "分钟后未回复，情书将退回", "去回复", "取消");
                        dialog.setTipListener(new TipDialog.TipListener() {
                            @Override
                            public void sure() {
                                presenter.loveLetterList(2, bean.getData().getId());
                            }

                            @Override
                            public void close() {

                            }
                        });
                        dialog.show();
                    } else if (bean.getData().getLoveStatus().equals("1")) {
                        LoveDialog dialog = new LoveDialog(ConversationActivity.this, bean);
                        dialog.setTipListener(new LoveDialog.TipListener() {
                            @Override
                            public void close() {

                            }
                        });
                        dialog.show();
                    } else if (bean.getData().getLoveStatus().equals("2")) {
                        ToastUtil.showMessage("情书已过时");
                    }
                }
            }
        });
    }

    @Override
    public void paidPhotos(ResultBean bean, String messageId) {
        super.paidPhotos(bean, messageId);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Marks the message's expansion with "buy" = "1". On success the visible range
                // reloads so the adapter redraws the item. Failure is ignored.
                Map<String, String> map = new HashMap<>();
                map.put("buy", "1");
                // 更新消息的 expansion
                RongIMClient.getInstance().updateMessageExpansion(map, messageId, new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                        Log.e("请求", "购买成功");
                        sendMessageManager.receiveMessage(-1, pageSize, 0, userId);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
            }
        });

    }

    @Override
    public void searchWishlist(GiftListBean bean) {
        super.searchWishlist(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                giftListBean2 = bean;
                // The set dialog and the float visibility are decided only on the first answer.
                // Later answers just replace giftListBean2. For a "男" user the float shows only if
                // the list has entries, and for everyone else it always shows.
                if (giftSetDialog == null) {
                    giftSetDialog = new GiftSetDialog(ConversationActivity.this, bean);
                    if (MyApp.getInstance().isUserInfo() && MyApp.userInfoBean.getData().getUserGender().equals("男")) {
                        if (bean.getData().size() > 0) {
                            gift_float.setVisibility(View.VISIBLE);
                        } else {
                            gift_float.setVisibility(View.GONE);
                        }
                    } else {
                        gift_float.setVisibility(View.VISIBLE);
                    }


                }
            }
        });

    }

    @Override
    public void addWishlist(ResultBean bean) {
        super.addWishlist(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Re-queries the wish list using the same gender rule as initAttr.
                if (MyApp.getInstance().isUserInfo()) {
                    if (MyApp.userInfoBean.getData().getUserGender().equals("女")) {
                        presenter.searchWishlist(MyApp.userInfoBean.getData().getUserId().replace("user_", ""));
                    } else {
                        presenter.searchWishlist(userId.replace("user_", ""));
                    }
                }
            }
        });

    }

    @Override
    public void uploadVideo(ResultBean bean) {
        super.uploadVideo(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The uploaded file's returned value becomes a paid media message: type "1" for
                // video, "0" for images.
                sendMessageManager.sendBuyVideoMessage(userId, "1", bean.getData());
            }
        });

    }

    @Override
    public void uploadImg(ResultBean bean) {
        super.uploadImg(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sendMessageManager.sendBuyImgMessage(userId, "0", bean.getData());
            }
        });
    }

    @Override
    public void virtualCouple(ResultBean bean) {
        super.virtualCouple(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the string "true" counts as success. It then refreshes intimacy, which
                // updates the day count, and plays the couple-day animation.
                if (bean.getData().equals("true")) {
                    refreshDay7();
                }
            }
        });

    }

    /**
     * 获取真心箴言题目
     */
    public void getFitQuestion() {
        presenter.chatTacitTest();
    }

    /**
     * 打开相册选择图片
     */
    private void openMediaSelectorImg() {
        Action<ArrayList<AlbumFile>> action = new Action<ArrayList<AlbumFile>>() {
            @Override
            public void onAction(@NonNull ArrayList<AlbumFile> result) {
                // Only the first selected file is sent. Media type 1 goes out as a picture and
                // type 2 as a video, and any other type is ignored.
                for (AlbumFile file : result) {
                    Log.e("返回的图片", file.getPath());
                }
                if (result.size() > 0) {
                    if (result.get(0).getMediaType() == 1) {
                        sendMessageManager.sendPicMessage(userId, Uri.fromFile(new File(result.get(0).getPath())));
                    } else if (result.get(0).getMediaType() == 2) {
                        sendMessageManager.sendVideoMessage(userId, Uri.fromFile(new File(result.get(0).getPath())));
                    }

                }
            }
        };

        Action<String> cancel = new Action<String>() {
            @Override
            public void onAction(@NonNull String result) {
            }
        };

        // Multiple-choice mode capped at one item, three columns, camera allowed. Cancelling does
        // nothing.
        Album.album(this)
                .multipleChoice()
                .columnCount(3)
                .selectCount(1)
                .camera(true)
                .afterFilterVisibility(false)
                .onResult(action)
                .onCancel(cancel)
                .start();
    }

    /**
     * 打开相册选择图片上传
     */
    private void openMediaSelectorImgBuy() {
        Action<ArrayList<AlbumFile>> action = new Action<ArrayList<AlbumFile>>() {
            @Override
            public void onAction(@NonNull ArrayList<AlbumFile> result) {
                for (AlbumFile file : result) {
                    Log.e("返回的图片", file.getPath());
                }
                // The paid variant uploads first. uploadImg or uploadVideo then sends the paid
                // message once the server answers.
                if (result.size() > 0) {
                    if (result.get(0).getMediaType() == 1) {
                        presenter.uploadImg(new File(result.get(0).getPath()));
                    } else if (result.get(0).getMediaType() == 2) {
                        presenter.uploadVideo(new File(result.get(0).getPath()));
                    }

                }
            }
        };

        Action<String> cancel = new Action<String>() {
            @Override
            public void onAction(@NonNull String result) {
            }
        };

        Album.album(this)
                .multipleChoice()
                .columnCount(3)
                .selectCount(1)
                .camera(true)
                .afterFilterVisibility(false)
                .onResult(action)
                .onCancel(cancel)
                .start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dismisses a leftover loading dialog (for example after returning from the browser
        // payment), refreshes the backpack, and reloads pageSize + 1 messages if refreshList was
        // set.
        DialogDismiss();
        this.presenter.purchaseBackpack();
        if (refreshList) {
            refreshList = false;
            sendMessageManager.receiveMessage(-1, pageSize + 1, 1, userId);
        }
        if (MyApp.getInstance().isUserInfo()) {
            if (MyApp.userInfoBean.getData().getUserGender().equals("男")) {
                // The VIP bar shows only for a "男" user with VIP level 0 who has not closed it.
                // Every other signed-in user gets it hidden, and a missing profile leaves it
                // unchanged.
                if (MyApp.userInfoBean.getData().getVipLevel() == 0 && !MyApp.isChatVIPG) {
                    vip_go_bt.setVisibility(View.VISIBLE);
                } else {
                    vip_go_bt.setVisibility(View.GONE);
                }
            } else {
                vip_go_bt.setVisibility(View.GONE);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receive listener added in rongyun and releases the recorder and player.
        // Stopping the adapter's animation leaves no voice row animating.
        RongCoreClient.removeOnReceiveMessageListener(onReceiveMessageWrapperListener);

        if (audioRecorderManager != null) {
            audioRecorderManager.destroy();
        }
        if (audioPlayManager != null) {
            audioPlayManager.destroy();
        }
        conversationAdapter.stopAudioAnim();
    }

    private void rongyun() {
        RongCoreClient.addOnReceiveMessageListener(onReceiveMessageWrapperListener);
    }

    /**
     * 融云消息监听
     */
    OnReceiveMessageWrapperListener onReceiveMessageWrapperListener = new OnReceiveMessageWrapperListener() {


        @Override
        public void onReceivedMessage(io.rong.imlib.model.Message message, ReceivedProfile receivedProfile) {
            receivedProfile.getLeft();
            receivedProfile.isOffline();
            receivedProfile.hasPackage();
            Log.e("请求111", message.getSenderUserId());
            Log.e("请求112", userId);
            //不是当前会话的消息不更新
            if (message.getSenderUserId().equals(userId) || message.getTargetId().equals(userId)) {
                refresh = false;
                pageSize++;
                sendMessageManager.receiveMessage(-1, pageSize, 0, userId);
                // Needs overlay permission. Of the types that pass the exclusion list, only
                // "GT:Love" and "GT:DAY7" play an animation.
                if (PermissionUtils.hasOverlayPermission(ConversationActivity.this)) {
                    if (!message.getObjectName().equals("RC:TxtMsg") && !message.getObjectName().equals("RC:ImgMsg") && !message.getObjectName().equals("RC:SightMsg") && !message.getObjectName().equals("RC:HQVCMsg") && !message.getObjectName().equals("GT:GiftMsg") && !message.getObjectName().equals("GT:QueMsg") && !message.getObjectName().equals("RC:InfoNtf")) {
                        if (message.getObjectName().equals("GT:Love")) {
                            showSVGA("love.svga");
                        } else if (message.getObjectName().equals("GT:DAY7")) {
                            showSVGA("day7.svga");
                        }
                    }
                }
                if (sendMessageManager != null) {
                    sendMessageManager.clearUnRead(userId);
                }
                presenter.chatPrivilegeLevel(AppUserId, 0);//刷新亲密度
            }


        }
    };


    /**
     * Created while the activity is constructed on the main thread, so both cases run there. what
     * = 1 reloads the visible range, and what = 2 carries the payment result map from alipay.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                sendMessageManager.receiveMessage(-1, pageSize, 0, userId);
            } else if (msg.what == 2) {
                DialogDismiss();
                Map<String, String> result = (Map<String, String>) msg.obj;
                // Only status "9000" shows a toast, and "6001" and every other status stay silent.
                // Intimacy is re-queried in every case because payment can change the
                // relationship.
                if (result.get("resultStatus").equals("6001")) {
                } else {
                    if (result.get("resultStatus").equals("9000")) {
                        ToastUtil.showMessage("支付成功");
                    }
                }
                presenter.chatPrivilegeLevel(AppUserId, 0);//刷新亲密度
            }
        }
    };

    /**
     * @description 设置融云会话标签
     */
    private void setSourceTag(String source) {

        // "jzql" starts a simulated chat and adds only the JZQL tag. "tree" adds the SD and friend
        // tags. Any other source adds just the friend tag.
        if (source.equals("jzql")) {
            this.presenter.simulatedChatRandom();
            this.tagManager.addJZQLTag(userId);
        } else if (source.equals("tree")) {
            this.tagManager.addSDTag(userId);
            tagManager.addFriendTag(userId);
        } else {
            tagManager.addFriendTag(userId);
        }

    }

    /**
     * WebSocket接收的亲密度变化
     *
     * @param bean
     */
    public void setIntimacy(WebSocketIntimacyBean bean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Updates matching this peer replace the score and call flags. Integer.valueOf
                // throws on a non-numeric score. Unlike chatPrivilegeLevel, the badge shows even
                // when the score is 0.
                if (AppUserId.equals(bean.getUserId())) {
                    privilege = Integer.valueOf(bean.getData());
                    isVoice = bean.isVoice();
                    isVideo = bean.isVideo();
                    privilegeTv.setText(bean.getData() + "℃");
                    intimacy_ll.setVisibility(View.VISIBLE);
                    nickName.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 根据身份设置默认提示语句
     */
    public void setToast() {
        // A "男" user is told their own balance is short, and anyone else that the peer's is.
        // Nothing shows without a cached profile.
        if (MyApp.getInstance().isUserInfo()) {
            if (MyApp.userInfoBean.getData().getUserGender().equals("男")) {
                ToastUtil.showMessage("余额不足");
            } else {
                ToastUtil.showMessage("对方余额不足");
            }
        }
    }


    private void showDay7Dialog() {
        // Needs intimacy data and a live activity, and reads configPriceBean without checking it.
        // Status 0 sends an invitation message after confirmation. Status 1 buys the offer after
        // confirmation.
        if (privilegeBean == null) return;
        if (isFinishing() || isDestroyed()) return;
        Day7Dialog day7Dialog = new Day7Dialog(this, MyApp.configPriceBean, privilegeBean);
        day7Dialog.setTipListener(new Day7Dialog.TipListener() {
            @Override
            public void sure(int status) {
                if (status == 0) {
                    // Points offered are proportion × price / 1000.0. A proportion of 30 and a
                    // price of 1000 give 30.0, shown as "30.0积分".
                    String coin = String.valueOf(MyApp.configPriceBean.getData().getCoupleProportion() * MyApp.configPriceBean.getData().getVirtualCouplePrices() / 1000.0);
                    TipDialog dialog = new TipDialog(ConversationActivity.this, MyApp.configPriceBean.getData().getCoupleDay() + "日情侣邀请", "对方开通与你" + MyApp.configPriceBean.getData().getCoupleDay() + "日虚拟情侣，对方将获得与你免费文字、通话8折优惠、亲密度翻倍、专属礼物特权。开通后你将获得" + coin + "积分", "立即邀请", "取消");
                    dialog.setTipListener(new TipDialog.TipListener() {
                        @Override
                        public void sure() {
                            day7Dialog.dismiss();
                            sendMessageManager.sendDay7Message(userId);
                        }

                        @Override
                        public void close() {

                        }
                    });
                    dialog.show();
                } else if (status == 1) {
                    // The coin label is the virtual-couple price divided by 10 plus "金币".
                    // Confirming calls presenter.virtualCouple, whose ResultBean answer triggers
                    // refreshDay7.
                    PayTipDialog dialog = new PayTipDialog(ConversationActivity.this, MyApp.configPriceBean.getData().getCoupleDay() + "日情侣开通", "开通" + MyApp.configPriceBean.getData().getCoupleDay() + "日虚拟情侣，你将获得免费文字、通话8折优惠、亲密度翻倍、专属礼物特权。", MyApp.configPriceBean.getData().getVirtualCouplePrices() / 10 + "金币");
                    dialog.setTipListener(new PayTipDialog.TipListener() {
                        @Override
                        public void sure() {
                            day7Dialog.dismiss();
                            presenter.virtualCouple(userId.replace("user_", ""));
                        }

                        @Override
                        public void close() {

                        }
                    });
                    dialog.show();
                }

            }

            @Override
            public void close() {

            }
        });
        day7Dialog.show();
    }


    /**
     * 发送礼物
     *
     * @param bean
     */
    private void giveGift(GiftListBean.GiftBean bean) {
        try {

            Log.e("送礼", "赠送了一次礼物");
            // The URL is parsed before the gift message is sent. A malformed animation URL
            // therefore throws, the exception is printed, and no gift message goes out. Decode
            // errors after parsing do not stop the send.
            SVGAParser parser = new SVGAParser(this);
            parser.decodeFromURL(new URL(bean.getAnimation()), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    svgaImg.setVideoItem(videoItem);
                    svgaImg.startAnimation();
                }

                @Override
                public void onError() {

                }
            }, new SVGAParser.PlayCallback() {
                @Override
                public void onPlay(@NonNull List<? extends File> list) {

                }
            });

            sendMessageManager.sendGiftMessage(userId, bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 支付宝支付
     *
     * @param orderInfo
     */
    private void alipay(String orderInfo) {
        // payV2 blocks until the payment UI finishes, so it runs on a new thread. Its result map
        // reaches the UI through handler message 2.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ConversationActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 2;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 刷新情侣日数据
     */
    public void refreshDay7() {
        // Re-queries intimacy so the day counter and flags update, then plays the bundled
        // couple-day animation.
        presenter.chatPrivilegeLevel(AppUserId, 0);
        showSVGA("day7.svga");
    }


    private void showSVGA(String name) {
        // Decodes an animation bundled in assets. A failed decode is ignored and nothing plays.
        SVGAParser parser = new SVGAParser(this);
        parser.decodeFromAssets(name, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                svgaImg.setVideoItem(videoItem);
                svgaImg.startAnimation();
            }

            @Override
            public void onError() {

            }
        }, new SVGAParser.PlayCallback() {
            @Override
            public void onPlay(@NonNull List<? extends File> list) {

            }
        });
    }

    private void showAddGift() {
        // Needs the cached gift catalog. Exclusive gifts are refused. Other picks are appended to
        // the local wish list and redrawn in the set dialog if it is showing. Nothing reaches the
        // server until the set dialog's submit.
        if (MyApp.giftListBean == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(send_et.getWindowToken(), 0);
        GiftShopDialog2 dialog = new GiftShopDialog2(ConversationActivity.this, MyApp.giftListBean.getData());
        dialog.setGiftListener(new GiftShopDialog2.GiftListener() {

            @Override
            public void sure(int position, GiftListBean.GiftBean bean) {

                try {
                    if (bean.isExclusive()) {
                        ToastUtil.showMessage("情侣专属无法添加");
                        return;
                    }

                    List<String> ids = new ArrayList<>();
                    ids.add(bean.getId());
                    giftListBean2.getData().add(bean);
                    if (giftSetDialog != null && giftSetDialog.isShowing()) {
                        giftSetDialog.setData(giftListBean2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.show();
        // The balance is fetched so the catalog dialog can show it, through the same getUserCoin
        // callback used by the gift shop.
        presenter.getUserCoin();
    }

    @Override
    public void reloadData() {
    }

}
