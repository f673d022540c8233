/*
 * Shows a title and message with one button that only dismisses the dialog. The four-argument
 * constructor sets that button's label, and setContent rewrites the message once the dialog has
 * been created.
 */
package com.caltato.qudao.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.caltato.qudao.R;

public class TipDialog2 extends BaseDialog {

    private Context context;

    private TextView title;
    private TextView content;
    private Button close;

    private String mTitle;
    private String mContent;
    /**
     * Null with the three-argument constructor, which keeps the layout's button label.
     */
    private String mClose;

    public TipDialog2(Context context, String title, String content) {
        super(context);
        this.context = context;
        this.mTitle = title;
        this.mContent = content;
    }

    public TipDialog2(Context context, String title, String content, String close) {
        super(context);
        this.context = context;
        this.mTitle = title;
        this.mContent = content;
        this.mClose = close;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip2);
        title = findViewById(R.id.title);
        content = findViewById(R.id.content);
        close = findViewById(R.id.close);
        init();
    }

    private void init() {
        title.setText(mTitle);
        content.setText(mContent);
        // A null label leaves the button's text as the layout defines it.
        if (mClose != null) {
            close.setText(mClose);
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * content is bound in onCreate, so calling this earlier fails on the null view. The field
     * itself is read only by init.
     */
    public void setContent(String s) {
        this.mContent = s;
        content.setText(s);
    }

}
