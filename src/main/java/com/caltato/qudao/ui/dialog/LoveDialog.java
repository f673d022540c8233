/*
 * Shows a received love letter read-only. The constructor stores the letter bean. onCreate
 * inflates the layout, binds the views and then calls init, which copies the bean's data into
 * them. The phone number and text go to plain TextViews, the sender avatar goes to headImg2 and
 * the recipient avatar to headImg1. The close icon only dismisses the dialog.
 */
package com.caltato.qudao.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.LoveLetterReviceBean;
import com.caltato.qudao.utils.ImageUtils;

public class LoveDialog extends BaseDialog {

    private Context context;
    private TipListener tipListener;

    private ImageView headImg1;
    private ImageView headImg2;
    private TextView phone;
    private TextView revicer;
    private TextView content;
    private TextView sender;
    private ImageView close;

    /**
     * Must be non-null with non-null data, because init calls getData() for every field without a
     * check.
     */
    private LoveLetterReviceBean loveLetterReviceBean;

    public LoveDialog(Context context, LoveLetterReviceBean loveLetterReviceBean) {
        super(context);
        this.context = context;
        this.loveLetterReviceBean = loveLetterReviceBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_love);
        headImg1 = findViewById(R.id.headImg1);
        headImg2 = findViewById(R.id.headImg2);
        phone = findViewById(R.id.phone);
        revicer = findViewById(R.id.revicer);
        content = findViewById(R.id.content);
        sender = findViewById(R.id.sender);
        close = findViewById(R.id.close);
        init();
    }

    /**
     * Works only after onCreate has run, because the content view is looked up there and is null
     * before that.
     */
    public void setContent(String content) {
        this.content.setText(content);
    }

    private void init() {
        phone.setText(loveLetterReviceBean.getData().getPhone());
        content.setText(loveLetterReviceBean.getData().getTxt());
        ImageUtils.setImage(context, loveLetterReviceBean.getData().getSendAvatar(), headImg2);
        ImageUtils.setImage(context, loveLetterReviceBean.getData().getRecipientAvatar(), headImg1);
        // The sender name gets "赠送" appended and the recipient name gets "亲爱的" prefixed. String
        // concatenation turns a null name into the literal text "null".
        sender.setText(loveLetterReviceBean.getData().getSendName() + "赠送");
        revicer.setText("亲爱的" + loveLetterReviceBean.getData().getRecipientName());
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface TipListener {
        void close();
    }

    public void setTipListener(TipListener tipListener) {
        this.tipListener = tipListener;
    }
}
