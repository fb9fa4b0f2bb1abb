package com.quatavex.bz.push;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTTransmitMessage;
import com.quatavex.bz.Backend;
import com.quatavex.bz.account.AccountManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /** The account is held in memory across tests: leave none behind. */
    @After
    public void logOut() {
        AccountManager.clearAccount();
    }

    private static String logged() {
        StringBuilder all = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GTIntentService")) {
            all.append(item.msg).append('\n');
        }
        return all.toString();
    }

    /** The app's receiver gets the client id and the messages; the client id reaches the backend after log-in. */
    @Test
    public void receiverGetsMessagesAndTheClientIdReachesTheBackend() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String clientId = PushManager.getInstance().getClientid(app);
        assertTrue(logged().contains("onReceiveClientId -> clientid = " + clientId));
        assertTrue(PushManager.getInstance().deliverMessage(new GTTransmitMessage("msg-7")));
        assertTrue(logged().contains("onReceiveMessageData -> clientid = msg-7"));

        JsonObject user = Backend.server.db.getAsJsonArray("users").get(1).getAsJsonObject();
        Backend.logIn("13800000002");
        Backend.waitFor(() -> user.has("clientid") && user.get("clientid").getAsString().equals(clientId));

        // before the push SDK has a client id, logging in still works and sends none
        app.getSharedPreferences("push_stand_in", Context.MODE_PRIVATE).edit().clear().commit();
        Backend.logIn("13800000002");
        Backend.waitFor(() -> user.get("clientid").getAsString().isEmpty());
        assertTrue(AccountManager.isLogin());
    }
}
