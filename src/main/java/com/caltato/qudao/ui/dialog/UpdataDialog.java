/*
 * Shows an app-update prompt with the update notes from the config bean and a size label filled in
 * by a background HEAD request. The request thread passes the byte count to the handler, which
 * formats it on the thread that created the dialog. Confirming reveals the progress bar and size
 * label and hands them with the bean to DownloadAppUtils, whose success callback dismisses the
 * dialog. Cancelling either dismisses it or, for update type "1", finishes the hosting
 * MainActivity.
 */
package com.caltato.qudao.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caltato.qudao.R;
import com.caltato.qudao.bean.FindConfigInitializationBean;
import com.caltato.qudao.ui.activity.MainActivity;
import com.caltato.qudao.utils.DownloadAppUtils;

import java.net.HttpURLConnection;
import java.net.URL;

public class UpdataDialog extends Dialog {
    private FindConfigInitializationBean bean;

    private Context context;
    private TextView content;
    private TextView appSize;
    private TextView sure;
    private TextView cancel;

    private DownloadAppUtils downloadAppUtils;

    private ProgressBar progressBar;

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the dialog; a what 1 message carries the content length as a boxed long.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                appSize.setText("0B/" + getAppSize((long) msg.obj));
            }
        }
    };

    /**
     * The context must be an Activity because of the cast below; this overload supplies no config
     * bean, so init skips the notes and the size lookup.
     */
    public UpdataDialog(Context context) {
        super(context, R.style.UpdataDialog);
        this.bean = bean;
        this.context = context;
        downloadAppUtils = new DownloadAppUtils((Activity) context);
    }

    public UpdataDialog(Context context, FindConfigInitializationBean bean) {
        super(context, R.style.UpdataDialog);
        this.bean = bean;
        this.context = context;
        downloadAppUtils = new DownloadAppUtils((Activity) context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_updata);

        content = findViewById(R.id.content);
        appSize = findViewById(R.id.appSize);
        sure = findViewById(R.id.sure);
        cancel = findViewById(R.id.cancel);
        progressBar = findViewById(R.id.progressBar);
        init();
    }

    private void init() {
        if (bean != null) {
            content.setText(bean.getData().getConfigVersion().getUpdateContent());
            getAppSize(bean.getData().getConfigVersion().getDownloadLink());
        }

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appSize.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                downloadAppUtils.startDownLoad(bean, progressBar, appSize);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Update type "1" finishes the MainActivity instead of only closing the
                    // dialog; exceptions from the bean chain are printed and the dialog stays
                    // open.
                    if (bean.getData().getConfigVersion().getUpdateType().equals("1")) {
                        ((MainActivity) context).finish();
                    } else {
                        dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        downloadAppUtils.setSuccessListener(new DownloadAppUtils.SuccessListener() {
            @Override
            public void success() {
                dismiss();
            }
        });
    }

    /**
     * Runs on a new thread because Android rejects network calls on the main thread; HEAD fetches
     * only the headers, and on any failure the stack trace is printed and the label is left
     * unchanged.
     */
    private void getAppSize(String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url2 = new URL(url);
                    HttpURLConnection connection = (HttpURLConnection) url2.openConnection();
                    connection.setRequestMethod("HEAD");
                    connection.connect();

                    // getContentLength is -1 when the server sends no length, which the formatter
                    // turns into "-1B".
                    long bytesDownloaded = connection.getContentLength(); // 获取文件总大小
                    Log.e("bytesDownloaded12", bytesDownloaded + "");

                    Message message = new Message();
                    message.what = 1;
                    message.obj = bytesDownloaded;
                    handler.sendMessage(message);
                    connection.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Uses 1024-based units with integer division, so results are truncated: 1536 gives "1KB", and
     * 5,500,000 gives 5,500,000/1024 = 5371, then 5371/1024 = 5, so "5MB".
     */
    private String getAppSize(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return (size / 1024) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return (size / 1024 / 1024) + "MB";
        } else {
            return (size / 1024 / 1024 / 1024) + "GB";
        }
    }
}
