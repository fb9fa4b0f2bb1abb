/*
 * Chains into the process-wide default handler: it logs, appends a timestamped stack trace to a
 * file, calls the app callback and then hands the exception to the previous default handler.
 */
package com.dramero.commonlib.mointor;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Date;

/**
 * 默认未捕获异常处理：记录日志并追加到 files/crash.log，通知应用后交回原处理器。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";

    private final Context mContext;
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private IAppCrasheHander mAppCrashHandler;

    public interface IAppCrasheHander {
        void onAppCrashed();
    }

    public CrashHandler(Context context) {
        mContext = context.getApplicationContext();
    }

    public void regiestAppCrashHandler(IAppCrasheHander handler) {
        mAppCrashHandler = handler;
        // Repeat calls only swap the callback; without this check a second call would store this
        // handler as the previous one, and uncaughtException would call itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "crash in thread " + thread.getName(), ex);
        // Opened in append mode, so each crash adds to the file; a write failure is logged and
        // does not stop the callback or the hand-off below.
        try (PrintWriter writer = new PrintWriter(new FileWriter(new File(mContext.getFilesDir(), "crash.log"), true))) {
            writer.println(new Date() + " thread " + thread.getName());
            ex.printStackTrace(writer);
        } catch (Exception e) {
            Log.e(TAG, "save crash failed", e);
        }
        if (mAppCrashHandler != null) {
            mAppCrashHandler.onAppCrashed();
        }
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
