// Stand-in for the Getui push SDK's PushManager. It contacts no server: the client id is generated locally and
// kept in preferences, and messages reach the registered GTIntentService only through deliverMessage.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

public class PushManager {

    private static final PushManager sInstance = new PushManager();
    private static final String PREFS = "push_stand_in";
    private static final String KEY_CLIENT_ID = "client_id";

    private Context mContext;
    private Class<? extends GTIntentService> mServiceClass;
    private GTIntentService mService;

    public static PushManager getInstance() {
        return sInstance;
    }

    /**
     * Creates the client id on first use and hands it to the registered service, if any.
     */
    public synchronized void initialize(Context context) {
        mContext = context.getApplicationContext();
        SharedPreferences prefs = mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getString(KEY_CLIENT_ID, null) == null) {
            prefs.edit().putString(KEY_CLIENT_ID, UUID.randomUUID().toString().replace("-", "")).apply();
        }
        handOverClientId();
    }

    /**
     * Remembers the app's receiver; it gets the client id once initialize has run.
     */
    public synchronized void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        mServiceClass = serviceClass;
        mService = null;
        handOverClientId();
    }

    /**
     * Null until initialize has run once.
     */
    public String getClientid(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_CLIENT_ID, null);
    }

    /**
     * Passes a message to the registered service on the calling thread (for the app's start or tests).
     * Returns false when initialize has not run or no service is registered.
     */
    public synchronized boolean deliverMessage(GTTransmitMessage message) {
        if (service() == null) {
            return false;
        }
        mService.onReceiveMessageData(mContext, message);
        return true;
    }

    private void handOverClientId() {
        if (service() != null) {
            mService.onReceiveClientId(mContext, getClientid(mContext));
        }
    }

    private GTIntentService service() {
        if (mService == null && mContext != null && mServiceClass != null) {
            try {
                mService = mServiceClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return mService;
    }
}
