/*
 * Shows a tip-style dialog with a title, a message area and two buttons, where the message area
 * ends up holding the login agreement text with two links. The constructors store the title,
 * content and optional button labels; onCreate finds the views and init applies them, wires the
 * buttons and then calls setTextView. Both buttons dismiss the dialog before calling
 * TipListener.sure or close, skipping a null listener. Both links start AboutActivity.
 */
package com.caltato.qudao.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.caltato.qudao.R;
import com.caltato.qudao.ui.activity.mine.AboutActivity;

public class AgreementDialog2 extends BaseDialog {

    private Context context;

    private TipListener tipListener;

    private Button sure;
    private Button close;
    private TextView content;
    private TextView title;

    private String mContent;
    private String mTitle;

    private String mSure;
    private String mClose;

    public AgreementDialog2(Context context, String title, String content) {
        super(context);
        this.context = context;
        this.mTitle = title;
        this.mContent = content;
    }

    /**
     * Null Sure or close values keep the labels from the dialog_tip layout, because init only sets
     * labels that are non-null.
     */
    public AgreementDialog2(Context context, String title, String content, String Sure, String close) {
        super(context);
        this.context = context;
        this.mTitle = title;
        this.mContent = content;
        this.mSure = Sure;
        this.mClose = close;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);
        title = (TextView) findViewById(R.id.title);
        content = (TextView) findViewById(R.id.content);
        sure = (Button) findViewById(R.id.sure);
        close = (Button) findViewById(R.id.close);
        init();
    }

    private void init() {
        title.setText(mTitle);
        content.setText(mContent);
        if (mSure != null) {
            sure.setText(mSure);
        }
        if (mClose != null) {
            close.setText(mClose);
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (tipListener != null) {
                    tipListener.close();
                }
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (tipListener != null) {
                    tipListener.sure();
                }
            }
        });

        // Runs after content.setText(mContent), so the spanned agreement text replaces mContent in
        // the content view.
        setTextView();
    }

    /**
     * Works only after onCreate has assigned the content view; called earlier it throws a
     * NullPointerException. Called later, the plain string replaces the linked agreement text.
     */
    public void setContent(String content) {
        mContent = content;
        this.content.setText(mContent);
    }

    private void setTextView() {
        String contentStr = "登录注册 即可同意《用户协议》和《隐私协议》";
        SpannableString spanStr = new SpannableString(contentStr);

        ClickableSpan clickableSpan1 = new ClickableSpan() {

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.blue));
                ds.setUnderlineText(false); //去除默认的下划线
            }

            @Override
            public void onClick(@NonNull View widget) {
                context.startActivity(new Intent(context, AboutActivity.class));
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(context.getResources().getColor(R.color.blue));
                ds.setUnderlineText(false); //去除默认的下划线
            }

            @Override
            public void onClick(@NonNull View widget) {
                context.startActivity(new Intent(context, AboutActivity.class));
            }
        };
        // End-exclusive ranges in the 22-character contentStr: 9 to 15 covers 《用户协议》 and 16 to 22
        // covers 《隐私协议》 up to the end of the string, so any change to the text needs these offsets
        // recounted.
        spanStr.setSpan(clickableSpan1,9,15,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(clickableSpan2,16,22,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setText(spanStr);
        // Without LinkMovementMethod the TextView would not route taps to the two spans.
        content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public interface TipListener {
        void sure();

        void close();
    }

    public void setTipListener(TipListener tipListener) {
        this.tipListener = tipListener;
    }

}
