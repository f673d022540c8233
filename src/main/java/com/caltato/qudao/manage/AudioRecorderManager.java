/*
 * Records microphone audio to a new file in the app cache. A Handler tick every second tracks
 * elapsed time and stops recording automatically once the constructor's limit is reached.
 * startRecording configures and starts a MediaRecorder; stopRecording records the stop time and
 * releases it; getAudioUri and getDuration read the result afterwards. The listener receives
 * duration updates while recording and recordEnd only on the automatic stop, so it must be set
 * before startRecording. destroy deletes the file and releases the recorder without notifying the
 * listener.
 */
package com.caltato.qudao.manage;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class AudioRecorderManager {
  private static final String TAG = "AudioRecorder";
  private MediaRecorder mediaRecorder;
  private File audioFile;
  private Uri audioUri;
  private long startTime;
  private long stopTime;
  /**
   * Maximum length in milliseconds, compared against elapsed wall-clock time in handleMessage.
   */
  private long recordTime;
  AudioRecordListener audioRecordListener;

  public AudioRecorderManager(long recordTime) {
    this.recordTime = recordTime;

  }

  /**
   * The no-argument Handler binds to the calling thread's Looper, so the manager has to be created
   * on a thread that has one, such as the main thread.
   */
  private Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.what == 1) {
        long duration = System.currentTimeMillis() - startTime;
        // With recordTime 60000, the first tick at or past 60 s stops recording. Ticks are about a
        // second apart, so the stop can come up to roughly a second after the limit.
        if (duration >= recordTime) {
          stopRecording(1);
          return;
        }
        audioRecordListener.duration(System.currentTimeMillis() - startTime);
        handler.sendEmptyMessageDelayed(1, 1000);
      }
    }
  };

  /**
   * 开始录音
   *
   * @param context 上下文
   */
  public void startRecording(Context context) {
    startTime = System.currentTimeMillis();
    try {
      // The first tick is scheduled before the recorder is set up; the RuntimeException branch
      // below removes it again.
      handler.sendEmptyMessageDelayed(1, 1000);
      // 创建录音文件
      String fileName = "audio_" + System.currentTimeMillis() + ".mp3";
      audioFile = new File(context.getCacheDir(), fileName);

      // 初始化MediaRecorder
      mediaRecorder = new MediaRecorder();
      // 设置麦克风类型
      mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
      // 设置输出格式
      mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
      // 设置编码器
      mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

      // 设置采样率（44100 Hz 是 CD 音质）
      mediaRecorder.setAudioSamplingRate(44100);

      // 设置声道（Stereo = 2，Mono = 1）
      mediaRecorder.setAudioChannels(2);

      // 设置比特率（128kbps）
      mediaRecorder.setAudioEncodingBitRate(128 * 1000);

      // 设置输出文件
      mediaRecorder.setOutputFile(audioFile.getAbsolutePath());
      // 准备录音
      mediaRecorder.prepare();
      // 开始录音
      mediaRecorder.start();

      // 生成URI
      audioUri = Uri.fromFile(audioFile);
      // audioUri is set only after start succeeds. After a failed start it still holds the
      // previous recording's Uri, or null.
      Log.d(TAG, "录音开始，文件路径: " + audioFile.getAbsolutePath() + ", URI: " + audioUri.toString());
    } catch (IOException e) {
      Log.e(TAG, "录音开始失败: " + e.getMessage());
    } catch (RuntimeException e) {
      Log.e(TAG, "录音开始失败: " + e.getMessage());
      handler.removeMessages(1);
      if (mediaRecorder != null) {
        mediaRecorder.release();
        mediaRecorder = null;
      }
    }
  }

  /**
   * 停止录音
   */
  public void stopRecording(int type) {
    // Removing the pending tick first prevents any further duration callback or a second automatic
    // stop after this call.
    handler.removeMessages(1);
    if (mediaRecorder != null) {
      stopTime = System.currentTimeMillis();
      try {
        // MediaRecorder.stop throws a RuntimeException when no valid data was recorded, for
        // example right after start; the finally block still releases the recorder.
        mediaRecorder.stop();
        Log.d(TAG, "录音停止，文件URI: " + audioUri.toString());
      } catch (Exception e) {
        Log.e(TAG, "录音停止失败: " + e.getMessage());
      } finally {
        mediaRecorder.release();
        mediaRecorder = null;
      }
      // type 1 is the automatic stop from the timer. Other values, such as 0 from destroy, stop
      // without notifying.
      if (type == 1) {
        audioRecordListener.recordEnd();
      }
    }
  }

  /**
   * 获取录音文件的URI
   *
   * @return 录音文件的URI
   */
  public Uri getAudioUri() {
    return audioUri;
  }

  /**
   * 获取录音时长
   *
   * @return 录音时长（秒）
   */
  public int getDuration() {
    // Truncates to whole seconds, so 2999 ms gives 2. The value is meaningful only after
    // stopRecording has set stopTime.
    return (int) (((stopTime - startTime) / 1000));
  }

  /**
   * 销毁录音管理器,包括释放MediaRecorder资源和删除录音文件
   */
  public void destroy() {
    // The times and Uri are reset first, so the getters return 0 and null after destroy.
    startTime = 0;
    stopTime = 0;
    audioUri = null;
    if (audioFile != null && audioFile.exists()) {
      audioFile.delete();
    }
    // Passing 0 stops and releases the recorder without calling recordEnd.
    stopRecording(0);
  }

  public void setAudioRecordListener(AudioRecordListener audioRecordListener) {
    this.audioRecordListener = audioRecordListener;
  }

  public interface AudioRecordListener {
    void duration(long time);

    void recordEnd();
  }
}
