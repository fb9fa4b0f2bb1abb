// Stand-in for com.xiaomi.imageloader.utils.ImageLoaderCacheUtil of the in-house image loader library: size and
// clearing of Glide's disk cache.
package com.xiaomi.imageloader.utils;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

public class ImageLoaderCacheUtil {

    /**
     * Size of the disk cache as text, e.g. "0KB", "12.5MB".
     */
    public static String getCacheSize(Context context) {
        double kb = sizeOf(Glide.getPhotoCacheDir(context)) / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.0fKB", kb);
        }
        return kb < 1024 * 1024 ? String.format(Locale.US, "%.1fMB", kb / 1024) : String.format(Locale.US, "%.1fGB", kb / 1024 / 1024);
    }

    /**
     * Clears on a worker thread, as Glide requires.
     */
    public static void clearImageDiskCache(Context context) {
        final Glide glide = Glide.get(context);
        new Thread(new Runnable() {
            @Override
            public void run() {
                glide.clearDiskCache();
            }
        }).start();
    }

    private static long sizeOf(File file) {
        File[] children = file == null ? null : file.listFiles();
        if (children == null) {
            return file == null ? 0 : file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }
}
