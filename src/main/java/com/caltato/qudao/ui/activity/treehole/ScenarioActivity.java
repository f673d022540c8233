/*
 * Runs a timed wait for a couple match while a background video plays and pairs of text lines
 * rotate. initView queues message 1, which asks the presenter for a match after 2–4 seconds. It
 * also queues message 2, which gives up after 15 seconds with a toast and closes the screen.
 * driftBottleMatchCouple either opens a conversation with the matched user or queues another
 * message 1, so polling repeats until a match arrives or the timeout fires. onDestroy stops the
 * handler messages, the Timer that animates the text, and the player.
 */
package com.caltato.qudao.ui.activity.treehole;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ui.PlayerView;
import com.caltato.qudao.R;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.manage.ExoPlayerManager;
import com.caltato.qudao.ui.activity.message.ConversationActivity;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.utils.AnimUtils;
import com.caltato.qudao.utils.StringUtils;
import com.caltato.qudao.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class ScenarioActivity extends BaseActivity implements View.OnClickListener {
    private TextView txt1, txt2;
    private Timer timer;
    /**
     * Five lines, with the last repeating the first, so the pair at page 3 is strs[3] and strs[4]
     * and the cycle returns to the opening line.
     */
    private String[] strs = {"唯愿君心似我心", "只盼真心与我同频", "我们的浪漫恋爱之旅", "在时光里写下第一笔甜蜜","唯愿君心似我心"};
    private int page;
    private PlayerView playerView;
    private ExoPlayerManager exoPlayerManager;

    @Override
    public int setLayout() {
        return R.layout.activity_scenario;
    }

    @Override
    public void initView() {
        playerView = findViewById(R.id.playerView);
        txt1 = findViewById(R.id.txt1);
        txt2 = findViewById(R.id.txt2);

        // nextInt(2000) yields 0–1999, so the first request goes out after 2000–3999 ms; the
        // timeout is fixed at 15000 ms from here.
        handler.sendEmptyMessageDelayed(1, new Random().nextInt(2000) + 2000);
        handler.sendEmptyMessageDelayed(2, 15 * 1000);
    }

    @Override
    public void initAction() {

    }

    @Override
    public void initAttr() {
        exoPlayerManager = new ExoPlayerManager(this);
        exoPlayerManager.initPlayer("xinxin.mp4");
        playerView.setPlayer(exoPlayerManager.getExoPlayer());

        txt1.setText(strs[0]);
        txt2.setText(strs[1]);
        setTxt();
    }

    @Override
    public void initVar() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void reloadData() {

    }

    @Override
    public void driftBottleMatchCouple(ResultBean bean) {
        super.driftBottleMatchCouple(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Non-empty data is the matched user's id: it goes in raw as AppUserId and with a
                // "user_" prefix as userId. This screen is finished so going back skips it.
                if (!StringUtils.isEmpty(bean.getData())) {
                    Map<String, String> map = new HashMap<>();
                    map.put("userId", "user_" + bean.getData());
                    map.put("AppUserId", bean.getData());
                    map.put("source", "jzql");
                    goActivity(ConversationActivity.class, map);
                    finish();
                } else {
                    // An empty result schedules another attempt after a fresh 2–4 second delay,
                    // until message 2 ends the wait.
                    handler.sendEmptyMessageDelayed(1, new Random().nextInt(2000) + 2000);
                }
            }
        });
    }

    /**
     * Created while the activity is constructed, this Handler uses that thread's looper, so
     * handleMessage runs on it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                presenter.driftBottleMatchCouple();
            } else if (msg.what == 2) {
                // Removing queued message 1 keeps a pending retry from firing after the timeout.
                handler.removeMessages(1);
                ToastUtil.showMessage("当前无适合你的用户，再等待就好了");
                finish();
            }
        }
    };

    private void setTxt() {
        // Cancelling any earlier Timer keeps only one text loop running.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread every 3 seconds after a 3 second delay; the views are
                // only touched on the UI thread.
                Animation animation = AnimUtils.Animation42(ScenarioActivity.this, 500);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        txt1.clearAnimation();
                        txt2.clearAnimation();
                        // page cycles 0, 1, 2, 3, 0, so txt2's index page + 1 never goes past 4.
                        page++;
                        if(page>3){
                            page =0;
                        }
                        txt1.setText(strs[page]);
                        txt2.setText(strs[page + 1]);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        txt1.startAnimation(animation);
                        txt2.startAnimation(animation);
                    }
                });
            }
        }, 3000, 3000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        DialogDismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the player, dropping both handler messages and cancelling the timer stops
        // playback, any late retry or timeout, and further animation once the screen is gone.
        exoPlayerManager.releasePlayer();
        playerView.setPlayer(null);
        handler.removeMessages(1);
        handler.removeMessages(2);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
