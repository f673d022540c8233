/*
 * Collects a four-field supervision password and either turns teen mode on or off. The static
 * TeenModeActivity.status flag decides which, so that flag must already be set when this screen
 * opens. Each field's watcher moves focus to the next field once it has text, and it also
 * recomputes whether the button is enabled. When the mode is off, the button stores the joined
 * password under the QSNMS key and sets the flag. When the mode is on, it compares the joined
 * input with that key and clears the key on a match, while the forget-password path wipes all
 * stored preferences and returns to login.
 */
package com.caltato.qudao.ui.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.ui.activity.LoginActivity;
import com.caltato.qudao.ui.activity.MainActivity;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.ui.dialog.TipDialog;
import com.caltato.qudao.utils.SpUtils;
import com.caltato.qudao.utils.ToastUtil;

public class SupervisionPasswordActivity extends BaseActivity implements View.OnClickListener{

    private TextView title, content, button,forgetPassword;
    /**
     * The texts of these four inputs are joined in order et1, et2, et3, et4 to form the password;
     * for example "1", "2", "3" and "4" give "1234".
     */
    private EditText password_et1, password_et2, password_et3, password_et4;

    @Override
    public int setLayout() {
        return R.layout.activity_supervision_password;
    }

    @Override
    public void initView() {
        title = findViewById(R.id.title);
        content = findViewById(R.id.content);
        password_et1 = findViewById(R.id.password_et1);
        password_et2 = findViewById(R.id.password_et2);
        password_et3 = findViewById(R.id.password_et3);
        password_et4 = findViewById(R.id.password_et4);
        button = findViewById(R.id.button);
        forgetPassword = findViewById(R.id.forgetPassword);
    }

    @Override
    public void initVar() {

    }

    @Override
    public void initAttr() {
        // A true status means a password is stored, so the screen asks for it and offers the
        // forget-password link; otherwise it asks for a new password and hides the link.
        if (TeenModeActivity.status) {
            title.setText("输入监管密码");
            content.setText("输入监管密码");
            forgetPassword.setVisibility(View.VISIBLE);
        } else {
            title.setText("设置监管密码");
            content.setText("设置监管密码");
            forgetPassword.setVisibility(View.GONE);
        }
    }

    @Override
    public void initAction() {
        button.setOnClickListener(this);
        forgetPassword.setOnClickListener(this);

        password_et1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Focus only moves forward when this field gains text, so deleting back to empty
                // leaves focus where it is; the button state is recomputed either way.
                if (s.length() > 0) {
                    // The next field is made focusable before requestFocus is called, because
                    // requestFocus has no effect on a view that cannot take focus.
                    password_et2.setFocusable(true);
                    password_et2.setFocusableInTouchMode(true);
                    password_et2.requestFocus();
                }
                setButtonStaus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        password_et2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    password_et3.setFocusable(true);
                    password_et3.setFocusableInTouchMode(true);
                    password_et3.requestFocus();
                }
                setButtonStaus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        password_et3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    password_et4.setFocusable(true);
                    password_et4.setFocusableInTouchMode(true);
                    password_et4.requestFocus();
                }
                setButtonStaus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        password_et4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The last field has no next field, so it only refreshes the button state.
                setButtonStaus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button) {
            if (TeenModeActivity.status) {
                Log.e("青少年","开启-关闭");
                // The joined input must equal the stored QSNMS value exactly; for example, stored
                // "1234" against fields 1, 2, 4, 3 gives "1243", which only shows the
                // wrong-password toast.
                if ((password_et1.getText().toString()+password_et2.getText().toString()+password_et3.getText().toString()+password_et4.getText().toString()).equals(SpUtils.getString(this,"QSNMS"))) {
                    TeenModeActivity.status = false;
                    // Writing an empty string here is what makes TeenModeActivity.onResume report
                    // the mode as off the next time it runs.
                    SpUtils.putString(this,"QSNMS","");
                    finish();
                    goActivity(MainActivity.class);
                } else {
                    ToastUtil.showMessage("密码错误");
                }
            } else {
                Log.e("青少年","关闭-开启");
                // Nothing is compared in this branch: the button is only enabled once all four
                // fields have text, so whatever they hold becomes the new password.
                TeenModeActivity.status = true;
                SpUtils.putString(this,"QSNMS",password_et1.getText().toString()+password_et2.getText().toString()+password_et3.getText().toString()+password_et4.getText().toString());
                goActivity(TeenModeActivity.class);
                // TeenModeActivity is requested first, then every activity recorded in
                // MyApp.activityList is finished, and this screen is finished last.
                for (int i = 0; i < MyApp.activityList.size(); i++) {
                    MyApp.activityList.get(i).finish();
                }
                finish();
            }
        } else if (v.getId() == R.id.forgetPassword) {
            Log.e("青少年","忘记密码");
            final TipDialog tipDialog = new TipDialog(this,"温馨提示","此操作会退出账号并清空本地数据\n是否继续？","确定", "取消");
            tipDialog.setTipListener(new TipDialog.TipListener() {
                @Override
                public void sure() {
                    // Clearing all preferences also drops QSNMS, so teen mode reads as off after
                    // the new login.
                    SpUtils.clear(SupervisionPasswordActivity.this);
                    goActivity(LoginActivity.class);
                    for (int i = 0; i < MyApp.activityList.size(); i++){
                        MyApp.activityList.get(i).finish();
                    }
                }

                @Override
                public void close() {

                }
            });
            tipDialog.show();
        }
    }

    /**
     * Enables the button only when none of the four fields is empty; for example "1", "2", "3" and
     * "" keep it disabled.
     */
    private void setButtonStaus() {
        if (password_et1.getText().toString().length() > 0 && password_et2.getText().toString().length() > 0 && password_et3.getText().toString().length() > 0 && password_et4.getText().toString().length() > 0) {
            button.setEnabled(true);
        } else {
            button.setEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The loading dialog is closed each time this screen returns to the front.
        DialogDismiss();
    }

    @Override
    public void reloadData() {

    }
}
