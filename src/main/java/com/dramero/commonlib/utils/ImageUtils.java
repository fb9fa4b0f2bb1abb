/*
 * Adds images to the device's media library, either by inserting a Bitmap or by scanning a file
 * already on disk.
 */
package com.dramero.commonlib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;

public class ImageUtils {

    /**
     * 把图片存入系统相册。
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        // The millisecond timestamp serves as both title and description.
        String title = "IMG_" + System.currentTimeMillis();
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, title);
    }

    /**
     * 通知媒体库扫描该文件，使其出现在相册中。
     */
    public static void updateAlbum(Context context, String path) {
        // Null MIME types let the scanner infer the type from the file, and no completion callback
        // is given.
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }
}
