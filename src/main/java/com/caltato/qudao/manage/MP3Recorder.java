/*
 * Records microphone audio as 16-bit mono PCM at 44100 Hz, encodes it to MP3 through native LAME
 * calls, and writes the result into a file under the app cache directory. The constructor prepares
 * the AudioRecord once. startRecording then creates the output file, opens the encoder, starts
 * capture, a 300 ms timer and a worker thread. The worker reads PCM, encodes it and appends the
 * MP3 bytes to the stream until isRecording turns false. stopRecording can be reached from the
 * caller, from the worker on errors, or from the timer once recordTime is exceeded; it joins the
 * worker, flushes and closes the encoder, then closes the stream.
 */
package com.caltato.qudao.manage;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class MP3Recorder {


    private Context context;
    private static final String TAG = "MP3Recorder";

    // 音频配置
    private static final int SAMPLE_RATE = 44100;
    private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;
    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
    private static final int AUDIO_SOURCE = MediaRecorder.AudioSource.MIC;

    // 录音相关
    private AudioRecord audioRecord;
    /**
     * Volatile because the worker and timer threads read it to decide whether to keep running,
     * while stopRecording clears it from whichever of the caller, worker or timer thread invoked
     * it.
     */
    private volatile boolean isRecording = false;
    private Thread recordingThread;
    /**
     * Minimum capture size in bytes from getMinBufferSize; it also sizes the PCM array and the MP3
     * arrays used by the worker and the flush.
     */
    private int bufferSize;

    // LAME编码器句柄
    private long lame = 0;

    // 文件相关
    private File audioFile;
    /**
     * Keeps pointing at the last file even after stopRecording, and after cancelRecording has
     * deleted it.
     */
    private String outputFilePath;
    private FileOutputStream mp3OutputStream;

    // 计时相关
    private long startTime;
    /**
     * Carries over between recordings: startRecording backdates startTime by it, and only
     * cancelRecording resets it to 0.
     */
    private long elapsedTime = 0;
    private Timer timer;

    // 回调接口
    private OnRecordingTimeListener timeListener;
    /**
     * Limit in milliseconds; the timer auto-stops with endType 1 on the first tick where
     * elapsedTime is strictly greater.
     */
    private long recordTime;

    /**
     * onTimeChanged is posted to the main thread, while recordEnd is called directly on the timer
     * thread during an auto-stop.
     */
    public interface OnRecordingTimeListener {
        void onTimeChanged(long elapsedTime);

        void recordEnd();
    }

    /**
     * initAudioRecord runs only here, so if RECORD_AUDIO is missing at construction, this instance
     * keeps a null audioRecord and startRecording always returns false.
     */
    public MP3Recorder(Context context, OnRecordingTimeListener listener, long recordTime) {
        this.timeListener = listener;
        this.context = context;
        this.recordTime = recordTime;
        // 构造函数中初始化AudioRecord
        initAudioRecord();
    }

    // 初始化音频录制器
    private void initAudioRecord() {
        // 计算缓冲区大小
        bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT);

        // 检查缓冲区大小是否有效
        if (bufferSize == AudioRecord.ERROR_BAD_VALUE) {
            // Each early return leaves audioRecord null, which startRecording and stopRecording
            // treat as nothing to do.
            Log.e(TAG, "Invalid parameter values");
            return;
        }
        if (bufferSize == AudioRecord.ERROR) {
            Log.e(TAG, "The implementation fell back to a default value");
            return;
        }


        // Without the permission no AudioRecord is created; the permission is not requested here.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // 创建AudioRecord实例
        audioRecord = new AudioRecord(AUDIO_SOURCE, SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT, bufferSize * 2);

        // 检查是否初始化成功
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            Log.e(TAG, "AudioRecord initialization failed");
            // A failed instance is dropped so that the null checks elsewhere reject recording.
            audioRecord = null;
            return;
        }
    }

    // 开始录音
    public boolean startRecording() {
        // Rejects a second start while running, and any start when the AudioRecord could not be
        // created.
        if (audioRecord == null || isRecording) {
            return false;
        }

        // 检查录音目录
        if (!createOutputFile()) {
            return false;
        }

        // 初始化Lame编码器
        initLame();

        // 开始录音
        audioRecord.startRecording();
        isRecording = true;
        // Backdating by elapsedTime continues the count: if 5000 ms were recorded earlier and not
        // cancelled, the first tick reports about 5000 ms, although the audio goes to a new file.
        startTime = System.currentTimeMillis() - elapsedTime;

        // 启动计时器
        startTimer();

        // 启动录音线程
        startRecordingThread();

        Log.d(TAG, "Recording started: " + outputFilePath);
        return true;
    }

    // 停止录音
    public void stopRecording(int endType) {
        // A repeated stop is a no-op, so release and cancelRecording may call it after a stop.
        if (!isRecording || audioRecord == null) {
            return;
        }

        stopTimer();
        // Clearing the flag before stopping capture lets the worker loop exit after its current
        // read.
        isRecording = false;

        // 停止录音
        audioRecord.stop();

        // Waits for the worker to finish its current read and encode before the encoder and stream are closed.
        if (recordingThread != null && Thread.currentThread() != recordingThread) {
            try {
                recordingThread.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the encoder and stream are still closed below.
                Thread.currentThread().interrupt();
            }
        }

        // 结束Lame编码
        if (lame != 0) {
            // encodeFlush writes the encoder's remaining frames here, before close, so the tail of
            // the audio reaches the file.
            byte[] mp3buf = new byte[bufferSize];
            int flushSize = Lame.encodeFlush(lame, mp3buf, 0);
            if (flushSize > 0) {
                try {
                    mp3OutputStream.write(mp3buf, 0, flushSize);
                } catch (IOException e) {
                    Log.e(TAG, "Error writing flush data", e);
                }
            }

            // 关闭Lame编码器
            Lame.close(lame);
            // Zero marks that no encoder is open, so a later stop skips the flush and close.
            lame = 0;
        }

        // 关闭文件流
        if (mp3OutputStream != null) {
            try {
                mp3OutputStream.close();
            } catch (IOException e) {
                Log.e(TAG, "Error closing output stream", e);
            }
            // Nulled so a later stop does not close the stream twice.
            mp3OutputStream = null;
        }
        // endType 1 comes only from the timer's auto-stop; cancel, release and worker errors pass
        // 0 and do not notify the listener.
        if (endType == 1) {
            timeListener.recordEnd();
        }
        Log.d(TAG, "Recording stopped. Total time: " + elapsedTime + "ms");
    }

    // 完全取消录音
    public void cancelRecording() {
        // Stops first so the stream is closed before the file is deleted.
        stopRecording(0);

        // 删除录音文件
        if (outputFilePath != null) {
            File file = new File(outputFilePath);
            if (file.exists()) {
                if (file.delete()) {
                    Log.d(TAG, "Recording file deleted");
                }
            }
        }

        // Resetting here is the only way the next recording's time starts from zero.
        elapsedTime = 0;
    }

    // 释放资源
    public void release() {
        // After this, audioRecord is null and startRecording returns false.
        stopRecording(0);

        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }

        // 清除回调
        timeListener = null;
    }

    // 创建输出文件
    private boolean createOutputFile() {
        try {
            // 创建音频文件夹
            String audioFileName = "audio_" + System.currentTimeMillis() + ".mp3";
            audioFile = new File(context.getCacheDir(), audioFileName);
            // mkdirs makes audioFile itself a directory; the MP3 goes inside it, giving a path
            // like cache/audio_<millis>.mp3/REC_<yyyyMMdd>_<HHmmss>.mp3.
            if (!audioFile.exists() && !audioFile.mkdirs()) {
                Log.e(TAG, "Failed to create recording directory");
                return false;
            }

            // 创建MP3文件
            String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                    .format(new Date());
            outputFilePath = audioFile.getAbsolutePath() + File.separator + "REC_" + fileName + ".mp3";
            // Creates or truncates the file; on failure startRecording returns false before the
            // encoder or capture start.
            mp3OutputStream = new FileOutputStream(outputFilePath);
            return true;
        } catch (FileNotFoundException e) {
            Log.e(TAG, "Output file not found", e);
            return false;
        }
    }

    // 初始化Lame编码器
    private void initLame() {
        // 这些参数可以根据需求调整
        int channels = 1; // 单声道
        int bitrate = 128; // 比特率(kbps)
        int quality = 7; // 0(最好) - 9(最差)

        // The input and output rates are both 44100. The returned handle is stored in lame and
        // passed to encode, encodeFlush and close. First use of Lame also loads the native
        // library.
        lame = Lame.init(SAMPLE_RATE, channels, SAMPLE_RATE, bitrate, quality);
    }

    // 录音线程
    private void startRecordingThread() {
        recordingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                processAudioData();
            }
        }, "AudioRecorder Thread");

        // Started after isRecording is set, so the loop's first check passes.
        recordingThread.start();
    }

    // 处理音频数据
    private void processAudioData() {
        // If bufferSize were 4000, AudioRecord holds 8000 bytes, audioData holds 4000 samples, and
        // mp3buf holds 16000 bytes.
        short[] audioData = new short[bufferSize];
        byte[] mp3buf = new byte[bufferSize * 4]; // 编码后的数据缓冲区

        while (isRecording) {
            int readSize = audioRecord.read(audioData, 0, audioData.length);
            if (readSize > 0) {
                // 编码PCM数据到MP3
                int encodedSize = Lame.encode(lame, audioData, audioData, readSize, mp3buf, 0, mp3buf.length);
                if (encodedSize > 0) {
                    try {
                        mp3OutputStream.write(mp3buf, 0, encodedSize);
                    } catch (IOException e) {
                        Log.e(TAG, "Error writing MP3 data", e);
                        // Runs on this worker thread, so the join is skipped; the cleared flag
                        // then ends the loop.
                        stopRecording(0);
                    }
                }
            } else if (readSize == AudioRecord.ERROR_INVALID_OPERATION) {
                Log.e(TAG, "Invalid operation error");
                // Read results of 0 and other negative codes are ignored and the loop reads again.
                stopRecording(0);
            } else if (readSize == AudioRecord.ERROR_BAD_VALUE) {
                Log.e(TAG, "Bad value error");
                stopRecording(0);
            }
        }
    }

    // 启动计时器
    private void startTimer() {
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                if (isRecording) {
                    // Computed on the timer thread, so getElapsedTime returns the last tick's
                    // value, up to 300 ms old.
                    elapsedTime = System.currentTimeMillis() - startTime;

                    // 超过指定录制时长则自动结束
                    if (recordTime < elapsedTime) {
                        // With recordTime 60000, the stop comes on the first tick above 60000, so
                        // a recording can run up to one period past the limit.
                        stopRecording(1);
                        return;
                    }
                    if (timeListener != null) {
                        // 在主线程更新UI
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                if (timeListener != null) {
                                    timeListener.onTimeChanged(elapsedTime);
                                }
                            }
                        });
                    }
                }
            }
        };

        // The first tick runs immediately, then ticks run every 300 ms at a fixed rate.
        timer.scheduleAtFixedRate(task, 0, 300); // 每300毫秒执行一次
    }

    // 停止计时器
    private void stopTimer() {
        if (timer != null) {
            // A cancelled Timer cannot be reused, which is why startTimer creates a new one each
            // time.
            timer.cancel();
            timer = null;
        }
    }

    // 获取录音文件路径
    public String getOutputFilePath() {
        return outputFilePath;
    }

    // 获取当前录音时长
    public long getElapsedTime() {
        return elapsedTime;
    }

    // 检查是否正在录音
    public boolean isRecording() {
        return isRecording;
    }

    // Lame编码器本地方法接口
    public static class Lame {
        static {
            // Runs when the Lame class is first initialized, which happens at the first initLame
            // call.
            System.loadLibrary("mp3lame");
        }

        /**
         * The returned handle is treated as open while it is nonzero.
         */
        public static native long init(int inSampleRate, int outChannel, int outSampleRate, int outBitrate, int quality);

        /**
         * A positive result is taken as the number of MP3 bytes placed in mp3buf and written to
         * the file.
         */
        public static native int encode(long lamePtr, short[] bufferLeft, short[] bufferRight,
                                        int samples, byte[] mp3buf, int offset, int len);

        public static native int encodeFlush(long lamePtr, byte[] mp3buf, int offset);

        public static native void close(long lamePtr);
    }
}
