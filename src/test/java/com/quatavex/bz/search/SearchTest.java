/*
 * Tests the search screen reached from home's search box. It covers hot tags and the search
 * history (newest first, no duplicates, saved to history_key_file, cleared through a dialog). It
 * also covers result sorting by price and sales, the price filter, and adding to the cart or
 * buying through the SKU dialog. Each test starts logged out and ends with settle, so pending
 * answers do not land in the next test. frames lets queued UI work run after clicks, and result
 * order is compared as lists of goods ids taken through ids.
 */
package com.quatavex.bz.search;

import static com.quatavex.bz.home.Ui.failing;
import static com.quatavex.bz.home.Ui.frames;
import static com.quatavex.bz.home.Ui.settle;
import static com.quatavex.bz.home.Ui.ids;
import static com.quatavex.bz.home.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.quatavex.bz.Backend;
import com.quatavex.bz.R;
import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.goods.bean.GoodsDetailBeanV2;
import com.quatavex.bz.goods.dialog.GoodsSelectDialog;
import com.quatavex.bz.home.HomeActivity;
import com.quatavex.bz.home.Ui;
import com.quatavex.bz.search.dialog.FilterDialog;
import com.quatavex.bz.widget.ErrorLayout;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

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

    /** Search as home's search box opens it. */
    static SearchActivity open() {
        // Clicks home's search box and runs frames so the start is recorded, then builds
        // SearchActivity from the intent home started, so it gets the same extras as real
        // navigation.
        HomeActivity home = Ui.home().get();
        home.findViewById(R.id.tv_search).performClick();
        frames();
        return Robolectric.buildActivity(SearchActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    static void search(SearchActivity s, String key) {
        EditText et = s.findViewById(R.id.et_search);
        et.setText(key);
        // Sends the keyboard's search action, which is how the screen starts a search.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    static List<String> tags(SearchActivity s, int id) {
        ViewGroup flow = s.findViewById(id);
        List<String> out = new ArrayList<>();
        // Assumes every child of the tag flow layout is a TextView.
        for (int i = 0; i < flow.getChildCount(); i++) out.add(((TextView) flow.getChildAt(i)).getText().toString());
        return out;
    }

    static boolean shown(SearchActivity s, int id) {
        return s.findViewById(id).isShown();
    }

    @Test
    public void historyKeepsNewestFirstWithoutDuplicatesAndClears() throws Exception {
        SearchActivity s = open();
        // Hot tags load asynchronously, so the test waits until all six are present.
        Backend.waitFor(() -> tags(s, R.id.hot_tags_2).size() == 6);
        assertEquals(Arrays.asList("车厘子", "苹果", "牛奶", "鸡蛋", "大米", "白虾"), tags(s, R.id.hot_tags_2));
        // An empty search leaves the default panel showing, and the history stays hidden while it
        // is empty.
        search(s, "");
        assertTrue(shown(s, R.id.ll_default) && !shown(s, R.id.fl_search_history));

        search(s, "苹果");
        RecyclerView result = s.findViewById(R.id.rv_result);
        // The first keyword matches only goods 1.
        Backend.waitFor(() -> ids(result).equals(Arrays.asList(1)));
        assertTrue(shown(s, R.id.fl_search_result));
        frames();
        assertEquals("脆甜多汁，产地直发", ((TextView) result.getChildAt(0).findViewById(R.id.tv_desc)).getText().toString());
        ((ViewGroup) s.findViewById(R.id.hot_tags_2)).getChildAt(2).performClick();
        Backend.waitFor(() -> ids(result).equals(Arrays.asList(12)));
        search(s, "苹果");
        // Searching the first keyword again moves it to the front instead of adding a second copy.
        assertEquals(Arrays.asList("苹果", "牛奶"), tags(s, R.id.history_tags));

        java.io.File saved = s.getFileStreamPath("history_key_file");
        // Waits until the file holds exactly these two entries as a JSON array, newest first.
        Backend.waitFor(() -> saved.exists() && new String(java.nio.file.Files.readAllBytes(saved.toPath()), "UTF-8").equals("[\"苹果\",\"牛奶\"]"));
        // A fresh screen must read its history back from that file.
        SearchActivity again = open();
        Backend.waitFor(() -> tags(again, R.id.history_tags).equals(Arrays.asList("苹果", "牛奶")));
        again.findViewById(R.id.tv_delete_history).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_clear).performClick();
        assertTrue(!shown(again, R.id.fl_search_history));
        // After clearing, one new search followed by an empty search shows a history holding only
        // that new entry.
        search(again, "鸡蛋");
        search(again, "");
        assertTrue(shown(again, R.id.history_tags));
        assertEquals(Arrays.asList("鸡蛋"), tags(again, R.id.history_tags));
    }

    @Test
    public void resultsSortFilterAndGoToTheCart() throws Exception {
        SearchActivity s = open();
        search(s, "果");
        RecyclerView result = s.findViewById(R.id.rv_result);
        // For this keyword, the default order is by goods id.
        Backend.waitFor(() -> ids(result).equals(Arrays.asList(1, 2, 3, 4, 13)));
        click(s, R.id.ll_filter_price);
        Backend.waitFor(() -> ids(result).equals(Arrays.asList(3, 2, 1, 4, 13)));
        click(s, R.id.ll_filter_price);
        // A second click on price gives the exact reverse of the first price order.
        Backend.waitFor(() -> ids(result).equals(Arrays.asList(13, 4, 1, 2, 3)));
        click(s, R.id.tv_filter_sell_count);
        Backend.waitFor(() -> ids(result).equals(Arrays.asList(3, 1, 2, 4, 13)));
        click(s, R.id.tv_filter);
        Dialog filter = ShadowDialog.getLatestDialog();
        assertTrue(filter instanceof FilterDialog);
        ((EditText) filter.findViewById(R.id.et_low)).setText("20");
        ((EditText) filter.findViewById(R.id.et_hight)).setText("60");
        filter.findViewById(R.id.btn_ok).performClick();
        frames();
        // The 20–60 price filter drops goods 13 and keeps the sales order.
        Backend.waitFor(() -> ids(result).equals(Arrays.asList(3, 1, 2, 4)));
        click(s, R.id.ll_filter_default);
        // Going back to default order restores id order while the filter stays in force, so goods
        // 13 remains absent.
        Backend.waitFor(() -> ids(result).equals(Arrays.asList(1, 2, 3, 4)));

        // While logged out, tapping add shows an AlertDialog instead of the SKU dialog.
        tap(result, 1, R.id.iv_add_shopping_car);
        assertTrue(ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        Backend.logIn("13800000004");
        tap(result, 1, R.id.iv_add_shopping_car);
        Dialog sku = ShadowDialog.getLatestDialog();
        assertTrue(sku instanceof GoodsSelectDialog);
        // The SKU dialog shows the price of the tapped row's goods, read from adapter item 1.
        assertEquals("¥" + ((GoodsDetailBeanV2) ((BaseQuickAdapter) result.getAdapter()).getData().get(1)).price,
                ((TextView) sku.findViewById(R.id.tv_price)).getText().toString());
        sku.findViewById(R.id.btn_add).performClick();
        frames();
        // The cart badge counts one after the first successful add.
        Backend.waitFor(() -> "1".equals(((TextView) s.findViewById(R.id.tv_shopping_car)).getText().toString()));
        failing("api/cart/add-cart", () -> {
            // The toast count is taken first, so the wait only passes on a toast raised inside
            // this failing block.
            int toasts = ShadowToast.shownToastCount();
            tap(result, 1, R.id.iv_add_shopping_car);
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_add).performClick();
            Backend.waitFor(() -> ShadowToast.shownToastCount() > toasts);
            return null;
        });
        tap(result, 1, R.id.iv_add_shopping_car);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_add).performClick();
        frames();
        // The badge reaches 2 only after the next successful add; the add that failed inside the
        // block did not raise it.
        Backend.waitFor(() -> "2".equals(((TextView) s.findViewById(R.id.tv_shopping_car)).getText().toString()));
        assertTrue(cartOf("4").contains("2:201"));
        tap(result, 1, R.id.iv_add_shopping_car);
        ((GoodsSelectDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.btn_buy).performClick();
        frames();
        // Buy now starts the next screen with an "attrs" JSON holding goods 2, attr 201 and
        // quantity 1.
        assertEquals("{\"goods_id\":2,\"attr\":[{\"attr_id\":201,\"attr_name\":\"2个装\"}],\"num\":1}",
                shadowOf(s).getNextStartedActivity().getStringExtra("attrs"));
        click(s, R.id.iv_shopping_car);
        // The cart icon opens home at page index 3.
        assertEquals(3, shadowOf(s).getNextStartedActivity().getIntExtra("page_index", -1));

        search(s, "进口");
        Backend.waitFor(() -> ids(result).equals(Arrays.asList(3, 4, 9)));
        click(s, R.id.tv_filter_sell_count);
        // Sorting this keyword's results by sales gives 3, 9, 4.
        Backend.waitFor(() -> ids(result).equals(Arrays.asList(3, 9, 4)));

        failing("api/default/goods-list", () -> {
            search(s, "牛奶");
            ErrorLayout state = s.findViewById(R.id.ll_loading_layout);
            // When the goods-list request fails, the loading layout shows its empty view.
            Backend.waitFor(() -> state.getEmptyView().isShown());
            return null;
        });
    }

    static void click(SearchActivity s, int id) {
        s.findViewById(id).performClick();
        frames();
    }

    /**
     * Lists each cart row of the user as "goods_id:attr_id", for example "2:201".
     */
    static List<String> cartOf(String userId) {
        List<String> rows = new ArrayList<>();
        for (JsonElement e : Backend.server.db.getAsJsonArray("carts")) {
            if (e.getAsJsonObject().get("user_id").getAsString().equals(userId)) {
                rows.add(e.getAsJsonObject().get("goods_id").getAsString() + ":" + e.getAsJsonObject().get("attr_id").getAsString());
            }
        }
        return rows;
    }
}
