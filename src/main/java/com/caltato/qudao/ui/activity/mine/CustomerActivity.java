/*
 * Runs a one-to-one chat screen with a customer-service peer whose id comes from the "userId"
 * intent extra. SendKFMessageManager sends messages and loads history in pages, and its listener
 * callbacks fill CustomerAdapter's list. pageSize tracks how many messages are shown, so each
 * later reload fetches that many again. A RongCoreClient receive listener is registered in
 * initAttr and removed in onDestroy; it reloads the list when a message from "user_0" arrives.
 * Users can send typed text, a phrase picked in CommonLanguageActivity, or one album image or
 * video, which the presenter uploads first.
 */
package com.caltato.qudao.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Consumer;
import androidx.emoji2.emojipicker.EmojiPickerView;
import androidx.emoji2.emojipicker.EmojiViewItem;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.caltato.qudao.R;
import com.caltato.qudao.bean.ChatPriceBean;
import com.caltato.qudao.bean.PrivilegeBean;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.manage.SendKFMessageManager;
import com.caltato.qudao.ui.activity.commentary.ImageActivity;
import com.caltato.qudao.ui.activity.commentary.VideoActivity;
import com.caltato.qudao.ui.activity.message.CommonLanguageActivity;
import com.caltato.qudao.ui.adapter.mine.CustomerAdapter;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.utils.KeyboardUtil;
import com.caltato.qudao.utils.PermissionUtils;
import com.caltato.qudao.utils.StringUtils;
import com.caltato.qudao.utils.ToastUtil;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import io.rong.imlib.RongCoreClient;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.imlib.model.UserProfile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客服
 */
public class CustomerActivity extends BaseActivity implements View.OnClickListener {

    private SmartRefreshLayout refreshLayout;//刷新
    private ClassicsHeader classicsHeader;//刷新动画
    private RecyclerView recyclerView;
    private CustomerAdapter customerAdapter;
    private ImageView emoji;
    private EditText send_et;
    private TextView send;
    private EmojiPickerView emojiPicker;

    private ImageView sendPic;//发送图片

    private LinearLayout recordL;
    private TextView tip;//提示

    private LinearLayoutManager linearLayoutManager;

    /**
     * True while a pull-to-refresh load is pending, so that historyMessage keeps the scroll
     * position. Sending a message, showing the keyboard or receiving a message sets it back to
     * false.
     */
    private boolean refresh;

    private SendKFMessageManager sendKFMessageManager;
    private String userId;//对方用户id

    /**
     * Number of messages the list is expected to hold. It starts at 5 for the first load, is reset
     * to the list size after every history callback, and is reused as the fetch count on reloads.
     */
    private int pageSize = 5;

    private KeyboardUtil keyboardUtil;
    /**
     * Request code that onActivityResult matches to pick up the phrase returned by
     * CommonLanguageActivity.
     */
    private static final int COMMONLUANUAGE = 102;//常用语

    @Override
    public int setLayout() {
        return R.layout.activity_customer;
    }

    @Override
    public void initVar() {
        userId = getIntent().getStringExtra("userId");
        // The manager has to exist before initAction registers its listener and makes the first
        // receiveMessage call. Unread messages are cleared as soon as the screen opens.
        sendKFMessageManager = new SendKFMessageManager(userId);
        sendKFMessageManager.clearUnRead();
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        classicsHeader = findViewById(R.id.classicsHeader);
        recyclerView = findViewById(R.id.recyclerView);
        emoji = findViewById(R.id.emoji);
        send_et = findViewById(R.id.send_et);
        send = findViewById(R.id.send);
        emojiPicker = findViewById(R.id.emojiPicker);
        sendPic = findViewById(R.id.sendPic);
        recordL = findViewById(R.id.recordL);
        tip = findViewById(R.id.tip);
    }

