/*
 * Drives registration, password retrieval and WeChat phone binding under Robolectric against a
 * backend started once for the class, reading issued SMS codes and user rows straight from the
 * backend's JSON tables. sendCode is the step all three flows share: it checks that a shortened
 * number is refused, sends to the real number, waits for the countdown and looks up the code,
 * which the test then types. Each test starts logged out with account type 1 and leaves no account
 * behind. AsyncTasks run on the thread pool, and the double-click guard is reset, so countdowns
 * and click times do not carry into later tests.
 */
package com.quatavex.bz.account;

import static com.quatavex.bz.Ui.click;
import static com.quatavex.bz.Ui.text;
import static com.quatavex.bz.Ui.toast;
import static com.quatavex.bz.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatavex.bz.Backend;
import com.quatavex.bz.Ui;
import com.quatavex.bz.R;
import com.quatavex.bz.account.activity.BindPhoneActivity;
import com.quatavex.bz.account.activity.LoginActivity;
import com.quatavex.bz.account.activity.RegisterActivity;
import com.quatavex.bz.account.activity.RetrievePasswordActivity;
import com.quatavex.bz.account.event.WxLoginEvent;
import com.quatavex.bz.home.HomeActivity;
import com.dramero.commonlib.utils.DoubleClickUtil;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @BeforeClass
    public static void backend() throws Exception {
        // The tests share this backend's tables, so each test uses its own phone number (…11 and
        // …12), which keeps their users and SMS codes apart.
        Backend.start();
    }

    /** The account is held in memory across tests: leave none behind. */
    @After
    public void logOut() {
        AccountManager.clearAccount();
    }

    @Before
    public void setUp() {
        // the 60 s send-code countdowns would hold the serial AsyncTask queue for later tests
        ShadowPausedAsyncTask.overrideExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // the double-tap guard's last time may come from another test's clock
        ReflectionHelpers.setStaticField(DoubleClickUtil.class, "sLastClickTime", 0L);
        // Cleared here as well as after each test, so a test starts logged out whatever ran before
        // it.
        AccountManager.clearAccount();
        // Every test starts from account type 1, whatever type an earlier test set.
        AccountManager.setAccountType(1);
    }

    /** Sends the code to the phone (a malformed one is refused) and waits until the backend has issued it. */
    private static String sendCode(Activity screen, String phone) throws Exception {
        // Dropping the first digit turns 13900000011 into the ten-digit 3900000011, which the
        // screen must refuse with the toast asserted next.
        type(screen, R.id.et_phone, phone.substring(1));
        click(screen, R.id.tv_send_code);
        assertEquals("手机号码不正确!", toast());
        type(screen, R.id.et_phone, phone);
        click(screen, R.id.tv_send_code);
        // The label ends in the seconds suffix only once the countdown runs; the code is read from
        // the backend after that point.
        Backend.waitFor(() -> text(screen, R.id.tv_send_code).endsWith("秒"));
        return code(phone);
    }

    /**
     * Returns the code of the first sms_codes row for this phone in array order, or null when the
     * phone has none.
     */
    private static String code(String phone) {
        for (JsonElement e : Backend.server.db.getAsJsonArray("sms_codes")) {
            if (e.getAsJsonObject().get("phone").getAsString().equals(phone)) {
                return e.getAsJsonObject().get("code").getAsString();
            }
        }
        return null;
    }

    private static JsonObject user(String phone) {
        for (JsonElement e : Backend.server.db.getAsJsonArray("users")) {
            // Rows without a contact_way are skipped instead of failing on a null. Callers use the
            // result directly, so a missing user surfaces as a NullPointerException.
            JsonElement p = e.getAsJsonObject().get("contact_way");
            if (p != null && p.getAsString().equals(phone)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Register, then retrieve the password of that phone: each checks the code issued to the phone before it acts. */
    @Test
    public void registerAndRetrievePassword() throws Exception {
        // setup() takes the login screen through create, start and resume. The controller is kept
        // so the screen can be destroyed at the end.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        click(login, R.id.tv_register);
        RegisterActivity register = Ui.next(RegisterActivity.class);
        String phone = "13900000011";
        String code = sendCode(register, phone);
        type(register, R.id.et_login_password, "abc123");
        type(register, R.id.et_verification_code, code);
        // The agreement box is still unchecked, so the attempt stops at the agreement toast.
        click(register, R.id.btn_register);
        assertEquals("请勾选用户协议!", toast());
        register.<android.widget.CheckBox>findViewById(R.id.cb_user_agreement).setChecked(true);
        // This code always differs from the issued one: an issued 111111 gets 222222, and any
        // other code gets 111111.
        type(register, R.id.et_verification_code, code.equals("111111") ? "222222" : "111111");
        click(register, R.id.btn_register);
        // The rejection comes back from the backend later, so the test polls for the toast instead
        // of asserting it at once.
        Backend.waitFor(() -> "短信验证失败".equals(toast()));
        type(register, R.id.et_verification_code, code);
        click(register, R.id.btn_register);
        // A successful registration finishes the screen; that is the point at which the toast,
        // result and account can be checked.
        Backend.waitFor(register::isFinishing);
        assertEquals("注册成功,恭喜", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        assertEquals(phone, AccountManager.getAccountBean().contact_way);
        // The token kept locally must be the access_token the backend stored on the new user's
        // row.
        assertEquals(user(phone).get("access_token").getAsString(), AccountManager.getToken());

        // The login screen is still alive under the finished register screen, so the retrieval
        // flow starts from it.
        click(login, R.id.tv_forget_password);
        RetrievePasswordActivity retrieve = Ui.next(RetrievePasswordActivity.class);
        code = sendCode(retrieve, phone);
        type(retrieve, R.id.et_verification_code, code);
        type(retrieve, R.id.et_login_password, "abc456");
        click(retrieve, R.id.btn_retrieve);
        Backend.waitFor(retrieve::isFinishing);
        assertEquals("密码重置成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(retrieve).getResultCode());
        // The reset has to reach the user's row in the backend, not only the screen.
        assertEquals("abc456", user(phone).get("password").getAsString());
        // Destroys the login screen so it does not outlive the test.
        controller.destroy();
    }

    /** WeChat sign-in of an unbound account asks for a phone; binding it checks the code and signs in. */
    @Test
    public void bindPhoneAfterWeChatSignIn() throws Exception {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        WxLoginEvent event = new WxLoginEvent();
        event.code = "wx-auth-code-1";
        // The handler is called directly with an event carrying only an auth code.
        controller.get().handleWxLogin(event);
        Backend.waitFor(() -> AccountManager.getAccountBean() != null);
        // The account is known but not logged in and not bound, which is the state that leads to
        // the bind screen.
        assertTrue(!AccountManager.isLogin() && AccountManager.getAccountBean().is_binding == 0);
        BindPhoneActivity bind = Ui.next(BindPhoneActivity.class);
        String phone = "13900000012";
        String code = sendCode(bind, phone);
        type(bind, R.id.et_verification_code, code);
        // On the bind screen the confirm button has the id btn_retrieve.
        click(bind, R.id.btn_retrieve);
        // Becoming logged in marks the end of the bind request.
        Backend.waitFor(AccountManager::isLogin);
        assertEquals("绑定成功", toast());
        assertEquals(1, AccountManager.getAccountBean().is_binding);
        assertEquals(phone, AccountManager.getAccountBean().contact_way);
        // The backend row bound to this phone carries the same openid as the account, so the phone
        // went onto the WeChat user.
        assertEquals(user(phone).get("openid").getAsString(), AccountManager.getAccountBean().openid);
        // Binding ends by starting the home screen.
        assertEquals(HomeActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        controller.destroy();
    }
}
