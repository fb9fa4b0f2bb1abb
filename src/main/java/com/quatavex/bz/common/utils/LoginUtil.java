/*
 * Asks the user to log in with a two-button dialog shown on the activity that AppRunningWatchDog
 * reports as topmost. Cancel just closes the dialog, and the login button closes it and opens
 * LoginActivity for a result.
 */
package com.quatavex.bz.common.utils;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.quatavex.bz.WPApplication;
import com.quatavex.bz.account.activity.LoginActivity;
import com.dramero.commonlib.mointor.AppRunningWatchDog;

public class LoginUtil {
    public static void showLoginDialog() {
        AlertDialog dialog = new AlertDialog.Builder(AppRunningWatchDog.getInstance(WPApplication.getAppliction()).getTopActivity())
                .setTitle("当前操作需要登录")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (dialog != null) dialog.dismiss();
                    }
                })
                .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (dialog != null) dialog.dismiss();
                        // The top activity is looked up again at click time, not reused from when
                        // the dialog was built.
                        LoginActivity.invokeForResult(AppRunningWatchDog.getInstance(WPApplication.getAppliction()).getTopActivity());
                    }
                })
                .create();
        dialog.show();
    }
}
