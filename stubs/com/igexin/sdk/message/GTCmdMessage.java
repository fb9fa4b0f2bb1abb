// Stand-in for the Getui push SDK's GTCmdMessage: result of a push command (the stand-in sends none).
package com.igexin.sdk.message;

public class GTCmdMessage {

    private final String mPkgName;

    public GTCmdMessage(String pkgName) {
        mPkgName = pkgName;
    }

    public String getPkgName() {
        return mPkgName;
    }
}
