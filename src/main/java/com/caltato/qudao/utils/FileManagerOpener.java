/*
 * Asks a file manager to show a folder on primary external storage. It turns the folder's absolute
 * path into a document Uri of the external storage provider with the id primary:<relative path>.
 */
package com.caltato.qudao.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

public class FileManagerOpener {

    private static final String EXTERNAL_STORAGE_AUTHORITY = "com.android.externalstorage.documents";

    /**
     * 用系统文件管理器打开外部存储里的文件夹（导出表格后“去查看”）
     */
    public static void openFolderInFileManager(Context context, String folderPath) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Example: with root /storage/emulated/0, /storage/emulated/0/Documents becomes Documents
        // and the document id primary:Documents. A path outside the root is used as given.
        String relative = folderPath.startsWith(root) ? folderPath.substring(root.length()) : folderPath;
        if (relative.startsWith("/")) {
            relative = relative.substring(1);
        }
        Uri uri = DocumentsContract.buildDocumentUri(EXTERNAL_STORAGE_AUTHORITY, "primary:" + relative);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, DocumentsContract.Document.MIME_TYPE_DIR);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // If no app handles a directory view, a toast is shown instead of an exception.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showMessage("未找到文件管理器");
        }
    }
}
