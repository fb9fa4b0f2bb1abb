/*
 * Uses one timestamp shared by all callers, so a tap in one place can suppress a tap elsewhere
 * within 500 ms.
 */
package com.dramero.commonlib.utils;

import android.os.SystemClock;

public class DoubleClickUtil {

    private static final long INTERVAL = 500;
    private static long sLastClickTime;

    /**
     * 距上次调用不足 INTERVAL 毫秒时返回 true。
     */
    public static boolean doubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean isDouble = now - sLastClickTime < INTERVAL;
        // Updated even when returning true, so taps every 300 ms keep returning true.
        sLastClickTime = now;
        return isDouble;
    }
}
