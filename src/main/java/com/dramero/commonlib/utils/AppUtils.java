/*
 * Reads process and package facts: whether this is the app's main process, and the installed
 * version code and name.
 */
package com.dramero.commonlib.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;

public class AppUtils {

    /**
     * 当前进程名与包名相同即为主进程。
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) {
            return false;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                // A secondary process named after the package plus a suffix such as ":remote"
                // fails this equality check.
                return context.getPackageName().equals(info.processName);
            }
        }
        // Reached when this pid is not in the list.
        return false;
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /**
     * Looks up the app's own package with no extra flags; when the lookup fails, the callers
     * return 0 or an empty string.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
