/*
 * Checks the launch path and the bottom bar against the test backend. The splash must hand over to
 * HomeActivity, and a splash destroyed early must start nothing. Before sign-in, the cart tab
 * opens the log-in screen and leaves the pager on page 0. After signing in through Backend.logIn,
 * each tab must show a resumed page of its expected fragment class at its own pager index.
 */
package com.quatavex.bz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.quatavex.bz.account.activity.LoginActivity;
import com.quatavex.bz.category.CategoryMainFragment;
import com.quatavex.bz.home.HomeActivity;
import com.quatavex.bz.home.HomeFragmentV2;
import com.quatavex.bz.mine.fragment.MineFragmentV2;
import com.quatavex.bz.recipe.RecipeFragment;
import com.quatavex.bz.shopingCart.ShoppingCartFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /** Launcher → splash → home; each tab of the bottom bar shows its page, the signed-in ones once logged in. */
    @Test
    public void launcherOpensHomeWhoseBottomBarSwitchesPages() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Advances the looper clock two seconds, which is enough for the splash to have started
        // its next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // A second splash is torn down at once. Eleven more seconds of looper time must then start
        // nothing, so a destroyed splash leaves no pending handoff.
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        ViewPager pager = home.findViewById(R.id.vp_content);

        // With no account, this tab asks for log-in instead of switching pages.
        home.findViewById(R.id.fl_message).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, pager.getCurrentItem());

        Backend.logIn("13800000001");
        int[] tabs = {R.id.fl_home, R.id.fl_category, R.id.fl_recipe, R.id.fl_message, R.id.fl_myspace};
        Class<?>[] pages = {HomeFragmentV2.class, CategoryMainFragment.class, RecipeFragment.class,
                ShoppingCartFragment.class, MineFragmentV2.class};
        // Going from the last tab to the first means every click moves the pager away from its
        // current page, including the final click back to 0.
        for (int i = tabs.length - 1; i >= 0; i--) {
            shadowOf(Looper.getMainLooper()).idle();
            home.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            // This is the tag FragmentPagerAdapter gives the page at position i when item ids are
            // left at their default.
            Fragment page = home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_content + ":" + i);
            // isResumed shows the page is actually in front, not merely created.
            assertTrue(pages[i].isInstance(page) && page.isResumed());
        }
    }
}
