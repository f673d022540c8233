/*
 * Offers two choices for an album through view1 and view2, which dismiss and then report buy() or
 * free() to the optional listener. The back and close buttons only dismiss and report nothing, so
 * the listener cannot tell them apart.
 */
package com.caltato.qudao.ui.dialog.message;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.ui.dialog.BaseDialog;

public class AlbumDialog extends BaseDialog {

    private Context context;
    private LinearLayout view1;
    private LinearLayout view2;
    private TextView tip;
    private TextView back;
    private TextView close;

    public AlbumDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_album);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        tip = findViewById(R.id.tip);
        back = findViewById(R.id.back);
        close = findViewById(R.id.close);

        init();
    }

    private void init() {
        // The tip quotes the points earned when the other side views private photos, which needs
        // the global price config; if that config is not loaded yet, the layout's own text stays.
        if (MyApp.configPriceBean != null) {
            tip.setText("对方查看私密照片后你可获得" + MyApp.configPriceBean.getData().getWomanPhotos() + "积分");
        }

        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (clickListener != null) {
                    clickListener.buy();
                }
            }
        });

        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (clickListener != null) {
                    clickListener.free();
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

    /**
     * Read when a choice is clicked, so it may be set after show(); when it is null the choices
     * only dismiss.
     */
    private ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void buy();

        void free();
    }
}
