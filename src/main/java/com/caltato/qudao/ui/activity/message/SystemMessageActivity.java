/*
 * Lists the message history with the user whose id comes in the intent, loading it through
 * SendMessageManager into a vertical RecyclerView. Setup tags that user and clears unread, then
 * asks for pageSize messages starting from -1. Results come back in historyMessage, which replaces
 * the list on type -1 and appends otherwise. Pull-to-refresh asks for 10 more from the id of the
 * last listed message, and each message received through RongCoreClient reloads from -1 with one
 * more in the count. The receive listener is added in initAttr and removed in onDestroy.
 */
package com.caltato.qudao.ui.activity.message;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.caltato.qudao.R;
import com.caltato.qudao.manage.SendMessageManager;
import com.caltato.qudao.manage.TagManager;
import com.caltato.qudao.ui.adapter.message.SystemMessageAdapter;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.utils.PermissionUtils;

import io.rong.imlib.RongCoreClient;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.imlib.model.UserProfile;

import java.util.List;

public class SystemMessageActivity extends BaseActivity implements View.OnClickListener {
    private SmartRefreshLayout refreshLayout;
    private ClassicsHeader classicsHeader;
    private RecyclerView recyclerView;
    /**
     * Number of messages asked for when the list is reloaded from -1. It starts at 5, is set to
     * the list size after each history callback, and grows by one for each received message.
     */
    private int pageSize = 5;
    private SendMessageManager sendMessageManager;
    private SystemMessageAdapter systemMessageAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * True while a pull-to-refresh load is pending, so that its result does not scroll the list;
     * each history callback resets it.
     */
    private boolean refresh;
    private String userId;
    private TagManager tagManager;
    private String headStr;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Message what 1 reloads pageSize messages from -1; any other what value is ignored.
            if (msg.what == 1) {
                sendMessageManager.receiveMessage(-1, pageSize, 0, userId);
            }
        }
    };

    @Override
    public int setLayout() {
        return R.layout.activity_system_message;
    }

    @Override
    public void initVar() {
        userId = getIntent().getStringExtra("userId");
        Log.e("请求", userId);
        headStr = getIntent().getStringExtra("headStr");
        sendMessageManager = new SendMessageManager();
        tagManager = new TagManager();
        // Both calls use userId, so they must follow reading it from the intent.
        tagManager.addFriendTag(userId);
        sendMessageManager.clearUnRead(userId);
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        classicsHeader = findViewById(R.id.classicsHeader);
        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override
    public void initAttr() {
        systemMessageAdapter = new SystemMessageAdapter(this, headStr);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(systemMessageAdapter);
        rongyun();
    }

    @Override
    public void initAction() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // An empty list has no message id to page from, so the header is closed without a
                // load.
                if (systemMessageAdapter.list.size() < 1) {
                    refreshLayout.finishRefresh();
                    return;
                }
                refresh = true;
                Log.e("收到的消息11", "" + ((io.rong.imlib.model.Message) systemMessageAdapter.list.get(systemMessageAdapter.list.size() - 1)).getMessageId());
                // Pages from the id of the last message in the adapter, asking for 10. The result
                // arrives later in historyMessage, while the header is closed right away.
                sendMessageManager.receiveMessage(((io.rong.imlib.model.Message) systemMessageAdapter.list.get(systemMessageAdapter.list.size() - 1)).getMessageId(), 10, 0, userId);
                refreshLayout.finishRefresh();
            }
        });
        classicsHeader.setEnableLastTime(false);
        systemMessageAdapter.setOnItemClickListener(new SystemMessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        sendMessageManager.setHistoryMessageListener(new SendMessageManager.SendMessageListener() {
            @Override
            public void historyMessage(List<io.rong.imlib.model.Message> list, int pageSize, int type) {
                Log.e("系统消息：", "" + list.size());
                // Type -1 marks a reload from the start, so the old list is replaced; other types
                // append to it.
                if (type == -1) {
                    systemMessageAdapter.list.clear();
                }
                systemMessageAdapter.addList(list);
                systemMessageAdapter.notifyDataSetChanged();
                // The qualified name is needed because the pageSize parameter shadows the field.
                // Example: 7 items shown after an append makes the next reload from -1 ask for 7.
                SystemMessageActivity.this.pageSize = SystemMessageActivity.this.systemMessageAdapter.list.size();
                // A full load or live update scrolls to the last item; a refresh load keeps the
                // current position.
                if (!refresh)
                    recyclerView.scrollToPosition(SystemMessageActivity.this.pageSize - 1);
                refresh = false;
                if (pageSize != 1)
                    handler.sendEmptyMessage(2);
            }

            @Override
            public void sendSuccess(String messageId, boolean isFriendRequest) {

            }

            @Override
            public void sendFail(boolean isFriendRequest, String message) {

            }

            @Override
            public void getUserInfo(UserProfile userInfo) {

            }

            @Override
            public void refreshMessage() {
                // Reloads from -1 with the current count, so as many messages are asked for as are
                // shown.
                sendMessageManager.receiveMessage(-1, pageSize, 0, userId);
            }
        });
        sendMessageManager.receiveMessage(-1, pageSize, 0, userId);
        sendMessageManager.getUserInfo(userId);
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the listener added in rongyun, so received messages no longer trigger
        // reloads for this activity.
        RongCoreClient.removeOnReceiveMessageListener(onReceiveMessageWrapperListener);
    }

    /**
     * 融云聊天监听
     */
    private void rongyun() {
        RongCoreClient.addOnReceiveMessageListener(onReceiveMessageWrapperListener);

    }

    OnReceiveMessageWrapperListener onReceiveMessageWrapperListener = new OnReceiveMessageWrapperListener() {
        @Override
        public void onReceivedMessage(io.rong.imlib.model.Message message, ReceivedProfile profile) {
            int left = profile.getLeft();
            boolean isOffline = profile.isOffline();
            boolean hasPackage = profile.hasPackage();
            // Every message delivered through RongCoreClient counts here, whatever its
            // conversation, since nothing checks it. The count grows by one so the reload covers
            // the shown messages plus the new one. Example: with 5 shown, one arrives and the
            // reload asks for 6.
            pageSize += 1;
            sendMessageManager.receiveMessage(-1, pageSize, 0, userId);
            if (com.caltato.qudao.utils.PermissionUtils.hasOverlayPermission(SystemMessageActivity.this)) {
                if (!message.getObjectName().equals("RC:TxtMsg") &&
                        !message.getObjectName().equals("RC:ImgMsg") &&
                        !message.getObjectName().equals("RC:SightMsg") &&
                        !message.getObjectName().equals("RC:HQVCMsg") &&
                        !message.getObjectName().equals("GT:GiftMsg") &&
                        !message.getObjectName().equals("GT:QueMsg")) {
                    message.getObjectName().equals("RC:InfoNtf");
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        DialogDismiss();
    }
}
