/*
 * Shows toasts through the application context; every overload ends in the three-argument String
 * version, and showTip is the same as a short toast.
 */
package com.dramero.commonlib.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showToast(Context context, String text) {
        showToast(context, text, false);
    }

    /**
     * @param isLong true 时长显示
     */
    public static void showToast(Context context, String text, boolean isLong) {
        // Must run on a thread with a Looper, normally the main thread.
        Toast.makeText(context.getApplicationContext(), text, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId, boolean isLong) {
        showToast(context, context.getString(resId), isLong);
    }

    public static void showTip(Context context, String text) {
        showToast(context, text, false);
    }
}
