/*
 * A generic two-button confirmation. The text given to a constructor is held in fields until
 * onCreate binds the views and init writes it. Either button dismisses the dialog and then calls
 * the matching TipListener method, if one is set.
 */
package com.caltato.qudao.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.caltato.qudao.R;

public class TipDialog extends BaseDialog {

    private Context context;
    private TipListener tipListener;

    private TextView title;
    private TextView content;
    private Button sure;
    private Button close;

    private String mTitle;
    private String mContent;
    /**
     * Custom button labels. They stay null with the three-argument constructor, and a null label
     * leaves the layout's own text in place.
     */
    private String mSure;
    private String mClose;

    public TipDialog(Context context, String title, String content) {
        super(context);
        this.context = context;
        this.mTitle = title;
        this.mContent = content;
    }

    public TipDialog(Context context, String title, String content,String sure, String close) {
        super(context);
        this.context = context;
        this.mTitle = title;
        this.mContent = content;
        this.mSure=sure;
        this.mClose=close;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);
        title = findViewById(R.id.title);
        content = findViewById(R.id.content);
        sure = findViewById(R.id.sure);
        close = findViewById(R.id.close);
        init();
    }

    private void init() {
        title.setText(mTitle);
        content.setText(mContent);
        // Each label is applied on its own, so passing only one non-null label keeps the other
        // button's default text.
        if (mSure!=null){
            sure.setText(mSure);
        }
        if (mClose!=null){
            close.setText(mClose);
        }
        // Dismissal runs first. The listener is looked up at click time, so it can be set after
        // the dialog is shown.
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

    /**
     * Changes the message after creation and must come after onCreate, because content is null
     * until then. Updating the field alone has no later effect, because init reads it only once.
     */
    public void setContent(String s) {
        this.mContent = s;
        content.setText(s);
    }

    public interface TipListener {
        void sure();

        void close();
    }

    public void setTipListener(TipListener tipListener) {
        this.tipListener = tipListener;
    }
}
