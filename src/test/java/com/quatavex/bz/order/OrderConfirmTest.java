/*
 * Drives the order confirmation screen under Robolectric against the local backend. One test
 * checks out cart rows with a cloud cabinet, a coupon, the balance, a delivery slot and a remark;
 * the other runs buy-now for a business account through the pay screen. Both tests change the
 * backend JSON db, so each one is wrapped by a snapshot and restore that also resets
 * PayFactory.paidForTests. Pickers that the screen starts for a result are driven by answer.
 * Pricing arrives asynchronously, so totals are read through sum and awaited with Backend.waitFor.
 */
package com.quatavex.bz.order;

import static com.quatavex.bz.Ui.click;
import static com.quatavex.bz.Ui.next;
import static com.quatavex.bz.Ui.tap;
import static com.quatavex.bz.Ui.text;
import static com.quatavex.bz.Ui.toast;
import static com.quatavex.bz.goods.GoodsUi.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pay.sdk.PayFactory;
import com.quatavex.bz.Backend;
import com.quatavex.bz.R;
import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.goods.GoodsUi;
import com.quatavex.bz.order.bean.DeliveryTimeBean;
import com.quatavex.bz.widget.ErrorLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderConfirmTest {
    /**
     * Snapshot of the backend db, taken before each test and put back after it.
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
        // Resetting this flag keeps a test that lets payments succeed from affecting the next
        // test.
        PayFactory.paidForTests = false;
    }

    /**
     * Returns the displayed total including the currency sign, e.g. "¥60.00".
     */
    private static String sum(Activity confirm) {
        return text(confirm.getWindow().getDecorView(), R.id.tv_sum_price);
    }

    /**
     * Starts the screen the confirm screen asked for with a result, taps the row (or its child) of
     * its list (for the cabinet search, the hit list of a keyword) and hands its result back.
     */
    private static void answer(Activity from, String keyword, int row, int child) throws Exception {
        // Takes the confirm screen's latest for-result request. Clearing the application's
        // started-activity queue next keeps later next() and peek calls from seeing this picker.
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The class is resolved from the intent's component name, so one helper can serve both the
        // cabinet search and the coupon list.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(Class.forName(asked.intent.getComponent()
                .getClassName()).asSubclass(Activity.class), asked.intent).setup();
        if (keyword == null) {
            controller.recreate(); // the coupon list outlives a recreated screen
        }
        Activity picker = controller.get();
        if (keyword != null) {
            ((EditText) picker.findViewById(R.id.et_search)).setText(keyword);
        }
        // Keyword pickers show their hits in rv_hit; the coupon list uses swipe_target.
        RecyclerView list = picker.findViewById(keyword != null ? R.id.rv_hit : R.id.swipe_target);
        // Waits until the adapter holds more than row items, so the index that tap uses exists.
        Backend.waitFor(() -> ((BaseQuickAdapter) list.getAdapter()).getData().size() > row);
        tap(list, row, child);
        // Delivers the picker's result code and intent as if it had finished, which runs the
        // confirm screen's result handling.
        shadowOf(from).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Settling cart rows: the preview is priced from its goods, the chosen cloud cabinet's freight,
     * coupon and balance; the chosen delivery slot and remark go into the order, which takes the
     * coupon and the cart row and leads to the pay screen. A sold-out row gets the error state.
     */
    @Test
    public void confirmPricesAndSubmitsCartRows() throws Exception {
        // Seeds two cart rows for user '1': row 201 (goods 1, attr 102) and row 202 (goods 6, attr
        // 601). Row 202 is the one expected to show the error state.
        Backend.server.db.add("carts", new JsonParser().parse("[{cart_id:201,user_id:'1',goods_id:1,attr_id:102,num:1},"
                + "{cart_id:202,user_id:'1',goods_id:6,attr_id:601,num:1}]"));
        Backend.logIn("13800000001");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Cart ids are passed as a JSON array string; opening with only [202] must end with the
        // error view visible.
        GoodsOrderConfirmActivity.invoke(host, "[202]");
        Activity soldOut = next(GoodsOrderConfirmActivity.class);
        Backend.waitFor(() -> ((ErrorLayout) soldOut.findViewById(R.id.el_layout)).getErrorView().getVisibility() == View.VISIBLE);

        GoodsOrderConfirmActivity.invoke(host, "[201]");
        GoodsOrderConfirmActivity confirm = next(GoodsOrderConfirmActivity.class);
        View screen = confirm.getWindow().getDecorView();
        // Before any cabinet is chosen, the total of ¥60.00 is ¥5 above the ¥55 goods price
        // asserted next.
        Backend.waitFor(() -> sum(confirm).equals("¥60.00"));
        assertEquals("¥55", confirm.mTvPrice.getText().toString());
        assertEquals("1张可用", text(screen, R.id.tv_coupon_number));

        click(confirm.findViewById(R.id.ll_cabinet_address));
        // Picks the first hit for the keyword; the submitted order later records it as cabinet_id
        // 3.
        answer(confirm, "浦东", 0, 0);
        // After choosing the cabinet, the total is the ¥55 goods price plus the ¥6 freight shown
        // below, which gives ¥61.00.
        Backend.waitFor(() -> sum(confirm).equals("¥61.00"));
        assertEquals("上海市 上海市", text(screen, R.id.tv_cabinet_number));
        assertEquals("¥6", text(screen, R.id.tv_deliver_price));
        click(confirm.findViewById(R.id.fl_coupon));
        // Taps btn_get in the first coupon row; the total then falls from 61 to 56, so the coupon
        // is worth 5.
        answer(confirm, null, 0, R.id.btn_get);
        Backend.waitFor(() -> sum(confirm).equals("¥56.00"));
        click(confirm.findViewById(R.id.cb_user_money));
        // The balance covers all 56, so the total drops to zero and the label shows the deduction
        // together with a balance of 128.50.
        Backend.waitFor(() -> sum(confirm).equals("¥0.00"));
        assertEquals("余额抵扣56元(当前余额128.50元)", text(screen, R.id.tv_left_money));
        // Unticking restores 56, so the whole amount goes to the pay screen and appears as
        // INTENT_PRICE "56".
        click(confirm.findViewById(R.id.cb_user_money));
        Backend.waitFor(() -> sum(confirm).equals("¥56.00"));

        click(confirm.findViewById(R.id.fl_delivery_time));
        RecyclerView slots = ShadowDialog.getLatestDialog().findViewById(R.id.rv_discount);
        // Slot 1 is read from the adapter before tapping, so the expected text and service_day
        // come from the same data the dialog shows.
        DeliveryTimeBean.ListBeanApp slot = (DeliveryTimeBean.ListBeanApp) ((BaseQuickAdapter) slots.getAdapter()).getData().get(1);
        tap(slots, 1, 0);
        assertEquals(slot.getDeliveryTime(), text(screen, R.id.tv_delivery_time));
        ((EditText) confirm.findViewById(R.id.et_customer_msg)).setText("放门口");
        click(confirm.findViewById(R.id.btn_submit_order));
        // Submission is asynchronous, so the test waits until some activity has been started.
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent payIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("56", payIntent.getStringExtra(PayOrderActivity.INTENT_PRICE));
        // Looks up the orders row by the order id handed to the pay screen.
        JsonObject order = row("orders", "order_id", payIntent.getStringExtra(PayOrderActivity.INTENT_ORDER_ID));
        assertEquals("56.00", order.get("pay_price").getAsString());
        assertEquals("3", order.get("cabinet_id").getAsString());
        assertEquals("14:00", order.get("service_time").getAsString());
        assertEquals(slot.next_day_date, order.get("service_day").getAsString());
        assertEquals("放门口", order.get("content").getAsString());
        // Placing the order marks coupon 1 as used and removes cart row 201.
        assertEquals(1, row("user_coupons", "user_coupon_id", "1").get("is_use").getAsInt());
        assertNull(row("carts", "cart_id", "201"));
        assertTrue(confirm.isFinishing());
    }

    /** Opens buy-now's order (129.00) for a business account; with a balance, ticks it and waits for the new total. */
    private static Activity buy(String money, String total) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Buy-now passes an empty cart id string plus a JSON spec for goods 10, attr 1002,
        // quantity 1.
        GoodsOrderConfirmActivity.invoke(host, "", "{\"goods_id\":10,\"attr\":[{\"attr_id\":1002,\"attr_name\":\"10kg\"}],\"num\":1}");
        Activity confirm = next(GoodsOrderConfirmActivity.class);
        Backend.waitFor(() -> sum(confirm).equals("¥129.00"));
        if (money != null) {
            // The balance is written into user 2's row after the screen has loaded, and then the
            // box is ticked. For example, 129 with 100.00 leaves ¥29.00, and 129 with 200.00
            // leaves ¥0.00.
            row("users", "id", "2").addProperty("money", money);
            click(confirm.findViewById(R.id.cb_user_money));
            Backend.waitFor(() -> sum(confirm).equals(total));
        }
        return confirm;
    }

    /**
     * A business account without an address is asked for one. Pay: the balance covers what it can
     * and Alipay or WeChat Pay the rest, through the payment stand-in, which answers unpaid, so the
     * order stays unpaid (paid only when a test sets it); a zero total is paid from the balance and
     * shows the result; a balance spent meanwhile is refused with the stand-in's reason.
     */
    @Test
    public void payBranches() throws Exception {
        // Account type 2 takes the business flow; this user has no address, so submitting shows a
        // toast and tapping the address row opens CompanyAddressActivity.
        AccountManager.setAccountType(2);
        Backend.logIn("13800000005");
        Activity confirm = buy(null, null);
        click(confirm.findViewById(R.id.btn_submit_order));
        assertEquals("请选择收货地址!", toast());
        click(confirm.findViewById(R.id.ll_cabinet_address));
        assertEquals(CompanyAddressActivity.class.getName(),
                shadowOf(confirm).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // Clears the queued address request so that later waits and next() calls do not pick it
        // up.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        Backend.logIn("13800000002");
        // 129.00 minus the 100.00 balance leaves 29.00 to be paid externally.
        confirm = buy("100.00", "¥29.00");
        assertEquals("世纪大道200号阿梅生鲜超市", text(confirm.getWindow().getDecorView(), R.id.tv_cabinet_address));
        click(confirm.findViewById(R.id.btn_submit_order));
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PayOrderActivity payScreen = next(PayOrderActivity.class);
        assertEquals("29", payScreen.getIntent().getStringExtra(PayOrderActivity.INTENT_PRICE));
        String orderId = payScreen.getIntent().getStringExtra(PayOrderActivity.INTENT_ORDER_ID);
        // The order records the 100.00 taken from the balance.
        assertEquals("100.00", row("orders", "order_id", orderId).get("use_ye_money").getAsString());
        click(payScreen.findViewById(R.id.ll_pay_wx));
        Backend.waitFor(() -> "支付失败".equals(toast()));
        // Resetting toasts makes sure the next wait sees a new failure toast from the Alipay
        // attempt, not the earlier WeChat one.
        ShadowToast.reset();
        click(payScreen.findViewById(R.id.ll_pay_ali));
        Backend.waitFor(() -> "支付失败".equals(toast()));
        // Failed payments start no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        PayFactory.paidForTests = true;
        click(payScreen.findViewById(R.id.ll_pay_wx));
        Backend.waitFor(() -> "支付成功".equals(toast()));
        Activity result = next(PayResultActivity.class);
        assertEquals("微信支付", text(result.getWindow().getDecorView(), R.id.tv_pay_type));
        // After a successful WeChat payment the order's state is still 0, and a WECHAT_PAY
        // payments row of 29.00 exists.
        assertEquals(0, row("orders", "order_id", orderId).get("state").getAsInt());
        assertEquals("29.00", row("payments", "channel", "WECHAT_PAY").get("amount").getAsString());
        PayFactory.paidForTests = false;

        // 200.00 covers all 129.00, so the total is zero and submitting pays from the balance,
        // leaving 200 − 129 = 71.00.
        confirm = buy("200.00", "¥0.00");
        click(confirm.findViewById(R.id.btn_submit_order));
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        result = next(PayResultActivity.class);
        assertEquals("余额支付", text(result.getWindow().getDecorView(), R.id.tv_pay_type));
        assertEquals("71.00", row("users", "id", "2").get("money").getAsString());
        assertTrue(confirm.isFinishing());

        confirm = buy("200.00", "¥0.00");
        // The balance drops to 1.00 after the screen has priced the order at zero, so the backend
        // refuses it. The dialog is closed and the screen stays open.
        row("users", "id", "2").addProperty("money", "1.00");
        click(confirm.findViewById(R.id.btn_submit_order));
        Backend.waitFor(() -> "余额不足".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(confirm.isFinishing());
    }
}
