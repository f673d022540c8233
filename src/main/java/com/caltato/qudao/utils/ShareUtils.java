/*
 * Shares an image with invite text through an ACTION_SEND intent aimed at WeChat, and falls back
 * to the system chooser when no WeChat activity can take it. The bitmap is saved as
 * share_invite.png in the cache directory so FileProvider can serve it, replacing the previous
 * share image.
 */
package com.caltato.qudao.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ShareUtils {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    /**
     * 分享邀请：图片 + 邀请链接与邀请码的文字，交给微信；没装微信时弹出系统分享选择。
     *
     * @param bitmap     分享的图片（应用图标）
     * @param url        邀请链接
     * @param inviteCode 邀请码
     */
    public static void shareImageToWeChat(Context context, Bitmap bitmap, String url, String inviteCode) {
        File file = new File(context.getCacheDir(), "share_invite.png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // If the image cannot be saved, nothing is shared.
            return;
        }
        Uri uri = FileUtils.getUriFromCachePath(context, file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, "邀请码：" + inviteCode + "\n" + url);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setPackage(WECHAT_PACKAGE);
        // resolveActivity returns null when the package is not installed or has no matching
        // activity; clearing the package lets any app receive the intent.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent.setPackage(null);
            intent = Intent.createChooser(intent, "分享");
        }
        context.startActivity(intent);
    }
}
