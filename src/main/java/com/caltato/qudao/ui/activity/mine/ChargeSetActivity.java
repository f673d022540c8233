/*
 * Lets the signed-in user pick message, voice and video prices and turn voice and video calls on
 * or off. initAttr requests the allowed price options and the user profile. systemPricesChat
 * stores the options, and findUserInfo repaints prices and switches through setData. Picking a
 * price or tapping a switch sends updateUserAllInfo2. Its reply in updateUserAllInfo fetches the
 * profile again, so the screen refreshes through the chain update, refetch, setData. Writes are
 * skipped whenever MyApp reports no user info.
 */
package com.caltato.qudao.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.ChatPricesListBean;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.bean.UserInfoBean;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.ui.dialog.mine.SelectDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChargeSetActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout message;
    private LinearLayout voice;
    private LinearLayout video;
    private ImageView voiceBt;
    private ImageView videoBt;
    private TextView msgPrice;
    private TextView voicePrice;
    private TextView videoPrice;
    private TextView look;
    /**
     * isVoice and isVideo track what the switch icons show, where true means the open icon. Both
     * start true until setData replaces them with the profile values.
     */
    private boolean isVoice = true;
    private boolean isVideo = true;
    /**
     * Each tap on a price row replaces the matching list with the option list of the entry it
     * finds. The dialog callbacks then index into that field by the picked position.
     */
    private List<ChatPricesListBean.DataBean> chatList = new ArrayList<>();
    private List<ChatPricesListBean.DataBean> voiceList = new ArrayList<>();
    private List<ChatPricesListBean.DataBean> videoList = new ArrayList<>();
    /**
     * Stays null until systemPricesChat delivers. Tapping a price row before then does nothing.
     */
    private ChatPricesListBean chatPricesListBean;

    @Override
    public int setLayout() {
        return R.layout.activity_charge_set;
    }

    @Override
    public void initVar() {

    }

    @Override
    public void initView() {
        message = findViewById(R.id.message);
        voice = findViewById(R.id.voice);
        video = findViewById(R.id.video);
        voiceBt = findViewById(R.id.voiceBt);
        videoBt = findViewById(R.id.videoBt);
        msgPrice = findViewById(R.id.msgPrice);
        voicePrice = findViewById(R.id.voicePrice);
        videoPrice = findViewById(R.id.videoPrice);
        look = findViewById(R.id.look);
    }

    @Override
    public void initAttr() {
        // The options arrive later through systemPricesChat, and until then the price rows ignore
        // taps. The profile is fetched only when user info is already cached.
        presenter.systemPricesChat();
        if (MyApp.getInstance().isUserInfo()){
            presenter.findUserInfo(MyApp.userInfoBean.getData().getUserId());
        }
    }

    @Override
    public void initAction() {
        message.setOnClickListener(this);
        voice.setOnClickListener(this);
        video.setOnClickListener(this);
        voiceBt.setOnClickListener(this);
        videoBt.setOnClickListener(this);
        look.setOnClickListener(this);
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void onClick(View view) {
        // Only the three price rows need the option table. The switches and the look button pass
        // this guard even before the table arrives.
        if ((view.getId() == R.id.message || view.getId() == R.id.voice || view.getId() == R.id.video)
                && (chatPricesListBean == null || chatPricesListBean.getData() == null)){
            return;
        }
        if (view.getId() == R.id.message){
            // Takes the first entry whose type label matches this row. If no entry matches,
            // chatList keeps whatever it held before, which starts as an empty list.
            for (int i = 0; i < chatPricesListBean.getData().size(); i++) {
                if (chatPricesListBean.getData().get(i).getTypes().equals("文字")){
                    chatList = chatPricesListBean.getData().get(i).getList();
                    break;
                }
            }
            SelectDialog selectDialog = new SelectDialog(this,chatList);
            selectDialog.setClickListener(new SelectDialog.ClickListener() {
                @Override
                public void click(int pos) {
                    if (MyApp.getInstance().isUserInfo()){
                        // Sends only the message price and passes null for the other two prices.
                        // The voice and video flags are copied from the cached profile, not from
                        // isVoice or isVideo.
                        presenter.updateUserAllInfo2(chatList.get(pos).getPrice(),null,null,
                                MyApp.userInfoBean.getData().isVoice(), MyApp.userInfoBean.getData().isVideo());
                    }
                }
            });
            selectDialog.show();
        }else if (view.getId() == R.id.voice){
            for (int i = 0; i < chatPricesListBean.getData().size(); i++) {
                if (chatPricesListBean.getData().get(i).getTypes().equals("语音")){
                    voiceList = chatPricesListBean.getData().get(i).getList();
                    break;
                }
            }
            SelectDialog selectDialog = new SelectDialog(this,voiceList);
            selectDialog.setClickListener(new SelectDialog.ClickListener() {
                @Override
                public void click(int pos) {
                    if (MyApp.getInstance().isUserInfo()){
                        presenter.updateUserAllInfo2(null,voiceList.get(pos).getPrice(),null,
                                MyApp.userInfoBean.getData().isVoice(), MyApp.userInfoBean.getData().isVideo());
                    }
                }
            });
            selectDialog.show();
        }else if (view.getId() == R.id.video){
            for (int i = 0; i < chatPricesListBean.getData().size(); i++) {
                if (chatPricesListBean.getData().get(i).getTypes().equals("视频")){
                    videoList = chatPricesListBean.getData().get(i).getList();
                    break;
                }
            }
            SelectDialog selectDialog = new SelectDialog(this,videoList);
            selectDialog.setClickListener(new SelectDialog.ClickListener() {
                @Override
                public void click(int pos) {
                    if (MyApp.getInstance().isUserInfo()){
                        // Only the video pick shows the progress dialog. findUserInfo closes it
                        // once the profile has been fetched again.
                        DialogShow();
                        presenter.updateUserAllInfo2(null,null,videoList.get(pos).getPrice(),
                                MyApp.userInfoBean.getData().isVoice(), MyApp.userInfoBean.getData().isVideo());
                    }
                }
            });
            selectDialog.show();
        }else if (view.getId() == R.id.voiceBt){
            // The icon is switched to the new state before the flag flips. For example, isVoice
            // true sets the close icon, makes isVoice false and sends false, together with the
            // video flag from the cached profile.
            if (isVoice){
                voiceBt.setImageResource(R.drawable.ic_bt_close);

            }else {
                voiceBt.setImageResource(R.drawable.ic_bt_open);
            }
            isVoice = !isVoice;
            // The local flag and icon change even without user info, so they can differ from the
            // profile until setData runs again.
            if (MyApp.getInstance().isUserInfo()){
                presenter.updateUserAllInfo2(null,null,null,
                        isVoice,
                        MyApp.userInfoBean.getData().isVideo());
            }
        }else if (view.getId() == R.id.videoBt){
            if (isVideo){
                videoBt.setImageResource(R.drawable.ic_bt_close);

            }else {
                videoBt.setImageResource(R.drawable.ic_bt_open);
            }
            isVideo = !isVideo;
            if (MyApp.getInstance().isUserInfo()){
                presenter.updateUserAllInfo2(null,null,null,
                        MyApp.userInfoBean.getData().isVoice(),
                        isVideo);
            }
        }else if (view.getId() == R.id.look){
            Map<String,String> map = new HashMap<>();
            map.put("type","1");
            goActivity(LevelActivity.class,map);
        }
    }

    @Override
    public void systemPricesChat(ChatPricesListBean bean) {
        // Stores the options on the UI thread, the same thread onClick runs on, so the null check
        // there sees the stored value.
        super.systemPricesChat(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                chatPricesListBean = bean;
            }
        });
    }

    @Override
    public void updateUserAllInfo(ResultBean bean, int msg) {
        super.updateUserAllInfo(bean, msg);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Neither bean nor msg is inspected here. Any reply to an update leads to a
                // profile refetch, and setData then repaints from it.
                if (MyApp.getInstance().isUserInfo()){
                    presenter.findUserInfo(MyApp.userInfoBean.getData().getUserId());
                }
            }
        });
    }

    @Override
    public void findUserInfo(UserInfoBean bean) {
        super.findUserInfo(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Closes the dialog opened by a video pick, then repaints from the cached profile.
                DialogDismiss();
                setData();
            }
        });
    }

    /**
     * Reads MyApp.userInfoBean and resets isVoice, isVideo and both icons from it, which undoes
     * any local toggle the server did not keep. It also makes both switches visible. Without user
     * info, nothing changes.
     */
    private void setData(){
        if (MyApp.getInstance().isUserInfo()){
            msgPrice.setText(MyApp.userInfoBean.getData().getMsgPrice()+"金币/条");
            voicePrice.setText(MyApp.userInfoBean.getData().getVoicePrice()+"金币/分钟");
            videoPrice.setText(MyApp.userInfoBean.getData().getVideoPrice()+"金币/分钟");
            voiceBt.setVisibility(View.VISIBLE);
            videoBt.setVisibility(View.VISIBLE);
            if (MyApp.userInfoBean.getData().isVoice()){
                isVoice = true;
                voiceBt.setImageResource(R.drawable.ic_bt_open);
            }else {
                isVoice = false;
                voiceBt.setImageResource(R.drawable.ic_bt_close);
            }
            if (MyApp.userInfoBean.getData().isVideo()){
                isVideo = true;
                videoBt.setImageResource(R.drawable.ic_bt_open);
            }else {
                isVideo = false;
                videoBt.setImageResource(R.drawable.ic_bt_close);
            }
        }
    }
}
