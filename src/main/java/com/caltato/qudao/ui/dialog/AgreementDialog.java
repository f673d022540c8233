/*
 * Shows the agreement notice in a dialog created with the FullScreenDialog theme, with a text
 * whose two bracketed document titles are links. Both links start AboutActivity from the stored
 * context. The sure button dismisses the dialog and then calls DialogListener.sure; the close
 * button calls DialogListener.colse without dismissing. The listener is read at click time, so it
 * may be set before or after show, and a null one is skipped.
 */
package com.caltato.qudao.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.caltato.qudao.R;
import com.caltato.qudao.ui.activity.mine.AboutActivity;

public class AgreementDialog extends Dialog {

    /**
     * Kept for reading the link color and for starting AboutActivity when a link is tapped.
     */
    private Context context;
    private DialogListener dialogListener;

    private TextView sure;
    private TextView close;
    private TextView content;
    private WebView webView;

    public AgreementDialog(@NonNull Context context) {
        super(context, R.style.FullScreenDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement);
        content = (TextView) findViewById(R.id.content);
        webView = (WebView) findViewById(R.id.webView);
        sure = (TextView) findViewById(R.id.sure);
        close = (TextView) findViewById(R.id.close);
        content = (TextView) findViewById(R.id.content);

        init();
    }


    private void init() {

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (dialogListener != null) {
                    dialogListener.sure();
                }
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogListener != null) {
                    // Unlike sure, close leaves the dialog showing; it stays open unless the
                    // listener dismisses it.
                    dialogListener.colse();
                }
            }
        });

        setTextView();
    }

    private void setTextView() {
        String contentStr = "4、你可以访问、更正、删除你的个人信息，我们也将提供注销、投诉方式。您可以阅读完整版《用户协议》和《隐私政策》来了解详细信息。";
        SpannableString spanStr = new SpannableString(contentStr);

        ClickableSpan clickableSpan1 = new ClickableSpan() {

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the link text in R.color.blue.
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
        // Span ranges are end-exclusive: 42 to 48 covers 《用户协议》 and 49 to 55 covers 《隐私政策》 in
        // contentStr, so any edit to the text before them shifts the titles and the offsets must
        // be recounted.
        spanStr.setSpan(clickableSpan1,42,48,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(clickableSpan2,49,55,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setText(spanStr);
        // LinkMovementMethod makes the TextView pass taps to the ClickableSpans; without it
        // onClick never fires.
        content.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public interface DialogListener {
        void sure();

        void colse();
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

}
