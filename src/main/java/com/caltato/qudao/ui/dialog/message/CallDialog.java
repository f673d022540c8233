/*
 * Lets the user pick a video or voice call, showing a price for each and locking options that are
 * not available. For the female gender value in the supplied userInfoBean it shows coin prices,
 * and a usable video card in the backpack replaces the video price with a free minute. For any
 * other gender it shows the current user's expected points, using the config's ratios.
 * Availability comes from isVideo and isVoice, overridden by the current user's call privilege,
 * and it is decided after the prices so it has the final say. Enabled options dismiss and then
 * report video() or voice().
 */
package com.caltato.qudao.ui.dialog.message;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.BackpackListBean;
import com.caltato.qudao.bean.ConfigPriceBean;
import com.caltato.qudao.bean.UserInfoBean;
import com.caltato.qudao.ui.base.MyApp;
import com.caltato.qudao.ui.dialog.BaseDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CallDialog extends BaseDialog {

    private Context context;
    private int privilege;
    private ConfigPriceBean configPriceBean;
    private UserInfoBean userInfoBean;
    private BackpackListBean backpackListBean;
    private boolean isVideo;
    private boolean isVoice;

    private LinearLayout view1;
    private LinearLayout view2;
    private ImageView lock1;
    private ImageView lock2;
    private TextView videoPrice;
    private TextView voicePrice;
    private TextView back;
    private TextView close;

    public CallDialog(Context context, int privilege, UserInfoBean userInfoBean, ConfigPriceBean configPriceBean, boolean isVideo, boolean isVoice
            , BackpackListBean backpackListBean) {
        super(context);
        this.context = context;
        this.privilege = privilege;
        this.configPriceBean = configPriceBean;
        this.isVideo = isVideo;
        this.isVoice = isVoice;
        this.userInfoBean = userInfoBean;
        this.backpackListBean = backpackListBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_call);

        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        lock1 = findViewById(R.id.lock1);
        lock2 = findViewById(R.id.lock2);
        videoPrice = findViewById(R.id.videoPrice);
        voicePrice = findViewById(R.id.voicePrice);
        back = findViewById(R.id.back);
        close = findViewById(R.id.close);

        init();
    }

    private void init() {
        // Everything up to the listeners needs loaded user info; without it, the layout's default
        // prices and lock states stay.
        if (MyApp.getInstance().isUserInfo()) {
            if (userInfoBean.getData().getUserGender().equals("女")) {
                // An empty backpack never enters the loop below, so the coin price has to be set
                // here instead.
                if (backpackListBean.getData().size() == 0) {
                    videoPrice.setText(userInfoBean.getData().getVideoPrice() + "金币/分钟");
                }

                // The loop stops at the first item titled "视频卡" whose quantity is not "0". Each
                // non-matching item before it writes the coin price, so the free label wins
                // whenever such an item exists.
                for (int i = 0; i < backpackListBean.getData().size(); i++) {
                    if (backpackListBean.getData().get(i).getTitle().equals("视频卡") && !backpackListBean.getData().get(i).getQuantity().equals("0")) {
                        videoPrice.setText("免费1分钟");
                        break;
                    } else {
                        videoPrice.setText(userInfoBean.getData().getVideoPrice() + "金币/分钟");
                    }
                }
                voicePrice.setText(userInfoBean.getData().getVoicePrice() + "金币/分钟");
            } else {
                // This branch reads prices from the global MyApp.userInfoBean rather than the
                // supplied one, and it needs configPriceBean to be non-null.
                BigDecimal videoPriceB = new BigDecimal(MyApp.userInfoBean.getData().getVideoPrice());
                BigDecimal videoRatioB = new BigDecimal(configPriceBean.getData().getGirlVideoRatio());

                BigDecimal voicePriceB = new BigDecimal(MyApp.userInfoBean.getData().getVoicePrice());
                BigDecimal voiceRatioB = new BigDecimal(configPriceBean.getData().getGirlAudioRatio());

                BigDecimal bigDecimal = new BigDecimal("100");
                // Income is price × ratio / 100, kept to two places and rounded half up. A price
                // of 33 with a ratio of 35 gives 1155 / 100 = "11.55", and 150 with 60 gives
                // "90.00".
                videoPrice.setText("预计收益：" + videoPriceB.multiply(videoRatioB).divide(bigDecimal, 2, RoundingMode.HALF_UP) + "积分/分钟");
                voicePrice.setText("预计收益：" + voicePriceB.multiply(voiceRatioB).divide(bigDecimal, 2, RoundingMode.HALF_UP) + "积分/分钟");

                // This unlock is overwritten by the availability checks that follow.
                lock1.setVisibility(View.GONE);
                lock2.setVisibility(View.GONE);
                view1.setEnabled(true);
                view2.setEnabled(true);
            }

            // The current user's call privilege unlocks both options regardless of isVideo and
            // isVoice.
            boolean isVipCard = false;
            if (MyApp.getInstance().isUserInfo() && MyApp.userInfoBean.getData().isCall()) {
                isVipCard = true;
            }

            // A disabled view ignores clicks, so a locked entry never reaches its listener below.
            if (!isVideo && !isVipCard) {
                lock1.setVisibility(View.VISIBLE);
                videoPrice.setVisibility(View.GONE);
                view1.setEnabled(false);
            } else {
                lock1.setVisibility(View.GONE);
                videoPrice.setVisibility(View.VISIBLE);
                view1.setEnabled(true);
            }

            if (!isVoice && !isVipCard) {
                lock2.setVisibility(View.VISIBLE);
                voicePrice.setVisibility(View.GONE);
                view2.setEnabled(false);
            } else {
                lock2.setVisibility(View.GONE);
                voicePrice.setVisibility(View.VISIBLE);
                view2.setEnabled(true);
            }
        }

        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (clickListener != null) {
                    clickListener.video();
                }
            }
        });

        view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (clickListener != null) {
                    clickListener.voice();
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void video();

        void voice();
    }
}
