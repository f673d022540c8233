/*
 * Shows a list of four marital-status options and hands the chosen label back to the caller.
 * Tapping an option closes the dialog and then passes its fixed Chinese label (未婚 unmarried, 已婚
 * married, 离异 divorced, 丧偶 widowed) to the registered ClickListener. The back and close buttons
 * only close it. The views are looked up in onCreate, so a listener may be set before or after the
 * dialog is shown.
 */
package com.caltato.qudao.ui.dialog.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.ui.dialog.BaseDialog;

/**
 * 选择状态
 */
public class MaritalDialog extends BaseDialog {

    /**
     * The four option rows, in the order of the labels they report.
     */
    private TextView view1;
    private TextView view2;
    private TextView view3;
    private TextView view4;
    private TextView back;
    private TextView close;
    /**
     * May stay null; an option tap still closes the dialog and just reports nothing.
     */
    private ClickListener clickListener;
    private Context context;

    public MaritalDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_marital);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);
        view4 = findViewById(R.id.view4);
        back = findViewById(R.id.back);
        close = findViewById(R.id.close);
        init();
    }

    /**
     * Each option handler closes the dialog first and then reports, so the callback runs after
     * dismiss().
     */
    private void init() {
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MaritalDialog.this.dismiss();
                if (clickListener != null)
                    clickListener.click("未婚");
            }
        });
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MaritalDialog.this.dismiss();
                if (clickListener != null)
                    clickListener.click("已婚");
            }
        });

        view3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MaritalDialog.this.dismiss();
                if (clickListener != null)
                    clickListener.click("离异");
            }
        });

        view4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MaritalDialog.this.dismiss();
                if (clickListener != null)
                    clickListener.click("丧偶");
            }
        });

        // Back and close never call the listener, so the caller gets no signal when the user
        // leaves without choosing.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MaritalDialog.this.dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MaritalDialog.this.dismiss();
            }
        });
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Receives exactly one of the four label strings, never an empty or custom value.
     */
    public interface ClickListener {
        void click(String marital);
    }
}
