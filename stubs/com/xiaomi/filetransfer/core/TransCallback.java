// Stand-in for com.xiaomi.filetransfer.core.TransCallback of the in-house transfer library. TransMgr calls it on
// its worker thread, apart from the first state change (to WAITING), which comes from start().
package com.xiaomi.filetransfer.core;

public interface TransCallback {

    /** States are {@link State} values. */
    void onStateChange(String url, int oldState, int newState);

    /** Bytes received so far and total bytes (-1 when the server does not say). */
    void onProgress(String url, float progress, float total);

    void onSuccess(String url, String file);

    /** code is a {@link Constant} value. */
    void onFail(String url, int code, String reason);
}
