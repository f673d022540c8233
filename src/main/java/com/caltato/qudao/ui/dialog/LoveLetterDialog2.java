/*
 * Lets the signed-in user write a love letter to a chosen recipient, with an optional preset body.
 * onCreate binds the views and calls init. init takes the sender side from MyApp.userInfoBean, the
 * recipient side from the constructor's UserInfoBean, and the body from the LoveLetterBean. Send
 * checks that the phone and body are filled, dismisses, and passes both strings to the
 * TipListener. Change notifies the listener without closing, and close just dismisses.
 */
package com.caltato.qudao.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.LoveLetterBean;
import com.caltato.qudao.bean.UserInfoBean;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.utils.ImageUtils;
import com.caltato.qudao.utils.StringUtils;
import com.caltato.qudao.utils.ToastUtil;

public class LoveLetterDialog2 extends BaseDialog {

    private Context context;
    private TipListener tipListener;

    private ImageView headImg1;
    private ImageView headImg2;
    private EditText phone;
    private TextView revicer;
    private EditText content;
    private TextView sender;
    private TextView price;
    private LinearLayout close;
    private LinearLayout change;
    private TextView send;

    /**
     * May be null; then the recipient avatar and the "亲爱的" greeting keep what the layout shows.
     */
    private UserInfoBean userInfoBean;
    /**
     * When present, its letter text pre-fills the editable content field.
     */
    private LoveLetterBean loveLetterBean;

    public LoveLetterDialog2(Context context, UserInfoBean userInfoBean, LoveLetterBean loveLetterBean) {
        super(context);
        this.context = context;
        this.userInfoBean = userInfoBean;
        this.loveLetterBean = loveLetterBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_love_letter);
        headImg1 = findViewById(R.id.headImg1);
        headImg2 = findViewById(R.id.headImg2);
        phone = findViewById(R.id.phone);
        revicer = findViewById(R.id.revicer);
        content = findViewById(R.id.content);
        sender = findViewById(R.id.sender);
        price = findViewById(R.id.price);
        send = findViewById(R.id.send);
        change = findViewById(R.id.change);
        close = findViewById(R.id.close);
        init();
    }

    /**
     * Overwrites the body the user is editing. This needs onCreate to have bound the content view
     * first.
     */
    public void setContent(String content) {
        this.content.setText(content);
    }

    private void init() {
        // Without user info in MyApp, the whole sender block is skipped and the price label keeps
        // its layout visibility.
        if (MyApp.getInstance().isUserInfo()) {
            // Only a gender of "男" shows the price. Any other value makes the label INVISIBLE, so
            // it is hidden but still takes up its space in the layout. The price text is set only
            // once configPriceBean is non-null.
            if (MyApp.userInfoBean.getData().getUserGender().equals("男")) {
                price.setVisibility(View.VISIBLE);
                if (MyApp.configPriceBean != null) {
                    price.setText("消费金币：" + MyApp.configPriceBean.getData().getLovePrice());
                }
            } else {
                price.setVisibility(View.INVISIBLE);
            }
            ImageUtils.setImage(context, MyApp.userInfoBean.getData().getUserAvatar(), headImg1);
            sender.setText(MyApp.userInfoBean.getData().getUserNick() + "赠送");
        }
        if (userInfoBean != null) {
            ImageUtils.setImage(context, userInfoBean.getData().getUserAvatar(), headImg2);
            revicer.setText("亲爱的" + userInfoBean.getData().getUserNick());
        }
        if (loveLetterBean != null) {
            content.setText(loveLetterBean.getData().getLoveLetter());
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank phone field is reported first. An empty body is checked only after the
                // phone passes, and either failure keeps the dialog showing.
                if (StringUtils.isEmpty(phone.getText().toString())) {
                    ToastUtil.showMessage("联系方式不能为空");
                    return;
                }
                if (StringUtils.isEmpty(content.getText().toString())) {
                    ToastUtil.showMessage("情书内容不能为空");
                    return;
                }
                // The dialog closes first, and the listener then gets the typed phone and body,
                // still read from the views after dismissal.
                dismiss();
                if (tipListener != null) {
                    tipListener.sure(phone.getText().toString(), content.getText().toString());
                }
            }
        });
        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed here, so it remains visible while the listener
                // handles the request.
                if (tipListener != null) {
                    tipListener.change();
                }
            }
        });
    }


    public interface TipListener {
        void sure(String phone, String content);

        void change();

        void close();
    }

    public void setTipListener(TipListener tipListener) {
        this.tipListener = tipListener;
    }
}
