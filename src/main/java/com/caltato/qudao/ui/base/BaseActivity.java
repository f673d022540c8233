/*
 * Gives every screen a shared lifecycle: onCreate styles the window, inflates the subclass layout,
 * registers the activity in MyApp.activityList and runs the subclass hooks in a fixed order before
 * showing a loading dialog. Network results from NetActivity pass through overrides that hop to
 * the UI thread, where recharge results go to a RechargeDialog whose requests return through the
 * presenter. fail maps server error codes to session-wide reactions, and the isShow flag limits
 * loading-dialog changes to the time between onResume and onPause.
 */
package com.caltato.qudao.ui.base;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.AliPayBean;
import com.caltato.qudao.bean.CoinBean;
import com.caltato.qudao.bean.RechargeListBean;
import com.caltato.qudao.bean.WebSocketMatchBean;
import com.caltato.qudao.ui.activity.ErrorActivity;
import com.caltato.qudao.ui.activity.LoginActivity;
import com.caltato.qudao.ui.activity.home.ArrangementActivity;
import com.caltato.qudao.ui.dialog.LoadingDialog;
import com.caltato.qudao.ui.dialog.mine.RechargeDialog;
import com.caltato.qudao.utils.PermissionUtils;
import com.caltato.qudao.utils.ToastUtil;

import io.rong.calllib.RongCallClient;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 基类
 */

public abstract class BaseActivity extends NetActivity {


    /**
     * Both back and title are looked up by id after the layout is set and stay null when the
     * layout has no such view.
     */
    public ImageView back;
    public TextView title;
    public LoadingDialog loadingDialog;
    public static final int REQUEST_CODE = 99;
    RechargeDialog rechargeDialog;
    /**
     * True only between onResume and onPause; DialogShow and DialogDismiss act only while it is
     * set.
     */
    public  boolean isShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindow();
        // FLAG_SECURE keeps the window content out of screenshots and non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(setLayout());
        // Registering here lets fail finish every open screen at once; onDestroy removes the entry
        // again.
        MyApp.activityList.add(this);
        back = (ImageView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // Subclass hooks run after the layout and the back and title views exist but before
        // loadingDialog and rechargeDialog are created, so both are null inside these hooks.
        initVar();
        initView();
        initAttr();
        initAction();

        loadingDialog = new LoadingDialog(this);
        // The dialog opens right away and stays until DialogDismiss runs while the activity is
        // resumed, for example from fail.
        loadingDialog.show();
        rechargeDialog= new RechargeDialog(this,this);

    }


    public void setTitle(String titles) {
        if (title != null) {
            title.setText(titles);
        }
    }

    public void goActivity(Class cl) {
        startActivity(new Intent(this, cl));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The call permissions' result is handed to RongCallClient.
        if (requestCode == PermissionUtils.REQUEST_AUDIO_CAMERA_PERMISSION2) {
            if (PermissionUtils.hasAudioCameraPermission(this)) {
                RongCallClient.getInstance().onPermissionGranted();
            } else {
                RongCallClient.getInstance().onPermissionDenied();
                ToastUtil.showMessage("获取权限被拒绝");
            }
        }

    }

    /**
     * Each map entry becomes a String extra under the same key; a null map throws at entrySet.
     */
    protected void goActivity(Class cl, Map<String, String> extro) {
        Intent intent = new Intent(this, cl);
        Set<Map.Entry<String, String>> entries = extro.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        startActivity(intent);
    }


