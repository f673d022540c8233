/*
 * Asks the user to confirm a payment. The title, message and price text passed to the constructor
 * are shown once onCreate has run. Each of the two buttons dismisses the dialog and then reports
 * sure or close to an optional TipListener.
 */
package com.caltato.qudao.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.caltato.qudao.R;

public class PayTipDialog extends BaseDialog {

    private Context context;
    private TipListener tipListener;

    private TextView title;
    private TextView content;
    private TextView price;
    private Button sure;
    private Button close;

    /**
     * Held until onCreate, because the views do not exist before the dialog is created.
     */
    private String mTitle;
    private String mContent;
    private String mPrice;

    public PayTipDialog(Context context, String title, String content, String price) {
        super(context);
        this.context = context;
        this.mTitle = title;
        this.mContent = content;
        this.mPrice = price;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_tip);
        title = findViewById(R.id.title);
        content = findViewById(R.id.content);
        sure = findViewById(R.id.sure);
        close = findViewById(R.id.close);
        price = findViewById(R.id.price);
        init();
    }

    private void init() {
        title.setText(mTitle);
        content.setText(mContent);
        price.setText(mPrice);
        // The listener is read at click time, so setTipListener may be called any time before the
        // click. Without a listener, the buttons only dismiss.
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
    }

    /**
     * Updates the stored text and the view. The view write needs onCreate to have run, or content
     * is still null.
     */
    public void setContent(String s) {
        this.mContent = s;
        content.setText(s);
    }

    public interface TipListener {
        void sure();

        void close();
    }

    public void setTipListener(TipListener tipListener) {
        this.tipListener = tipListener;
    }
}
