/*
 * Lets the signed-in user write a love letter to another user. The constructor keeps the recipient
 * and an optional preset letter. onCreate binds the views and calls init, which fills the sender
 * side from the app-wide MyApp.userInfoBean, the recipient side from the passed bean, and the body
 * from the preset letter. Send validates the phone and body, dismisses, and hands both strings to
 * the TipListener. Change calls the listener and leaves the dialog open, and close only dismisses.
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

public class LoveLetterDialog extends BaseDialog {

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
     * The recipient, which may be null; then headImg2 and the greeting keep the layout's defaults.
     */
    private UserInfoBean userInfoBean;
    /**
     * An optional preset letter whose text pre-fills the editable body.
     */
    private LoveLetterBean loveLetterBean;

    public LoveLetterDialog(Context context, UserInfoBean userInfoBean, LoveLetterBean loveLetterBean) {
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
     * Replaces the editable body text. Call it only after onCreate, because the content view is
     * bound there.
     */
    public void setContent(String content) {
        this.content.setText(content);
    }

    private void init() {
        // The sender avatar, sender name and price label are filled only when MyApp reports user
        // info as present; otherwise they keep the layout's defaults.
        if (MyApp.getInstance().isUserInfo()) {
            // The coin price shows only when the user's gender equals "男"; for any other value the
            // label is GONE and takes no space. If configPriceBean has not loaded, the label is
            // visible but keeps its layout text.
            if (MyApp.userInfoBean.getData().getUserGender().equals("男")) {
                price.setVisibility(View.VISIBLE);
                if (MyApp.configPriceBean != null) {
                    price.setText("消费金币：" + MyApp.configPriceBean.getData().getLovePrice());
                }
            } else {
                price.setVisibility(View.GONE);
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
                // The checks run in order and stop at the first failure with a toast. The dialog
                // stays open and the listener is not called until both fields pass
                // StringUtils.isEmpty.
                if (StringUtils.isEmpty(phone.getText().toString())) {
                    ToastUtil.showMessage("联系方式不能为空");
                    return;
                }
                if (StringUtils.isEmpty(content.getText().toString())) {
                    ToastUtil.showMessage("情书内容不能为空");
                    return;
                }
                // The dialog is dismissed before the callback. The views keep their text, so the
                // values read afterwards are the ones the user typed.
                dismiss();
                if (tipListener != null) {
                    tipListener.sure(phone.getText().toString(), content.getText().toString());
                }
            }
        });
        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This does not dismiss, so the dialog stays open while the listener runs; a null
                // listener makes the button do nothing.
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
