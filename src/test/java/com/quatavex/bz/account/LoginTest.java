/*
 * Covers phone-and-password sign-in against the test backend. The first test opens the log-in
 * screen through LoginUtil's dialog. It fails once with a wrong password, then signs in and checks
 * the stored token, the saved account, the single LoginEvent, the move to home and an authorised
 * request. The second test runs the screen's own input checks, one error reported by the backend,
 * and the missing WeChat app.
 */
package com.quatavex.bz.account;

import static com.quatavex.bz.Ui.click;
import static com.quatavex.bz.Ui.toast;
import static com.quatavex.bz.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.google.gson.JsonObject;
import com.quatavex.bz.Backend;
import com.quatavex.bz.Ui;
import com.quatavex.bz.R;
import com.quatavex.bz.WPApplication;
import com.quatavex.bz.account.activity.LoginActivity;
import com.quatavex.bz.account.event.LoginEvent;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.common.utils.LoginUtil;
import com.quatavex.bz.home.HomeActivity;
import com.quatavex.bz.net.ServiceFactory;
import com.dramero.commonlib.utils.SharePrefUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /** The account is held in memory across tests: leave none behind. */
    @After
    public void logOut() {
        AccountManager.clearAccount();
    }

    public static class Events {
        /**
         * Counts LoginEvents received while registered.
         */
        public int logins;

        @Subscribe
        public void on(LoginEvent event) {
            logins++;
        }
    }

    /** The log-in dialog opens the log-in screen; a wrong password shows the backend's message, the right one stores the account. */
    @Test
    public void logInByPhoneAndPassword() throws Exception {
        AccountManager.clearAccount();
        // showLoginDialog takes no activity, so a plain activity is started first. The log-in
        // request is then read from that activity's shadow.
        Activity asking = Robolectric.buildActivity(Activity.class).setup().get();
        LoginUtil.showLoginDialog();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowActivity.IntentForResult asked = shadowOf(asking).getNextStartedActivityForResult();
        assertEquals(CommonConstants.REQUEST_CODE.LOGIN, asked.requestCode);
        // Built from the requested intent, so the screen sees what the dialog asked for.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, asked.intent).setup().get();
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            type(login, R.id.et_phone, "13800000001");
            type(login, R.id.et_pswd, "abc999");
            click(login, R.id.btn_login);
            // The wrong password passes local checks, and the error message comes back from the
            // backend.
            Backend.waitFor(() -> "手机号或密码错误".equals(toast()));
            assertFalse(AccountManager.isLogin());

            type(login, R.id.et_pswd, "abc123");
            click(login, R.id.btn_login);
            Backend.waitFor(AccountManager::isLogin);
            // The stored token must be the one the first seeded user holds in the backend.
            JsonObject user = Backend.server.db.getAsJsonArray("users").get(0).getAsJsonObject();
            assertEquals(user.get("access_token").getAsString(), AccountManager.getToken());
            assertTrue(SharePrefUtils.getString(WPApplication.getContext(), "account", "").contains(AccountManager.getToken()));
            // Only the successful attempt posts a LoginEvent, so the count is exactly one.
            assertEquals(1, events.logins);
            Intent home = shadowOf(login).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
            // the stored token goes with later requests
            assertEquals(0, ServiceFactory.getAccountService().getUserIndex("api/user/index").blockingFirst().getCode());
        } finally {
            // EventBus.getDefault() is shared by the whole process. Both the counter and the
            // screen's own registration are removed so they do not reach later tests.
            EventBus.getDefault().unregister(events);
            EventBus.getDefault().unregister(login);
        }
    }

    /** The screen's own phone and password rules stop a request; the backend's format error and WeChat's absence show too. */
    @Test
    public void refusesWhatTheRulesRefuse() throws Exception {
        AccountManager.clearAccount();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each case gives a phone, a password and the expected toast. The screen checks these
        // locally, so the toast is read with no wait. The two password messages differ: one is for
        // a disallowed character and the other for a five-character length.
        String[][] cases = {{"", "abc123", "请填写手机号码!"}, {"1380000000", "abc123", "手机号码不正确!"},
                {"13800000001", "", "请填写密码!"}, {"13800000001", "abc-12", "密码由6-20字母或数字组成!"},
                {"13800000001", "abc12", "密码由6-20位字母或数字组成!"}};
        for (String[] c : cases) {
            type(login, R.id.et_phone, c[0]);
            type(login, R.id.et_pswd, c[1]);
            click(login, R.id.btn_login);
            assertEquals(c[2], toast());
        }
        // This input passes the screen's checks, so the rejection comes from the backend and is
        // awaited.
        type(login, R.id.et_phone, "2380000000x");
        type(login, R.id.et_pswd, "abc123");
        click(login, R.id.btn_login);
        Backend.waitFor(() -> "手机号格式不正确".equals(toast()));

        click(login, R.id.btn_wechat_login);
        assertEquals("请您先安装微信，谢谢", toast());
        assertFalse(AccountManager.isLogin());
        // With no WeChat app present, nothing is started and no account is stored.
        assertNull(shadowOf(login).getNextStartedActivity());
        EventBus.getDefault().unregister(login);
    }
}
