/*
 * Recording overlay for a hold-to-talk voice message, showing the elapsed time, a microphone image
 * animated by the handler, and a label that switches between release-to-send and
 * release-to-cancel. The caller feeds elapsed seconds to setTime and touch events to
 * setMotionEvent. show() resets the clock and starts the animation, and dismiss() stops it.
 */
package com.caltato.qudao.ui.dialog.message;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.ui.dialog.BaseDialog;
import com.caltato.qudao.utils.TimeUtils;

public class AudioPutDialog extends BaseDialog {

    private Context context;
    private TextView time;
    private TextView status;
    private ImageView microphone;
    private RelativeLayout bottom;

    public AudioPutDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Views exist only after onCreate, which runs on the first show(), so calls made before that
     * are ignored.
     */
    public void setTime(long s) {
        if (time != null) {
            time.setText(TimeUtils.getSecond(s));
        }
    }

    // Returns 1 only while moving inside the send area, otherwise 0
    public int setMotionEvent(MotionEvent event) {
        int isSend = 0;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The event's y is relative to the view that received it, so a drag more than 150
                // px above its top switches to the cancel state. Only ACTION_MOVE changes
                // anything, and status must already be bound, so a prior show() is required.
                if (event.getY() < -150) {
                    status.setText("松开  取消");
                    status.setTextColor(context.getResources().getColor(R.color.red));
                } else {
                    isSend = 1;
                    status.setText("松开  发送");
                    status.setTextColor(context.getResources().getColor(R.color.white));
                }
                break;
        }
        return isSend;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_audio_put);
        time = findViewById(R.id.time);
        status = findViewById(R.id.status);
        microphone = findViewById(R.id.microphone);
        bottom = findViewById(R.id.bottom);
    }

    /**
     * Index of the microphone image being shown; each tick advances it 0→1→2→0, so one full cycle
     * takes 900 ms.
     */
    private int aminPage = 0;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (aminPage == 0) {
                    aminPage = 1;
                    microphone.setImageResource(R.drawable.ic_microphone2);
                } else if (aminPage == 1) {
                    aminPage = 2;
                    microphone.setImageResource(R.drawable.ic_microphone3);
                } else if (aminPage == 2) {
                    aminPage = 0;
                    microphone.setImageResource(R.drawable.ic_microphone1);
                }
                handler.sendEmptyMessageDelayed(1, 300);
            }
        }
    };

    @Override
    public void show() {
        super.show();
        // super.show() comes first so that onCreate has bound time and microphone; clearing
        // pending ticks keeps repeated show() calls from running two loops at once.
        handler.removeMessages(1);
        handler.sendEmptyMessage(1);
        time.setText("00:00");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        handler.removeMessages(1);
    }
}
