/*
 * Shows a prompt with an action button and a close icon. The action dismisses the dialog and then
 * calls TipListener.sure. The close icon only dismisses.
 */
package com.caltato.qudao.ui.dialog.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.ui.dialog.BaseDialog;

public class VIPPushDialog extends BaseDialog{

    private TextView button;
    private ImageView close;
    private Context context;
    /**
     * Optional. If it is null, the action button just closes the dialog like the close icon.
     */
    private TipListener tipListener;

    public VIPPushDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_push);
        button = findViewById(R.id.button);
        close = findViewById(R.id.close);
        initViews();
    }

    public interface TipListener {
        void sure();
    }

    private void initViews() {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, so the listener's follow-up (for example opening
                // another screen) starts after this dialog has closed.
                dismiss();
                if(tipListener!=null){
                    tipListener.sure();
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setTipListener(TipListener tipListener) {
        this.tipListener = tipListener;
    }
}
