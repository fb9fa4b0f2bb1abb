/*
 * Three static dispatch targets: a cached thread pool for parallel work, a single thread for
 * ordered background work, and the main thread's Looper.
 */
package com.dramero.commonlib.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorHelper {

    /**
     * Reuses idle threads and starts new ones as needed, so tasks here may run concurrently and in
     * any order.
     */
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();
    /** 后台任务按提交顺序逐个执行 */
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();
    private static final Handler UI = new Handler(Looper.getMainLooper());

    public static void runInWorkerThread(Runnable runnable) {
        WORKER.execute(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }

    public static void runInUIThread(Runnable runnable) {
        UI.post(runnable);
    }
}
