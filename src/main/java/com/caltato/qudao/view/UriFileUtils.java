/*
 * Copies the bytes behind a content Uri into a named file in the app's files directory, using 8 KB
 * chunks. It returns that file, or null if the copy fails.
 */
package com.caltato.qudao.view;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UriFileUtils {

    /**
     * 把 content Uri（裁剪结果）的内容复制到应用私有目录 files/ 下，返回可上传的文件；失败时返回 null
     */
    public static File copyUriToPrivateFile(Context context, Uri uri, String fileName) {
        // A file with the same name is overwritten, so callers reusing a name share one file.
        File file = new File(context.getFilesDir(), fileName);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // By this point, FileOutputStream has already created or truncated the target file.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
