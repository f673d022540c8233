/*
 * Wraps the system clipboard in a lazily created process-wide singleton. getInstance builds it
 * once, and clip and getClipboardText both write and read plain text through the same
 * ClipboardManager.
 */
package com.caltato.qudao.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {

    private static ClipboardUtils instance;

    private final ClipboardManager clipboardManager;

    private ClipboardUtils(Context context) {
        // Taking the application context means the singleton does not hold on to an Activity
        // passed to getInstance.
        clipboardManager = (ClipboardManager) context.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Synchronized so two threads cannot both see null and build two instances; contexts passed on
     * later calls are ignored.
     */
    public static synchronized ClipboardUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ClipboardUtils(context);
        }
        return instance;
    }

    /**
     * 复制文字到剪贴板
     *
     * @param text  要复制的文字
     * @param label 剪贴板内容的标签
     */
    public void clip(String text, String label) {
        clipboardManager.setPrimaryClip(ClipData.newPlainText(label, text));
    }

    /**
     * 剪贴板当前的文字，没有时返回 ""
     */
    public String getClipboardText() {
        ClipData clip = clipboardManager.getPrimaryClip();
        // Only the first item is read; an empty clipboard or a non-text first item gives "" rather
        // than null.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }
}
