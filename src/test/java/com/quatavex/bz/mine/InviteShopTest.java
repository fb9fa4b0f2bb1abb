package com.quatavex.bz.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quatavex.bz.Backend;
import com.quatavex.bz.R;
import com.quatavex.bz.web.NormalWebActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The invite page with its totals and invitees; the shop zone, a product and its pictures. */
@RunWith(RobolectricTestRunner.class)
public class InviteShopTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void invitesAndShopZone() throws Exception {
        Backend.logIn("13800000001");
        Activity invite = Ui.start(MakeMoneyActivity.class, new Intent());
        int first = Ui.rows("users", "parent_id", "1").size(), second = 0;
        for (JsonObject u : Ui.rows("users", "parent_id", "1")) {
            second += Ui.rows("users", "parent_id", u.get("id").getAsString()).size();
        }
        String banner = Backend.server.db.getAsJsonObject("invite_banner").get("title").getAsString();
        Backend.waitFor(() -> banner.equals(Ui.text(invite, R.id.tv_invite_desc))
                && !Ui.text(invite, R.id.tv_total_count).isEmpty());
        assertEquals(String.valueOf(first), Ui.text(invite, R.id.tv_tu_di_count));
        assertEquals(String.valueOf(second), Ui.text(invite, R.id.tv_sun_tu_di_count));
        assertEquals(String.valueOf(first + second), Ui.text(invite, R.id.tv_total_count));
        RecyclerView invitees = Ui.list(invite.getWindow().getDecorView(), R.id.swipe_target, first);
        assertTrue(Ui.texts(invitees).contains(Ui.rows("users", "parent_id", "1").get(0).get("nickname").getAsString()));
        Ui.click(invite, R.id.ll_make_money_desc);
        assertEquals(NormalWebActivity.class.getName(), shadowOf(invite).getNextStartedActivity().getComponent().getClassName());

        Activity zone = Ui.start(ShopZoneActivity.class, new Intent());
        RecyclerView products = Ui.list(zone.getWindow().getDecorView(), R.id.swipe_target,
                Backend.server.db.getAsJsonArray("shop_products").size());
        Ui.tap(products, 0, 0);
        Activity detail = Ui.next(zone);
        JsonObject product = Backend.server.db.getAsJsonArray("shop_products").get(0).getAsJsonObject();
        Backend.waitFor(() -> product.get("title").getAsString().equals(Ui.text(detail, R.id.tv_shop_name)));
        assertEquals("¥" + product.get("sell_price").getAsString(), Ui.text(detail, R.id.tv_shop_price));
        Ui.list(detail.getWindow().getDecorView(), R.id.rv_common_recycler, product.getAsJsonArray("desc_imgs").size());
        Ui.settle();
    }
}
