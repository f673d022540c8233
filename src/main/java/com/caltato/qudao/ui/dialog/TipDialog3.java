/*
 * Displays a fixed title and message with a single button. The button's label comes from the
 * layout, and it only dismisses the dialog; no listener is notified.
 */
package com.caltato.qudao.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.caltato.qudao.R;

public class TipDialog3 extends BaseDialog {

    private Context context;

    private TextView title;
    private TextView content;
    private Button close;

    /**
     * Held until onCreate, because the views are looked up only after the layout is set.
     */
    private String mTitle;
    private String mContent;

    public TipDialog3(Context context, String title, String content) {
        super(context);
        this.context = context;
        this.mTitle = title;
        this.mContent = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip3);
        title = findViewById(R.id.title);
        content = findViewById(R.id.content);
        close = findViewById(R.id.close);
        init();
    }

    private void init() {
        title.setText(mTitle);
        content.setText(mContent);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Requires onCreate to have run. The stored field is read only once, by init, so later changes
     * reach the screen only through the view write.
     */
    public void setContent(String s) {
        this.mContent = s;
        content.setText(s);
    }

}
