// Stand-in for the Getui push SDK's GTNotificationMessage: a shown push notification (the stand-in shows none).
package com.igexin.sdk.message;

public class GTNotificationMessage {

    private final String mPkgName;

    public GTNotificationMessage(String pkgName) {
        mPkgName = pkgName;
    }

    public String getPkgName() {
        return mPkgName;
    }
}
