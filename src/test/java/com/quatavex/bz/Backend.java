package com.quatavex.bz;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.account.service.AccountRequestBody;
import com.quatavex.bz.net.ServiceFactory;

import backend.ShopBackend;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * The backend stand-in for the tests: started once per test JVM, before the first Application is
 * created (call {@link #start()} from @BeforeClass), with the app pointed at it.
 */
public final class Backend {
    public static ShopBackend server;

    public static synchronized void start() throws IOException {
        if (server == null) {
            server = new ShopBackend();
            System.setProperty("shop.base.url", server.start());
        }
    }

    /**
     * Signs in as a seeded user (password abc123) with the app's own log-in request, and stores the
     * account as the log-in screen does.
     */
    public static void logIn(String phone) {
        AccountManager.cacheAccount(ServiceFactory.getAccountService().login("api/passport/login-by-mobile",
                AccountRequestBody.loginByMobile(phone, "abc123")).blockingFirst().getData());
    }

    /** Runs the main looper until the condition holds (network answers arrive on worker threads). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
