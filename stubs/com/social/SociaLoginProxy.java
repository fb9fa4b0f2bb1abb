// Stand-in for the social SDK's WeChat sign-in proxy (com.social.SociaLoginProxy). It never signs in: a WeChat
// login only reports failure to its listener.
package com.social;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public class SociaLoginProxy {

    private final Context mContext;

    private SociaLoginProxy(Context context) {
        mContext = context;
    }

    public static SociaLoginProxy newInstance(Context context) {
        return new SociaLoginProxy(context);
    }

    public boolean isInstalledWeChat() {
        try {
            mContext.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * No WeChat SDK here: the listener (may be null) is told that sign-in failed.
     */
    public void wechatLogin(Activity activity, LoginListener listener) {
        if (listener != null) {
            listener.onFail("WeChat sign-in is not available");
        }
    }

    /**
     * Nothing is signed in with the platform, so logging out completes at once.
     */
    public void logout(Context context, int platform, LoginOutCallBack callBack) {
        callBack.onStart();
        callBack.onComplete();
    }

    public interface LoginListener {
        void onFail(String reason);
    }

    public interface LoginOutCallBack {
        void onStart();

        void onComplete();
    }
}
