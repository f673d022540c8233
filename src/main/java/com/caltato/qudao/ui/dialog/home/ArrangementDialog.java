/*
 * Announces a successful voice or video match, with both avatars, a per-minute price and a cancel
 * button that counts down and then closes the dialog by itself. init fills the texts from the
 * current user's gender and the price config, and onCreate then starts the countdown on the
 * handler. Either button stops the countdown and reports click or close to the optional listener.
 * The countdown reports close when it runs out.
 */
package com.caltato.qudao.ui.dialog.home;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.ConfigPriceBean;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.utils.ImageUtils;

public class ArrangementDialog extends Dialog {
    private Context context;

    private ImageView headImg1;
    private ImageView headImg2;
    private TextView title;
    private TextView price;
    private TextView sure;
    private TextView close;

    /**
     * Seconds shown on the cancel label; the handler decrements it once per tick.
     */
    private int time = 5;

    private String mHeadImg;
    private String yHeadImg;
    private int type;
    private ConfigPriceBean configPriceBean;

    public ArrangementDialog(Context context, String mHeadImg, String yHeadImg, int type, ConfigPriceBean configPriceBean) {
        super(context, R.style.FullBeautyDialog);
        this.context = context;
        this.mHeadImg = mHeadImg;
        this.yHeadImg = yHeadImg;
        this.type = type;
        this.configPriceBean = configPriceBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_arrangement_successful);

        title = findViewById(R.id.title);
        price = findViewById(R.id.price);
        sure = findViewById(R.id.sure);
        close = findViewById(R.id.close);
        headImg1 = findViewById(R.id.headImg1);
        headImg2 = findViewById(R.id.headImg2);
        init();

        close.setText("取消（" + time + "）");
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    private void init() {
        // Without a context ImageUtils has nothing to load with, so the dialog is dismissed and no
        // texts or listeners are set.
        if (context == null) {
            dismiss();
            return;
        }

        ImageUtils.setImage(context, mHeadImg, headImg1);
        ImageUtils.setImage(context, yHeadImg, headImg2);
        // Texts are filled only once user info is loaded. With the male gender value, the price is
        // shown as a coin cost and the button dials; otherwise the same config price is shown as
        // points earned and the button answers. A type of 0 selects the voice price, and any other
        // value selects the video price.
        if (MyApp.getInstance().isUserInfo()) {
            if (MyApp.userInfoBean.getData().getUserGender().equals("男")) {
                if (type == 0) {
                    title.setText("语音匹配成功");
                    price.setText(configPriceBean.getData().getVoiceMatchingPrice() + "金币/分钟");
                } else {
                    title.setText("视频匹配成功");
                    price.setText(configPriceBean.getData().getVideoMatchingPrice() + "金币/分钟");
                }
                sure.setText("拨打");
            } else {
                if (type == 0) {
                    title.setText("语音匹配成功");
                    price.setText("收益：" + configPriceBean.getData().getVoiceMatchingPrice() + "积分/分钟");
                } else {
                    title.setText("视频匹配成功");
                    price.setText("收益：" + configPriceBean.getData().getVideoMatchingPrice() + "积分/分钟");
                }
                sure.setText("接听");
            }
        }

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Removing the pending tick keeps the countdown from calling close() later, after
                // the user has already chosen.
                handler.removeMessages(1);
                if (clickListener != null) {
                    clickListener.click();
                }
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                handler.removeMessages(1);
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

    public interface ClickListener {
        void click();

        void close();
    }

    /**
     * Field initialisers run at construction, so the handler exists before onCreate posts the
     * first tick. Each tick with time at zero or above decrements it and reschedules. The first
     * tick that finds time below zero dismisses and reports close; starting from 5, that is the
     * seventh tick, about 7 s after onCreate.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (time >= 0) {
                    time--;
                    close.setText("取消（" + time + "）");
                    handler.sendEmptyMessageDelayed(1, 1000);
                } else {
                    dismiss();
                    if (clickListener != null) {
                        clickListener.close();
                    }
                }
            }
        }
    };
}
