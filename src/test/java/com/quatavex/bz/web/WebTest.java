/*
 * Tests the web screen and the H5 link table under Robolectric, without starting Backend. Small
 * helpers build a plain launcher activity, find the WebView and pop the next started intent from
 * the application shadow. The tests cover title and toolbar options, and which URLs the
 * WebViewClient intercepts and where they lead. They also cover back navigation over the WebView
 * history and the error page shown while no network is active.
 */
package com.quatavex.bz.web;

import static com.quatavex.bz.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.quatavex.bz.R;
import com.quatavex.bz.Ui;
import com.quatavex.bz.goods.GoodsCouponListActivity;
import com.quatavex.bz.goods.GoodsDetailActivity;
import com.quatavex.bz.home.HomeActivity;
import com.quatavex.bz.widget.ErrorLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WebTest {

    /**
     * The host used by every link check; known paths are appended to it.
     */
    private static final String PAGE = "http://api.shop.example/index2/index.html";

    /**
     * Each call builds a fresh, set-up Activity to launch from.
     */
    private static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static WebView webView(Activity web) {
        return web.findViewById(R.id.web_view);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees the following one,
     * or null when none is left.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Title and toolbar as asked; known links leave the page for their screen, others load; back walks the history. */
    @Test
    public void pageWithTitleLinksAndHistory() {
        // The arguments are the URL, the toolbar-hidden flag and the title.
        NormalWebActivity.invoke(caller(), PAGE, false, "首页");
        NormalWebActivity web = Ui.next(NormalWebActivity.class);
        assertEquals("首页", text(web, R.id.tv_middle_title));
        assertEquals(PAGE, shadowOf(webView(web)).getLastLoadedUrl());
        // true means the client handled the cart link itself. The home intent it started asks for
        // page index 3.
        assertTrue(shadowOf(webView(web)).getWebViewClient().shouldOverrideUrlLoading(webView(web), "http://api.shop.example/pages/cart/cart"));
        assertEquals(3, next().getIntExtra(HomeActivity.PAGE_INDEX, -1));
        // A path outside the table gives false, so the WebView loads it itself.
        assertFalse(shadowOf(webView(web)).getWebViewClient().shouldOverrideUrlLoading(webView(web), "http://api.shop.example/menu/index.html"));

        // the page went on to another one: two entries in the web history
        shadowOf(webView(web)).pushEntryToHistory(PAGE);
        shadowOf(webView(web)).pushEntryToHistory("http://api.shop.example/menu/index.html");
        // The first back steps back through the history to PAGE and keeps the screen open. The
        // second, with no earlier entry left, finishes the activity.
        web.onBackPressed();
        assertEquals(PAGE, webView(web).getOriginalUrl());
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertTrue(web.isFinishing());

        // true hides the custom toolbar.
        NormalWebActivity.invoke(caller(), PAGE, true, "");
        assertEquals(View.GONE, Ui.next(NormalWebActivity.class).findViewById(R.id.custom_tool_bar).getVisibility());
        WebActivityUtil.startWeb(caller(), "活动", false, NormalWebActivity.class);
        assertEquals("活动", text(Ui.next(NormalWebActivity.class), R.id.tv_middle_title));
    }

    /** H5InvokeJava's link table: each known path opens its native screen. */
    @Test
    public void linkTable() {
        // Ten paths that must each be intercepted. Matching is on the whole path: "/pages/cart"
        // without its last segment is not.
        String[] known = {"/pages/cat-item/cat-item", "/pages/list/list", "/pages/coupon-list/coupon-list", "/pages/pt/index/index",
                "/pages/pt/details/details", "/?path=/pages/index/index", "/pages/web/web", "/pages/goods/goods", "/menu/pages/menuDetail/menuDetail", "/pages/cart/cart"};
        for (String path : known) {
            assertTrue(path, H5InvokeJava.shouldOverrideUrlLoading(Uri.parse("http://api.shop.example" + path)));
        }
        assertFalse(H5InvokeJava.shouldOverrideUrlLoading(Uri.parse("http://api.shop.example/pages/cart")));
        assertFalse(H5InvokeJava.shouldOverrideUrlLoading(Uri.parse("https://m.example/"))); // a site's root page loads
        // A non-http scheme is not intercepted.
        assertFalse(H5InvokeJava.shouldOverrideUrlLoading(Uri.parse("mailto:a@m.example")));

        Context context = caller();
        H5InvokeJava.invokeJava(context, Uri.parse("http://api.shop.example/pages/cat-item/cat-item"));
        // Both the cat-item and the list paths lead to home page index 1.
        assertEquals(1, next().getIntExtra(HomeActivity.PAGE_INDEX, -1));
        H5InvokeJava.invokeJava(context, Uri.parse("http://api.shop.example/pages/list/list"));
        assertEquals(1, next().getIntExtra(HomeActivity.PAGE_INDEX, -1));
        H5InvokeJava.invokeJava(context, Uri.parse("http://api.shop.example/pages/coupon-list/coupon-list"));
        assertEquals(GoodsCouponListActivity.class.getName(), next().getComponent().getClassName());
        // The id query parameter becomes GoodsDetailActivity's int extra, 7 here.
        H5InvokeJava.invokeJava(context, Uri.parse("http://api.shop.example/pages/goods/goods?id=7"));
        Intent goods = next();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(7, goods.getIntExtra(GoodsDetailActivity.INTENT_ID, 0));
        // The target URL is encoded so its own "?b=1" survives. The decoded URL reaches the web
        // screen with the toolbar hidden.
        H5InvokeJava.invokeJava(context, Uri.parse("http://api.shop.example/pages/web/web?url=" + Uri.encode("https://m.example/a?b=1")));
        Intent page = next();
        assertEquals("https://m.example/a?b=1", page.getStringExtra(NormalWebActivity.KEY_URL));
        assertTrue(page.getBooleanExtra(NormalWebActivity.KEY_TOOL_BAR_HIDDEN, false));
        // Neither this link nor the pt details link below may start an activity, since a single
        // pop of next() must return null.
        H5InvokeJava.invokeJava(context, Uri.parse("http://api.shop.example/pages/web/web?url=javascript:alert(1)"));
        H5InvokeJava.invokeJava(context, Uri.parse("http://api.shop.example/pages/pt/details/details?gid=5"));
        assertNull(next());
        // The details link is only logged under the SocialShareProxy tag, with its path and query
        // at the end of the message.
        assertTrue(ShadowLog.getLogsForTag("SocialShareProxy").get(0).msg.endsWith(": /pages/pt/details/details?gid=5"));
    }

    /** Without network the error page shows and links stay put; retry loads the page once the network is back. */
    @Test
    public void noNetworkShowsTheErrorPageAndRetryReloads() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored later in this test.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        NormalWebActivity.invoke(caller(), PAGE, false, "首页");
        NormalWebActivity web = Ui.next(NormalWebActivity.class);
        ErrorLayout error = web.findViewById(R.id.el_layout);
        assertEquals(View.VISIBLE, error.getErrorView().getVisibility());
        // Nothing is loaded while offline.
        assertNull(shadowOf(webView(web)).getLastLoadedUrl());
        // The cart link is still reported as handled (true), yet no screen starts, so the page
        // stays put.
        assertTrue(shadowOf(webView(web)).getWebViewClient().shouldOverrideUrlLoading(webView(web), "http://api.shop.example/pages/cart/cart"));
        assertNull(next());

        shadowOf(cm).setActiveNetworkInfo(network);
        // Clicking the error view retries, and with the network back the page loads.
        Ui.click(error.getErrorView());
        assertEquals(PAGE, shadowOf(webView(web)).getLastLoadedUrl());
    }
}
