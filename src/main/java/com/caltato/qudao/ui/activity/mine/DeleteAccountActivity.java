/*
 * Asks for confirmation before cancelling the account. On confirm it shows a notice, clears the
 * SpUtils preferences, finishes every activity listed in MyApp.activityList and opens
 * LoginActivity.
 */
package com.caltato.qudao.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.ui.activity.LoginActivity;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.ui.dialog.TipDialog;
import com.caltato.qudao.utils.SpUtils;
import com.caltato.qudao.utils.ToastUtil;

//删除账号
public class DeleteAccountActivity extends BaseActivity implements View.OnClickListener {
    private TextView button;

    @Override
    public int setLayout() {
        return R.layout.activity_delete_account;
    }

    @Override
    public void initView() {
        button = findViewById(R.id.button);
    }

    @Override
    public void initAttr() {
        button.setOnClickListener(this);
    }

    @Override
    public void initAction() {

    }

    @Override
    public void initVar() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button) {
            TipDialog tipDialog = new TipDialog(DeleteAccountActivity.this, "温馨提示", "确定要注销账户吗？", "确定", "取消");
            tipDialog.setTipListener(new TipDialog.TipListener() {
                @Override
                public void sure() {
                    ToastUtil.showMessage("账户将在7天后自动注销，期间登录将终止注销。");
                    // Stored preferences are wiped before the login screen opens, so it starts
                    // without the old session data.
                    SpUtils.clear(DeleteAccountActivity.this);
                    // This finishes every tracked activity, this one included. goActivity still
                    // runs afterwards because finish only schedules the close.
                    for (int i = 0; i < MyApp.activityList.size(); i++) {
                        MyApp.activityList.get(i).finish();
                    }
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
    protected void onResume() {
        super.onResume();
        // Closes any loading dialog that may still be showing when the screen comes back into
        // view.
        DialogDismiss();
    }

    @Override
    public void reloadData() {

    }
}
