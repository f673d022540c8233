/*
 * Offers two record-clearing choices plus back and close controls. view1 and view2 dismiss the
 * dialog and then report position 0 or 1 through ClickListener.click; back and close only dismiss,
 * without notifying the listener.
 */
package com.caltato.qudao.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.caltato.qudao.R;

public class ClearRecordDialog extends BaseDialog {

    private Context context;

    private ClickListener clickListener;

    private TextView view1;
    private TextView view2;
    private TextView back;
    private TextView close;

    public ClearRecordDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_clear_record);
        view1 = (TextView) findViewById(R.id.view1);
        view2 = (TextView) findViewById(R.id.view2);
        back = (TextView) findViewById(R.id.back);
        close = (TextView) findViewById(R.id.close);

        init();
    }

    private void init() {

        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog closes even when no listener is set.
                dismiss();
                if (clickListener != null) {
                    clickListener.click(0);
                }
            }
        });

        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (clickListener != null) {
                    clickListener.click(1);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public interface ClickListener {
        /**
         * pos is 0 for view1 and 1 for view2; this class passes no other value.
         */
        void click(int pos);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
