/*
 * Exercises the category tab of home and the standalone category screen against the shared
 * backend. It covers the first-level grid; the second-level page with its subcategory list, goods
 * tags, title popup and back button; paging of goods under a tag; and the error layouts with
 * retry. categoryPage opens the tab from the bottom bar and finds its fragment by the pager's
 * fragment tag, and data, title and titles read adapter items for the assertions. Each test starts
 * logged out and settles pending responses at the end. The paging test grows the goods table with
 * copies and removes them in finally.
 */
package com.quatavex.bz.category;

import static com.quatavex.bz.home.Ui.failing;
import static com.quatavex.bz.home.Ui.frames;
import static com.quatavex.bz.home.Ui.settle;
import static com.quatavex.bz.home.Ui.ids;
import static com.quatavex.bz.home.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatavex.bz.Backend;
import com.quatavex.bz.R;
import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.category.bean.CategoryBean;
import com.quatavex.bz.home.HomeActivity;
import com.quatavex.bz.home.Ui;
import com.quatavex.bz.search.SearchActivity;
import com.quatavex.bz.widget.ErrorLayout;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /** Lets this test's answers still on their way land now, not in the next test. */
    @After
    public void drain() throws Exception {
        settle();
    }

    @Before
    public void loggedOut() {
        AccountManager.clearAccount();
    }

    /** The category page of home, opened from the bottom bar. */
    static CategoryMainFragment categoryPage() {
        HomeActivity home = Ui.home().get();
        // Tapping the bottom bar only queues the page switch; frames lets it run before the
        // fragment is looked up.
        home.findViewById(R.id.fl_category).performClick();
        frames();
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
        // pages; position 1 is the category page.
        return (CategoryMainFragment) home.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_content + ":1");
    }

    static List<Object> data(View v, int id) {
        // Assumes the list's adapter is a BaseQuickAdapter; getData is that adapter's item list,
        // including items not laid out.
        return ((BaseQuickAdapter) ((RecyclerView) v.findViewById(id)).getAdapter()).getData();
    }

    static String title(Object item) {
        // Category items give their name. Anything else, such as a tag string, goes through
        // String.valueOf, which also turns null into "null".
        return item instanceof CategoryBean.ListItem ? ((CategoryBean.ListItem) item).name : String.valueOf(item);
    }

    static List<String> titles(View v, int id) {
        List<String> out = new ArrayList<>();
        for (Object o : data(v, id)) out.add(title(o));
        return out;
    }

    @Test
    public void levelsTagsAndPopupNarrowTheGoods() throws Exception {
        CategoryMainFragment main = categoryPage();
        RecyclerView grid = main.getView().findViewById(R.id.rv_first_category);
        // The backend's data has five first-level categories; the grid is usable once all five
        // arrive.
        Backend.waitFor(() -> grid.getAdapter().getItemCount() == 5);
        main.getView().findViewById(R.id.et_search).performClick();
        // The search box only starts SearchActivity; Robolectric records the intent without
        // launching it.
        assertEquals(SearchActivity.class.getName(), shadowOf(main.getActivity()).getNextStartedActivity().getComponent().getClassName());
        frames();

        // Opens the second first-level category; 0 stands where a child view id would go.
        tap(grid, 1, 0);
        View second = main.mCategoryFragment.getView();
        RecyclerView goods = second.findViewById(R.id.swipe_target);
        // Goods and tags arrive by separate requests, so the wait covers both.
        Backend.waitFor(() -> ids(goods).equals(Arrays.asList(5, 6)) && data(second, R.id.rv_good_tags).size() == 3);
        assertEquals("肉禽蛋品", ((TextView) second.findViewById(R.id.tv_second_title)).getText().toString());
        assertEquals(Arrays.asList("猪牛羊肉", "禽肉蛋类"), titles(second, R.id.rv_category_first));
        // Opening a category preselects its first subcategory.
        assertTrue(((CategoryBean.ListItem) data(second, R.id.rv_category_first).get(0)).isSelected);
        assertEquals(Arrays.asList("精选", "新品", "热销"), titles(second, R.id.rv_good_tags));
        // Picking the third tag narrows that subcategory's goods 5 and 6 to just 6.
        tap(second.findViewById(R.id.rv_good_tags), 2, 0);
        Backend.waitFor(() -> ids(goods).equals(Arrays.asList(6)));
        // Switching subcategory reloads both the goods and the tag row; the new tags come in
        // another order.
        tap(second.findViewById(R.id.rv_category_first), 1, 0);
        Backend.waitFor(() -> ids(goods).equals(Arrays.asList(7)) && titles(second, R.id.rv_good_tags).equals(Arrays.asList("热销", "精选")));

        second.findViewById(R.id.tv_second_title).performClick();
        frames();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0)).getChildAt(2).performClick();
        Backend.waitFor(() -> ids(goods).equals(Arrays.asList(8)));
        assertEquals("海鲜水产", ((TextView) second.findViewById(R.id.tv_second_title)).getText().toString());

        second.findViewById(R.id.tv_second_back).performClick();
        frames();
        // Back returns to the first-level layout inside the same fragment.
        assertEquals(View.VISIBLE, main.getView().findViewById(R.id.rl_one_category).getVisibility());

        // invoke only records an intent, so the screen is built from that intent. With position 4
        // the page lists goods 12.
        CategoryActivity.invoke(main.getActivity(), main.mCategoryBean, 4, true);
        CategoryActivity page = Robolectric.buildActivity(CategoryActivity.class,
                shadowOf(main.getActivity()).getNextStartedActivity()).setup().get();
        RecyclerView drinks = page.findViewById(R.id.swipe_target);
        Backend.waitFor(() -> ids(drinks).equals(Arrays.asList(12)));
        page.findViewById(R.id.tv_second_back).performClick();
        frames();
        // In the standalone screen, back finishes the activity instead of switching layouts.
        assertTrue(page.isFinishing());
    }

    @Test
    public void pagingKeepsTheTagAndFailuresShowTheirState() throws Exception {
        JsonArray all = Backend.server.db.getAsJsonArray("goods");
        List<JsonElement> extra = new ArrayList<>();
        Set<Integer> hot = new HashSet<>(Arrays.asList(6));
        // Adds 27 copies of goods row 5 with ids 2000 to 2026. The first 22 are tagged hot and the
        // last 5 new, so the hot set is goods 6 plus 2000 to 2021, 23 ids in all.
        for (int i = 0; i < 27; i++) {
            // deepCopy keeps the id and tag changes off the original row.
            JsonObject g = all.get(5).getAsJsonObject().deepCopy();
            g.addProperty("id", 2000 + i);
            JsonArray tags = new JsonArray();
            tags.add(i < 22 ? "热销" : "新品");
            g.add("tags", tags);
            if (i < 22) hot.add(2000 + i);
            extra.add(g);
            all.add(g);
        }
        try {
            // A one-slot array lets the lambda hand the fragment out, since a captured local must
            // be effectively final.
            CategoryMainFragment[] main = new CategoryMainFragment[1];
            failing("api/default/cat-list", () -> {
                main[0] = categoryPage();
                ErrorLayout error = main[0].getView().findViewById(R.id.el_first_layout);
                Backend.waitFor(() -> error.getErrorView().getVisibility() == View.VISIBLE);
                return null;
            });
            ((ErrorLayout) main[0].getView().findViewById(R.id.el_first_layout)).getErrorView().performClick();
            RecyclerView grid = main[0].getView().findViewById(R.id.rv_first_category);
            Backend.waitFor(() -> grid.getAdapter().getItemCount() == 5);
            tap(grid, 1, 0);
            View second = main[0].mCategoryFragment.getView();
            RecyclerView goods = second.findViewById(R.id.swipe_target);
            // Twenty is a full first page of the now larger subcategory.
            Backend.waitFor(() -> ids(goods).size() == 20 && data(second, R.id.rv_good_tags).size() == 3);
            tap(second.findViewById(R.id.rv_good_tags), 2, 0);
            // After picking the hot tag the first page is still 20 goods, all from the hot set.
            Backend.waitFor(() -> ids(goods).size() == 20 && hot.containsAll(ids(goods)));
            // Scrolling to the end asks for page 2 while that request fails, which leaves the
            // retry text in the footer.
            failing("api/default/goods-list", () -> {
                goods.scrollToPosition(goods.getAdapter().getItemCount() - 1);
                Backend.waitFor(() -> textOfLast(goods).equals("加载失败，点击重试"));
                return null;
            });
            // The failed page added nothing.
            assertEquals(20, ids(goods).size());
            // Tapping the footer asks for page 2 again with the hot tag kept. It brings the 3
            // remaining hot goods (20 + 3 = 23), so the list equals the hot set exactly.
            tap(goods, goods.getAdapter().getItemCount() - 1, 0);
            Backend.waitFor(() -> ids(goods).size() == 23);
            assertEquals(hot, new HashSet<>(ids(goods)));

            // With both goods requests failing, switching subcategory shows the page's error
            // layout and hides the tag row.
            failing("api/default/appgoods-list", () -> {
                failing("api/default/goods-list", () -> {
                    tap(second.findViewById(R.id.rv_category_first), 1, 0);
                    ErrorLayout error = second.findViewById(R.id.el_second_error_layout);
                    Backend.waitFor(() -> error.getErrorView().getVisibility() == View.VISIBLE
                            && second.findViewById(R.id.rv_good_tags).getVisibility() == View.GONE);
                    return null;
                });
                return null;
            });
        } finally {
            // Removes the copies even when an assertion failed, so other tests see the original
            // table.
            for (JsonElement g : extra) all.remove(g);
        }
    }

    static String textOfLast(RecyclerView rv) {
        // Gives an empty string while the last position is not laid out or is not a TextView, so a
        // polling wait just keeps trying.
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(rv.getAdapter().getItemCount() - 1);
        return h != null && h.itemView instanceof TextView ? ((TextView) h.itemView).getText().toString() : "";
    }
}
