/*
 * Settings menu that routes each row to its own screen, clears caches and logs the user out. All
 * taps go through one onClick that branches on the view id. Cache clearing runs on a background
 * thread and reports back through handler, which closes the progress dialog. Logging out wipes the
 * stored preferences, finishes every activity in MyApp.activityList and opens the login screen.
 * The invitation-code row starts hidden and is shown only after getUserCoin reports a recently
 * registered user who has no inviter.
 */
package com.caltato.qudao.ui.activity.mine;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.caltato.qudao.R;
import com.caltato.qudao.bean.CoinBean;
import com.caltato.qudao.ui.activity.LoginActivity;
import com.caltato.qudao.ui.activity.MainActivity;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.ui.dialog.TipDialog;
import com.caltato.qudao.utils.CacheCleaner;
import com.caltato.qudao.utils.SpUtils;
import com.caltato.qudao.utils.StringUtils;
import com.caltato.qudao.utils.TimeUtils;
import com.caltato.qudao.utils.ToastUtil;

public class SetActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout account;
    private LinearLayout privacy;
    private LinearLayout notification;
    private LinearLayout blockOrder;
    private LinearLayout teenMode;
    private LinearLayout invitation;
    private LinearLayout clear;
    private LinearLayout about;
    private TextView button;

    @Override
    public int setLayout() {
        return R.layout.activity_set;
    }

    @Override
    public void initVar() {

    }

    @Override
    public void initView() {

        account = findViewById(R.id.account);
        privacy = findViewById(R.id.privacy);
        notification = findViewById(R.id.notification);
        blockOrder = findViewById(R.id.blockOrder);
        teenMode = findViewById(R.id.teenMode);
        invitation = findViewById(R.id.invitation);
        clear = findViewById(R.id.clear);
        about = findViewById(R.id.about);
        button = findViewById(R.id.button);

    }

    @Override
    public void initAttr() {

        // The row stays hidden until the user's data arrives and getUserCoin decides whether it
        // should show.
        invitation.setVisibility(View.GONE);
        presenter.getUserCoin();

    }

    @Override
    public void initAction() {
        account.setOnClickListener(this);
        privacy.setOnClickListener(this);
        notification.setOnClickListener(this);
        blockOrder.setOnClickListener(this);
        teenMode.setOnClickListener(this);
        invitation.setOnClickListener(this);
        about.setOnClickListener(this);
        button.setOnClickListener(this);
        clear.setOnClickListener(this);
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.account) {
            goActivity(AccountManagementActivity.class);

        }else if(v.getId() == R.id.privacy){

            goActivity(PrivacyActivity.class);

        }else if(v.getId() == R.id.notification){

            goActivity(NotificationActivity.class);

        }else if(v.getId() == R.id.blockOrder){

            goActivity(BlockActivity.class);

        }else if(v.getId() == R.id.teenMode){

            goActivity(TeenModeActivity.class);

        }else if(v.getId() == R.id.invitation){

            goActivity(InvitationCodeActivity.class);

        }else if(v.getId() == R.id.clear){
            // Asks for confirmation first; close() is empty, so cancelling takes no action here.
            TipDialog tipDialog = new TipDialog(this, "提示", "是否清理缓存", "确定", "取消");
            tipDialog.setTipListener(new TipDialog.TipListener() {
                @Override
                public void sure() {
                    DialogShow();
                    // The work runs off the UI thread because Glide's clearDiskCache must not be
                    // called on the main thread; message 1 then tells handler to close the dialog
                    // opened above.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            CacheCleaner.cleanAllCache(SetActivity.this);
                            Glide.get(SetActivity.this).clearDiskCache();
                            handler.sendEmptyMessage(1);
                        }
                    }).start();
                }

                @Override
                public void close() {

                }
            });
            tipDialog.show();
        }else if(v.getId() == R.id.about){

            goActivity(AboutActivity.class);

        }else if(v.getId() == R.id.button){

            TipDialog tipDialog = new TipDialog(this, "温馨提示", "退出账号将会清空本地数据\n是否继续？", "确定", "取消");
            tipDialog.setTipListener(new TipDialog.TipListener() {
                @Override
                public void sure() {

                    // Clears the stored preferences first, then finishes each activity in the
                    // shared list, and only then opens the login screen.
                    SpUtils.clear(SetActivity.this);

                    for(int i=0;i<MyApp.activityList.size();i++){
                        MyApp.activityList.get(i).finish();
                    }

                    MainActivity.page = 2;
                    goActivity(LoginActivity.class);

                }

                @Override
                public void close() {

                }
            });
            tipDialog.show();

        }

    }

    @Override
    public void getUserCoin(CoinBean bean) {
        super.getUserCoin(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The invitation row shows only within one day of registration. registerTime,
                // passed through TimeUtils.getDate and compared with currentTimeMillis so treated
                // as milliseconds, plus 86,400,000 ms (24 h) must be later than now, and upUserId
                // must be empty. For example, a user registered 23 h ago with no inviter sees the
                // row; at 25 h it is hidden.
                if(TimeUtils.getDate(bean.getData().getRegisterTime())+86400000 > System.currentTimeMillis()){
                    if(StringUtils.isEmpty(bean.getData().getUpUserId())){
                        invitation.setVisibility(View.VISIBLE);
                    }else{
                        invitation.setVisibility(View.GONE);
                    }
                }else{
                    invitation.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Created on the main thread, so handleMessage runs on the UI thread; message 1 is sent only
     * by the cache-clearing thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                DialogDismiss();
                ToastUtil.showMessage("清理完成");
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Closes any progress dialog still open when the screen comes back.
        DialogDismiss();
    }
}
