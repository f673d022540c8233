package com.caltato.qudao.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.CoinBean;
import com.caltato.qudao.bean.FindConfigInitializationBean;
import com.caltato.qudao.bean.HitOnListBean;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.bean.UserInfoListBean;
import com.caltato.qudao.manage.AudioManager;
import com.caltato.qudao.manage.NotificationHelper;
import com.caltato.qudao.manage.SendMessageManager;
import com.caltato.qudao.manage.TagManager;
import com.caltato.qudao.manage.TopNotificationManager;
import com.caltato.qudao.net.SocktUtils;
import com.caltato.qudao.ui.activity.commentary.CommentaryFragment;
import com.caltato.qudao.ui.activity.home.HomeFragment;
import com.caltato.qudao.ui.activity.message.MessageFragment;
import com.caltato.qudao.ui.activity.message.VideoCallActivity;
import com.caltato.qudao.ui.activity.message.VoiceCallActivity;
import com.caltato.qudao.ui.activity.mine.MineFragment;
import com.caltato.qudao.ui.activity.mine.VipCenterActivity;
import com.caltato.qudao.ui.activity.treehole.TreeHoleFragment;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.ui.dialog.HitOnDialog;
import com.caltato.qudao.ui.dialog.RecommendGirlDialog;
import com.caltato.qudao.ui.dialog.UpdataDialog;
import com.caltato.qudao.ui.dialog.mine.VIPPushDialog;
import com.caltato.qudao.utils.SpUtils;
import com.caltato.qudao.utils.TimeUtils;
import com.caltato.qudao.utils.ToastUtil;
import com.caltato.qudao.utils.VersionUtils;
import com.caltato.qudao.viewsry.AnsContent;
import com.caltato.qudao.viewsry.BuyImgContent;
import com.caltato.qudao.viewsry.CallContent;
import com.caltato.qudao.viewsry.Day7Content;
import com.caltato.qudao.viewsry.GiftContent;
import com.caltato.qudao.viewsry.InfoContent;
import com.caltato.qudao.viewsry.JzqlContent;
import com.caltato.qudao.viewsry.KFPicContent;
import com.caltato.qudao.viewsry.KFTxtContent;
import com.caltato.qudao.viewsry.KFVideoContent;
import com.caltato.qudao.viewsry.LoveContent;
import com.caltato.qudao.viewsry.QueContent;
import com.caltato.qudao.viewsry.TreeContent;
import com.caltato.qudao.viewsry.VIPContent;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallCommon;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.imlib.model.UserProfile;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Main screen: five tabs whose fragments are all added once and then shown or hidden, never
 * replaced, so each keeps its state and refreshes in onHiddenChanged(false). A tab whose fragment
 * slot is still null is left out of the tab bar.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    // Tab indexes: the fragment slots, the tab views and the values of page all use them.
    private static final int HOME = 0;
    private static final int COMMENTARY = 1;
    private static final int TREE_HOLE = 2;
    private static final int MESSAGE = 3;
    private static final int MINE = 4;

    /**
     * The tab shown. Other screens write it before they finish (SetActivity, TaskActivity), and
     * onResume switches to it. It is static, so a new MainActivity opens on the last tab. It starts
     * on the tree hole: logging out writes 2 back, the tab a new session opens on.
     */
    public static int page = TREE_HOLE;

    /**
     * Set by every call screen and call service when a call ends; back here, the user is offered
     * a few others to chat with.
     */
    public static boolean isRecommendGirl;

    /**
     * Indexed by the tab constants; trues and falses hold each tab's selected and unselected
     * views.
     */
    private Fragment[] fragments = new Fragment[5];
    private LinearLayout[] trues = new LinearLayout[5];
    private LinearLayout[] falses = new LinearLayout[5];
    private TextView commentaryDot;
    private ImageView commentaryIc;
    private ImageView goVip;
    private HomeFragment homeFragment;
    private CommentaryFragment commentaryFragment;
    private MessageFragment messageFragment;
    private final TagManager friendTagManager = new TagManager();
    /**
     * Index of the fragment shown now. page may differ from it until onResume applies it.
     */
    private int current;

    @Override
    public int setLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initVar() {
        homeFragment = new HomeFragment();
        fragments[HOME] = homeFragment;
        fragments[COMMENTARY] = commentaryFragment = new CommentaryFragment();
        fragments[TREE_HOLE] = new TreeHoleFragment();
        messageFragment = new MessageFragment();
        fragments[MESSAGE] = messageFragment;
        fragments[MINE] = new MineFragment();
    }

    @Override
    public void initView() {
        trues[HOME] = findViewById(R.id.home_true);
        falses[HOME] = findViewById(R.id.home_false);
        trues[COMMENTARY] = findViewById(R.id.commentary_true);
        falses[COMMENTARY] = findViewById(R.id.commentary_false);
        trues[TREE_HOLE] = findViewById(R.id.tree_hole_true);
        falses[TREE_HOLE] = findViewById(R.id.tree_hole_false);
        trues[MESSAGE] = findViewById(R.id.message_true);
        falses[MESSAGE] = findViewById(R.id.message_false);
        trues[MINE] = findViewById(R.id.mine_true);
        falses[MINE] = findViewById(R.id.mine_false);
        commentaryDot = findViewById(R.id.commentary_dot);
        commentaryIc = findViewById(R.id.commentary_ic);
        goVip = findViewById(R.id.goVip);
    }

    @Override
    public void initAttr() {
        // A page that names an absent tab falls back to home.
        if (!hasTab(page)) {
            page = HOME;
        }
        current = page;
        // All fragments are added in one transaction and only the current one stays visible, so
        // the first showing does not call onHiddenChanged before the views exist.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Tab fragments restored with a recreated activity give way to the new ones.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored.getId() == R.id.frame) {
                transaction.remove(restored);
            }
        }
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] == null) {
                // The tab's cell (both states and its dot) leaves the bar.
                ((View) trues[i].getParent()).setVisibility(View.GONE);
                continue;
            }
            transaction.add(R.id.frame, fragments[i]);
            if (i != current) {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
        setTabViews();
    }

    @Override
    public void initAction() {
        // All five cells get listeners, hidden ones included. The shown tab's unselected view is
        // gone, so taps on that tab reach trues instead.
        for (int i = 0; i < falses.length; i++) {
            falses[i].setOnClickListener(this);
        }
        goVip.setOnClickListener(this);
        // The selected moments tab, tapped again, takes its list back to the top.
        trues[COMMENTARY].setOnClickListener(this);

        // The app's own message contents are registered before IM connects with the token the coin
        // reply carries.
        for (Class<? extends MessageContent> type : List.of(AnsContent.class, BuyImgContent.class, CallContent.class,
                Day7Content.class, GiftContent.class, InfoContent.class, JzqlContent.class, KFPicContent.class,
                KFTxtContent.class, KFVideoContent.class, LoveContent.class, QueContent.class, TreeContent.class,
                VIPContent.class)) {
            RongIMClient.registerMessageType(type);
        }
        friendTagManager.setListener(new TagManager.ConversationListener() {
            @Override
            public void addConversationSuccess(List<Conversation> conversations, long timeStamp) {
            }

            @Override
            public void addFriendSuccess(Message message, String send) {
                refreshMessageFragment();
            }

            @Override
            public void topSuccess() {
            }
        });
        // The same final listener object is removed in onDestroy.
        RongCoreClient.addOnReceiveMessageListener(receiveMessageListener);
        // Loads no other screen is sure to make before they are needed: the balance reply, the
        // gift list, the price config and the intimacy levels (the last three are kept in MyApp by
        // NetActivity), then the update check.
        presenter.getUserCoin();
        presenter.systemConfigGift();
        presenter.configPrice();
        presenter.privilegeLevels();
        presenter.findConfigInitialization();

        // An incoming call rings and shows the call banner, whose tap opens CallActivity.
        RongCallClient.setReceivedCallListener(callSession -> {
            // The banner type is 0 for an audio call; every other media type is shown as 1.
            AudioManager.getInstance().playAudio(true);
            TopNotificationManager.getInstance(this).showTopNotificationVideo(
                    callSession.getMediaType() == RongCallCommon.CallMediaType.AUDIO ? 0 : 1, callSession.getTargetId());
        });
        // The banner's buttons: answer goes on to the call as CallActivity's does, refuse hangs it up.
        TopNotificationManager.getInstance(this).setDataListener(new TopNotificationManager.DataListener() {
            @Override
            public void call(String userId, String callId, String conversationType, int type) {
                friendTagManager.addVideoTag(userId);
                presenter.chatCreateACallRoom(userId, callId, conversationType, type);
            }

            @Override
            public void refuse(int type) {
                AudioManager.getInstance().stopAudio();
                // The session may already be gone when the button is tapped; then nothing is
                // reported or hung up.
                if (RongCallClient.getInstance().getCallSession() != null) {
                    // Target ids carry a "user_" prefix, and the server gets the bare id.
                    // callEnded is sent before the hang-up.
                    presenter.callEnded(RongCallClient.getInstance().getCallSession().getTargetId().replace("user_", ""), type, 2);
                    RongCallClient.getInstance().hangUpCall(RongCallClient.getInstance().getCallSession().getCallId());
                }
            }
        });
    }

    @Override
    public void chatCreateACallRoom(ResultBean bean, String userId, String type) {
        super.chatCreateACallRoom(bean, userId, type);
        runOnUiThread(() -> {
            // If the caller hung up before the room reply came back, nothing is accepted and no
            // call screen opens.
            if (RongCallClient.getInstance().getCallSession() == null) {
                return;
            }
            RongCallClient.getInstance().acceptCall(RongCallClient.getInstance().getCallSession().getCallId());
            Map<String, String> map = new HashMap<>();
            map.put("userId", userId);
            // "0" opens the voice screen; any other type opens video.
            goActivity(type.equals("0") ? VoiceCallActivity.class : VideoCallActivity.class, map);
        });
    }

    @Override
    public void reloadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Another screen may have set page to any value, and one that names no present tab is
        // ignored here. The message lists refresh here only when the user stays on that tab; a tab
        // switch refreshes them through onHiddenChanged instead.
        if (hasTab(page) && page != current) {
            showTab(page);
        } else if (current == MESSAGE) {
            // Back from a chat: the shown lists take its new preview and unread count.
            refreshMessageFragment();
        }
        // The VIP ring follows the user kept since the last profile reply (a VIP bought meanwhile).
        if (MyApp.userInfoBean != null) {
            // A kept bean is read straight through getData(); a level above 0 hides the entry.
            goVip.setVisibility(MyApp.userInfoBean.getData().getVipLevel() > 0 ? View.GONE : View.VISIBLE);
        }
        if (isRecommendGirl) {
            // Cleared before the request, so a later resume does not ask again.
            isRecommendGirl = false;
            presenter.dailyRecommendedChat(4);
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < falses.length; i++) {
            if (v == falses[i]) {
                showTab(i);
                return;
            }
        }
        // Reached only when the commentary tab is already selected, since only then is its trues
        // view the visible one.
        if (v == trues[COMMENTARY]) {
            commentaryFragment.setTop();
        } else if (v.getId() == R.id.goVip) {
            goActivity(VipCenterActivity.class);
        }
    }

    /**
     * page comes from other screens and may be any int, so the bounds are checked along with the
     * slot.
     */
    private boolean hasTab(int index) {
        return index >= 0 && index < fragments.length && fragments[index] != null;
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(fragments[current]);
        transaction.show(fragments[index]);
        // State loss is allowed so that a switch requested after state is saved still runs; page
        // also records the tab for a recreated activity.
        transaction.commitAllowingStateLoss();
        current = index;
        page = index;
        setTabViews();
    }

    private void setTabViews() {
        for (int i = 0; i < fragments.length; i++) {
            // Null slots are skipped, since their cell is already gone from the bar.
            if (fragments[i] != null) {
                trues[i].setVisibility(i == current ? View.VISIBLE : View.GONE);
                falses[i].setVisibility(i == current ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Called after a greeting from a home list, so the conversation list shows the new chat.
     */
    public void refreshMessageFragment() {
        messageFragment.refresh();
    }

    /**
     * A websocket "like" on one of my moments: shows the commentary tab's dot. Called off the
     * main thread.
     */
    public void unCommentaryRead() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                commentaryDot.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * A websocket gift-wall push: the home tab asks for the wall again and restarts its ticker.
     */
    public void setGiftWall() {
        homeFragment.changeGiftWall();
    }

    /**
     * The moments list scrolled far down: the selected commentary tab shows a back-to-top icon.
     */
    public void setCommentTopBtV() {
        commentaryIc.setImageResource(R.drawable.ic_top);
    }

    /**
     * The moments list is near the top or moving: the tab shows its normal icon again.
     */
    public void setCommentTopBtG() {
        commentaryIc.setImageResource(R.drawable.ic_commentary_true);
    }

    @Override
    public void getUserCoin(CoinBean bean) {
        super.getUserCoin(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The floating VIP entry is offered only to users without VIP.
                boolean vip = !"0".equals(bean.getData().getVipLevel());
                goVip.setVisibility(vip ? View.GONE : View.VISIBLE);
                connectIM(bean.getData().getRongToken());
                // The notification socket, for the user signed in now (one left open is replaced).
                SocktUtils.WSSRequest(bean.getData().getUserId());
                // Once a day (the date kept in "DAILY"): the day's users to greet at once and,
                // without VIP, the VIP offer.
                if (!TimeUtils.getTodayDate().equals(SpUtils.getString(MainActivity.this, "DAILY"))) {
                    // The date is saved before the request, so a failed request or a dismissed
                    // offer is not repeated until the date changes.
                    SpUtils.putString(MainActivity.this, "DAILY", TimeUtils.getTodayDate());
                    presenter.dailyRecommendedChat();
                    if (!vip) {
                        VIPPushDialog vipPushDialog = new VIPPushDialog(MainActivity.this);
                        vipPushDialog.setTipListener(() -> goActivity(VipCenterActivity.class));
                        vipPushDialog.show();
                    }
                }
            }
        });
    }

    /**
     * The day's recommended users: sure greets them all, each chat starting with my info card in
     * the friends group as a greeting from a home card does, then the server's hit-on.
     */
    @Override
    public void dailyRecommendedChat(HitOnListBean bean) {
        super.dailyRecommendedChat(bean);
        runOnUiThread(() -> {
            if (bean.getData().isEmpty()) {
                return;
            }
            HitOnDialog hitOnDialog = new HitOnDialog(this, bean);
            hitOnDialog.setTipListener(new HitOnDialog.TipListener() {
                @Override
                public void sure() {
                    SendMessageManager sendMessageManager = new SendMessageManager();
                    for (HitOnListBean.HitOnBean user : bean.getData()) {
                        // IM target ids are the server ids with a "user_" prefix.
                        friendTagManager.getFriendAllTag("user_" + user.getUserId());
                        sendMessageManager.sendInfoMessage("user_" + user.getUserId());
                    }
                    // hitOn is called once, after every user has been sent the card.
                    presenter.hitOn();
                }

                @Override
                public void close() {
                }
            });
            hitOnDialog.show();
        });
    }

    @Override
    public void hitOn(ResultBean bean) {
        super.hitOn(bean);
        runOnUiThread(() -> {
            ToastUtil.showMessage("搭讪成功");
            refreshMessageFragment();
        });
    }

    /**
     * Users offered after a call: picking one opens their page.
     */
    @Override
    public void dailyRecommendedChat(UserInfoListBean bean) {
        super.dailyRecommendedChat(bean);
        runOnUiThread(() -> {
            if (bean.getData().isEmpty()) {
                return;
            }
            RecommendGirlDialog recommendGirlDialog = new RecommendGirlDialog(this, bean);
            recommendGirlDialog.setTipListener(new RecommendGirlDialog.TipListener() {
                @Override
                public void sure(String userId) {
                    // Dismissed first, so the dialog is not left showing behind the profile
                    // screen.
                    recommendGirlDialog.dismiss();
                    startActivity(new Intent(MainActivity.this, UserCenterActivity.class).putExtra("userId", userId));
                }

                @Override
                public void close() {
                }
            });
            recommendGirlDialog.show();
        });
    }

    /**
     * Logs in to IM as this user; once in, the conversation groups are made if they are missing.
     */
    private void connectIM(String rongToken) {
        RongCoreClient.connect(rongToken, new IRongCoreCallback.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                // A new TagManager creates the groups, not friendTagManager, so the listener set
                // in initAction is not involved.
                new TagManager().createTagList();
                refreshMessageFragment();
            }

            @Override
            public void onError(IRongCoreEnum.ConnectionErrorCode e) {
            }
        });
    }

    /**
     * Every incoming message: its chat joins the friends (the system notices excepted), then the
     * lists reload; unless its chat is the screen on top, a banner with the sender's name shows
     * with the tip tone, or, with the app in the background, a system notification.
     */
    private final OnReceiveMessageWrapperListener receiveMessageListener = new OnReceiveMessageWrapperListener() {
        @Override
        public void onReceivedMessage(Message message, ReceivedProfile profile) {
            String userId = message.getTargetId();
            // Tagged before the on-top check, so messages in the open chat are tagged too.
            friendTagManager.addFriendTag(userId, message, null);
            // Judged for the whole process: below STARTED means no screen of the app is visible.
            boolean background = !ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
            // The last entry of MyApp.activityList is taken as the screen on top; a screen without
            // a "userId" extra never matches.
            if (!background && !MyApp.activityList.isEmpty()
                    && userId.equals(MyApp.activityList.get(MyApp.activityList.size() - 1).getIntent().getStringExtra("userId"))) {
                return;
            }
            List<String> ids = new ArrayList<>();
            ids.add(userId);
            RongCoreClient.getInstance().getUserProfiles(ids, new IRongCoreCallback.ResultCallback<List<UserProfile>>() {
                @Override
                public void onSuccess(List<UserProfile> userProfiles) {
                    // With no profile found, a fixed fallback title is used.
                    String title = userProfiles.isEmpty() ? "新消息" : userProfiles.get(0).getName();
                    // In the background there is no tone or banner, only the system notification.
                    if (background) {
                        new NotificationHelper(MainActivity.this).showNotification(title, preview(message));
                        return;
                    }
                    AudioManager.getInstance().playTipAudio();
                    TopNotificationManager.getInstance(MainActivity.this).showTopNotification(title, preview(message), userId, 3000);
                }

                @Override
                public void onError(IRongCoreEnum.CoreErrorCode e) {
                }
            });
        }
    };

    /**
     * The banner's line for a message, as the conversation list previews it.
     */
    private String preview(Message message) {
        // Each cast must match the content registered under its name; a type with no case gets the
        // generic label.
        switch (message.getObjectName()) {
            case "RC:TxtMsg":
                return ((TextMessage) message.getContent()).getContent();
            case "KF:TxtMsg":
                return ((KFTxtContent) message.getContent()).getContent();
            case "RC:ImgMsg":
            case "KF:ImgMsg":
                return "[图片]";
            case "RC:SightMsg":
            case "KF:SightMsg":
                return "[视频消息]";
            case "RC:HQVCMsg":
                return "[语音消息]";
            case "GT:GiftMsg":
                return "[礼物]";
            default:
                return "[消息]";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing it here stops incoming messages from reaching this screen after it is
        // destroyed.
        RongCoreClient.removeOnReceiveMessageListener(receiveMessageListener);
    }

    @Override
    public void findConfigInitialization(FindConfigInitializationBean bean) {
        super.findConfigInitialization(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Same test as AboutActivity, but silent when the app is up to date. Cancelling a
                // forced update ("1") in the dialog finishes this screen.
                if (bean.getData().getConfigVersion() != null
                        && bean.getData().getConfigVersion().getVersionNumber() > VersionUtils.getVersionCode(MainActivity.this)) {
                    UpdataDialog updataDialog = new UpdataDialog(MainActivity.this, bean);
                    // Back and outside taps do not close it.
                    updataDialog.setCancelable(false);
                    updataDialog.show();
                }
            }
        });
    }
}
