/*
 * Tests the home screen against the shared backend. It covers the nav tabs and the first page's
 * sections and goods feed, paging on a keyword tab, the city picker and its saved city, the ad
 * dialog and the full section lists, the bottom bar, the super group countdown, and error states
 * with retry. The static helpers are lookups over fragments, recorded intents, dialogs and backend
 * rows that the assertions share. Every test starts logged out and settles pending responses at
 * the end. Several tests build a new HomeActivity in the middle, so lookups choose fragments and
 * dialogs by type, position or showing state.
 */
package com.quatavex.bz.home;

import static com.quatavex.bz.home.Ui.failing;
import static com.quatavex.bz.home.Ui.frames;
import static com.quatavex.bz.home.Ui.home;
import static com.quatavex.bz.home.Ui.ids;
import static com.quatavex.bz.home.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatavex.bz.Backend;
import com.quatavex.bz.R;
import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.account.event.AccountTypeEvent;
import com.quatavex.bz.category.CategoryActivity;
import com.quatavex.bz.category.bean.CategoryBean;
import com.quatavex.bz.common.SpConstants;
import com.quatavex.bz.goods.bean.AppListBean;
import com.quatavex.bz.goods.bean.GoodsDetailBeanV2;
import com.quatavex.bz.home.bean.HomeActivityListBean;
import com.quatavex.bz.home.bean.SuperGroupBean;
import com.quatavex.bz.home.dialog.CityDialog;
import com.quatavex.bz.home.dialog.HomeAdDialog;
import com.quatavex.bz.home.fragment.FirstFragment;
import com.quatavex.bz.home.fragment.ListFragment;
import com.quatavex.bz.home.fragment.TabFragment;
import com.quatavex.bz.home.view.ActivityZoneView;
import com.quatavex.bz.home.view.FirstBannerView;
import com.quatavex.bz.home.view.FirstFunctionZoneView;
import com.quatavex.bz.home.view.MiaoShaView;
import com.quatavex.bz.home.view.SuperGroupView;
import com.quatavex.bz.widget.ErrorLayout;
import com.quatavex.bz.widget.tab.TabLayoutExt;
import com.dramero.commonlib.utils.SharePrefUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /** Lets this test's answers still on their way land now, not in the next test. */
    @After
    public void drain() throws Exception {
        Ui.settle();
    }

    @Before
    public void loggedOut() {
        AccountManager.clearAccount();
    }

    /**
     * Keeps only fragments of the given type, in the fragment manager's order, and returns the one
     * at index. Too few fragments throw, which is why a wait checks the count first.
     */
    static <T extends Fragment> T page(Fragment parent, Class<T> type, int index) {
        List<Fragment> found = new ArrayList<>();
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) found.add(f);
        }
        return type.cast(found.get(index));
    }

    static HomeFragmentV2 homePage(HomeActivity home) {
        // Position 0 of the content pager is the home page.
        return (HomeFragmentV2) home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_content + ":0");
    }

    static String started(Activity a) {
        // getNextStartedActivity removes the intent it returns, so each call yields the next one
        // started. A call when none was started fails on null.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    static List<String> texts(TabLayoutExt tabs) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) out.add(tabs.getTabAt(i).getText().toString());
        return out;
    }

    @Test
    public void homeFeedShowsItsSectionsAndGoodsAndOpensThem() throws Exception {
        HomeActivity home = home().get();
        HomeFragmentV2 page = homePage(home);
        TabLayoutExt nav = page.getView().findViewById(R.id.tl_home_tabs);
        // Five nav tabs come from the backend; the first is the home feed.
        Backend.waitFor(() -> nav.getTabCount() == 5);
        assertEquals(Arrays.asList("首页", "水果", "肉禽", "海鲜", "粮油"), texts(nav));
        FirstFragment first = page(page, FirstFragment.class, 0);
        RecyclerView rv = first.getView().findViewById(R.id.swipe_target);
        ViewGroup headers = ((BaseQuickAdapter) rv.getAdapter()).getHeaderLayout();
        // Six headers are the banner, four sections and the goods tag row. The wait also needs
        // goods, because the feed loads separately.
        Backend.waitFor(() -> headers.getChildCount() == 6 && !ids(rv).isEmpty());
        // Banner first, then the sections by their server order, then the goods tag row.
        Class<?>[] order = {FirstBannerView.class, FirstFunctionZoneView.class, SuperGroupView.class, MiaoShaView.class, ActivityZoneView.class};
        for (int i = 0; i < order.length; i++) assertTrue(order[i].isInstance(headers.getChildAt(i)));
        TabLayoutExt tags = headers.getChildAt(5).findViewById(R.id.tl_home_goods_tag);
        assertEquals(Arrays.asList("精选", "热销", "进口", "新品"), texts(tags));
        // Under the first tag the feed lists goods 1, 3, 5, 7 and 10.
        assertEquals(Arrays.asList(1, 3, 5, 7, 10), ids(rv));
        tags.getTabAt(1).select();
        Backend.waitFor(() -> ids(rv).equals(Arrays.asList(1, 2, 6, 7, 12)));

        // Adapter position 2 is list index 1 because the header layout holds position 0. In the
        // list 1, 2, 6, 7, 12 that index is goods 2, hence the id 2.
        tap(rv, 1 + 1, 0);
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(2, detail.getIntExtra("id", 0));
        // Logged out, add-to-cart on goods 1 only shows a login AlertDialog.
        tap(rv, 1, R.id.iv_add_shopping_car);
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login instanceof android.support.v7.app.AlertDialog && login.isShowing());
        Backend.logIn("13800000004");
        tap(rv, 1, R.id.iv_add_shopping_car);
        Backend.waitFor(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // Once logged in as user 4, the same tap writes a cart row for goods 1 with attr 101.
        assertTrue(cart("4").contains("1:101"));
        // Position 3 is goods 6, which is sold out. The toast shows at once, with no request to
        // wait for.
        tap(rv, 1 + 2, R.id.iv_add_shopping_car);
        assertEquals("商品已售罄!", ShadowToast.getTextOfLatestToast());

        // The header views are looked up again only after scrolling back to the top and letting
        // the layout run.
        rv.scrollToPosition(0);
        frames();
        RecyclerView grid = headers.getChildAt(1).findViewById(R.id.rv_fist_gird);
        assertEquals(5, grid.getAdapter().getItemCount());
        tap(grid, 1, 0);
        Intent category = shadowOf(home).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), category.getComponent().getClassName());
        CategoryBean bean = (CategoryBean) category.getSerializableExtra(CategoryActivity.INTENT_CATEGORY);
        // The intent carries the whole category bean and a position; the position must select the
        // bean's second entry.
        assertEquals("肉禽蛋品", bean.list.get(category.getIntExtra(CategoryActivity.INTENT_CATEGORY_POSITION, -1)).name);

        ViewGroup banner = headers.getChildAt(0).findViewById(R.id.first_banner);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();
        // A link on the backend's host gets the current token appended as a query parameter.
        assertEquals("http://api.shop.example/activity/new.html?token=" + AccountManager.getToken(),
                shadowOf(home).getNextStartedActivity().getStringExtra("url"));
        RecyclerView group = headers.getChildAt(2).findViewById(R.id.rv_super_group);
        assertEquals(Arrays.asList(3, 7, 9), ids(group));
        String phase = ((TextView) headers.getChildAt(2).findViewById(R.id.tv_super_group_subtitle)).getText().toString();
        // Which phase shows depends on the clock against the backend's group times, so either is
        // accepted.
        assertTrue(phase.equals("距离开始：") || phase.equals("距离结束："));
        headers.getChildAt(2).findViewById(R.id.tv_more_group).performClick();
        assertEquals(HomeSuperGroupActivity.class.getName(), started(home));
        ViewPager flash = headers.getChildAt(3).findViewById(R.id.vp_miao_sha);
        Backend.waitFor(() -> flash.getAdapter() != null && flash.getAdapter().getCount() == 1);
        // Each pager page is a RecyclerView of flash-sale goods.
        RecyclerView flashPage = (RecyclerView) flash.getChildAt(0);
        assertEquals(Arrays.asList(2, 5, 10), ids(flashPage));
        tap(flashPage, 0, 0);
        assertEquals(2, shadowOf(home).getNextStartedActivity().getIntExtra("id", 0));
        headers.getChildAt(3).findViewById(R.id.tv_more_ms).performClick();
        assertEquals(HomeMiaoShaActivity.class.getName(), started(home));
        RecyclerView zone = headers.getChildAt(4).findViewById(R.id.rv_activity_zone);
        assertEquals(4, zone.getAdapter().getItemCount());
        tap(zone, 0, 0);
        assertEquals("http://api.shop.example/activity/weekend.html?id=1&token=" + AccountManager.getToken(),
                shadowOf(home).getNextStartedActivity().getStringExtra("url"));
        ((HomeActivityListBean) ((BaseQuickAdapter) zone.getAdapter()).getData().get(1)).link = "https://ads.example/b";
        // Item 1's link now points at another host, so the url passes through without a token.
        tap(zone, 1, 0);
        assertEquals("https://ads.example/b", shadowOf(home).getNextStartedActivity().getStringExtra("url"));
        // Lets pending work run before the next click and before the test ends.
        frames();
        headers.getChildAt(4).findViewById(R.id.tv_more_activity).performClick();
        assertEquals(HomeActivityActivity.class.getName(), started(home));
        frames();
    }

    /** "goods:attr" of each cart row of the user. */
    static List<String> cart(String userId) {
        // Only the given user's rows, in table order.
        List<String> rows = new ArrayList<>();
        for (JsonElement e : Backend.server.db.getAsJsonArray("carts")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("user_id").getAsString().equals(userId)) rows.add(c.get("goods_id").getAsString() + ":" + c.get("attr_id").getAsString());
        }
        return rows;
    }

    @Test
    public void navTabListsGoodsOfItsKeywordPageByPage() throws Exception {
        JsonArray goods = Backend.server.db.getAsJsonArray("goods");
        List<JsonElement> extra = new ArrayList<>();
        // Adds twenty copies of goods row 0 with ids 1000 to 1019, so the keyword tab has more
        // than one page.
        for (int i = 0; i < 20; i++) {
            JsonObject g = goods.get(0).getAsJsonObject().deepCopy();
            g.addProperty("id", 1000 + i);
            extra.add(g);
            goods.add(g);
        }
        try {
            HomeActivity home = home().get();
            HomeFragmentV2 page = homePage(home);
            Backend.waitFor(() -> ((TabLayoutExt) page.getView().findViewById(R.id.tl_home_tabs)).getTabCount() == 5);
            ((ViewPager) page.getView().findViewById(R.id.vp_home)).setCurrentItem(1);
            RecyclerView rv = page(page, ListFragment.class, 0).getView().findViewById(R.id.swipe_target);
            // Twenty is a full first page.
            Backend.waitFor(() -> ids(rv).size() == 20);
            // A failed page 2 is asked again when the footer is tapped.
            Ui.failing("api/default/goods-list", () -> {
                rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
                // The footer shows the retry text only once page 2 has failed.
                Backend.waitFor(() -> "加载失败，点击重试".equals(footer(rv).getText().toString()));
                return null;
            });
            footer(rv).performClick();
            // The retried page 2 brings the 4 original goods, so 20 + 4 = 24. A set is compared
            // because the order is not fixed.
            Backend.waitFor(() -> ids(rv).size() == 24);
            HashSet<Integer> expected = new HashSet<>(Arrays.asList(1, 2, 3, 4));
            for (int i = 0; i < 20; i++) expected.add(1000 + i);
            assertEquals(expected, new HashSet<>(ids(rv)));
            // A further scroll to the end adds nothing more.
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            Ui.settle();
            assertEquals(24, ids(rv).size());
        } finally {
            // Removes the copies even when an assertion failed.
            for (JsonElement g : extra) goods.remove(g);
        }
    }

    /** The list's load-more footer (an empty text until it is laid out). */
    private static TextView footer(RecyclerView rv) {
        // When the footer is not laid out a new empty TextView comes back, so a polling wait just
        // keeps going.
        View last = rv.getLayoutManager().findViewByPosition(rv.getAdapter().getItemCount() - 1);
        return last instanceof TextView ? (TextView) last : new TextView(rv.getContext());
    }

    @Test
    public void pickedCityIsShownAndKept() throws Exception {
        ActivityController<HomeActivity> controller = home();
        HomeActivity home = controller.get();
        TextView city = homePage(home).getView().findViewById(R.id.tv_city);
        // On the first start home shows the city dialog once.
        Backend.waitFor(() -> cityDialogs().size() == 1);
        CityDialog dialog = cityDialogs().get(0);
        // Row 1 of the dialog is the second city. Picking it sets the label, closes the dialog and
        // saves the city in preferences.
        tap(dialog.findViewById(R.id.rv_city), 1, 0);
        assertEquals("上海", city.getText().toString());
        assertFalse(dialog.isShowing());
        assertEquals("上海", SharePrefUtils.getString(home, SpConstants.CITY, ""));

        city.performClick();
        // The city label starts the city list with the current city as an extra.
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals("上海", pick.getStringExtra("city"));
        CityActivity cities = Robolectric.buildActivity(CityActivity.class, pick).setup().get();
        RecyclerView list = cities.findViewById(R.id.swipe_target);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 6);
        tap(list, 2, 0);
        assertTrue(cities.isFinishing());
        // Robolectric does not route results back, so the picked city's result intent is delivered
        // by hand.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, shadowOf(cities).getResultIntent());
        assertEquals("广州", city.getText().toString());
        // The first home is torn down so that a new one starts from the saved city.
        controller.pause().stop().destroy();

        TextView again = homePage(home().get()).getView().findViewById(R.id.tv_city);
        Backend.waitFor(() -> again.getText().toString().equals("广州"));
        // The new home shows no second city dialog, because a city is already saved.
        assertEquals(1, cityDialogs().size());
    }

    static List<CityDialog> cityDialogs() {
        List<CityDialog> out = new ArrayList<>();
        // Shown dialogs include dismissed ones; latest filters those out by isShowing.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof CityDialog) out.add((CityDialog) d);
        return out;
    }

    @Test
    public void adDialogAndSectionListsOpenTheirItems() throws Exception {
        Backend.logIn("13800000004");
        HomeActivity home = home().get();
        Backend.waitFor(() -> latest(HomeAdDialog.class) != null);
        HomeAdDialog ad = latest(HomeAdDialog.class);
        ad.findViewById(R.id.img_home_ad).performClick();
        // The ad's own link on the backend's host gets the token appended after its query.
        assertEquals("http://api.shop.example/activity/new.html?from=app&token=" + AccountManager.getToken(),
                shadowOf(home).getNextStartedActivity().getStringExtra("url"));
        // a link to another host gets no token
        AppListBean outside = new AppListBean();
        outside.link = "https://ads.example/a";
        // Gives the ad a link on another host, which is then opened as is.
        ad.setData(outside);
        ad.findViewById(R.id.img_home_ad).performClick();
        assertEquals("https://ads.example/a", shadowOf(home).getNextStartedActivity().getStringExtra("url"));
        ad.findViewById(R.id.v_close).performClick();
        assertFalse(ad.isShowing());

        HomeSuperGroupActivity group = Robolectric.buildActivity(HomeSuperGroupActivity.class).setup().get();
        RecyclerView groupList = group.findViewById(R.id.swipe_target);
        Backend.waitFor(() -> ids(groupList).equals(Arrays.asList(3, 7, 9)));
        tap(groupList, 1, 0);
        // Row 1 of the super group list is goods 7.
        assertEquals(7, shadowOf(group).getNextStartedActivity().getIntExtra("id", 0));

        HomeMiaoShaActivity flash = Robolectric.buildActivity(HomeMiaoShaActivity.class).setup().get();
        RecyclerView flashList = flash.findViewById(R.id.swipe_target);
        Backend.waitFor(() -> ids(flashList).equals(Arrays.asList(2, 5, 10)));
        tap(flashList, 1, R.id.iv_add_shopping_car);
        Backend.waitFor(() -> "添加购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        // Row 1 of the flash-sale list is goods 5, added with attr 501.
        assertTrue(cart("4").contains("5:501"));
        flashList.scrollToPosition(flashList.getAdapter().getItemCount() - 1);
        Ui.settle();
        // Scrolling to the end loads no further page; the list stays at three goods.
        assertEquals(Arrays.asList(2, 5, 10), ids(flashList));

        HomeActivityActivity zone = Robolectric.buildActivity(HomeActivityActivity.class).setup().get();
        RecyclerView zoneList = zone.findViewById(R.id.swipe_target);
        Backend.waitFor(() -> zoneList.getAdapter().getItemCount() == 5);
        tap(zoneList, 2, 0);
        Intent web = shadowOf(zone).getNextStartedActivity();
        assertEquals("http://api.shop.example/activity/breakfast.html?id=3", web.getStringExtra("url"));
        // The zone's title is passed along with its url.
        assertEquals("早餐专场", web.getStringExtra("key_title"));
        zoneList.scrollToPosition(4);
        Ui.settle();
        // Scrolling to the end leaves the list at its five zones.
        assertEquals(5, ((BaseQuickAdapter) zoneList.getAdapter()).getData().size());
    }

    static <T extends Dialog> T latest(Class<T> type) {
        // Returns the first showing dialog of the type in shown order, or null when none is
        // showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) return type.cast(d);
        return null;
    }

    @Test
    public void bottomBarFollowsLogInAccountTypeAndPageRequests() throws Exception {
        ActivityController<HomeActivity> controller = home();
        HomeActivity home = controller.get();
        ViewPager pager = home.findViewById(R.id.vp_content);
        // Logged out, the message tab starts login instead of switching pages, so the pager and
        // the home icon stay as they were.
        home.findViewById(R.id.fl_message).performClick();
        assertTrue(started(home).endsWith("LoginActivity"));
        assertEquals(0, pager.getCurrentItem());
        assertTrue(home.findViewById(R.id.iv_home).isSelected());
        assertFalse(home.findViewById(R.id.iv_message).isSelected());

        // The bar listens for account type changes while its view lives (handler called directly,
        // so that pages left over from other tests don't hear it).
        TabFragment bar = (TabFragment) home.getSupportFragmentManager().findFragmentById(R.id.tab_fragment);
        assertTrue(EventBus.getDefault().isRegistered(bar));
        View recipe = home.findViewById(R.id.fl_recipe);
        // Type 2 hides the recipe tab and type 1 shows it again.
        bar.onAccountTypeEvent(new AccountTypeEvent(2));
        assertEquals(View.GONE, recipe.getVisibility());
        bar.onAccountTypeEvent(new AccountTypeEvent(1));
        assertEquals(View.VISIBLE, recipe.getVisibility());

        for (int n : new int[]{4, 1}) {
            // Asks for the page with index n through a new intent, which is handed to the same
            // activity. After the loop the last index, 1, is the category page.
            HomeActivity.invokeWithClearTast(home, n);
            controller.newIntent(shadowOf(home).getNextStartedActivity());
            frames();
            assertEquals(n, pager.getCurrentItem());
        }
        assertTrue(home.findViewById(R.id.iv_category).isSelected());
        controller.pause().stop().destroy();
        // Destroying home takes the bar off the EventBus.
        assertFalse(EventBus.getDefault().isRegistered(bar));
    }

    @Test
    public void superGroupCountsDownToStartThenToEnd() throws Exception {
        // The view loads its own data first; the wait lets that response land so it cannot replace
        // the bean set afterwards.
        SuperGroupView view = new SuperGroupView(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        RecyclerView list = view.findViewById(R.id.rv_super_group);
        Backend.waitFor(() -> !ids(list).isEmpty());
        TextView phase = view.findViewById(R.id.tv_super_group_subtitle);
        SuperGroupBean bean = new SuperGroupBean();
        // The group starts 2 s and ends 4 s after now, in seconds as the bean's times are.
        long now = System.currentTimeMillis() / 1000;
        bean.is_begin = 0;
        bean.begin_time = String.valueOf(now + 2);
        bean.end_time = String.valueOf(now + 4);
        bean.list = new ArrayList<>(Arrays.asList(new GoodsDetailBeanV2()));
        // The bean is handed in directly, as if the request had returned.
        view.onNetSuccess(bean, null, 0);
        assertEquals("距离开始：", phase.getText().toString());
        // After 2.5 s the start has passed, so the subtitle counts down to the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("距离结束：", phase.getText().toString());
        // 7 s in all is past the 4 s end, so the group reads as ended and the clock is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        assertEquals("抢购已结束", phase.getText().toString());
        assertEquals(View.INVISIBLE, view.findViewById(R.id.cdv_super_clock).getVisibility());
    }

    @Test
    public void failedLoadsShowTheErrorStateAndRetryReloads() throws Exception {
        HomeActivity[] home = new HomeActivity[1];
        // The nav request fails while home is built, so its page shows the error view. The array
        // hands the activity out of the lambda.
        failing("api/home-navigation/list", () -> {
            home[0] = home().get();
            ErrorLayout error = homePage(home[0]).getView().findViewById(R.id.el_layout);
            Backend.waitFor(() -> error.getErrorView().getVisibility() == View.VISIBLE);
            return null;
        });
        HomeFragmentV2 page = homePage(home[0]);
        ((ErrorLayout) page.getView().findViewById(R.id.el_layout)).getErrorView().performClick();
        // The retry runs after failing has returned, so the five tabs load.
        Backend.waitFor(() -> ((TabLayoutExt) page.getView().findViewById(R.id.tl_home_tabs)).getTabCount() == 5);

        failing("api/default/goods-list", () -> {
            // A new home is built while goods loading fails. The wait needs its first ListFragment
            // to exist with a view before that fragment's error layout is checked.
            HomeFragmentV2 again = homePage(home().get());
            Backend.waitFor(() -> again.getChildFragmentManager().getFragments().size() >= 2
                    && page(again, ListFragment.class, 0).getView() != null
                    && ((ErrorLayout) page(again, ListFragment.class, 0).getView().findViewById(R.id.el_layout)).getErrorView().getVisibility() == View.VISIBLE);
            // Later steps work on this new home, not the first one.
            home[0] = (HomeActivity) again.getActivity();
            return null;
        });
        ListFragment list = page(homePage(home[0]), ListFragment.class, 0);
        ((ErrorLayout) list.getView().findViewById(R.id.el_layout)).getErrorView().performClick();
        RecyclerView rv = list.getView().findViewById(R.id.swipe_target);
        // The retry lists the keyword tab's goods 1 to 4.
        Backend.waitFor(() -> ids(rv).equals(Arrays.asList(1, 2, 3, 4)));
    }
}
