/*
 * Decides where the app goes on launch. A first launch shows the agreement dialog and records
 * acceptance in the "first" preference. After that, goLoginOrMain routes by the stored token and
 * the QSNMS value, either opening a login or teen-mode screen or requesting user info. The
 * userInfo callback sends users without a nickname to ImproveInfoActivity and all others through
 * goMain. A retry dialog appears when no internet-capable Wi-Fi or cellular network is found, at
 * start or on a 500 failure, and its retry repeats the user info request.
 */
package com.caltato.qudao.ui.activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.UserInfoBean;
import com.caltato.qudao.ui.activity.mine.TeenModeActivity;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.ui.dialog.AgreementDialog;
import com.caltato.qudao.ui.dialog.TipDialog;
import com.caltato.qudao.utils.SpUtils;
import com.caltato.qudao.utils.StringUtils;

public class LoadingActivity extends BaseActivity {
    /**
     * Built in initAttr before initAction can show it; retry calls presenter.userInfo and exit
     * calls MyApp.exit.
     */
    private TipDialog tipDialog;
    @Override
    public int setLayout() {
        return R.layout.activity_loading;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initVar() {

    }

    @Override
    public void initAttr() {
        tipDialog = new TipDialog(this,"网络连接失败","是否重新连接？","重连","退出");
        tipDialog.setTipListener(new TipDialog.TipListener() {
            @Override
            public void sure() {
                presenter.userInfo();
            }

            @Override
            public void close() {
                MyApp.exit();
            }
        });
    }

    @Override
    public void initAction() {


        if (!SpUtils.getBoolean(LoadingActivity.this,"first",false)){
            // 第一次进入

            showAreementDialog();
        }

        else {
            goLoginOrMain();
        }

        // This check runs after either routing branch and does not depend on it.
        if (!isNetwork()){
            if (!(tipDialog==null)){
                if (!tipDialog.isShowing()){
                    tipDialog.show();
                }
            }
        }


    }

    @Override
    public void reloadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        LoadingActivity.this.DialogDismiss();
    }

    @Override
    public void userInfo(UserInfoBean bean) {
        super.userInfo(bean);

        LoadingActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty nickname sends the user to ImproveInfoActivity to fill in the profile;
                // otherwise goMain picks the screen.
                if (StringUtils.isEmpty(bean.getData().getUserNick())) {
                    goActivity(ImproveInfoActivity.class);
                    finish();
                } else {
                    goMain();
                }
            }
        });
    }


    /**
     * 检测网络是否正常
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean isNetwork(){
        // Returns true only when the active network uses Wi-Fi or cellular and reports the
        // INTERNET capability; a missing manager, missing capabilities or any other transport
        // gives false.
        ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            // 获取当前活动网络的网络能力
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
            if (capabilities != null) {
                // 检查是否有网络连接（包括移动数据和Wi-Fi）
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    // 检查是否有互联网访问能力
                    if (hasInternetConnection(cm)) {
                        return true;
                    }
                }
            }
        }

        return  false;
    }

    public boolean hasInternetConnection(ConnectivityManager cm) {
        // Queries the active network again instead of reusing the caller's capabilities.
        Network network = cm.getActiveNetwork();
        NetworkCapabilities nc = cm.getNetworkCapabilities(network);
        return nc != null && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    public void goMain() {
        // A non-empty QSNMS value opens TeenModeActivity instead of MainActivity; in both cases
        // this screen closes.
        if (StringUtils.isEmpty(SpUtils.getString(this,"QSNMS"))) {
            goActivity(MainActivity.class);
        }else
            goActivity(TeenModeActivity.class);
        finish();
    }

    private void showAreementDialog(){
        AgreementDialog agreementDialog = new AgreementDialog(LoadingActivity.this);
        agreementDialog.setDialogListener(new AgreementDialog.DialogListener() {
            @Override
            public void sure() {
                // Acceptance is saved before routing, so later launches skip the dialog.
                SpUtils.putBoolean(LoadingActivity.this,"first",true);
                goLoginOrMain();
            }

            @Override
            public void colse() {
                // Declining closes the launch screen without routing anywhere.
                LoadingActivity.this.finish();
            }
        });
        agreementDialog.show();
    }
    private void setLongClick(){
    }

    private void goLoginOrMain(){
        // No stored TOKEN means not logged in. A set QSNMS value leads to TeenModeActivity;
        // otherwise the first flag picks LoginActivity when true and LoginHomeActivity when false.
        if (StringUtils.isEmpty(SpUtils.getString(LoadingActivity.this,"TOKEN"))){
            // 未登录

            if (StringUtils.isEmpty(SpUtils.getString(this,"QSNMS"))) {
                if (SpUtils.getBoolean(LoadingActivity.this,"first",false))goActivity(LoginActivity.class);
                else goActivity(LoginHomeActivity.class);
            }else
                goActivity(TeenModeActivity.class);
            finish();
        }else{
            Log.e("登录失败","qqqqqqqqqqqqqqqqqqqqqqq");
            // With a token, routing waits for the userInfo callback or a failure.
            presenter.userInfo();
        }

    }

    @Override
    public void fail(int code, String msg) {
        super.fail(code, msg);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only a 500 failure with no usable network shows the retry dialog, and only if it
                // is not already showing; other failures do nothing here.
                if (code == 500){
                    if (!isNetwork()){

                        if (!(tipDialog==null)){

                            if (!tipDialog.isShowing()){
                                tipDialog.show();
                            }

                        }
                    }
                }
            }
        });

    }


}
