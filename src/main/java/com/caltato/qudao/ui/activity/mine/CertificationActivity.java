/*
 * Shows three verification buttons whose state follows the user info held by the app. onResume
 * asks the presenter for fresh user info, and the findUserInfo callback enables or disables each
 * button from a flag in that data. Clicking a button only shows a TipDialog whose confirm and
 * close handlers do nothing, so no verification step runs from this screen.
 */
package com.caltato.qudao.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.UserInfoBean;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.ui.dialog.TipDialog;
import com.caltato.qudao.utils.PermissionUtils;
import com.caltato.qudao.utils.ToastUtil;

public class CertificationActivity extends BaseActivity implements View.OnClickListener {
    private TextView button1, button2, button3;

    @Override
    public int setLayout() {
        return R.layout.activity_certification;
    }

    @Override
    public void initView() {
        button1 = (TextView) findViewById(R.id.button1);
        button2 = (TextView) findViewById(R.id.button2);
        button3 = (TextView) findViewById(R.id.button3);
    }

    @Override
    public void initVar() {

    }

    @Override
    public void initAttr() {

    }

    @Override
    public void initAction() {
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void onClick(View v) {
        // Each branch builds a new dialog; the second and third buttons show the same message.
        if (v.getId() == R.id.button1) {
            TipDialog tipDialog = new TipDialog(this, "微信认证", "添加客服微信，完成微信认证。", "确定", "取消");
            tipDialog.setTipListener(new TipDialog.TipListener() {
                @Override
                public void close() {
                }

                @Override
                public void sure() {

                }
            });
            tipDialog.show();
        } else if (v.getId() == R.id.button2) {
            TipDialog tipDialog = new TipDialog(this, "提示", "当前版本过低，无法使用美颜功能，请联系客服更新版本。", "确定", "取消");
            tipDialog.setTipListener(new TipDialog.TipListener() {
                @Override
                public void close() {
                }

                @Override
                public void sure() {

                }
            });
            tipDialog.show();
        } else if (v.getId() == R.id.button3) {
            TipDialog tipDialog = new TipDialog(this, "提示", "当前版本过低，无法使用美颜功能，请联系客服更新版本。", "确定", "取消");
            tipDialog.setTipListener(new TipDialog.TipListener() {
                @Override
                public void close() {
                }

                @Override
                public void sure() {

                }
            });
            tipDialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 101 is handled, and a toast appears only when the camera permission is
        // still missing after the result.
        if (requestCode == 101) {
            if (!PermissionUtils.checkCameraPermission(this)) {
                ToastUtil.showMessage("获取权限被拒绝");
            }
        }
    }

    @Override
    public void findUserInfo(UserInfoBean bean) {
        super.findUserInfo(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogDismiss();
                if (MyApp.getInstance().isUserInfo()) {
                    // Flags map to buttons out of order: isWechat sets button1, isFace sets
                    // button3 and isReal sets button2.
                    if (MyApp.userInfoBean.getData().isWechat()) {
                        // A verified item gets a disabled button reading "已认证"; an unverified one
                        // is enabled and reads "去认证".
                        button1.setEnabled(false);
                        button1.setText("已认证");
                    } else {
                        button1.setEnabled(true);
                        button1.setText("去认证");
                    }
                    if (MyApp.userInfoBean.getData().isFace()) {
                        button3.setEnabled(false);
                        button3.setText("已认证");
                    } else {
                        button3.setEnabled(true);
                        button3.setText("去认证");
                    }
                    if (MyApp.userInfoBean.getData().isReal()) {
                        button2.setEnabled(false);
                        button2.setText("已认证");
                    } else {
                        button2.setEnabled(true);
                        button2.setText("去认证");
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The refresh is requested only when user info is already loaded, since the user id comes
        // from it; otherwise the buttons keep their layout state.
        if (MyApp.getInstance().isUserInfo()) {
            presenter.findUserInfo(MyApp.userInfoBean.getData().getUserId());
        }
    }
}
