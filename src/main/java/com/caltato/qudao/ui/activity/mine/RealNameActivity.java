/*
 * Collects a real name and an ID card number, checks them on the device, and sends them to
 * presenter.realNameAuthentication while a progress dialog shows. The reply in
 * realNameAuthentication closes the screen only when its data reads as true.
 */
package com.caltato.qudao.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.utils.IDCardValidator;
import com.caltato.qudao.utils.StringUtils;
import com.caltato.qudao.utils.ToastUtil;

/**
 * 实名认证
 */
public class RealNameActivity extends BaseActivity implements View.OnClickListener {

    private EditText realName, idCard;
    private TextView button;

    @Override
    public int setLayout() {
        return R.layout.activity_real_name;
    }

    @Override
    public void initVar() {

    }

    @Override
    public void initView() {
        realName = findViewById(R.id.realName);
        idCard = findViewById(R.id.idCard);
        button = findViewById(R.id.button);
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
        if (v.getId() == R.id.button) {
            // Input is trimmed before the checks, so a name of only spaces counts as empty and is
            // rejected.
            String trim = realName.getText().toString().trim();
            if (StringUtils.isEmpty(trim)) {
                ToastUtil.showMessage("真实姓名不能为空");
                return;
            }

            String trim1 = idCard.getText().toString().trim();
            // The trimmed ID number must pass IDCardValidator before any request goes out.
            if (!IDCardValidator.isValidIDCard(trim1)) {
                ToastUtil.showMessage("身份证号码不合规");
                return;
            }

            DialogShow();
            presenter.realNameAuthentication(trim, trim1);
        }
    }

    @Override
    public void realNameAuthentication(ResultBean bean) {
        super.realNameAuthentication(bean);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Boolean.valueOf is true only for the text true in any letter case. Any other
                // data, null included, keeps the screen open with no message.
                if (Boolean.valueOf(bean.getData())) {
                    ToastUtil.showMessage("实名认证完成");
                    finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dismisses the progress dialog whenever the screen resumes.
        DialogDismiss();
    }
}