    @Override
    public void initAttr() {
        customerAdapter = new CustomerAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(customerAdapter);
        keyboardUtil = new KeyboardUtil(this);

        // Registers the receive listener; onDestroy removes the same instance.
        rongyun();

        presenter.customerService();

        // Shows the online-service text from the configuration cached in MyApp.
        tip.setText(MyApp.findConfigInitializationBean.getData().getServiceOnline());
    }

    @Override
    public void initAction() {
        send.setOnClickListener(this);
        sendPic.setOnClickListener(this);
        emoji.setOnClickListener(this);
        recordL.setOnClickListener(this);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // With an empty list there is no last message to page from, so the spinner is
                // stopped and nothing is requested.
                if (customerAdapter.list.size() < 1) {
                    refreshLayout.finishRefresh();
                    return;
                }
                refresh = true;
                Log.e("收到的消息11", customerAdapter.list.get(customerAdapter.list.size() - 1).getMessageId() + "");
                // Requests 10 more messages, anchored on the message id of the last list item.
                sendKFMessageManager.receiveMessage(customerAdapter.list.get(customerAdapter.list.size() - 1).getMessageId(), 10, 0);
                // The refresh is finished at once; it does not wait for historyMessage to deliver
                // the page.
                refreshLayout.finishRefresh();
            }
        });

        classicsHeader.setEnableLastTime(false);

        customerAdapter.setOnItemClickListener(new CustomerAdapter.OnItemClickListener() {
            @Override
            public void onItemClickVideo(View view, int position, String videoUrl) {
                Map<String, String> map = new HashMap<>();
                map.put("uri", videoUrl);
                goActivity(VideoActivity.class, map);
            }

            @Override
            public void onItemClickImg(View view, int position, String imgUrl) {
                Map<String, String> map = new HashMap<>();
                map.put("uri", imgUrl);
                goActivity(ImageActivity.class, map);
            }

            @Override
            public void onItemClick(View view, int position) {
                // Tapping a message hides both the soft keyboard and the emoji picker, the same as
                // tapping recordL.
                InputMethodManager imm = (InputMethodManager) CustomerActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                //隐藏软键盘
                imm.hideSoftInputFromWindow(send_et.getWindowToken(), 0);

                emojiPicker.setVisibility(View.GONE);
            }
        });

        keyboardUtil.setOnKeyboardVisibilityListener(new KeyboardUtil.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardShow(int height) {
                refresh = false;
                // pageSize equals the list size after each load, so pageSize - 1 is the last item.
                // The chat therefore jumps to the newest message while the keyboard covers the
                // lower part of the screen.
                recyclerView.scrollToPosition(pageSize - 1);
                emojiPicker.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHide() {

            }
        });

        sendKFMessageManager.setHistoryMessageListener(new SendKFMessageManager.SendMessageListener() {
            @Override
            public void historyMessage(List<Message> beForePageList, int size, int position) {
                Log.e("请求", beForePageList.size() + "");
                // Position -1 clears the list first, so the batch replaces the contents. Any other
                // position appends the batch through addList.
                if (position == -1) {
                    customerAdapter.list.clear();
                }
                customerAdapter.addList(beForePageList);
                customerAdapter.notifyDataSetChanged();
                // For example, 5 messages after the first load become 15 after a refresh brings 10
                // more, and later reloads then ask for 15.
                pageSize = customerAdapter.list.size();
                // Refresh loads keep the user's place while reading older messages; every other
                // load scrolls to the newest item.
                if (!refresh) {
                    recyclerView.scrollToPosition(pageSize - 1);
                }
            }

            @Override
            public void sendSuccess(String messageId) {
                refresh = false;
                // The button was disabled in onClick to block double sends. The list is reloaded
                // with pageSize + 1 messages so the one just sent appears: with 5 shown, 6 are
                // fetched.
                send.setEnabled(true);
                send_et.setText("");
                sendKFMessageManager.receiveMessage(-1, pageSize + 1, 1);
            }

            @Override
            public void sendFail(boolean recharge, String errInfo) {
                send.setEnabled(true);
                // A recharge prompt and an error toast can both appear for one failure. The toast
                // is skipped when errInfo is empty.
                if (recharge) {
                    showRechargeDialog();
                }
                if (!StringUtils.isEmpty(errInfo)) {
                    ToastUtil.showMessage(errInfo);
                }
            }

            @Override
            public void refreshMessage() {
                // Reloads the same number of messages already shown, replacing the list.
                sendKFMessageManager.receiveMessage(-1, pageSize, 0);
            }

            @Override
            public void getUserInfo(UserProfile userProfile) {

            }
        });

        // First load, with anchor -1 and the starting pageSize of 5.
        sendKFMessageManager.receiveMessage(-1, pageSize, 0);

        emojiPicker.setOnEmojiPickedListener(new Consumer<EmojiViewItem>() {
            @Override
            public void accept(EmojiViewItem emojiViewItem) {
                // The picked emoji is appended to the end of the current text.
                send_et.setText(send_et.getText().toString() + emojiViewItem.getEmoji());
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.intimacy) {

        } else if (v.getId() == R.id.recordL) {
            InputMethodManager imm = (InputMethodManager) CustomerActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
            //隐藏软键盘
            imm.hideSoftInputFromWindow(send_et.getWindowToken(), 0);

            emojiPicker.setVisibility(View.GONE);
        } else if (v.getId() == R.id.headImg1 || v.getId() == R.id.more) {

        } else if (v.getId() == R.id.emoji) {
            // The emoji button toggles the picker. Opening it hides the keyboard, and
            // onKeyboardShow hides the picker, so the two are never open together.
            if (emojiPicker.getVisibility() == View.VISIBLE) {
                emojiPicker.setVisibility(View.GONE);
            } else {
                emojiPicker.setVisibility(View.VISIBLE);
                InputMethodManager imm = (InputMethodManager) CustomerActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                //隐藏软键盘
                imm.hideSoftInputFromWindow(send_et.getWindowToken(), 0);
            }
        } else if (v.getId() == R.id.sendPic) {
            // Without album permission a request is made instead, and onRequestPermissionsResult
            // opens the picker once it is granted.
            if (PermissionUtils.hasAlbumPermission(this)) {
                openMediaSelectorImg();
            } else {
                PermissionUtils.requestAlbumPermission(this);
            }
        } else if (v.getId() == R.id.gift) {

        } else if (v.getId() == R.id.videoBt) {

        } else if (v.getId() == R.id.keyboardBt) {

        } else if (v.getId() == R.id.common) {
            startActivityForResult(new Intent(this, CommonLanguageActivity.class), COMMONLUANUAGE);
        } else if (v.getId() == R.id.fit) {

        } else if (v.getId() == R.id.send) {
            // Blank input is ignored. Otherwise the button stays disabled until sendSuccess or
            // sendFail enables it again.
            if (StringUtils.isEmpty(send_et.getText().toString())) {
                return;
            }
            send.setEnabled(false);
            sendKFMessageManager.sendMessage(send_et.getText().toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chosen phrase is sent directly without passing through send_et, so the send button
        // is not disabled.
        if (requestCode == COMMONLUANUAGE && resultCode == RESULT_OK && data != null) {
            String common = data.getStringExtra("common");
            sendKFMessageManager.sendMessage(common);
        }
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PermissionUtils.REQUEST_ALBUM_PERMISSION) {
            // The permission is checked again instead of reading grantResults; the picker opens
            // only if it is now held.
            if (PermissionUtils.hasAlbumPermission(this)) {
                openMediaSelectorImg();
                ToastUtil.showMessage("获取权限成功");
            } else {
                ToastUtil.showMessage("获取权限被拒绝");
            }
        }
    }

    @Override
    public void chatPrivilegeLevel(PrivilegeBean bean, int position) {
        super.chatPrivilegeLevel(bean, position);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    @Override
    public void chatPrice(ChatPriceBean bean) {
        super.chatPrice(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each priced message is passed to queryIncome, and the last argument is true only
                // for the final entry. With 3 entries the flags are false, false, true.
                for (int i = 0; i < bean.getData().size(); i++) {
                    sendKFMessageManager.queryIncome(bean.getData().get(i).getMessageId(), bean.getData().get(i).getReceivePrice(), i == bean.getData().size() - 1);
                }
            }
        });
    }

    /**
     * 选择图片或视频
     */
    private void openMediaSelectorImg() {
        // Multiple-choice mode with selectCount(1) lets the user pick at most one file, and the
        // camera option is shown in the grid.
        Album.album(this)
                .multipleChoice()  // 多选模式。
                .columnCount(3)  // 设置列数。
                .selectCount(1)  // 设置最多可选择几个。
                .camera(true) // 是否有拍照功能。
                .afterFilterVisibility(false)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        for (AlbumFile s : result) {
                            Log.e("返回的图片", s.getPath());
                        }

                        // The loading dialog is closed by the uploadImg or uploadVideo callback,
                        // and onResume also closes it.
                        DialogShow();

                        // Only the first file is used: an image goes to uploadImg, a video to
                        // uploadVideo, and any other media type is not uploaded.
                        if (result.size() > 0) {
                            if (result.get(0).getMediaType() == AlbumFile.TYPE_IMAGE) {
                                presenter.uploadImg(new File(result.get(0).getPath()));
                            } else if (result.get(0).getMediaType() == AlbumFile.TYPE_VIDEO) {
                                presenter.uploadVideo(new File(result.get(0).getPath()));
                            }
                        }


                    }
                }).onCancel(new Action<String>() {
            @Override
            public void onAction(String result) {
            }
        }).start();
    }

    @Override
    public void uploadImg(ResultBean bean) {
        super.uploadImg(bean);

        // The dialog and the send are posted with runOnUiThread so they run on the UI thread. The
        // data field of the upload result is what gets sent as the picture message.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogDismiss();
                sendKFMessageManager.sendPicMessage(bean.getData());
            }
        });

    }

    @Override
    public void uploadVideo(ResultBean bean) {
        super.uploadVideo(bean);

        // Same as uploadImg, except the uploaded result is sent as a video message.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogDismiss();
                sendKFMessageManager.sendVideoMessage(bean.getData());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        DialogDismiss();
        // refreshList is a static flag set outside this class. On resume it triggers the same
        // pageSize + 1 reload used after a send, and it is cleared first so the reload happens
        // only once.
        if (refreshList) {
            refreshList = false;
            sendKFMessageManager.receiveMessage(-1, pageSize + 1, 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregisters the listener added in rongyun, so messages no longer reach this destroyed
        // screen.
        RongCoreClient.removeOnReceiveMessageListener(onReceiveMessageWrapperListener);
    }


    /**
     * Static, so it is shared by every instance and can be set without a reference to the
     * activity.
     */
    public static boolean refreshList;

    private void rongyun() {
        //消息监听器
        RongCoreClient.addOnReceiveMessageListener(onReceiveMessageWrapperListener);
    }

    /**
     * Created at construction, so the instance already exists when rongyun registers it and when
     * onDestroy removes it.
     */
    OnReceiveMessageWrapperListener onReceiveMessageWrapperListener = new OnReceiveMessageWrapperListener() {
        @Override
        public void onReceivedMessage(Message message, ReceivedProfile profile) {
            //message是接受到的消息, profile 是相关信息，例如剩余包数，是否为离线消息，以及是否有消息包
            profile.getLeft();
            profile.isOffline();
            profile.hasPackage();
            // Only messages whose sender id equals "user_0" cause a reload. pageSize grows by one
            // so the reload of the newest pageSize messages includes the new one: 8 becomes 9.
            // Setting refresh to false makes the list scroll to the bottom.
            if(message.getSenderUserId().equals("user_0")){
                sendKFMessageManager.clearUnRead();
                refresh = false;
                pageSize +=1;
                sendKFMessageManager.receiveMessage(-1, pageSize, 0);
            }

        }
    };
}
