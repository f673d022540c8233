/*
 * Shows the dialog_gift layout as a BaseDialog. Both constructors keep only the context; the
 * title, content and button strings they take are not stored, and setContent and init do nothing,
 * so the layout appears exactly as defined.
 */
package com.caltato.qudao.ui.dialog;

import android.content.Context;
import android.os.Bundle;

import com.caltato.qudao.R;

public class GiftDialog extends BaseDialog {

    private Context context;

    private TipListener tipListener;

    public GiftDialog(Context context, String title, String content) {
        super(context);
        this.context = context;
    }

    public GiftDialog(Context context, String title, String content, String Sure, String close) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gift);
        init();
    }

    public void setContent(String content) {

    }

    private void init() {

    }

    public interface TipListener {
        void sure();

        void close();
    }

    public void setTipListener(TipListener tipListener) {
        this.tipListener = tipListener;
    }

}
