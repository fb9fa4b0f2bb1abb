/*
 * Checks the recipe tab of the home screen. With no active network, the error layout shows and
 * retrying loads no URL. Once a Wi-Fi connection is faked through the ConnectivityManager shadow,
 * retrying loads the recipe page with the account token appended, and a progress of 100 hides the
 * error layout. The test then calls the WebViewClient directly. A goods link and the cart link
 * return true and start activities with an id of 3 and a page index of 3; any other page returns
 * false and stays in the web view.
 */
package com.quatavex.bz.recipe;

import static com.quatavex.bz.home.Ui.frames;
import static com.quatavex.bz.home.Ui.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quatavex.bz.Backend;
import com.quatavex.bz.R;
import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.home.HomeActivity;
import com.quatavex.bz.home.Ui;
import com.quatavex.bz.widget.ErrorLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class RecipeTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /** Lets this test's answers still on their way land now, not in the next test. */
    @After
    public void drain() throws Exception {
        settle();
    }

    @Test
    public void recipePageLoadsWithTokenOpensKnownLinksAndRetriesWhenOffline() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the app sees the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        Backend.logIn("13800000001");
        HomeActivity home = Ui.home().get();
        home.findViewById(R.id.fl_recipe).performClick();
        frames();
        // Finds the fragment under the tag that FragmentPagerAdapter gives its pages, built from
        // the view pager id and position 2.
        RecipeFragment recipe = (RecipeFragment) home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_content + ":2");
        ErrorLayout error = recipe.getView().findViewById(R.id.el_layout);
        WebView web = recipe.getView().findViewById(R.id.recipe_webview);
        assertTrue(error.getErrorView().isShown());
        error.getErrorView().performClick();
        // Retrying while offline loads nothing into the web view.
        assertNull(shadowOf(web).getLastLoadedUrl());

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        error.getErrorView().performClick();
        assertEquals("https://api.recipes.example/menu/index.html?token=" + AccountManager.getToken(), shadowOf(web).getLastLoadedUrl());
        // Reporting 100% progress stands for a finished page load, after which the error layout
        // must be gone.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, error.getVisibility());

        WebViewClient client = shadowOf(web).getWebViewClient();
        // The goods link is taken over by the app, and the id 3 from its query is passed as the
        // "id" extra.
        assertTrue(client.shouldOverrideUrlLoading(web, "https://api.recipes.example/pages/goods/goods?id=3"));
        assertEquals(3, shadowOf(home).getNextStartedActivity().getIntExtra("id", 0));
        assertTrue(client.shouldOverrideUrlLoading(web, "https://api.recipes.example/pages/cart/cart"));
        assertEquals(3, shadowOf(home).getNextStartedActivity().getIntExtra("page_index", -1));
        // Other recipe pages return false, so they load inside the web view itself.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://api.recipes.example/menu/list.html"));
    }
}
