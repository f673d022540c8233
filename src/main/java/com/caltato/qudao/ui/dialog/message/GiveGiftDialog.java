/*
 * Confirmation dialog that shows one gift's name, icon and price and reports the user's choice.
 * onCreate binds the views, and init fills them from giftBean.getData() and wires the two buttons
 * to the optional TipListener.
 */
package com.caltato.qudao.ui.dialog.message;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.GiftBean;
import com.caltato.qudao.ui.dialog.BaseDialog;
import com.caltato.qudao.utils.ImageUtils;

public class GiveGiftDialog extends BaseDialog {
    private Context context;
    private GiftBean giftBean;
    private ImageView img;
    private TextView name;
    private TextView price;
    private Button sure;
    private Button close;
    private TipListener tipListener;

    /**
     * giftBean and its data must be non-null, since init reads the name, icon and price from them.
     */
    public GiveGiftDialog(Context context, GiftBean giftBean) {
        super(context);
        this.context = context;
        this.giftBean = giftBean;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_give_gift);
        img = findViewById(R.id.img);
        name = findViewById(R.id.name);
        price = findViewById(R.id.price);
        sure = findViewById(R.id.sure);
        close = findViewById(R.id.close);
        init();
    }

    private void init() {
        name.setText(giftBean.getData().getName());
        ImageUtils.setImage(context, giftBean.getData().getIcon(), img);
        // The price is shown as its value followed by a fixed suffix.
        price.setText(giftBean.getData().getPrice() + "金币");

        // Each button dismisses before notifying, so the listener runs after the dialog closes,
        // and both buttons close it even when no listener is set.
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


    public interface TipListener {
        void close();

        void sure();
    }

    public void setTipListener(TipListener tipListener) {
        this.tipListener = tipListener;
    }
}
