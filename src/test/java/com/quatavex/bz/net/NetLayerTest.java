/*
 * Exercises the app's network layer against a local backend that is started once for the class. A
 * presenter call must deliver the parsed data to its callback, and a blocking home-service call
 * checks the store id added for each account type. Subscriptions through CommonObserver must end
 * in errors carrying specific codes. Callbacks arrive on the main thread and write into
 * one-element holder arrays, which Backend.waitFor polls. The error test points NetManager at an
 * unreachable port and restores the "shop.base.url" property afterwards, so later tests can reach
 * the backend again.
 */
package com.quatavex.bz.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.quatavex.bz.Backend;
import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.base.interf.INetRespones;
import com.quatavex.bz.home.AdvertiseBean;
import com.quatavex.bz.mine.bean.EvaluateRuleBean;
import com.quatavex.bz.mine.presenter.MinePresenterImpl;
import com.dramero.commonlib.http.Result;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NetLayerTest {

    /**
     * Runs before any test in the class, since every test reads from or calls Backend.server.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /** The presenter's request reaches the stand-in and its envelope's data reaches onNetSuccess. */
    @Test
    public void presenterDeliversTheEnvelopeData() throws Exception {
        // A one-element array lets the anonymous callback write a result even though it can only
        // capture effectively final locals.
        final EvaluateRuleBean[] got = new EvaluateRuleBean[1];
        // getEvaluateRule is asynchronous, so the assertion can only run after waitFor sees the
        // callback's write.
        new MinePresenterImpl(new INetRespones<EvaluateRuleBean, Void>() {
            @Override
            public void onNetSuccess(EvaluateRuleBean bean, Void aVoid, int what) {
                got[0] = bean;
            }

            // Errors are swallowed, so a failed request leaves got[0] null and waitFor keeps
            // polling instead of an assertion failing here.
            @Override
            public void onError(ExceptionHandle.ResponeThrowable e, int action) {
            }
        }).getEvaluateRule();
        Backend.waitFor(() -> got[0] != null);
        // The expected value is read from the backend's JSON db, so the check follows the seeded
        // data rather than a fixed string.
        assertEquals(Backend.server.db.getAsJsonObject("evaluate_rule").get("first").getAsString(), got[0].first);
    }

    /** AppInterceptor adds the store of the account type: personal 126, company 130. */
    @Test
    public void storeIdFollowsTheAccountType() {
        // The first advert's id tells which store the request carried: "1" under the starting
        // account type and "2" after switching to type 2.
        assertEquals("1", advertise().getData().get(0).id);
        AccountManager.setAccountType(2);
        assertEquals("2", advertise().getData().get(0).id);
    }

    /**
     * blockingFirst waits on the calling thread for the first emission, so this helper needs
     * neither schedulers nor polling.
     */
    private static Result<List<AdvertiseBean>, Void> advertise() {
        return ServiceFactory.getHomeService().loadAdvertiseist("api/app/advertise").blockingFirst();
    }

    /** A business error keeps its code and message; an HTTP error becomes 1003, a refused connection 1002. */
    @Test
    public void errorsReachTheObserverWithTheirCodes() throws Exception {
        // This route answers with a business failure, whose code -1 must pass through unchanged.
        assertEquals(-1, error("api/user/appget").getCode());
        // An unknown route produces an HTTP error status, which is mapped to HTTP_ERROR.
        assertEquals(ExceptionHandle.ERROR.HTTP_ERROR, error("no/such/route").getCode());
        // Nothing listens on loopback port 1, so the connection is refused and reported as
        // NETWORK_ERROR.
        NetManager.getInstance().init("http://127.0.0.1:1/");
        try {
            assertEquals(ExceptionHandle.ERROR.NETWORK_ERROR, error("api/app/advertise").getCode());
        } finally {
            // This runs in finally so that a failed assertion cannot leave later tests pointed at
            // the dead port.
            NetManager.getInstance().init(System.getProperty("shop.base.url"));
        }
    }

    /**
     * Subscribes the same way app code does and returns the error it receives; the assertNull
     * below fails the test if the route succeeded.
     */
    private static ExceptionHandle.ResponeThrowable error(String route) throws Exception {
        final ExceptionHandle.ResponeThrowable[] got = new ExceptionHandle.ResponeThrowable[1];
        final Object[] data = new Object[1];
        ServiceFactory.getHomeService().loadAdvertiseist(route)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonObserver<List<AdvertiseBean>, Void>() {
                    @Override
                    public void onCommonSuccess(List<AdvertiseBean> list, Void extData) {
                        data[0] = list;
                    }

                    @Override
                    public void onCommonError(ExceptionHandle.ResponeThrowable ex) {
                        got[0] = ex;
                    }
                });
        // Waiting on either callback means a success ends the poll too, rather than leaving it
        // waiting for an error.
        Backend.waitFor(() -> got[0] != null || data[0] != null);
        assertNull(data[0]);
        return got[0];
    }
}
