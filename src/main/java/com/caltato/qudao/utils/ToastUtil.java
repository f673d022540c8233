/*
 * Shows a short toast from any thread. Calls already on the main looper show it at once, and other
 * calls are posted to a handler on the main looper. Every toast uses the application instance from
 * MyApp as its context.
 */
package com.caltato.qudao.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.caltato.qudao.ui.base.MyApp;

public class ToastUtil {

    /**
     * Created once with the main looper, so every runnable posted from a background thread runs on
     * the UI thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 显示提示，可在任意线程调用（网络与长连接回调不在主线程）
     */
    public static void showMessage(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(msg);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    show(msg);
                }
            });
        }
    }

    private static void show(String msg) {
        Toast.makeText(MyApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
