/*
 * Shows one day's earnings and activity figures. Today's data is requested when the screen is set
 * up, and choosing a date in SelectDateDialog requests that day instead. Each result arrives in
 * girlData, which fills the revenue, duration and count labels plus a total of the five revenue
 * figures. Between a date pick and its result, the labels show zero placeholders.
 */
package com.caltato.qudao.ui.activity.mine;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.GirlDataBean;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.ui.dialog.mine.SelectDateDialog;
import com.caltato.qudao.utils.TimeUtils;

import java.math.BigDecimal;

public class TodayDataActivity extends BaseActivity implements View.OnClickListener{

    private LinearLayout selectDate;
    /**
     * These are the revenue labels (video, voice, txt, gift, invitation and totle), the duration
     * labels and the count labels; once data arrives, totle shows the sum of the first five.
     */
    private TextView time, video,voice,txt,gift,invitation,onlineTime,videoTime,voiceTime,videoNum,voiceNum, hitNum, totle;

    @Override
    public int setLayout() {
        return R.layout.activity_today_data;
    }

    @Override
    public void initView() {
        selectDate = findViewById(R.id.selectDate);
        time = findViewById(R.id.time);
        video = findViewById(R.id.video);
        voice = findViewById(R.id.voice);
        txt = findViewById(R.id.txt);
        gift = findViewById(R.id.gift);
        invitation = findViewById(R.id.invitation);
        onlineTime = findViewById(R.id.onlineTime);
        videoTime = findViewById(R.id.videoTime);
        voiceTime = findViewById(R.id.voiceTime);
        videoNum = findViewById(R.id.videoNum);
        voiceNum = findViewById(R.id.voiceNum);
        hitNum = findViewById(R.id.hitNum);
        totle = findViewById(R.id.totle);
    }

    @Override
    public void initVar() {

    }

    @Override
    public void initAttr() {
        // The same date string is shown in the header and sent to presenter.girlData, so the
        // header names the day being requested.
        String todayDate = TimeUtils.getTodayDate();
        time.setText(todayDate);
        presenter.girlData(todayDate);
    }

    @Override
    public void initAction() {
        selectDate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.selectDate) {
            SelectDateDialog selectDateDialog = new SelectDateDialog(this,true);
            selectDateDialog.setSelectListener(new SelectDateDialog.SelectListener() {
                @Override
                public void select(String msg) {
                    Log.e("请求",msg);
                    time.setText(msg);
                    presenter.girlData(msg);

                    // The labels are reset to zero placeholders so the previous day's figures do
                    // not stay under the newly chosen date while its request is pending.
                    video.setText("0.0积分");
                    voice.setText("0.0积分");
                    txt.setText("0.0积分");
                    gift.setText("0.0积分");
                    invitation.setText("0.0积分");
                    onlineTime.setText("0分钟");
                    videoTime.setText("0分钟");
                    voiceTime.setText("0分钟");
                    videoNum.setText("0人");
                    voiceNum.setText("0人");
                    hitNum.setText("0次");
                    totle.setText("0.0积分");
                }
            });
            selectDateDialog.show();
        }
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void girlData(final GirlDataBean girlDataBean) {
        super.girlData(girlDataBean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                DialogDismiss();
                video.setText(girlDataBean.getData().getVideoRevenue() + "积分");
                voice.setText(girlDataBean.getData().getVoiceRevenue() + "积分");
                txt.setText(girlDataBean.getData().getTxtRevenue() + "积分");
                gift.setText(girlDataBean.getData().getGiftRevenue() + "积分");
                invitation.setText(girlDataBean.getData().getInvitationRevenue() + "积分");

                // Online duration goes to formatTime2 unscaled, while the video and voice
                // durations are multiplied by 1000L before formatTime. The long literal makes that
                // multiplication use long arithmetic, so a large int duration cannot overflow
                // while being scaled.
                onlineTime.setText(TimeUtils.formatTime2(girlDataBean.getData().getOnlineDuration()));
                videoTime.setText(TimeUtils.formatTime(girlDataBean.getData().getVideoDuration() * 1000L));
                voiceTime.setText(TimeUtils.formatTime(girlDataBean.getData().getVoiceDuration() * 1000L));
                videoNum.setText(girlDataBean.getData().getVideoNumber() + "人");
                voiceNum.setText(girlDataBean.getData().getVoiceNumber() + "人");


                hitNum.setText(girlDataBean.getData().getHitOnNumber() + "次");

                // Inside this Runnable these locals shadow the TextView fields of the same names;
                // from here on only the BigDecimal values are used.
                BigDecimal video = new BigDecimal(girlDataBean.getData().getVideoRevenue());
                BigDecimal voice = new BigDecimal(girlDataBean.getData().getVoiceRevenue());
                BigDecimal txt = new BigDecimal(girlDataBean.getData().getTxtRevenue());
                BigDecimal gift = new BigDecimal(girlDataBean.getData().getGiftRevenue());
                BigDecimal invitation = new BigDecimal(girlDataBean.getData().getInvitationRevenue());

                // The total is the decimal sum of the five revenues; for example, revenues of 10,
                // 20, 5, 0 and 5 add up to 40.
                totle.setText(video.add(voice).add(txt).add(gift).add(invitation).toString() +"积分");
            }
        });
    }
}
