/*
 * Lets the user type a nickname, shows a live character counter, and returns the trimmed text. The
 * confirm button closes the dialog before it checks the input. Blank input only raises a toast,
 * and text with content goes to TipListener.sure. The close button goes to TipListener.close.
 */
package com.caltato.qudao.ui.dialog.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.ui.dialog.BaseDialog;
import com.caltato.qudao.utils.ToastUtil;

/**
 * 编辑昵称
 */
public class NickNameDialog extends BaseDialog {

    private TextView title;
    private TextView content;
    private TextView editLength;
    private Button sure;
    private Button close;
    private TipListener tipListener;
    private Context context;

    public NickNameDialog(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit);
        title = findViewById(R.id.title);
        content = findViewById(R.id.content);
        editLength = findViewById(R.id.editLength);
        sure = findViewById(R.id.sure);
        close = findViewById(R.id.close);
        init();
    }

    private void init() {
        // Only onTextChanged does any work; the other two TextWatcher callbacks are left empty.
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter is just the current length shown over 8, e.g. "Tom" gives "3/8"; the
                // code does not cut the text itself.
                editLength.setText(charSequence.length() + "/8");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NickNameDialog.this.dismiss();
                if (tipListener != null)
                    tipListener.close();
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is already closed when the check runs, so blank input both closes it
                // and shows the toast, with no callback.
                NickNameDialog.this.dismiss();
                if (content.getText().toString().trim().length() == 0) {
                    ToastUtil.showMessage("输入的昵称为空");
                    return;
                }
                // The text is trimmed again here, so "  Tom  " is passed as "Tom".
                if (tipListener != null)
                    tipListener.sure(content.getText().toString().trim());
            }
        });
    }

    public void setTipListener(TipListener tipListener) {
        this.tipListener = tipListener;
    }

    /**
     * close() fires only from the close button, never after a confirm.
     */
    public interface TipListener {
        void close();

        void sure(String nickName);
    }
}
