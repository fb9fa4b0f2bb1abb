/*
 * Splits this app's network bytes between foreground and background time. initNetFlowMonitor()
 * records the starting byte total. Each onStatusChanged() adds the bytes since the last mark to
 * whichever status was in effect, then stores the new status.
 */
package com.dramero.commonlib.mointor;

import android.content.Context;
import android.net.TrafficStats;

import com.dramero.commonlib.log.Logger;

/**
 * 按前台/后台累计本应用的流量（TrafficStats），每次前后台切换时结算上一段。
 */
public class NetFlowMonitor {

    private static final String TAG = "NetFlowMonitor";
    private static NetFlowMonitor sInstance;

    private final int mUid;
    private boolean mEnable;
    private boolean mPrintLog;
    /**
     * Starts as background, so traffic before the first status change is counted as background.
     */
    private int mStatus = AppRunningWatchDog.APP_STATUS_BACKGROUND;
    private long mLastBytes;
    private long mForegroundBytes;
    private long mBackgroundBytes;

    private NetFlowMonitor(Context context) {
        mUid = context.getApplicationInfo().uid;
    }

    public static synchronized NetFlowMonitor getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new NetFlowMonitor(context);
        }
        return sInstance;
    }

    /**
     * @param enable   是否统计
     * @param printLog 是否在每次结算时打印
     */
    public void initNetFlowMonitor(boolean enable, boolean printLog) {
        mEnable = enable;
        mPrintLog = printLog;
        mLastBytes = totalBytes();
    }

    public synchronized void onStatusChanged(int appStatus) {
        if (!mEnable) {
            return;
        }
        long now = totalBytes();
        // Example: from a baseline of 1000, a change to foreground at 1500 adds 500 to background;
        // a change back at 4000 then adds 2500 to foreground.
        if (mStatus == AppRunningWatchDog.APP_STATUS_FOREGROUND) {
            mForegroundBytes += now - mLastBytes;
        } else {
            mBackgroundBytes += now - mLastBytes;
        }
        mLastBytes = now;
        mStatus = appStatus;
        if (mPrintLog) {
            Logger.d(TAG, "foreground bytes: " + mForegroundBytes + ", background bytes: " + mBackgroundBytes);
        }
    }

    /**
     * Sum of received and sent bytes for the app's uid; 0 when either counter is unsupported.
     */
    private long totalBytes() {
        long rx = TrafficStats.getUidRxBytes(mUid);
        long tx = TrafficStats.getUidTxBytes(mUid);
        // 设备不支持时返回 UNSUPPORTED(-1)
        return rx == TrafficStats.UNSUPPORTED || tx == TrafficStats.UNSUPPORTED ? 0 : rx + tx;
    }
}
