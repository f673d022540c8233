/*
 * Downloads an update package from the link in the config bean and hands it to the system
 * installer. startDownLoad runs the HTTP transfer on a new thread and streams it into update.apk
 * in the activity's cache directory. Progress goes to the ProgressBar and size TextView on the UI
 * thread, but only when the whole percent changes. When the stream ends, the optional
 * SuccessListener is called on the UI thread and then the install intent is launched through a
 * FileProvider content Uri. Any exception shows a toast and skips both steps.
 */
package com.caltato.qudao.utils;

import android.app.Activity;
import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caltato.qudao.bean.FindConfigInitializationBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本安装包：子线程下载到缓存目录，进度与大小在主线程更新，完成后回调 success 并打开安装界面。
 */
public class DownloadAppUtils {

    /**
     * Supplies the cache directory, the UI thread, the FileProvider context and startActivity.
     */
    private final Activity activity;
    private SuccessListener successListener;

    public DownloadAppUtils(Activity activity) {
        this.activity = activity;
    }

    public void setSuccessListener(SuccessListener successListener) {
        this.successListener = successListener;
    }

    public void startDownLoad(FindConfigInitializationBean bean, ProgressBar progressBar, TextView appSize) {
        // Read on the calling thread before the worker starts, so the worker never touches the
        // bean.
        final String link = bean.getData().getConfigVersion().getDownloadLink();
        progressBar.setMax(100);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Because the name is fixed, each download overwrites the previous file.
                File apk = new File(activity.getCacheDir(), "update.apk");
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(link).openConnection();
                    // This is -1 when the server sends no length. Then percent is always 0, so
                    // only the first chunk posts a UI update.
                    final long total = connection.getContentLength();
                    long done = 0;
                    // Starting at -1 ensures the first chunk posts one update even at 0%.
                    int lastPercent = -1;
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            done += len;
                            // 只在百分比变化时刷新界面
                            final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            // Example: a 50 MB file read in chunks of up to 8 KB needs at least
                            // 6,400 reads but posts at most 101 UI updates, one for each percent
                            // from 0 to 100.
                            if (percent == lastPercent) {
                                continue;
                            }
                            lastPercent = percent;
                            // Snapshot of done for the UI runnable, since done keeps changing
                            // while the loop continues.
                            final long current = done;
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.setProgress(percent);
                                    appSize.setText(getSize(current) + "/" + getSize(total));
                                }
                            });
                        }
                    } finally {
                        // try-with-resources closes both streams before this finally runs, so the
                        // connection is released after the streams whether or not the copy failed.
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showMessage("下载失败");
                    // Returning here skips both the success callback and the install.
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (successListener != null) {
                            successListener.success();
                        }
                        // Runs after the listener, in the same UI-thread runnable.
                        install(apk);
                    }
                });
            }
        }).start();
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileUtils.getUriFromCachePath(activity, apk), "application/vnd.android.package-archive");
        // The read grant lets the installer open the file through the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * 与更新弹窗的总大小显示方式相同（B/KB/MB/GB，向下取整）
     */
    private static String getSize(long size) {
        // Each unit is floored: 1023 → 1023B, 1,572,864 → 1MB.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return (size / 1024) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return (size / 1024 / 1024) + "MB";
        }
        return (size / 1024 / 1024 / 1024) + "GB";
    }

    public interface SuccessListener {
        void success();
    }
}