    public  void goldRechargePackages(RechargeListBean listBean) {
        // The parent handles the result first; the UI update then runs on the main thread and
        // reaches the dialog only while it is showing, so a result arriving after the dialog
        // closed is dropped here.
        super.goldRechargePackages(listBean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(rechargeDialog !=null && rechargeDialog.isShowing()){
                    rechargeDialog.goldRechargePackages(listBean);
                }
            }
        });

    }

    public void getUserCoin(CoinBean coinBean) {
        super.getUserCoin(coinBean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(rechargeDialog !=null && rechargeDialog.isShowing()){
                    rechargeDialog.getUserCoin(coinBean);
                }
            }
        });
    }

    public  void purchaseGold(AliPayBean aliPayBean,int type) {
        super.purchaseGold(aliPayBean,type);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(rechargeDialog !=null && rechargeDialog.isShowing()){
                    rechargeDialog.purchaseGold(aliPayBean,type);
                }
            }
        });

    }

    public RechargeDialog  showRechargeDialog(){
        // An already showing dialog is returned as is, keeping its earlier listener;
        // rechargeDialog is created at the end of onCreate, so this must not run before then.
        if (!rechargeDialog.isShowing()) {
            // Dialog requests go through the presenter, whose results come back to
            // goldRechargePackages, getUserCoin and purchaseGold above.
            rechargeDialog.setRechargeListener(new RechargeDialog.RechargeListener() {
                @Override
                public void goldRechargePackages() {
                    presenter.goldRechargePackages();
                }

                @Override
                public void getUserCoin() {
                    presenter.getUserCoin();
                }

                @Override
                public void purchaseGold(String productId, int payMethod) {
                    presenter.purchaseGold(productId,payMethod);
                }
            });
            rechargeDialog.show();
        }
        return rechargeDialog;
    }

    @Override
    public void fail(final int code, final String msg) {
        super.fail(code, msg);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogDismiss();

                // Code 200003 opens the login screen and 200009 or 200005 the error screen, each
                // then finishing every registered activity; 100006 opens the recharge dialog, and
                // any other code only dismisses the loading dialog.
                if (code == 200003 ) {
                    goActivity(LoginActivity.class);
                    // The new screen is started before the loop but registers itself only in its
                    // own onCreate, which runs after this Runnable, so it survives; finish does
                    // not remove entries right away, so the indexes stay stable during the loop.
                    for (int i = 0; i < MyApp.activityList.size(); i++) {
                        MyApp.activityList.get(i).finish();
                    }

                }else if(code == 200009 ||code == 200005 ){
                    goActivity(ErrorActivity.class);
                    for (int i = 0; i < MyApp.activityList.size(); i++) {
                        MyApp.activityList.get(i).finish();
                    }

                }else if(code == 100006){
                    showRechargeDialog();
                }

            }
        });


    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // A fresh default configuration is applied on each call, so fields such as the font scale
        // are reset and text does not follow the system font-size setting.
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics() );
        return super.getResources();
    }

    /**
     * Lays content out behind a transparent status bar and asks for dark status bar icons;
     * setWindow2 does the same but keeps light icons.
     */
    public void setWindow() {
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
    public void setWindow2() {
        Window window = getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
    /**
     * Returns the layout resource that onCreate passes to setContentView.
     */
    public abstract int setLayout();

    public abstract void initVar();

    public abstract void initView();

    public abstract void initAttr();

    public abstract void initAction();

    public abstract void reloadData();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApp.activityList.remove(this);

    }

    /**
     * Skipped while paused, and any exception from dismissing is only printed.
     */
    public void DialogDismiss() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing() && isShow) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void DialogShow() {
        if (loadingDialog != null && isShow) {
            loadingDialog.show();
        }
    }

    public void goMain() {

    }

    public void goVideoCall(WebSocketMatchBean  data) {
        // A callType of "0" passes type "0" and any other value passes type "1"; with matched user
        // 42 and callType "1", ArrangementActivity gets userId user_42 and type 1. callType must
        // not be null.
        if (data.getCallType().equals("0")) {
            Map<String,String> p =new HashMap<>();
            p.put("userId","user_"+data.getMatchedUserId());
            p.put("type","0");
            goActivity(ArrangementActivity.class, p);
        } else {
            Map<String,String> p =new HashMap<>();
            p.put("userId","user_"+data.getMatchedUserId());
            p.put("type","1");
            goActivity(ArrangementActivity.class, p);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isShow=true;

    }
    @Override
    protected void onPause() {
        super.onPause();
        isShow=false;
    }

    public void openAds() {

    }


    public void lookAdsSuccess(String data) {

    }

    public void rewarCloseAds() {

    }







}
