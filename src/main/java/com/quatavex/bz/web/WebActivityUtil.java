/*
 * Starts a caller-chosen web activity class, optionally passing a title and the refresh flag that
 * CommonWebActivity reads. A null title is replaced by the app name. Non-activity contexts get a
 * new-task flag, and the for-result variant needs an Activity.
 */
package com.quatavex.bz.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.quatavex.bz.R;

public class WebActivityUtil {


    public static void startWeb(Context context, String title, boolean refresh, Class activityClass) {
        Intent intent = new Intent(context, activityClass);
        // A non-Activity context can start an activity only with FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        String webViewTitle = title == null ? context.getString(R.string.app_name) : title;
        intent.putExtra(NormalWebActivity.KEY_TITLE, webViewTitle);
        // Same key CommonWebActivity reads to enable pull-to-refresh.
        intent.putExtra("refresh", refresh);
        context.startActivity(intent);
    }

    /**
     * Takes an Activity, so no task flag is set; the result comes back to that activity's
     * onActivityResult with requestCode.
     */
    public static void startWebForResult(Activity context, int requestCode, String title, boolean refresh, Class activityClass) {
        Intent intent = new Intent(context, activityClass);
        String webViewTitle = title == null ? context.getString(R.string.app_name) : title;
        intent.putExtra(NormalWebActivity.KEY_TITLE, webViewTitle);
        intent.putExtra("refresh", refresh);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Passes no extras, so a CommonWebActivity subclass sees a null title, refresh off and the
     * toolbar shown.
     */
    public static void startWeb(Context context, Class activityClass) {
        Intent intent = new Intent(context, activityClass);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
