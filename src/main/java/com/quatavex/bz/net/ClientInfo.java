/*
 * Builds a JSON description of the installed app and keeps the last string built in a static
 * cache. The JSON holds the package name, platform "Android", version code and name, and the
 * UMENG_CHANNEL manifest meta-data value. With a context it rebuilds the JSON on every call.
 * Without one it returns the string cached by an earlier call, or null if none was built. Any
 * exception while building returns null and leaves the cache unchanged.
 */
package com.quatavex.bz.net;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.quatavex.bz.base.BaseBean;
import com.dramero.commonlib.utils.AppUtils;
import com.dramero.commonlib.utils.NetworkUtil;

import org.json.JSONObject;

public class ClientInfo extends BaseBean {

    private static final String TAG = "ClientInfo";
    private static String mClientInfo;

    public static String buildClientInfo(Context context) {
        if (context == null) {
            return mClientInfo != null ? mClientInfo : null;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("packageName", context.getPackageName());
            jsonObject.put("platform", "Android");
            jsonObject.put("version", AppUtils.getAppVersionCode(context));
            jsonObject.put("versionName", AppUtils.getAppVersionName(context));
            jsonObject.put("channel", getMetaKey(context, "UMENG_CHANNEL"));

            mClientInfo = jsonObject.toString();
            return mClientInfo;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Maps NetworkUtil's numeric network type to a text label; any value outside 0 to 5 becomes
     * "other".
     */
    private static String getNetworkType(Context context) {
        int networkType = NetworkUtil.getNetworkType(context);
        if (networkType == 1) {
            return "2g";
        } else if (networkType == 2) {
            return "3g";
        } else if (networkType == 3) {
            return "4g";
        } else if (networkType == 4) {
            return "mobile";
        } else if (networkType == 0) {
            return "wifi";
        } else if (networkType == 5) {
            return "none";
        } else {
            return "other";
        }
    }

    private static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    private static String getMetaKey(Context context, String key) {
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                                             .getApplicationInfo(context.getPackageName(),
                                                                 PackageManager.GET_META_DATA);
            // A missing key yields the text "null" through String.valueOf, and an unknown package
            // yields "". Other exceptions reach buildClientInfo, which then returns null.
            return String.valueOf(appInfo.metaData.get(key));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
