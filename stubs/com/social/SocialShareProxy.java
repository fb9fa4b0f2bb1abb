// Stand-in for the social SDK's WeChat share proxy (com.social.SocialShareProxy): sends nothing and only logs
// what was asked.
package com.social;

import android.content.Context;
import android.util.Log;

public class SocialShareProxy {

    private static final String TAG = "SocialShareProxy";

    private SocialShareProxy() {
    }

    public static SocialShareProxy newInstance(Context context) {
        return new SocialShareProxy();
    }

    public void openMiniProgram(String path) {
        Log.i(TAG, "WeChat not available, mini program not opened: " + path);
    }

    public void shareToWXMiniProgram(MiniProgramInfo info) {
        Log.i(TAG, "WeChat not available, not shared: " + info.path);
    }
}
