/*
 * A two-button confirmation built on the dialog_tip4 layout. A constructor stores the title,
 * message and optional button labels, and onCreate binds the views and lets init apply them. Each
 * button dismisses the dialog and then calls sure or close on the TipListener when one has been
 * set.
 */
package com.caltato.qudao.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.caltato.qudao.R;

public class TipDialog4 extends BaseDialog {

    private Context context;
    private TipListener tipListener;

    private TextView title;
    private TextView content;
    private Button sure;
    private Button close;

    private String mTitle;
    private String mContent;
    /**
     * Both labels are null when the three-argument constructor is used, so the buttons show the
     * text from the layout.
     */
    private String mSure;
    private String mClose;

    public TipDialog4(Context context, String title, String content) {
        super(context);
        this.context = context;
        this.mTitle = title;
        this.mContent = content;
    }

    public TipDialog4(Context context, String title, String content,String sure, String close) {
        super(context);
        this.context = context;
        this.mTitle = title;
        this.mContent = content;
        this.mSure=sure;
        this.mClose=close;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip4);
        title = findViewById(R.id.title);
        content = findViewById(R.id.content);
        sure = findViewById(R.id.sure);
        close = findViewById(R.id.close);
        init();
    }

    private void init() {
        title.setText(mTitle);
        content.setText(mContent);
        // The labels are checked separately, so one can be overridden while the other keeps its
        // default.
        if (mSure!=null){
            sure.setText(mSure);
        }
        if (mClose!=null){
            close.setText(mClose);
        }
        // The dialog closes before the callback. Because the listener field is read on click,
        // setTipListener can come after show().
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
     * Usable only once onCreate has bound the content view. The field update matters only if init
     * runs afterwards, which happens once per creation.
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
