/*
 * Offers a two-option choice sheet and reports which option was tapped as a string index. onCreate
 * inflates the layout, looks up four views and calls initViews to attach click handlers. The two
 * option views dismiss and then report "1" or "2" through ClickListener, while the back and close
 * views only dismiss and report nothing.
 */
package com.caltato.qudao.ui.dialog.message;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.ui.dialog.BaseDialog;

public class CommonSelectDialog extends BaseDialog {



    private TextView view1;
    private TextView view2;
    private TextView back;
    private TextView close;

    private Context context;

    private ClickListener clickListener;

    public CommonSelectDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_select);
        view1 = (TextView) findViewById(R.id.view1);
        view2 = (TextView) findViewById(R.id.view2);
        back = (TextView) findViewById(R.id.back);
        close = (TextView) findViewById(R.id.close);
        initViews();
    }

    private void initViews(){
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The dialog is dismissed before the callback; with no listener set, the tap is a
                // plain dismiss.
                if (clickListener != null) clickListener.click("1");
            }
        });
        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (clickListener != null) clickListener.click("2");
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









    /**
     * Index is "1" for the first option and "2" for the second, passed as strings rather than
     * ints.
     */
    public interface ClickListener{
        void click(String index);
    }


    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
