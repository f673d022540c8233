/*
 * Lets the user enter an invitation code and bind it in two steps. The trimmed code is first
 * looked up, and the returned user info is shown in a confirmation dialog. Only confirming that
 * dialog sends the bind request. A successful bind shows a toast and closes the screen. The
 * presenter answers through the overridden inviteCodeQuery and inviteCode callbacks, and both post
 * their UI work to the main thread.
 */
package com.caltato.qudao.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.bean.UserInfoBean;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.dialog.mine.InvitationInfoDialog;
import com.caltato.qudao.utils.ToastUtil;

/**
 * 填写邀请码
 * InvitationCodeActivity
 * */
public class InvitationCodeActivity extends BaseActivity implements View.OnClickListener{
    private TextView button;
    private EditText code_et;
 

    @Override
    public void initVar() {

    }

    @Override
    public int setLayout() {
        return R.layout.activity_invitation_code;
    }

    @Override
    public void initView() {
        button=findViewById(R.id.button);
        code_et=findViewById(R.id.code_et);
    }

    @Override
    public void initAttr() {

    }

    @Override
    public void initAction() {
        button.setOnClickListener(this);
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.button){
            // Codes of five characters or fewer after trimming are rejected here with a toast, so
            // only codes of at least six characters reach the presenter.
            if(code_et.getText().toString().trim().length()>5){
                presenter.inviteCodeQuery(code_et.getText().toString().trim());
            }else {
                ToastUtil.showMessage("邀请码填写错误");
            }
        }
    }

    @Override
    public void inviteCodeQuery(UserInfoBean bean) {
        super.inviteCodeQuery(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is built from the looked-up user info so the user can check whose
                // code it is before binding.
                InvitationInfoDialog invitationInfoDialog=new InvitationInfoDialog(InvitationCodeActivity.this,bean);
                invitationInfoDialog.setTipListener(new InvitationInfoDialog.TipListener() {
                    @Override
                    public void sure() {
                        // The bind reads the field's current trimmed text again instead of reusing
                        // the string that was queried.
                        presenter.inviteCode(code_et.getText().toString().trim());
                    }
                });
                invitationInfoDialog.show();
            }
        });
    }

    @Override
    public void inviteCode(ResultBean bean) {
        super.inviteCode(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reached only through the confirm path above; closing the activity returns the
                // user to the previous screen.
                ToastUtil.showMessage("绑定成功");
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the activity returns to the foreground, not only after a request.
        DialogDismiss();
    }
}
