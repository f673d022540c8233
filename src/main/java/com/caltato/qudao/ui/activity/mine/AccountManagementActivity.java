/*
 * Shows the signed-in user's phone number and opens DeleteAccountActivity from the delete row.
 * Other BaseActivity hooks are left empty.
 */
package com.caltato.qudao.ui.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.base.MyApp;

public class AccountManagementActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout delete_account;
    private TextView phone;

    @Override
    public int setLayout() {
        return R.layout.activity_account_management;
    }

    @Override
    public void initView() {
        delete_account = findViewById(R.id.delete_account);
        phone = findViewById(R.id.phone);
    }

    @Override
    public void initVar() {

    }

    @Override
    public void initAttr() {
        // The phone text is filled only when MyApp reports that user info is present; otherwise
        // the layout's own text stays.
        if (MyApp.getInstance().isUserInfo()){
            phone.setText(MyApp.userInfoBean.getData().getUserPhone());
        }
    }

    @Override
    public void initAction() {
        delete_account.setOnClickListener(this);
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.delete_account){
            goActivity(DeleteAccountActivity.class);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dismisses any BaseActivity loading dialog whenever this screen resumes.
        DialogDismiss();
    }
}
