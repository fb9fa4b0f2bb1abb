/*
 * Builds storage paths under a "Biu" folder on external storage, with one subfolder per Type, and
 * can create a uniquely named empty file there. getAbsPath asks getDirPath for the folder, which
 * asks getExternalStorageDirectory for the base. When external storage is not mounted the base is
 * empty, so the paths become relative. The remaining helpers return app-specific directories from
 * a Context.
 */
package com.quatavex.bz.common.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class DirUtils {
    private DirUtils() {
    }

    public enum Type {
        COMMON, APK, IMAGE
    }

    public final static String DIRECTORY_COMMON = "common";
    public final static String DIRECTORY_APK = "apk";
    public final static String DIRECTORY_IMAGE = "image";

    /**
     * 获取绝对路径
     */
    public static String getAbsPath(String prefix, Type type) {
        String sdCard = DirUtils.getDirPath(type);
        File path = new File(sdCard);
        // mkdirs also creates missing parent folders; its result is not checked, so a failure
        // surfaces as an IOException from createTempFile below.
        if (!path.exists()) {
            path.mkdirs();
        }
        File file = null;
        try {
            String fileSuffix;
            switch (type) {
                case IMAGE:
                    fileSuffix = ".jpg";
                    // createTempFile inserts a unique random part between prefix and suffix and
                    // creates the empty file; the prefix needs at least three characters, or it
                    // throws IllegalArgumentException, which this catch does not cover.
                    file = File.createTempFile(prefix, fileSuffix, path);
                    break;
                default:
                    file = File.createTempFile(prefix, "", path);
                    break;
            }
        } catch (IOException e) {
        }
        // An empty string means no file could be created.
        return file == null ? "" : file.getAbsolutePath();
    }

    /**
     * 获取指定类型的文件目录
     */
    public static String getDirPath(Type type) {
        String sdDir = getExternalStorageDirectory();
        switch (type) {
            case IMAGE:
                // With storage mounted this yields something like <root>/Biu/image/; unmounted,
                // just image/.
                sdDir = sdDir + DIRECTORY_IMAGE + File.separator;
                break;
            case APK:
                sdDir = sdDir + DIRECTORY_APK + File.separator;
                break;
            case COMMON:
            default:
                sdDir = sdDir + DIRECTORY_COMMON + File.separator;
                break;
        }
        return sdDir;
    }

    public static String getDirPath(Type type, String dir) {
        String sdDir = "";
        // Returns only a relative folder name; IMAGE has no case here and takes the default,
        // giving common/.
        switch (type) {
            case APK:
                sdDir = DIRECTORY_APK + File.separator;
                break;
            case COMMON:
            default:
                sdDir = DIRECTORY_COMMON + File.separator;
                break;
        }
        return sdDir;
    }

    /**
     * 获取外部存储目录
     */
    public static String getExternalStorageDirectory() {
        // The base ends with a separator, so the subfolder names above can be appended directly.
        String sdDir = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ?
                Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Biu/" : "";
        return sdDir;
    }

    public static String getExternalFilesDir(Context context) {
        String sdDir = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ?
                context.getExternalFilesDir(null).getAbsolutePath() : "";
        return sdDir;
    }

    public static String getFilesDir(Context context) {
        String sdDir = context.getFilesDir().getAbsolutePath();
        return sdDir;
    }

}
