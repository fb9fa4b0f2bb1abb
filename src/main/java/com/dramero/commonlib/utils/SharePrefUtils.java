/*
 * Each call fetches the app's default SharedPreferences from the given Context. Each put opens its
 * own editor and calls apply(), so memory is updated at once and the disk write happens
 * asynchronously.
 */
package com.dramero.commonlib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 默认 SharedPreferences 的读写封装。
 */
public class SharePrefUtils {

    private static SharedPreferences sp(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getString(Context context, String key, String def) {
        return sp(context).getString(key, def);
    }

    public static int getInt(Context context, String key, int def) {
        // Throws ClassCastException if the key holds a value of another type.
        return sp(context).getInt(key, def);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }
}
