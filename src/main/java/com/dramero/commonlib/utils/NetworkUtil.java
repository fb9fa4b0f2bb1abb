/*
 * Reads the active network from ConnectivityManager and reports whether it is connected, or which
 * of seven codes describes it.
 */
package com.dramero.commonlib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtil {

    private static NetworkInfo getActiveInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean hasNetwork(Context context) {
        NetworkInfo info = getActiveInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * @return 0 wifi, 1 2g, 2 3g, 3 4g, 4 其它移动网络, 5 无网络, 6 其它
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = getActiveInfo(context);
        // Checked first, so a Wi-Fi or mobile network that is not connected still reports 5.
        if (info == null || !info.isConnected()) {
            return 5;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 0;
        }
        // Ethernet, Bluetooth and other non-mobile transports end here.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return 6;
        }
        // Mobile subtypes map by generation: LTE gives 3, while a subtype not listed, such as
        // NETWORK_TYPE_NR, falls to the default 4.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 1;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return 2;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 3;
            default:
                return 4;
        }
    }
}
