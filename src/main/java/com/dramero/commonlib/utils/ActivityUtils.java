/*
 * Finds the Activity behind a Context and tells whether it is still usable for UI work.
 */
package com.dramero.commonlib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ActivityUtils {

    /**
     * context 对应的 Activity 存在且未在结束或已销毁。
     */
    public static boolean validActivityLiving(Context context) {
        Activity activity = getActivity(context);
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * 沿 ContextWrapper 向内查找 Activity，找不到返回 null。
     */
    public static Activity getActivity(Context context) {
        // Activity is itself a ContextWrapper, so it is checked inside the loop; an Application
        // context unwraps to a base that is not a wrapper and yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
