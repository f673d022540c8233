/*
 * Turns local files into content Uris through the app's FileProvider, which exposes only the cache
 * directory. The String overload copies any file from elsewhere into the cache under a new name
 * and then delegates to the File overload; the copy stays in the cache. If the copy fails, the
 * partial file is deleted and null is returned.
 */
package com.caltato.qudao.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * 与清单里 FileProvider 的 authorities 一致（它只开放了缓存目录 cache-path）
     */
    private static final String AUTHORITY = "com.caltato.qudao.fileprovider";

    /**
     * 本地图片路径 → content Uri。FileProvider 只开放缓存目录，所以缓存目录外的文件先复制进缓存目录。
     */
    public static Uri getUriFromCachePath(Context context, String path) {
        File file = new File(path);
        File cacheDir = context.getCacheDir();
        // A string prefix test on absolute paths; a file already under getCacheDir() is used in
        // place.
        if (!file.getAbsolutePath().startsWith(cacheDir.getAbsolutePath())) {
            // The name is source_, then the current millis, then the original name, so repeated
            // copies of same-named files do not clash.
            File copy = new File(cacheDir, "source_" + System.currentTimeMillis() + "_" + file.getName());
            try {
                copy(new FileInputStream(file), copy);
                file = copy;
            } catch (IOException e) {
                e.printStackTrace();
                copy.delete();
                return null;
            }
        }
        return getUriFromCachePath(context, file);
    }

    /**
     * 缓存目录下的文件 → content Uri
     */
    public static Uri getUriFromCachePath(Context context, File file) {
        // getUriForFile throws IllegalArgumentException for a file outside the provider's
        // configured paths, so callers must pass a file inside the cache directory.
        return FileProvider.getUriForFile(context, AUTHORITY, file);
    }

    /**
     * 把输入流写入文件，两个流都会关闭
     */
    private static void copy(InputStream in, File target) throws IOException {
        // Declaring the caller's stream as a resource makes try-with-resources close it along with
        // the output.
        try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = input.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
    }
}
