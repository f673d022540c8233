/*
 * Shows a single-field input dialog, optionally prefilled with the name passed to the constructor,
 * and reports the trimmed text back through TipListener. onCreate inflates the layout and looks up
 * the views, then init wires the prefill, a live length counter and both buttons, so init depends
 * on those lookups having run first. The close button only dismisses, while the confirm button
 * dismisses and then hands the text to the listener set through setTipListener.
 */
package com.caltato.qudao.ui.dialog.message;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.caltato.qudao.R;
import com.caltato.qudao.ui.dialog.BaseDialog;
import com.caltato.qudao.utils.StringUtils;

public class CommonDialog extends BaseDialog {


    private TextView title;
    private TextView content;
    private TextView editLength;
    private Button sure;
    private Button close;

    private Context context;

    /**
     * Initial text for the content field; it is left out when StringUtils reports it empty.
     */
    private String mName;

    private TipListener tipListener;

    public CommonDialog(@NonNull Context context, String name) {
        super(context);
        this.context = context;
        this.mName = name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        title = (TextView) findViewById(R.id.title);
        content = (TextView) findViewById(R.id.content);
        editLength = (TextView) findViewById(R.id.editLength);
        sure = (Button) findViewById(R.id.sure);
        close = (Button) findViewById(R.id.close);
        init();
    }

    private void init(){
        if (!StringUtils.isEmpty(mName)) content.setText(mName);
        // The watcher is attached after the prefill, so the prefilled text does not itself fire
        // onTextChanged; the counter changes from the next edit onward.
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 50, e.g. typing a fifth character gives "5/50";
                // this only displays the count and does not cut the text.
                editLength.setText(s.length()+"/50");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying, so the listener runs while the dialog is already
                // closing; surrounding spaces are trimmed, so "  Tom " arrives as "Tom".
                dismiss();
                if (tipListener != null) tipListener.sure(content.getText().toString().trim());
            }
        });
    }




    /**
     * Receives the confirmed text; it is not called for the close button.
     */
    public interface TipListener{
        void sure(String content);
    }



    public void setTipListener(TipListener tipListener) {
        this.tipListener = tipListener;
    }
}
