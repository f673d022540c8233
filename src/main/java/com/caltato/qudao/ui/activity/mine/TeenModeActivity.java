/*
 * Shows whether teen mode is on and opens SupervisionPasswordActivity to switch it. On each resume
 * it derives the public static status flag from whether the QSNMS preference is empty.
 * SupervisionPasswordActivity reads that flag to choose between setting a new password and
 * checking the stored one.
 */
package com.caltato.qudao.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.utils.SpUtils;
import com.caltato.qudao.utils.StringUtils;

public class TeenModeActivity extends BaseActivity implements View.OnClickListener{

    private TextView title, button;
    /**
     * Shared with SupervisionPasswordActivity; true means a supervision password is stored.
     */
    public static boolean status = false;

    @Override
    public int setLayout() {
        return R.layout.activity_teen_mode;
    }

    @Override
    public void initView() {
        title = findViewById(R.id.title);
        button = findViewById(R.id.button);
    }

    @Override
    public void initVar() {

    }

    @Override
    public void initAttr() {

    }

    @Override
    public void initAction() {
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button) {
            goActivity(SupervisionPasswordActivity.class);
        }
    }

    @Override
    public void reloadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        DialogDismiss();
        // An empty stored value means the mode is off, which matches the empty string written when
        // the mode is turned off.
        if(StringUtils.isEmpty(SpUtils.getString(this,"QSNMS"))) {
            title.setText("青少年模式未开启");
            button.setText("开启青少年模式");
            status = false;
        } else {
            title.setText("青少年模式已开启");
            button.setText("关闭青少年模式");
            status = true;
        }
    }
}
