/*
 * Shows one group's conversations through a chain of asynchronous callbacks. tagManager.getTagList
 * answers in addConversationSuccess; showPage hands the page's target ids to conversationManager;
 * getUserInfoSuccess caches the profiles and renders the rows; presenter.checkOnlineStatus then
 * fills the online map. A timestamp of 0 means the first page, which rebuilds the adapter. Any
 * other value is the received time of the last shown row, and that page is appended. pageTimeStamp
 * carries this value across the profile request, and taps and long presses open a chat or the
 * pin/remove menu.
 */
package com.caltato.qudao.ui.activity.message;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.caltato.qudao.R;
import com.caltato.qudao.bean.OnlineStatusListBean;
import com.caltato.qudao.bean.UserInfo;
import com.caltato.qudao.manage.ConversationManager;
import com.caltato.qudao.manage.TagManager;
import com.caltato.qudao.ui.activity.mine.CustomerActivity;
import com.caltato.qudao.ui.adapter.message.MessageListAdapter;
import com.caltato.qudao.ui.base.BaseFragment;
import com.caltato.qudao.ui.dialog.ClearRecordDialog;
import com.caltato.qudao.utils.SpUtils;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The conversations of one TagManager group, 20 a page, latest first. The profiles of each page
 * are cached in SP "UserInfoMap" before the rows show, and the online dots come from the server.
 */
