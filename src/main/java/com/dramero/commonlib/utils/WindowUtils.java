/*
 * Resolves the platform dimension by name at run time; getIdentifier returns 0 when it is not
 * found.
 */
package com.dramero.commonlib.utils;

import android.content.Context;

public class WindowUtils {

    /**
     * 读取系统 status_bar_height 尺寸，取不到时为 0。
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
