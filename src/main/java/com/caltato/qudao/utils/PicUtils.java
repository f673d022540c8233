/*
 * Shrinks a local image for upload. It first reads only the bounds, picks a power-of-two sample
 * size that brings the long side to at most 1280 px, decodes at that size, and writes a JPEG into
 * the cache directory.
 */
package com.caltato.qudao.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class PicUtils {

    /**
     * 长边不超过该像素
     */
    private static final int MAX_SIZE = 1280;
    private static final int QUALITY = 80;

    /**
     * 压缩本地图片（缩放到长边不超过 1280，JPEG 质量 80）写入缓存目录，返回待上传的文件；
     * 无法解码时返回原文件。
     */
    public static File compressImage(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds only outWidth and outHeight are filled and no pixels are
        // allocated. An unreadable file leaves them at -1, so the loop below keeps a sample size
        // of 1.
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Example: for 4000×3000, 4000 and then 2000 exceed 1280, 1000 does not, so the sample
        // size is 4 and the result is about 1000×750.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            // Input that cannot be decoded is returned as the original file, unchanged.
            return new File(path);
        }
        File file = new File(context.getCacheDir(), "compress_" + System.nanoTime() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return new File(path);
        } finally {
            // Runs after the return value is computed, on both success and failure.
            bitmap.recycle();
        }
    }
}
