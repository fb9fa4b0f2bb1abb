/*
 * Sends debug, info and error messages to Logcat through one print method, which checks a global
 * on/off switch first and, in assist mode, prefixes the thread name and the caller's class,
 * method, file and line.
 */
package com.dramero.commonlib.log;

import android.util.Log;

/**
 * android.util.Log 的封装：全局开关，assist 打开时在消息前附加线程和调用位置。
 */
public class Logger {

    private static final String DEFAULT_TAG = "Logger";
    /**
     * Logging starts enabled and assist mode starts off; both flags are static and affect every
     * caller.
     */
    private static boolean sPrintLog = true;
    private static boolean sPrintAssist;

    public static void setPrintLog(boolean printLog) {
        sPrintLog = printLog;
    }

    public static void setIsPrintAssist(boolean printAssist) {
        sPrintAssist = printAssist;
    }

    public static void d(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void i(String msg) {
        print(Log.INFO, DEFAULT_TAG, msg);
    }

    public static void i(String tag, String msg) {
        print(Log.INFO, tag, msg);
    }

    public static void e(String tag, String msg) {
        print(Log.ERROR, tag, msg);
    }

    private static void print(int priority, String tag, String msg) {
        if (!sPrintLog) {
            return;
        }
        // Index 2 holds only while each public method calls print directly; an extra wrapper layer
        // would report the wrapper as the caller.
        if (sPrintAssist) {
            // [0] print, [1] d/i/e, [2] 调用方
            StackTraceElement caller = new Throwable().getStackTrace()[2];
            msg = "[" + Thread.currentThread().getName() + "] " + caller.getClassName() + "."
                    + caller.getMethodName() + "(" + caller.getFileName() + ":" + caller.getLineNumber() + ") " + msg;
        }
        // String.valueOf turns a null message into the text "null" before it reaches Log.println.
        Log.println(priority, tag, String.valueOf(msg));
    }
}
