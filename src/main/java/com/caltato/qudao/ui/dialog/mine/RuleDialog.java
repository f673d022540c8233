/*
 * Shows the activity rules text in a dialog with a close button. The text is read from MyApp's
 * shared config bean when the dialog is created.
 */
package com.caltato.qudao.ui.dialog.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.ui.dialog.BaseDialog;

/**
 * 规则
 */
public class RuleDialog extends BaseDialog {

    private ImageView close;
    private TextView text;
    private Context context;

    public RuleDialog(Context context) {
        super(context);
        this.context = context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rule);
        close = (ImageView) findViewById(R.id.close);
        text = (TextView) findViewById(R.id.text);
        initViews();
    }

    private void initViews() {
        // MyApp.findConfigInitializationBean and its data must already be loaded, or this line
        // fails before the close button is wired.
        text.setText(MyApp.findConfigInitializationBean.getData().getActivityUles());
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RuleDialog.this.dismiss();
            }
        });

    }


}
