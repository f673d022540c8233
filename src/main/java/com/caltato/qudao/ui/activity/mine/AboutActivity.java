/*
 * Shows the installed version name and four rows: three open WebActivity with a fixed address
 * under the "url" key, and the teenMode row starts a configuration request used as an update
 * check. The presenter's reply arrives in findConfigInitialization, which posts upData to the UI
 * thread. upData compares the version number in MyApp.findConfigInitializationBean with the
 * installed version code and shows either UpdataDialog or a toast.
 */
package com.caltato.qudao.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.FindConfigInitializationBean;
import com.caltato.qudao.ui.activity.WebActivity;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.ui.dialog.UpdataDialog;
import com.caltato.qudao.utils.ToastUtil;
import com.caltato.qudao.utils.VersionUtils;

import java.util.HashMap;
import java.util.Map;

public class AboutActivity extends BaseActivity implements View.OnClickListener {
    private TextView version;
    private LinearLayout teenMode,account,privacy, notification;
    /**
     * Addresses handed to WebActivity; each row click builds a fresh map holding the matching one.
     */
    private final String privacyUrl = "https://docs.example/privacy.html";
    private final String sfsdks = "https://www.kdocs.cn/l/cc9aoit0WmVr";
    private final String userPrivacyUrl = "https://docs.example/userPrivacy.html";
    @Override
    public int setLayout() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        version = findViewById(R.id.version);
        teenMode = findViewById(R.id.teenMode);
        account = findViewById(R.id.account);
        privacy = findViewById(R.id.privacy);
        notification = findViewById(R.id.notification);

    }

    @Override
    public void initVar() {

    }

    @Override
    public void initAttr() {
        // Shows the version name, while upData compares against the numeric version code instead.
        version.setText(VersionUtils.getVersionName(this));
    }

    @Override
    public void initAction() {
        teenMode.setOnClickListener(this);
        account.setOnClickListener(this);
        privacy.setOnClickListener(this);
        notification.setOnClickListener(this);
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.teenMode){
            // Only sends the request; the result is handled asynchronously in
            // findConfigInitialization below.
            presenter.findConfigInitialization();
        }else if (v.getId()==R.id.account){
            Map<String, String> map = new HashMap<>();
            map.put("url", userPrivacyUrl);
            goActivity(WebActivity.class, map);
        }else if (v.getId()==R.id.privacy){
            Map<String, String> map = new HashMap<>();
            map.put("url", privacyUrl);
            goActivity(WebActivity.class, map);
        }else if (v.getId()==R.id.notification){
            Map<String, String> map = new HashMap<>();
            map.put("url", sfsdks);
            goActivity(WebActivity.class, map);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dismisses any BaseActivity loading dialog when the screen returns to the foreground.
        DialogDismiss();
    }

    /**
     * Reads the shared MyApp bean, not the callback argument. A null bean, a missing version entry
     * or a remote number not greater than the local code all end in the same toast. Example:
     * remote 12 against installed 11 opens the cancelable dialog, and 11 against 11 shows the
     * toast.
     */
    private void upData(){
        if (MyApp.findConfigInitializationBean != null){
            if (MyApp.findConfigInitializationBean.getData().getConfigVersion() != null){
                if (MyApp.findConfigInitializationBean.getData().getConfigVersion().getVersionNumber() > VersionUtils.getVersionCode(this)) {
                    UpdataDialog updataDialog = new UpdataDialog(this, MyApp.findConfigInitializationBean);
                    updataDialog.setCancelable(true);
                    updataDialog.show();
                }else {
                    ToastUtil.showMessage("已是最新版本");
                }
            }else {
                ToastUtil.showMessage("已是最新版本");
            }
        }else {
            ToastUtil.showMessage("已是最新版本");
        }
    }

    @Override
    public void findConfigInitialization(FindConfigInitializationBean findConfigInitializationBean) {
        super.findConfigInitialization(findConfigInitializationBean);
        // upData shows a dialog or toast, so it is posted to the UI thread in case the presenter
        // reply comes from another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                upData();
            }
        });
    }
}
