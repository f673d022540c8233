/*
 * Shows one message view in a system overlay window above the lock screen, and removes it on tap
 * or through hideOverlay. showOverlay inflates the layout, fills in the text and adds the view to
 * the WindowManager. mOverlayView marks whether the overlay is shown, so a second show while one
 * is visible is ignored and hideOverlay does nothing when none is shown.
 */
package com.caltato.qudao.manage;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.caltato.qudao.R;

public class LockscreenOverlayManager {
    private final Context mContext;
    private final WindowManager mWindowManager;
    private View mOverlayView;

    public LockscreenOverlayManager(Context context) {
        mContext = context;
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public void showOverlay(String content) {
        // A call while an overlay is visible returns here, so its content is dropped rather than
        // replacing the shown text.
        if (mOverlayView != null) return;

        // 使用 LayoutInflater 从布局文件创建视图
        mOverlayView = LayoutInflater.from(mContext).inflate(R.layout.view_lockmessage, null);

        // 设置内容
        TextView messageText = mOverlayView.findViewById(R.id.message_text);
        messageText.setText(content);

        // 设置点击事件
        mOverlayView.setOnClickListener(v -> hideOverlay());

        // 配置 WindowManager 参数
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                getWindowType(),
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON,
                PixelFormat.TRANSLUCENT
        );

        // 居中显示
        params.gravity = Gravity.CENTER;

        // 显示 Overlay
        mWindowManager.addView(mOverlayView, params);
    }

    public void hideOverlay() {
        if (mOverlayView != null) {
            // removeView runs only while a view is attached, and nulling the field afterwards lets
            // showOverlay add a new one.
            mWindowManager.removeView(mOverlayView);
            mOverlayView = null;
        }
    }

    private int getWindowType() {
        // TYPE_APPLICATION_OVERLAY exists from API 26 and needs the draw-over-other-apps
        // permission, or addView fails.
        return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    }
}
