/*
 * Asks the user for a short text entry, with a title, a hint and a live character count. The
 * content argument becomes the input's hint, not its text. Sure dismisses the dialog, trims the
 * entry and passes it to TipListener.sure only when it is not empty; close dismisses and then
 * calls TipListener.close.
 */
package com.caltato.qudao.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.utils.StringUtils;
import com.caltato.qudao.utils.ToastUtil;

public class EditDialog extends BaseDialog {

    private Context context;

    private TipListener tipListener;

    private TextView content;
    private Button sure;
    private Button close;

    private String mContent;

    private String mTitle;
    private TextView title;
    private TextView editLength;

    public EditDialog(Context context, String title, String content) {
        super(context);
        this.context = context;
        mTitle = title;
        mContent = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit);
        title = (TextView) findViewById(R.id.title);
        content = (TextView) findViewById(R.id.content);
        editLength = (TextView) findViewById(R.id.editLength);
        sure = (Button) findViewById(R.id.sure);
        close = (Button) findViewById(R.id.close);

        init();
    }

    private void init() {
        // A title or hint that StringUtils.isEmpty treats as empty keeps the layout's own value.
        if (!StringUtils.isEmpty(mTitle)) {
            title.setText(mTitle);
        }
        if (!StringUtils.isEmpty(mContent)) {
            content.setHint(mContent);
        }

        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 12; for example 5 typed characters give "5/12".
                // This watcher only counts and does not cut the text at 12.
                editLength.setText(s.length() + "/12");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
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
                // The dialog is dismissed before validation, so an empty entry closes it as well.
                dismiss();
                // Trimming makes an entry of only spaces count as empty.
                String text = content.getText().toString().trim();
                // An empty input only shows a toast. The listener is not called with the empty
                // string.
                if (StringUtils.isEmpty(text)) {
                    ToastUtil.showMessage("输入信息为空");
                    return;
                }
                if (tipListener != null) {

                    tipListener.sure(text);
                }
            }
        });

    }


    public interface TipListener {
        void sure(String name);

        void close();
    }

    public void setTipListener(TipListener tipListener) {
        this.tipListener = tipListener;
    }

}
