// Stand-in for Umeng's common SDK class com.umeng.commonsdk.UMConfigure, which analytics 6.1.4 (on the class
// path) lacks.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    /**
     * Nothing to set up: analytics 6.1.4 reads its app key and channel from the manifest meta-data itself.
     */
    public static void init(Context context, int deviceType, String secret) {
    }
}
