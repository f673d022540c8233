/*
 * Runs phone-number and SMS-code login: the get-code button validates the phone, starts a
 * 60-second countdown on itself through the handler and asks the presenter to send a captcha along
 * with the device UUID. The confirm button validates both fields, calls presenter.login and shows
 * the loading dialog. Presenter results come back through smsCaptcha, login and userInfo, and each
 * one posts its work to the UI thread with runOnUiThread. A successful login leads to a user-info
 * request, and that response chooses the next screen. The time field is shared between onClick,
 * which sets it, and the handler, which counts it down.
 */
package com.caltato.qudao.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.bean.UserInfoBean;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.utils.EquipmentInfo;
import com.caltato.qudao.utils.PhoneUtils;
import com.caltato.qudao.utils.SpUtils;
import com.caltato.qudao.utils.StringUtils;
import com.caltato.qudao.utils.ToastUtil;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private TextView sure;
    private EditText phone_et;
    private EditText code_et;

    private TextView getCode;
    /**
     * Seconds left before the get-code button is enabled again; the handler lowers it by one on
     * each tick.
     */
    private int time;

    @Override
    public int setLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initVar() {
        // Writes true under the "first" key every time initVar runs.
        SpUtils.putBoolean(this, "first", true);
    }

    @Override
    public void initView() {
        sure = findViewById(R.id.sure);
        phone_et = findViewById(R.id.phone_et);
        code_et = findViewById(R.id.code_et);
        getCode = findViewById(R.id.getCode);
    }

    @Override
    public void initAttr() {
    }

    @Override
    public void initAction() {
        sure.setOnClickListener(this);
        getCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.getCode) {
            String phone = phone_et.getText().toString().trim();
            if (!PhoneUtils.isPhoneNumber(phone)) {
                ToastUtil.showMessage("手机号不合法");
                return;
            }
            // Trace: time starts at 60, and the first message lowers it to 59 at once. Each later
            // tick, one second apart, shows the next value down to 0. The tick after 0 falls to
            // the time == 0 branch and resets the button, so the button stays disabled for about
            // 60 seconds.
            time = 60;
            getCode.setEnabled(false);
            // The countdown starts before the captcha request is made, and it does not depend on
            // whether that request succeeds.
            handler.sendEmptyMessage(1);
            presenter.smsCaptcha(phone, EquipmentInfo.getUUID());
        } else if (v.getId() == R.id.sure) {
            String phone = phone_et.getText().toString().trim();
            if (!PhoneUtils.isPhoneNumber(phone)) {
                ToastUtil.showMessage("手机号不合法");
                return;
            }
            String code = code_et.getText().toString().trim();
            if (StringUtils.isEmpty(code)) {
                ToastUtil.showMessage("验证码不能为空");
                return;
            }
            presenter.login(phone, code, EquipmentInfo.getUUID());
            // This dialog is dismissed in the login callback or in onResume.
            DialogShow();
        }
    }

    @Override
    public void smsCaptcha(final ResultBean bean) {
        super.smsCaptcha(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showMessage("验证码发送成功");
            }
        });

    }

    @Override
    public void login(ResultBean bean) {
        super.login(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogDismiss();
                // Login does not navigate by itself; the next screen is chosen only after this
                // user-info request returns.
                presenter.userInfo();
            }
        });
    }

    @Override
    public void userInfo(final UserInfoBean bean) {
        super.userInfo(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // An empty nickname sends the user to complete their profile, and any other
                // nickname goes to the main screen.
                if (StringUtils.isEmpty(bean.getData().getUserNick())) {
                    goActivity(ImproveInfoActivity.class);
                } else {
                    goActivity(MainActivity.class);
                }
                // Finishing here removes the login screen, so Back does not return to it.
                finish();

            }
        });
    }

    /**
     * Created with the no-argument constructor while the activity is built, so it uses that
     * thread's Looper, and its view updates run on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (time > 0) {
                    time--;
                    getCode.setText(time + "");
                    getCode.setTextColor(getResources().getColor(R.color.black9));
                    handler.sendEmptyMessageDelayed(1, 1000);
                } else if (time == 0) {
                    getCode.setEnabled(true);
                    getCode.setText("获取验证码");
                    getCode.setTextColor(getResources().getColor(R.color.main));
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        DialogDismiss();
    }

    @Override
    public void reloadData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Drops any pending tick so the countdown cannot touch getCode after the activity is
        // destroyed.
        handler.removeMessages(1);
    }

}
