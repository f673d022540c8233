/*
 * Handles a four-box password entry. Typing into any of the first three boxes moves focus to the
 * next box, and every change in any box rechecks whether all four boxes hold text. The button is
 * enabled only when all four are filled.
 */
package com.caltato.qudao.ui.activity.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.ui.base.BaseActivity;

//修改密码
public class EditPasswordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The four boxes are filled in order: et1, et2, et3, then et4.
     */
    private EditText password_et1;
    private EditText password_et2;
    private EditText password_et3;
    private EditText password_et4;
    private TextView button;

    @Override
    public int setLayout() {
        return R.layout.activity_supervision_password;
    }

    @Override
    public void initView() {
        password_et1 = findViewById(R.id.password_et1);
        password_et2 = findViewById(R.id.password_et2);
        password_et3 = findViewById(R.id.password_et3);
        password_et4 = findViewById(R.id.password_et4);
        button = findViewById(R.id.button);
    }

    @Override
    public void initAttr() {

    }

    @Override
    public void initAction() {
        password_et1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Focus moves on only when the box has text, so deleting a character does not jump
                // ahead. The next box is made focusable before requestFocus so it can take the
                // focus.
                if (s.length() > 0) {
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
                // Same rule as the first box: non-empty text in et2 moves focus to et3.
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
                // Non-empty text in et3 moves focus to et4.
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
                // The last box has nowhere to move focus, so it only rechecks the button.
                setButtonStaus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initVar() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button) {

        }
    }

    @Override
    public void reloadData() {

    }

    private void setButtonStaus() {
        // Each length is read fresh from its box, so the result reflects edits made in any order.
        // With three boxes filled and one empty, the button stays disabled.
        if (password_et1.getText().toString().length() > 0 && password_et2.getText().toString().length() > 0 && password_et3.getText().toString().length() > 0 && password_et4.getText().toString().length() > 0) {
            button.setEnabled(true);
        } else {
            button.setEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes any loading dialog that may still be showing when the screen returns.
        DialogDismiss();
    }
}
