/*
 * Receives callbacks from the igexin push SDK by extending GTIntentService. Each override only
 * writes a line to the error log under the tag "GTIntentService". None of them stores state, shows
 * a notification or forwards data to the rest of the app.
 */
package com.quatavex.bz.push;

import android.content.Context;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public class PushIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int i){
        Log.e("GTIntentService", "onReceiveMessageData -> pid = " + i);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage){
        // Only the message id is logged; the payload of the transmitted message is never read.
        Log.e("GTIntentService", "onReceiveMessageData -> clientid = " + gtTransmitMessage.getMessageId());
    }

    @Override
    public void onReceiveClientId(Context context, String s){
        // The client id reaches this class only through this callback, and it is logged but not
        // kept.
        Log.e("GTIntentService", "onReceiveClientId -> clientid = " + s);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean b){
        Log.e("GTIntentService", "onReceiveOnlineState -> online = " + b);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage){
        Log.e("GTIntentService", "onReceiveCommandResult -> cmdMessage = " + gtCmdMessage.getPkgName());
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage){
        Log.e("GTIntentService", "onNotificationMessageArrived -> cmdMessage = " + gtNotificationMessage.getPkgName());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage){
        Log.e("GTIntentService", "onNotificationMessageClicked -> cmdMessage = " + gtNotificationMessage.getPkgName());
    }
}
