/*
 * Screen for composing one greeting from a required text, an optional picked image and an optional
 * voice clip recorded by holding a button. Submitting chains uploads through the presenter: the
 * image goes first, its callback uploads the audio if one exists, and the last callback saves the
 * text with the remote URLs collected so far, after which the screen closes. One Handler drives
 * two looping microphone animations, one while recording and one during playback, and both share
 * the aminPage counter.
 */
package com.caltato.qudao.ui.activity.mine;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.ResultBean;
import com.caltato.qudao.manage.AudioPlayManager;
import com.caltato.qudao.manage.AudioRecorderManager;
import com.caltato.qudao.ui.activity.commentary.ImageActivity;
import com.caltato.qudao.ui.base.BaseActivity;
import com.caltato.qudao.utils.ImageUtils;
import com.caltato.qudao.utils.PermissionUtils;
import com.caltato.qudao.utils.PicUtils;
import com.caltato.qudao.utils.StringUtils;
import com.caltato.qudao.utils.ToastUtil;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.ImageMultipleWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HelloAddActivity extends BaseActivity implements View.OnClickListener {

    private EditText content;
    private TextView num,time,sure,recordTime;
    private ImageView addImg,img,closeImg,voiceBt,microphone,microphone2;
    private LinearLayout voice,refresh;
    private RelativeLayout microphoneL;
    /**
     * Local path of the chosen image. Null or empty means no image, which lets the picker open
     * again and makes submit skip the image upload.
     */
    private String uri;

    private AudioRecorderManager audioRecorderManager;
    private AudioPlayManager audioPlayManager;

    /**
     * Frame index 0..2 of the microphone animation, shared by the recording loop (message 1) and
     * the playback loop (message 2) in handler.
     */
    private int aminPage = 0;

    @Override
    public int setLayout() {
        return R.layout.activity_hello_add;
    }

    @Override
    public void initVar() {
        // The recorder is built with 15*1000 (15000). Its duration callback value is divided by
        // 1000 below and shown with an "S" suffix.
        audioRecorderManager = new AudioRecorderManager(15*1000);
    }

    @Override
    public void initView() {
        content = findViewById(R.id.content);
        num = findViewById(R.id.num);
        time = findViewById(R.id.time);
        sure = findViewById(R.id.sure);

        addImg = findViewById(R.id.addImg);
        img = findViewById(R.id.img);
        closeImg = findViewById(R.id.closeImg);
        voiceBt = findViewById(R.id.voiceBt);
        voice = findViewById(R.id.voice);
        refresh = findViewById(R.id.refresh);
        microphone = findViewById(R.id.microphone);
        microphone2 = findViewById(R.id.microphone2);
        microphoneL = findViewById(R.id.microphoneL);
        recordTime = findViewById(R.id.recordTime);
    }

    @Override
    public void initAttr() {
        audioPlayManager = new AudioPlayManager(this);
    }

    @Override
    public void initAction() {
        addImg.setOnClickListener(this);
        img.setOnClickListener(this);
        closeImg.setOnClickListener(this);
        sure.setOnClickListener(this);
        refresh.setOnClickListener(this);
        voice.setOnClickListener(this);
        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length against 12, so five characters read "5/12".
                num.setText(s.length()+"/12");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Press-and-hold recording. Returning true consumes ACTION_DOWN, which Android requires
        // before the same view receives the matching ACTION_UP.
        voiceBt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    // Without audio permission the press only asks for it. The user must press
                    // again after granting, because onRequestPermissionsResult here starts
                    // nothing.
                    if (PermissionUtils.hasAudioPermission(HelloAddActivity.this)) {
                        startRecord();
                        audioRecorderManager.startRecording(HelloAddActivity.this);
                    }
                    else{
                        PermissionUtils.requestAudioPermission(HelloAddActivity.this);
                    }
                }
                else if(event.getAction() == MotionEvent.ACTION_UP){
                    // Release stops the animation and the recorder even when DOWN only asked for
                    // permission and no recording started.
                    stopRecord();
                    audioRecorderManager.stopRecording(1);
                }
                return true;
            }
        });

        audioPlayManager.setOnNetworkAudioPlayListener(new AudioPlayManager.OnNetworkAudioPlayListener() {
            @Override
            public void onPlayStart(int duration) {

            }

            @Override
            public void onPlayComplete(int duration) {
                // Ends the playback animation loop (message 2) once the clip finishes; message 1
                // is removed as well so that no loop keeps posting.
                handler.removeMessages(1);
                handler.removeMessages(2);
            }

            @Override
            public void onPlayError(String message) {
                Log.e("播放：",message);
            }
        });
        audioRecorderManager.setAudioRecordListener(new AudioRecorderManager.AudioRecordListener() {
            @Override
            public void recordEnd() {
                // A null URI means no clip was produced, so the play button stays hidden. The
                // re-record button is shown either way.
                if(audioRecorderManager.getAudioUri()!=null){
                    voice.setVisibility(View.VISIBLE);
                    stopRecord();
                    time.setText(audioRecorderManager.getDuration()+"S");
                }
                refresh.setVisibility(View.VISIBLE);
            }

            @Override
            public void duration(long duration) {
                // The cast applies before the division, so a value of 4700 becomes 4700 / 1000 = 4
                // and shows "4S".
                recordTime.setText((int)duration/1000+"S");
            }
        });
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.addImg){
            // While an image is selected, the add button does nothing; closeImg must clear uri
            // first.
            if(StringUtils.isEmpty(uri)){
                if (PermissionUtils.hasAlbumPermission(this)) {
                    openMediaSelectorImg();
                }
                else{
                    PermissionUtils.requestAlbumPermission(this);
                }
            }
        }
        else if (v.getId() == R.id.img){
            // Opens the full-screen viewer and passes the local path under the "uri" key.
            Map<String,String> params = new HashMap<>();
            params.put("uri",uri);
            goActivity(ImageActivity.class,params);
        }
        else if (v.getId() == R.id.closeImg){
            // Resetting to an empty string reopens the picker path and makes submit skip the image
            // upload.
            uri = "";
            addImg.setVisibility(View.VISIBLE);
            img.setVisibility(View.GONE);
            closeImg.setVisibility(View.GONE);
            img.setImageResource(R.mipmap.ic_launcher);
        }
        else if (v.getId() == R.id.refresh){
            // Discards the clip: stops any playback, releases the recorder, and hides both the
            // play and re-record controls.
            if(audioPlayManager.isPlaying()){
                audioPlayManager.pausePlay();
            }
            audioRecorderManager.destroy();
            voice.setVisibility(View.GONE);
            refresh.setVisibility(View.GONE);
        }
        else if (v.getId() == R.id.voice){
            if(!audioPlayManager.isPlaying()){
                // The playback animation starts after 300 ms and loops until onPlayComplete or
                // stopRecord removes message 2.
                handler.sendEmptyMessageDelayed(2,300);
                audioPlayManager.initNetworkPlayer(audioRecorderManager.getAudioUri());
            }
            else{
                audioPlayManager.pausePlay();
            }
        }
        else if (v.getId() == R.id.sure){
            // Text is mandatory; an empty field shows a toast and sends nothing.
            if(content.getText().toString().length()==0){
                ToastUtil.showMessage("文本文案不能为空");
                return;
            }
            DialogShow();
            // Upload order: the image goes first when one is chosen, and its callback continues
            // with the audio. With no image, the audio is uploaded alone. With neither, the text
            // is saved directly with null URLs and a null duration.
            if (!StringUtils.isEmpty(uri)){
                // The picked image is compressed to a file before it is uploaded.
                File file = PicUtils.compressImage(this,uri);
                presenter.uploadAvatar(file);
            }
            else if (audioRecorderManager.getAudioUri() != null){
                Log.e("上传",audioRecorderManager.getAudioUri().getPath());
                // The recorder URI path is read as a local file for upload.
                File file = new File(audioRecorderManager.getAudioUri().getPath());
                presenter.uploadAudio(file);
            }
            else {
                presenter.chatPickupSettingsAdd(content.getText().toString(), null, null, null);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Remote image URL returned by the image upload. uploadAudio checks it to decide whether the
     * final save includes an image.
     */
    private String imgUrl;

    @Override
    public void uploadAvatar(final ResultBean bean) {
        super.uploadAvatar(bean);
        // Posting with runOnUiThread keeps the view reads and the next presenter call on the main
        // thread, whatever thread delivers the result.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                imgUrl = bean.getData();
                if(audioRecorderManager.getAudioUri() != null){
                    File file = new File(audioRecorderManager.getAudioUri().getPath());
                    presenter.uploadAudio(file);
                }
                else{
                    presenter.chatPickupSettingsAdd(content.getText().toString(), null, imgUrl,null);
                }
            }
        });
    }

    private String audioUrl;

    @Override
    public void uploadAudio(final ResultBean bean) {
        super.uploadAudio(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                audioUrl = bean.getData();
                if (StringUtils.isEmpty(imgUrl)){
                    presenter.chatPickupSettingsAdd(content.getText().toString(), audioUrl, null, audioRecorderManager.getDuration()+"");
                }
                else{
                    presenter.chatPickupSettingsAdd(content.getText().toString(), audioUrl, imgUrl, audioRecorderManager.getDuration()+"");
                }
            }
        });
    }

    @Override
    public void chatPickupSettingsAdd(ResultBean bean) {
        super.chatPickupSettingsAdd(bean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogDismiss();
                finish();
            }
        });
    }

    /**
     * Opens the album picker limited to one image, with a camera button and 3 columns. When a
     * result arrives, the add button is hidden and the preview with its close button is shown.
     */
    private void openMediaSelectorImg(){
        Album.image(this) // 选择图片。
                .multipleChoice() // 多选模式。
                .columnCount(3) // 设置列数。
                .selectCount(1) // 选择图片的数量
                .camera(true) // 显示拍照按钮
                .afterFilterVisibility(false) // 不显示被过滤掉的图片。
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        // With selectCount(1) the loop normally sees one file; if several arrive,
                        // the last path is kept.
                        for(AlbumFile albumFile:result){
                            Log.e("返回的图片",albumFile.getPath());
                            uri = albumFile.getPath();
                        }
                        addImg.setVisibility(View.GONE);
                        img.setVisibility(View.VISIBLE);
                        closeImg.setVisibility(View.VISIBLE);
                        ImageUtils.setImage(HelloAddActivity.this,uri,img);
                    }
                }).onCancel(new Action<String>() {
            @Override
            public void onAction(String result) {

            }
        }).start();
    }

    /**
     * Restarts the recording animation from a clean state. It clears both loops so only one runs,
     * fires message 1 at once, shows the microphone overlay and resets the seconds label.
     */
    private void startRecord() {
        handler.removeMessages(1);
        handler.removeMessages(2);
        handler.sendEmptyMessage(1);
        microphoneL.setVisibility(View.VISIBLE);
        recordTime.setText("0S");
    }

    /**
     * Stops both animation loops and hides the overlay. It runs on button release and again when
     * the recorder reports its end.
     */
    private void stopRecord() {
        handler.removeMessages(1);
        handler.removeMessages(2);
        microphoneL.setVisibility(View.GONE);
    }

    /**
     * Each message advances the shared frame and reposts itself after 300 ms, so a loop runs until
     * its message is removed. From aminPage 0 it shows ic_microphone2 and moves to 1, then
     * ic_microphone3 and 2, then ic_microphone1 and back to 0: a 900 ms cycle.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                if (aminPage == 0){
                    aminPage = 1;
                    microphone.setImageResource(R.drawable.ic_microphone2);
                }
                else if (aminPage == 1){
                    aminPage = 2;
                    microphone.setImageResource(R.drawable.ic_microphone3);
                }
                else if (aminPage == 2){
                    aminPage = 0;
                    microphone.setImageResource(R.drawable.ic_microphone1);
                }
                handler.sendEmptyMessageDelayed(1,300);
            }
            else  if(msg.what == 2){
                if (aminPage == 0){
                    aminPage = 1;
                    microphone2.setImageResource(R.drawable.ic_microphone2);
                }
                else if (aminPage == 1){
                    aminPage = 2;
                    microphone2.setImageResource(R.drawable.ic_microphone3);
                }
                else if (aminPage == 2){
                    aminPage = 0;
                    microphone2.setImageResource(R.drawable.ic_microphone1);
                }
                handler.sendEmptyMessageDelayed(2,300);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Hides any progress dialog whenever the screen returns to the foreground.
        DialogDismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(audioRecorderManager!=null){
            audioRecorderManager.destroy();
        }
        if(audioPlayManager!=null){
            audioPlayManager.destroy();
        }
        // Removing every pending message ends both self-reposting animation loops once the
        // activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void reloadData() {

    }
}
