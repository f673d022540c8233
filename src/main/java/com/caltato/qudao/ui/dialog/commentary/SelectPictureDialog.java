/*
 * Offers a choice between picture, video and closing; each button dismisses the dialog first and
 * then calls the matching method of the optional ClickListener.
 */
package com.caltato.qudao.ui.dialog.commentary;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.ui.dialog.BaseDialog;

public class SelectPictureDialog extends BaseDialog {
    private Context context;

    private TextView picture;
    private TextView video;
    private TextView close;

    public SelectPictureDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_picture);

        picture = findViewById(R.id.picture);
        video = findViewById(R.id.video);
        close = findViewById(R.id.close);

        init();
    }

    /**
     * The listener field is read at click time, so setClickListener may be called before or after
     * the dialog is shown; with no listener set, every button only dismisses.
     */
    private void init() {
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (clickListener != null) {
                    clickListener.picture();
                }
            }
        });

        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (clickListener != null) {
                    clickListener.video();
                }
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (clickListener != null) {
                    clickListener.close();
                }
            }
        });
    }

    private ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * close() is reported only by the close button, not when the dialog is dismissed some other
     * way.
     */
    public interface ClickListener {
        void picture();

        void video();

        void close();
    }
}
