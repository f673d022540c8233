/*
 * Serves the tree-hole home page: a background video plus actions for receiving secrets, sending
 * one and starting a couple match. presenter.stats is requested on resume and whenever the
 * fragment is shown. Its answer is kept in treeStatsBean, shown in the counters, and used by
 * onClick to block an action whose remaining count is "0". Receiving calls presenter.fetch, whose
 * result opens or refreshes a TreeReceiveDialog. Replying from that dialog sends a chat message
 * and calls presenter.reply, whose callback opens the conversation. The player is created in
 * loadData, paused while hidden and released on destroy.
 */
package com.caltato.qudao.ui.activity.treehole;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ui.PlayerView;
import com.caltato.qudao.R;
import com.caltato.qudao.bean.FetchBean;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.bean.TreeStatsBean;
import com.caltato.qudao.manage.ExoPlayerManager;
import com.caltato.qudao.manage.SendMessageManager;
import com.caltato.qudao.ui.activity.MainActivity;
import com.caltato.qudao.ui.activity.message.ConversationActivity;
import com.caltato.qudao.ui.activity.mine.VipCenterActivity;
import com.caltato.qudao.ui.base.BaseFragment;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.ui.dialog.TipDialog;
import com.caltato.qudao.ui.dialog.treehole.TreeReceiveDialog;
import com.caltato.qudao.utils.StringUtils;
import com.caltato.qudao.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class TreeHoleFragment extends BaseFragment implements View.OnClickListener {

    private PlayerView playerView;
    private LinearLayout receive, send, jiazhuangqinglv;
    private TextView receiveNum, sendNum, jzqlNum, jzqlPeople;
    private ExoPlayerManager exoPlayerManager;
    /**
     * Kept across fetches so a result arriving while the dialog is open updates it instead of
     * opening a second one.
     */
    private TreeReceiveDialog dialog;
    /**
     * Null until the first stats callback; while null, receive and send proceed unchecked and the
     * match entry does nothing.
     */
    private TreeStatsBean treeStatsBean;

    @Override
    protected View initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tree_hole, container, false);
    }

    @Override
    public void initView(View view) {
        playerView = findViewById(R.id.playerView);
        receive = findViewById(R.id.receive);
        send = findViewById(R.id.send);
        jiazhuangqinglv = findViewById(R.id.jiazhuangqinglv);
        receiveNum = findViewById(R.id.receiveNum);
        sendNum = findViewById(R.id.sendNum);
        jzqlNum = findViewById(R.id.jzqlNum);
        jzqlPeople = findViewById(R.id.jzqlPeople);
    }

    @Override
    public void loadData() {
        // onHiddenChanged and onDestroy both use exoPlayerManager, so they depend on loadData
        // having created it.
        exoPlayerManager = new ExoPlayerManager(mContext);
        exoPlayerManager.initPlayer("tree_hole_video.mp4");
        playerView.setPlayer(exoPlayerManager.getExoPlayer());
    }

    @Override
    public void initListener() {
        receive.setOnClickListener(this);
        send.setOnClickListener(this);
        jiazhuangqinglv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.receive) {
            // Counts arrive as strings and only an exact "0" blocks the action; the dialog's
            // confirm button leads to the VIP centre.
            if (treeStatsBean != null && treeStatsBean.getData().getTodayCanFetchCount().equals("0")) {
                TipDialog dialog = new TipDialog(mContext, "温馨提示", "您今日收秘密次数已用完，开通VIP享无限次数。", "去开通VIP", "取消");
                dialog.setTipListener(new TipDialog.TipListener() {
                    @Override
                    public void sure() {
                        goActivity(VipCenterActivity.class);
                    }

                    @Override
                    public void close() {

                    }
                });
                dialog.show();
            } else {
                // "0" is passed for the first fetch; the dialog's refresh passes the current
                // secret's id instead.
                presenter.fetch("0");
            }

        } else if (v.getId() == R.id.send) {
            if (treeStatsBean != null && treeStatsBean.getData().getTodayCanSendCount().equals("0")) {
                TipDialog dialog = new TipDialog(mContext, "温馨提示", "您今日发秘密次数已用完，开通VIP享无限次数。", "去开通VIP", "取消");
                dialog.setTipListener(new TipDialog.TipListener() {
                    @Override
                    public void sure() {
                        goActivity(VipCenterActivity.class);
                    }

                    @Override
                    public void close() {

                    }
                });
                dialog.show();
            } else {
                goActivity(TreeSendActivity.class);
            }
        } else if (v.getId() == R.id.jiazhuangqinglv) {
            if (treeStatsBean != null) {
                // A match count of "0" shows a toast; any other value opens ScenarioActivity.
                if (treeStatsBean.getData().getNumberMatches().equals("0")) {
                    ToastUtil.showMessage("匹配次数不足");
                } else {
                    goActivity(ScenarioActivity.class);
                }
            }
        }
    }

    @Override
    public void fetch(FetchBean bean) {
        super.fetch(bean);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An open dialog just receives the new secret; otherwise a fresh dialog is built
                // with its listener.
                if (dialog != null && dialog.isShowing()) {
                    dialog.setContent(bean);
                } else {
                    dialog = new TreeReceiveDialog(mContext, bean);
                    dialog.setTipListener(new TreeReceiveDialog.TipListener() {
                        @Override
                        public void sure(String treeId, String userId, String content, String bjurl) {
                            // The secret's content and bjurl are attached to a message sent to the
                            // author's "user_"-prefixed id before presenter.reply is called, and
                            // reply's callback then opens the chat.
                            SendMessageManager sendMessageManager = new SendMessageManager();
                            sendMessageManager.setSendTree(content, bjurl);
                            if (!StringUtils.isEmpty(bjurl)) {
                                sendMessageManager.sendInfoMessage("user_" + userId);
                            } else {
                                sendMessageManager.sendInfoMessage("user_" + userId);
                            }
                            presenter.reply(treeId, userId);
                        }

                        @Override
                        public void refresh(String treeId) {
                            // Asks for another secret, passing the current treeId.
                            presenter.fetch(treeId);
                        }

                        @Override
                        public void close() {

                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    @Override
    public void stats(TreeStatsBean bean) {
        super.stats(bean);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The bean is stored before the views are filled so onClick checks the latest
                // counts. The cast below requires the host context to be MainActivity, whose
                // loading dialog is closed here.
                treeStatsBean = bean;
                ((MainActivity) mContext).DialogDismiss();
                receiveNum.setText("剩余" + bean.getData().getTodayCanFetchCount() + "次");
                sendNum.setText("剩余" + bean.getData().getTodayCanSendCount() + "次");
                jzqlNum.setText("今日剩余" + bean.getData().getNumberMatches() + "次");
                jzqlPeople.setText(bean.getData().getOnlineUsers());
                // For a signed-in VIP the receive and send labels are replaced with an unlimited
                // notice; the match count keeps its number.
                if(MyApp.getInstance().isUserInfo()){
                    if(MyApp.userInfoBean.getData().getVipLevel()>0){
                        receiveNum.setText("VIP会员不限次数");
                        sendNum.setText("VIP会员不限次数");
                    }
                }
            }
        });
    }

    @Override
    public void reply(ResultBean bean, String userId) {
        super.reply(bean, userId);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap<>();
                // userId carries the "user_" prefix and AppUserId the raw id, and the chat is
                // tagged with source "tree".
                map.put("userId", "user_" + userId);
                map.put("AppUserId", userId);
                map.put("source", "tree");
                goActivity(ConversationActivity.class, map);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment refreshes the counts, reattaches the player and restarts it; hiding
        // only pauses it.
        if (!hidden) {
            presenter.stats();
            playerView.setPlayer(exoPlayerManager.getExoPlayer());
            exoPlayerManager.startPlayback();
        } else {
            exoPlayerManager.pausePlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onHiddenChanged fires only on show and hide changes, so the counts are also refreshed on
        // each resume.
        presenter.stats();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player and detaches it from the view.
        exoPlayerManager.releasePlayer();
        playerView.setPlayer(null);
    }
}
