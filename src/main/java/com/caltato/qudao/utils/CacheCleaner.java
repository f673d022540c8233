/*
 * Empties the app's internal and external cache directories by deleting their contents
 * recursively, keeping both top directories.
 */
package com.caltato.qudao.utils;

import android.content.Context;

import java.io.File;

public class CacheCleaner {

    /**
     * 清空内部与外部缓存目录下的所有文件（目录本身保留）。涉及磁盘操作，在子线程调用。
     */
    public static void cleanAllCache(Context context) {
        deleteChildren(context.getCacheDir());
        deleteChildren(context.getExternalCacheDir());
    }

    private static void deleteChildren(File dir) {
        // getExternalCacheDir can be null, and listFiles returns null for a path it cannot list;
        // either case ends the call quietly.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children are removed first because File.delete cannot remove a non-empty
                // directory.
                deleteChildren(file);
            }
            file.delete();
        }
    }
}
