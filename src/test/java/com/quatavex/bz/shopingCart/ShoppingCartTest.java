/*
 * Exercises the cart tab of the home screen against Backend. The goods database is saved before
 * each test and restored after it, so the seeded cart rows don't leak into other tests. The test
 * first checks that a signed-out user is sent to login. It then signs in, finds the cart fragment
 * among the home fragments, and walks through selection, quantity edits, settle and delete. At
 * each step it compares the total label with amounts worked out from the seeded rows. Finally it
 * destroys the activity to check that the fragment leaves EventBus.
 */
package com.quatavex.bz.shopingCart;

import static com.quatavex.bz.Ui.click;
import static com.quatavex.bz.Ui.tap;
import static com.quatavex.bz.Ui.text;
import static com.quatavex.bz.Ui.toast;
import static com.quatavex.bz.goods.GoodsUi.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatavex.bz.Backend;
import com.quatavex.bz.R;
import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.account.activity.LoginActivity;
import com.quatavex.bz.goods.GoodsUi;
import com.quatavex.bz.home.HomeActivity;
import com.quatavex.bz.order.GoodsOrderConfirmActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShoppingCartTest {
    /**
     * Snapshot of the database taken by save and handed back in restore.
     */
    private JsonObject saved;

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Before
    public void save() {
        saved = GoodsUi.saveDb();
    }

    @After
    public void restore() throws Exception {
        GoodsUi.restoreDb(saved);
    }

    /**
     * The cart tab asks a signed-out user to log in; signed in, it lists the cart with every row
     * selected, and the total follows selection and count changes; settle opens the order with the
     * selected rows, edit mode deletes them down to the empty cart. The page listens for account
     * type switches while its view lives.
     */
    @Test
    public void cartTotalsFollowSelectionAndCounts() throws Exception {
        // These rows appear as list rows 0, 1 and 2 (cart 101, 102, 103). From the totals below,
        // one unit costs 29.9 (goods 1), 49.9 (goods 12) and 32.8 (goods 6). All selected: 29.9 +
        // 2 × 49.9 + 32.8 = 162.5.
        Backend.server.db.add("carts", new JsonParser().parse("[{cart_id:101,user_id:'1',goods_id:1,attr_id:101,num:1},"
                + "{cart_id:102,user_id:'1',goods_id:12,attr_id:1201,num:2},{cart_id:103,user_id:'1',goods_id:6,attr_id:601,num:1}]"));
        // Makes the first tab click happen signed out.
        AccountManager.clearAccount();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // The fl_message tab is the one that leads to the cart in this test.
        click(home.findViewById(R.id.fl_message));
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), asked.getComponent().getClassName());

        Backend.logIn("13800000001");
        click(home.findViewById(R.id.fl_message));
        ShoppingCartFragment cart = null;
        // Keeps the last ShoppingCartFragment found, or null if there is none.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            cart = f instanceof ShoppingCartFragment ? (ShoppingCartFragment) f : cart;
        }
        // Copied to an effectively final local so the lambdas below can capture it.
        ShoppingCartFragment page = cart;
        assertTrue(EventBus.getDefault().isRegistered(page));
        RecyclerView rows = page.mShoppingCartView.findViewById(R.id.rv_shopping_car);
        // The rows arrive after a backend call, so the test waits until the adapter holds all
        // three.
        Backend.waitFor(() -> ((BaseQuickAdapter) rows.getAdapter()).getData().size() == 3);
        assertEquals("162.5", page.mTvSumPrice.getText().toString());
        assertTrue(page.mCbSelectAll.isChecked());
        // Only the third row shows view_sales_none. The first keeps it INVISIBLE, not GONE.
        assertEquals(View.VISIBLE, rows.getChildAt(2).findViewById(R.id.view_sales_none).getVisibility());
        assertEquals(View.INVISIBLE, rows.getChildAt(0).findViewById(R.id.view_sales_none).getVisibility());

        // Deselecting cart 103 gives 162.5 − 32.8 = 129.7, and select-all unchecks.
        tap(rows, 2, R.id.cb_goods_select);
        assertEquals("129.7", page.mTvSumPrice.getText().toString());
        assertFalse(page.mCbSelectAll.isChecked());
        // Plus raises cart 101 to 2 through the backend, so the total is awaited: 129.7 + 29.9 =
        // 159.6. The database row then shows num 2.
        tap(rows, 0, R.id.tv_add);
        Backend.waitFor(() -> "159.6".equals(page.mTvSumPrice.getText().toString()));
        assertEquals(2, row("carts", "cart_id", "101").get("num").getAsInt());

        // The edit dialog: the stand-in refuses 0 and the app shows why; minus stops at 1.
        tap(rows, 1, R.id.et_num);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_num)).setText("0");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_edit_confirm));
        Backend.waitFor(() -> "数量不能小于1".equals(toast()));
        tap(rows, 1, R.id.et_num);
        // Two minus clicks from 2 stop at 1, not 0.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_minus));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_minus));
        assertEquals("1", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.et_num));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_edit_confirm));
        // Cart 102 drops from 2 to 1: 159.6 − 49.9 = 109.7.
        Backend.waitFor(() -> "109.7".equals(page.mTvSumPrice.getText().toString()));

        click(page.mBtnBuy);
        Intent settle = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsOrderConfirmActivity.class.getName(), settle.getComponent().getClassName());
        // Only the selected rows are passed, so 103, still deselected, is left out.
        assertEquals("[101,102]", settle.getStringExtra(GoodsOrderConfirmActivity.CARDIDS));

        // The right title button switches to edit mode, where the buy button turns into delete.
        click(page.mTbShoppingCarTitle.findViewById(R.id.rl_right_title));
        assertEquals("删除", page.mBtnBuy.getText().toString());
        // Select-all brings 103 back: 2 × 29.9 + 49.9 + 32.8 = 142.5.
        click(page.mCbSelectAll);
        assertEquals("142.5", page.mTvSumPrice.getText().toString());
        // Deleting every row is awaited through the empty view, then checked in the backend table.
        click(page.mBtnBuy);
        Backend.waitFor(() -> page.mShoppingCartView.findViewById(R.id.ll_shop_car_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, Backend.server.db.getAsJsonArray("carts").size());
        // Runs the activity through its full teardown so the fragment's view is destroyed before
        // the EventBus check.
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(page));
    }
}
