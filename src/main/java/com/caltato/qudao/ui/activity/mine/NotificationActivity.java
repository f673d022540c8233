/*
 * Lets the user switch three notification preferences, stored as booleans under the keys TZSY,
 * TZZD and TZDB, and ask for the system notification permission. Each key reads as true when it
 * has never been saved, so every switch starts on. initAttr draws the saved states, and each tap
 * in onClick inverts the stored value and swaps the icon to match.
 */
package com.caltato.qudao.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.caltato.qudao.R;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.utils.PermissionUtils;
import com.caltato.qudao.utils.SpUtils;
import com.caltato.qudao.utils.ToastUtil;

/**
 * 通知相关
 */
public class NotificationActivity extends BaseActivity implements View.OnClickListener {

    private ImageView button1, button2, button3;
    private LinearLayout button4;

    @Override
    public int setLayout() {
        return R.layout.activity_notification;
    }

    @Override
    public void initVar() {

    }

    @Override
    public void initView() {
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        button3 = findViewById(R.id.button3);
        button4 = findViewById(R.id.button4);
    }

    @Override
    public void initAttr() {
        // Icon choice mirrors the stored flag: open icon for true, close icon for false.
        button1.setImageResource(SpUtils.getBoolean(this, "TZSY", true) ? R.drawable.ic_bt_open : R.drawable.ic_bt_close);
        button2.setImageResource(SpUtils.getBoolean(this, "TZZD", true) ? R.drawable.ic_bt_open : R.drawable.ic_bt_close);
        button3.setImageResource(SpUtils.getBoolean(this, "TZDB", true) ? R.drawable.ic_bt_open : R.drawable.ic_bt_close);
    }

    @Override
    public void initAction() {
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.button1) {
            // Reads the stored value rather than the icon, so the saved flag decides. A key never
            // saved reads true, so the first tap stores false.
            if (SpUtils.getBoolean(this, "TZSY", true)) {
                SpUtils.putBoolean(this, "TZSY", false);
                button1.setImageResource(R.drawable.ic_bt_close);
            } else {
                SpUtils.putBoolean(this, "TZSY", true);
                button1.setImageResource(R.drawable.ic_bt_open);
            }

        } else if (v.getId() == R.id.button2) {
            if (SpUtils.getBoolean(this, "TZZD", true)) {
                SpUtils.putBoolean(this, "TZZD", false);
                button2.setImageResource(R.drawable.ic_bt_close);
            } else {
                SpUtils.putBoolean(this, "TZZD", true);
                button2.setImageResource(R.drawable.ic_bt_open);
            }
        } else if (v.getId() == R.id.button3) {
            if (SpUtils.getBoolean(this, "TZDB", true)) {
                SpUtils.putBoolean(this, "TZDB", false);
                button3.setImageResource(R.drawable.ic_bt_close);
            } else {
                SpUtils.putBoolean(this, "TZDB", true);
                button3.setImageResource(R.drawable.ic_bt_open);
            }
        } else if (v.getId() == R.id.button4) {
            // Asks for the permission only when it is missing; otherwise it just reports that the
            // permission is already held.
            if (!PermissionUtils.hasNotificationPermission(this)) {
                PermissionUtils.requestNotificationPermission(this);
            } else {
                ToastUtil.showMessage("已拥有通知权限");
            }
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Closes any progress dialog whenever the screen becomes active again.
        DialogDismiss();
    }
}
