package com.quatavex.bz.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quatavex.bz.Backend;
import com.quatavex.bz.R;
import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.account.activity.LoginActivity;
import com.quatavex.bz.goods.GoodsCouponListActivity;
import com.quatavex.bz.home.HomeActivity;
import com.quatavex.bz.setting.SettingAcivity;
import com.quatavex.bz.web.NormalWebActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

/** The mine tab from home, logged out and logged in. */
@RunWith(RobolectricTestRunner.class)
public class MinePageTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void minePageShowsTheUserAndOpensEachEntry() throws Exception {
        AccountManager.clearAccount();
        HomeActivity home = Ui.start(HomeActivity.class, new Intent());
        Ui.click(home, R.id.fl_myspace);
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        Backend.logIn("13800000001");
        Ui.click(home, R.id.fl_myspace);
        JsonObject user = Ui.rows("users", "id", "1").get(0);
        Backend.waitFor(() -> Ui.text(home, R.id.tv_user_name).equals(user.get("nickname").getAsString()));
        RecyclerView features = Ui.list(home.getWindow().getDecorView(), R.id.rv_common_feature, 4);
        assertEquals(new BigDecimal(user.get("money").getAsString()).setScale(2).toPlainString(), Ui.text(home, R.id.tv_money));
        assertEquals(user.get("integral").getAsString(), Ui.text(home, R.id.tv_points));
        assertEquals(String.valueOf(orders(0)), Ui.text(home, R.id.tv_pay_count));
        assertEquals(String.valueOf(orders(1) + orders(2)), Ui.text(home, R.id.tv_send_count));
        assertEquals(String.valueOf(orders(3)), Ui.text(home, R.id.tv_get_count));
        assertEquals(String.valueOf(orders(4) + orders(5)), Ui.text(home, R.id.tv_comment_count));
        assertEquals(String.valueOf(Ui.rows("collections", "user_id", "1").size()), Ui.text(home, R.id.tv_collect_count));

        Ui.tap(features, 0, 0);
        assertEquals(GoodsCouponListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        Ui.tap(features, 1, 0);
        assertEquals(NormalWebActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        int[] entries = {R.id.ll_collect, R.id.ll_seed, R.id.ll_coupon, R.id.tv_sending_goods, R.id.ll_my_money, R.id.iv_my_setting};
        Class<?>[] screens = {MyCollectionActivity.class, MyTraceGoodsActivity.class, MyCouponActivity.class, MyOrdersActivity.class,
                MyMoneyActivity.class, SettingAcivity.class};
        for (int i = 0; i < entries.length; i++) {
            Ui.click(home, entries[i]);
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            if (entries[i] == R.id.tv_sending_goods) {
                assertEquals(2, next.getIntExtra(MyOrdersActivity.VIEW_PAGE_INDEX, -1));
            } else if (entries[i] == R.id.ll_my_money) {
                assertEquals(Ui.text(home, R.id.tv_money), next.getStringExtra(MyMoneyActivity.INTENT_PRICE));
            }
        }
        Ui.settle();
    }

    /** User 1's orders in this state. */
    private static int orders(int state) {
        int n = 0;
        for (JsonObject o : Ui.rows("orders", "user_id", "1")) {
            n += o.get("state").getAsInt() == state ? 1 : 0;
        }
        return n;
    }
}
