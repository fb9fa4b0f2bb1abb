/*
 * Keeps a snapshot of the active network's type and connected state and rebuilds it on each
 * connectivity broadcast. Listeners are called only when the type or the connected flag differs
 * from the previous snapshot. The single instance registers itself on the application context when
 * first created. Listeners receive the old snapshot, the new one and one built from the network
 * named in the broadcast.
 */
package com.dramero.commonlib.mointor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 监听网络连接广播，当前活动网络变化时通知已注册的监听者。
 */
public class NetworkStatusMonitor extends BroadcastReceiver {

    private static NetworkStatusMonitor sInstance;

    private final Context mContext;
    /**
     * Copy-on-write, so a listener registered during a dispatch does not disturb the loop in
     * onReceive.
     */
    private final List<NetWorkChangeListener> mListeners = new CopyOnWriteArrayList<>();
    private ConnectInfo mCurrent;

    public interface NetWorkChangeListener {
        /**
         * @param sourceInfo 广播所涉及的那个网络
         */
        void onNetWorkChangeListener(ConnectInfo oldInfo, ConnectInfo newInfo, ConnectInfo sourceInfo);
    }

    public static class ConnectInfo {
        /** ConnectivityManager.TYPE_*，无网络为 -1 */
        public final int type;
        public final boolean connected;

        ConnectInfo(NetworkInfo info) {
            // A null NetworkInfo, as when nothing is active or the broadcast has no extra, becomes
            // type -1 and not connected.
            type = info == null ? -1 : info.getType();
            connected = info != null && info.isConnected();
        }
    }

    private NetworkStatusMonitor(Context context) {
        mContext = context.getApplicationContext();
        // Set before registering, so onReceive never reads a null snapshot.
        mCurrent = new ConnectInfo(activeInfo());
        mContext.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static synchronized NetworkStatusMonitor getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new NetworkStatusMonitor(context);
        }
        return sInstance;
    }

    public void registNetChangeListener(NetWorkChangeListener listener) {
        // A listener already in the list is ignored, so it is not called twice per change.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectInfo oldInfo = mCurrent;
        ConnectInfo newInfo = new ConnectInfo(activeInfo());
        // Example: going from Wi-Fi connected to mobile connected changes the type and notifies; a
        // broadcast that leaves the active network as it was is dropped.
        if (newInfo.type == oldInfo.type && newInfo.connected == oldInfo.connected) {
            return;
        }
        mCurrent = newInfo;
        ConnectInfo sourceInfo = new ConnectInfo((NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO));
        for (NetWorkChangeListener listener : mListeners) {
            listener.onNetWorkChangeListener(oldInfo, newInfo, sourceInfo);
        }
    }

    private NetworkInfo activeInfo() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
