/*
 * Robolectric tests that drive VipActivity and the shop pay screen against the backend started
 * once per class, then read its tables to check what was stored. PayFactory.paidForTests stays
 * false on the unpaid paths, which end in a 支付失败 toast, and is set only around the one recharge
 * that must finish the activity.
 */
package com.quatavex.bz.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pay.sdk.PayFactory;
import com.quatavex.bz.Backend;
import com.quatavex.bz.R;
import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.account.activity.LoginActivity;
import com.quatavex.bz.mine.bean.VipResult;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Balance recharge and the shop product's pay screen, paid through the payment stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VipPayTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void rechargeOptionsComeFromTheStandInAndStayUnpaid() throws Exception {
        Backend.logIn("13800000006");
        VipActivity vip = Ui.start(VipActivity.class, new Intent().putExtra("intent_price", "0.00"));
        RecyclerView options = Ui.list(vip.getWindow().getDecorView(), R.id.rv_vip, Ui.rows("recharge_packages", "is_delete", "0").size());
        assertTrue(Ui.texts(options).contains("充100送10\n赠送10"));
        Ui.click(vip, R.id.tv_recharge);
        // Recharging before any package is chosen only gets the toast asking for an amount.
        assertEquals("请选择充值金额!", ShadowToast.getTextOfLatestToast());

        Ui.tap(options, 1, 0);
        Ui.click(vip, R.id.tv_recharge);
        Backend.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failed recharge still leaves a money_logs row for user 6 of +110.00 with flag 2,
        // while the users row keeps money 0.00 and the screen stays open.
        JsonObject log = Ui.rows("money_logs", "user_id", "6").get(0);
        assertEquals("+110.00", log.get("price").getAsString());
        assertEquals(2, log.get("flag").getAsInt());
        assertEquals("0.00", Ui.rows("users", "id", "6").get(0).get("money").getAsString());
        assertFalse(vip.isFinishing());

        Ui.click(vip, R.id.et_money);
        ((EditText) vip.findViewById(R.id.et_money)).setText("30");
        Ui.click(vip, R.id.rb_pay_ali);
        PayFactory.paidForTests = true;
        try {
            Ui.click(vip, R.id.tv_recharge);
            Backend.waitFor(vip::isFinishing);
        } finally {
            // The static flag is reset in finally so later tests still see it false even when the
            // wait above throws.
            PayFactory.paidForTests = false;
        }
        // The payment must be stored as ALIPAY, and the activity's result carries the paid
        // ListBean with pay_price 30.
        assertEquals("ALIPAY", Ui.rows("payments", "amount", "30.00").get(0).get("channel").getAsString());
        VipResult.ListBean paid = (VipResult.ListBean) shadowOf(vip).getResultIntent().getSerializableExtra(VipActivity.INTENT_CHARGE_PRICE);
        assertEquals(30, paid.pay_price.intValue());

        // With the account cleared, choosing a package and recharging must open LoginActivity.
        AccountManager.clearAccount();
        VipActivity loggedOut = Ui.start(VipActivity.class, new Intent());
        Ui.tap(Ui.list(loggedOut.getWindow().getDecorView(), R.id.rv_vip, options.getAdapter().getItemCount()), 0, 0);
        Ui.click(loggedOut, R.id.tv_recharge);
        assertEquals(LoginActivity.class.getName(), shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());
        Ui.settle();
    }

    @Test
    public void shopProductPayStaysUnpaidAndABoughtOneIsRefused() throws Exception {
        Backend.logIn("13800000006");
        // User 6 gets an address put straight into the backend's addresses table only when none
        // exists, so a rerun adds no second one.
        if (Ui.rows("addresses", "user_id", "6").isEmpty()) {
            Backend.server.db.getAsJsonArray("addresses").add(new JsonParser().parse("{id:'601', user_id:'6', name:'王姐', mobile:'13800000006',"
                    + " province:'广东省', city:'广州市', district:'天河区', detail:'天河路100号', postal:'510000', is_default:'1'}"));
        }
        Activity pay = Ui.payScreen("1");
        // The pay screen is ready once the actual price reads ¥199.00 and the address row is
        // shown.
        Backend.waitFor(() -> "¥199.00".equals(Ui.text(pay, R.id.tv_actual_price)) && pay.findViewById(R.id.rl_address).isShown());
        Ui.click(pay, R.id.tv_pay);
        assertEquals("请仔细阅读协议并勾选阅读协议", ShadowToast.getTextOfLatestToast());
        Ui.click(pay, R.id.cb_i_agree);
        Ui.click(pay, R.id.tv_pay);
        Backend.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failed payment leaves user 6's first shop order with paid false.
        assertFalse(Ui.rows("shop_orders", "user_id", "6").get(0).get("paid").getAsBoolean());

        Backend.logIn("13800000001");
        // User 1 already holds a shop order, so paying for that order's product again is refused
        // with 您已经成功购买.
        Activity bought = Ui.payScreen(Ui.rows("shop_orders", "user_id", "1").get(0).get("product_id").getAsString());
        Backend.waitFor(() -> bought.findViewById(R.id.rl_address).isShown());
        Ui.click(bought, R.id.cb_i_agree);
        Ui.click(bought, R.id.tv_pay);
        Backend.waitFor(() -> "您已经成功购买".equals(ShadowToast.getTextOfLatestToast()));
        Ui.settle();
    }
}
