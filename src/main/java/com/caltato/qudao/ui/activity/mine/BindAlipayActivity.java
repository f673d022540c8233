/*
 * Lets the signed-in user enter a name and an account number and send them to the presenter for
 * binding. initAttr shows the stored phone number, the button click checks both fields before
 * calling the presenter, and the bindAlipayAccount callback reports success and closes the screen.
 */
package com.caltato.qudao.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.utils.StringUtils;
import com.caltato.qudao.utils.ToastUtil;

public class BindAlipayActivity extends BaseActivity implements View.OnClickListener {
    private TextView phone;
    private EditText nameEt;
    private EditText accountEt;
    private TextView button;
    @Override
    public int setLayout() {
        return R.layout.activity_bind_alpay;
    }

    @Override
    public void initView() {
        phone = (TextView) findViewById(R.id.phone);
        nameEt = (EditText) findViewById(R.id.nameEt);
        accountEt = (EditText) findViewById(R.id.accountEt);
        button = (TextView) findViewById(R.id.button);
    }

    @Override
    public void initVar() {

    }

    @Override
    public void initAttr() {
        // The phone line is filled only when the app already holds user info; otherwise the
        // layout's own text stays.
        if (MyApp.getInstance().isUserInfo()){
            phone.setText("绑定手机号："+MyApp.userInfoBean.getData().getUserPhone());
        }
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
        if (v.getId() == R.id.button){
            // Both fields are trimmed, so input made only of spaces counts as empty; the name is
            // checked first, and each failure shows a toast and stops before any request is made.
            if (StringUtils.isEmpty(nameEt.getText().toString().trim())){
                ToastUtil.showMessage("姓名不能为空");
                return;
            }
            if (StringUtils.isEmpty(accountEt.getText().toString().trim())){
                ToastUtil.showMessage("账号不能为空");
                return;
            }
            presenter.bindAlipayAccount(nameEt.getText().toString().trim(),accountEt.getText().toString().trim());
        }
    }

    @Override
    public void bindAlipayAccount(ResultBean bean) {
        super.bindAlipayAccount(bean);
        // runOnUiThread lets the toast and finish() happen on the main thread whichever thread
        // delivered the result.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showMessage("绑定成功");
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes any progress dialog still showing when the screen comes back to the front.
        DialogDismiss();
    }
}
