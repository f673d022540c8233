/*
 * Entry screen before login. A tappable image toggles the isSelect agreement flag, and a sentence
 * has two clickable spans that open AboutActivity. Tapping login goes straight to LoginActivity
 * when the flag is set; otherwise it shows AgreementDialog2, and confirming that dialog also opens
 * LoginActivity. Confirming in the dialog does not change isSelect or the icon, so the prompt
 * appears again on the next login tap while the box is still unchecked.
 */
package com.caltato.qudao.ui.activity;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.ui.activity.mine.AboutActivity;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.dialog.AgreementDialog2;

public class LoginHomeActivity extends BaseActivity implements View.OnClickListener {
    private TextView login;
    private TextView agreement;
    private ImageView select;
    /**
     * Starts false, so the first login tap shows the agreement dialog unless the image was toggled
     * first.
     */
    private boolean isSelect;

    @Override
    public int setLayout() {
        return R.layout.activity_login_home;
    }

    @Override
    public void initVar() {

    }

    @Override
    public void initView() {
        login = findViewById(R.id.login);
        agreement = findViewById(R.id.agreement);
        select = findViewById(R.id.select);
    }

    @Override
    public void initAttr() {
        setTextView();
    }

    @Override
    public void initAction() {
        login.setOnClickListener(this);
        select.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.login) {
            if (isSelect) {
                goActivity(LoginActivity.class);
            } else {
                AgreementDialog2 dialog = new AgreementDialog2(this, "请同意下述服务条款", "登录注册 即可同意《用户 协议》和《隐私协议》", "同意并继续", "不同意返回");
                dialog.setTipListener(new AgreementDialog2.TipListener() {
                    @Override
                    public void sure() {
                        goActivity(LoginActivity.class);
                    }

                    // Declining runs no code in this callback, so the user stays on this screen.
                    @Override
                    public void close() {
                    }
                });
                dialog.show();
            }

        } else if (v.getId() == R.id.select) {
            // The flag and the icon are flipped together, which keeps the image matching the state
            // that login checks.
            if (isSelect) {
                isSelect = false;
                select.setImageResource(R.drawable.ic_select_false);
            } else {
                isSelect = true;
                select.setImageResource(R.drawable.ic_select_true);
            }
        }
    }

    private void setTextView() {
        //Android 设置字符串其中几个字体颜色
        SpannableString spanableInfo = new SpannableString("我已阅读并同意协议《用户协议》和《隐私协议》");
        // Both spans open the same AboutActivity and are drawn blue without an underline; they
        // differ only in the range they cover.
        ClickableSpan click = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                goActivity(AboutActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(agreement.getResources().getColor(R.color.blue));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan click2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                goActivity(AboutActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(agreement.getResources().getColor(R.color.blue));
                ds.setUnderlineText(false);
            }
        };
        // The ranges are character offsets into the literal above: 9 to 15 covers the first
        // bracketed title, including its brackets, and 16 to 22 covers the second. The connecting
        // character at 15 is not clickable. If the text changes, these offsets must be updated or
        // setSpan may throw.
        spanableInfo.setSpan(click, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(click2, 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreement.setText(spanableInfo);
        //重点：只有加上下面这句才能点击
        agreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes any loading dialog that is still open when the user returns to this screen.
        DialogDismiss();
    }

    @Override
    public void reloadData() {
    }
}