public class MessageListFragment extends BaseFragment implements TagManager.ConversationListener,
        ConversationManager.ConversationListener {
    private String tagId;
    private SmartRefreshLayout refreshLayout;
    private ClassicsHeader classicsHeader;
    private RecyclerView recyclerView;
    private LinearLayout empty_bg;
    private MessageListAdapter messageListAdapter;
    private TagManager tagManager;
    private ConversationManager conversationManager;
    /**
     * The timestamp of the page whose profiles are being fetched. It is set in showPage and read
     * in getUserInfoSuccess, and a newer request made before that reply replaces it.
     */
    private long pageTimeStamp;

    public MessageListFragment() {
        // Without an argument the fragment shows group "1".
        this("1");
    }

    public MessageListFragment(String tagId) {
        // tagId must not be null, because addConversationSuccess calls equals on it.
        this.tagId = tagId;
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message_list, container, false);
    }

    @Override
    public void initView(View rootView) {
        refreshLayout = findViewById(R.id.refreshLayout);
        classicsHeader = findViewById(R.id.classicsHeader);
        recyclerView = findViewById(R.id.recyclerView);
        empty_bg = findViewById(R.id.empty_bg);
    }

    @Override
    public void loadData() {
        // Both managers are created here, so refresh called before loadData finds tagManager null
        // and does nothing.
        tagManager = new TagManager();
        tagManager.setListener(this);
        conversationManager = new ConversationManager();
        conversationManager.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // A timestamp of 0 asks for the newest page.
        tagManager.getTagList(tagId, 0);
    }

    @Override
    public void initListener() {
        classicsHeader.setEnableLastTime(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads from the newest page; finishRefresh runs straight after the request, not
                // on its reply.
                tagManager.getTagList(tagId, 0);
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page holds the conversations older than the last row shown.
                if (messageListAdapter != null && messageListAdapter.list.size() > 0) {
                    Conversation last = (Conversation) messageListAdapter.list.get(messageListAdapter.list.size() - 1);
                    tagManager.getTagList(tagId, last.getReceivedTime());
                }
                // The indicator closes even when no request was sent because the list is empty.
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Loads the first page again; does nothing before the views exist.
     */
    public void refresh() {
        if (tagManager != null) {
            tagManager.getTagList(tagId, 0);
        }
    }

    @Override
    public void addConversationSuccess(List<Conversation> conversations, long timeStamp) {
        // Later pages and every group other than "1" skip the system conversation lookup.
        if (!tagId.equals("1") || timeStamp != 0) {
            showPage(conversations, timeStamp);
            return;
        }
        // The system notices (user_1) are in no group: the friends list shows their chat on top
        // once it has messages.
        RongCoreClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, "user_1",
                new IRongCoreCallback.ResultCallback<Conversation>() {
                    @Override
                    public void onSuccess(Conversation system) {
                        // A copy, so the system conversation can be put first without changing the
                        // list passed in.
                        List<Conversation> page = new ArrayList<>(conversations);
                        if (system != null) {
                            page.add(0, system);
                        }
                        showPage(page, timeStamp);
                    }

                    @Override
                    public void onError(IRongCoreEnum.CoreErrorCode e) {
                        // A failed lookup still shows the page, just without the system row.
                        showPage(conversations, timeStamp);
                    }
                });
    }

    private void showPage(List<Conversation> conversations, long timeStamp) {
        List<String> ids = new ArrayList<>();
        for (Conversation conversation : conversations) {
            ids.add(conversation.getTargetId());
        }
        // An empty first page goes straight to showList, so the empty view appears without a
        // profile request.
        if (timeStamp == 0 && ids.isEmpty()) {
            showList(new ArrayList<>(), timeStamp);
            return;
        }
        // The timestamp tells the first page (0) from a later one when the profiles come back.
        pageTimeStamp = timeStamp;
        // The answer arrives in getUserInfoSuccess along with these same conversations.
        conversationManager.setUserInfo(ids, conversations);
    }

    @Override
    public void getUserInfoSuccess(List<UserProfile> userProfiles, List<Conversation> conversations) {
        // Existing cache entries are kept; a profile in this reply overwrites the entry with the
        // same user id.
        Map<String, UserInfo> userInfos = SpUtils.getMap(mContext, "UserInfoMap");
        if (userInfos == null) {
            userInfos = new HashMap<>();
        }
        for (UserProfile profile : userProfiles) {
            UserInfo info = new UserInfo();
            info.setName(profile.getName());
            info.setHeadImg(profile.getPortraitUri());
            info.setChange(false);
            userInfos.put(profile.getUserId(), info);
        }
        // Written before the rows render; showList relies on this order.
        SpUtils.putMap(mContext, "UserInfoMap", userInfos);
        showList(conversations, pageTimeStamp);
        List<String> ids = new ArrayList<>();
        for (Conversation conversation : conversations) {
            ids.add(conversation.getTargetId());
        }
        // Only this page's ids are checked. checkOnlineStatus merges the reply into the statuses
        // already held.
        presenter.checkOnlineStatus(ids);
    }

    private void showList(List<Conversation> conversations, long timeStamp) {
        // A first page rebuilds the adapter, as does any page arriving while no adapter exists
        // yet.
        if (timeStamp == 0 || messageListAdapter == null) {
            // A new adapter reads the profile cache just written, so every row has its name and
            // can be opened at once.
            messageListAdapter = new MessageListAdapter(mContext, tagId);
            messageListAdapter.setOnItemClickListener(itemClickListener);
            // The adapter gets a fresh copy of the page list.
            messageListAdapter.setList(new ArrayList<>(conversations));
            recyclerView.setAdapter(messageListAdapter);
        } else {
            int position = messageListAdapter.list.size();
            messageListAdapter.addList(conversations);
            // For example, with 20 rows shown and a page of 20, the new rows take positions 20 to
            // 39.
            messageListAdapter.notifyItemRangeInserted(position, conversations.size());
        }
        // Reads the adapter's total, so the empty view appears only when no rows remain at all.
        empty_bg.setVisibility(messageListAdapter.list.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void checkOnlineStatus(OnlineStatusListBean bean) {
        super.checkOnlineStatus(bean);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Starting from a copy of the adapter's map keeps earlier pages' statuses. Each
                // entry in the reply replaces the one for the same user id.
                Map<String, OnlineStatusListBean.OnlineStatusBean> map = new HashMap<>(messageListAdapter.map);
                for (OnlineStatusListBean.OnlineStatusBean status : bean.getData()) {
                    map.put(status.getUserId(), status);
                }
                messageListAdapter.setMap(map);
                messageListAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void addFriendSuccess(Message message, String send) {
    }

    @Override
    public void topSuccess() {
        // Pinning or removal changes order or membership, so the first page is reloaded.
        refresh();
    }

    private final MessageListAdapter.OnItemClickListener itemClickListener = new MessageListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position, String targetId, String headImg) {
            Map<String, String> map = new HashMap<>();
            map.put("userId", targetId);
            // user_0 opens customer service, user_1 opens the system notices with the row's
            // avatar, and any other id opens a chat.
            if (targetId.equals("user_0")) {
                goActivity(CustomerActivity.class, map);
            } else if (targetId.equals("user_1")) {
                map.put("headStr", headImg);
                goActivity(SystemMessageActivity.class, map);
            } else {
                // Every "user_" is removed from the target id; for example, "user_42" becomes
                // "42".
                map.put("AppUserId", targetId.replace("user_", ""));
                goActivity(ConversationActivity.class, map);
            }
        }

        @Override
        public void onItemLongClick(View v, int position, String targetId, String page, int startX, int startY) {
            ConversationIdentifier identifier = new ConversationIdentifier();
            identifier.setType(Conversation.ConversationType.PRIVATE);
            identifier.setTargetId(targetId);
            identifier.setChannelId(targetId);
            // page is the group the row belongs to. The menu appears only after its pin state in
            // that group arrives, and not at all on error.
            RongCoreClient.getInstance().getConversationTopStatusInTag(identifier, page, new IRongCoreCallback.ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean top) {
                    showMenu(targetId, page, top, startX, startY);
                }

                @Override
                public void onError(IRongCoreEnum.CoreErrorCode e) {
                }
            });
        }
    };

    /**
     * The long-press menu at the touch point: 0 pins or unpins the conversation in this group, 1
     * takes it out of the group. Either way topSuccess reloads the list.
     */
    private void showMenu(String targetId, String page, boolean top, int x, int y) {
        ClearRecordDialog dialog = new ClearRecordDialog(mContext);
        dialog.setClickListener(new ClearRecordDialog.ClickListener() {
            @Override
            public void click(int pos) {
                // !top flips the pin state read when the long press began.
                if (pos == 0) {
                    tagManager.isGoTop(page, targetId, !top);
                } else {
                    tagManager.removeTag(targetId, page);
                }
            }
        });
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // With TOP and START gravity, x and y are offsets from the window's top-left corner, which
        // places the menu at the press point.
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = x;
        params.y = y;
        dialog.getWindow().setAttributes(params);
        dialog.show();
    }
}
