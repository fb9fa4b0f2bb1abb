/*
 * Seeds user 5's coupons and collections straight into the backend's tables, then checks three
 * screens. The coupon screen splits the three coupons over its three tab fragments as two, one and
 * one, and its use button opens home at page 0. The collection list opens goods 5 first;
 * un-collecting it there leaves one collection row, and a reopened list shows one. After twelve
 * trace rows are added, the trace list shows twelve rows with an end-of-list footer and opens
 * goods 12 first.
 */
package com.quatavex.bz.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.quatavex.bz.Backend;
import com.quatavex.bz.R;
import com.quatavex.bz.goods.GoodsDetailActivity;
import com.quatavex.bz.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

/** My coupons by tab, my collection (open, remove) and my trace (paged, open). */
@RunWith(RobolectricTestRunner.class)
public class CouponCollectTraceTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void couponsCollectionAndTrace() throws Exception {
        Backend.logIn("13800000005");
        for (String row : new String[]{"{user_coupon_id:'5001', user_id:'5', coupon_id:1, is_use:0}",
                "{user_coupon_id:'5002', user_id:'5', coupon_id:4, is_use:1}",
                "{user_coupon_id:'5003', user_id:'5', coupon_id:2, is_use:0, begin_time:'2019-06-01', end_time:'2019-12-31'}",
                "{user_id:'5', goods_id:3, addtime:'1560000000'}", "{user_id:'5', goods_id:5, addtime:'1560000001'}"}) {
            // Rows whose text names a coupon go to user_coupons; the goods rows with an addtime go
            // to collections.
            Backend.server.db.getAsJsonArray(row.contains("coupon") ? "user_coupons" : "collections").add(new JsonParser().parse(row));
        }
        // The latch for the coupon route is counted down only after the activity has been started.
        CountDownLatch gate = Ui.hold("api/coupon/index");
        MyCouponActivity coupons = Ui.start(MyCouponActivity.class, new Intent().putExtra(MyCouponActivity.FROM, 1));
        gate.countDown();
        // Not used (the expired one too, as the app sorts them), used, expired.
        RecyclerView unused = Ui.list(coupons.mFragments.get(0).getView(), R.id.swipe_target, 2);
        Ui.list(coupons.mFragments.get(1).getView(), R.id.swipe_target, 1);
        Ui.list(coupons.mFragments.get(2).getView(), R.id.swipe_target, 1);
        // The use button on the first unused coupon must open home with page index 0.
        Ui.tap(unused, 0, R.id.btn_get);
        Intent use = shadowOf(coupons).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), use.getComponent().getClassName());
        assertEquals(0, use.getIntExtra(HomeActivity.PAGE_INDEX, -1));

        Activity collection = Ui.start(MyCollectionActivity.class, new Intent());
        RecyclerView goods = Ui.list(collection.getWindow().getDecorView(), R.id.swipe_target, 2);
        // Position 0 must open goods 5, the row with the later addtime.
        Ui.tap(goods, 0, 0);
        Activity detail = Ui.next(collection);
        assertEquals(5, detail.getIntent().getIntExtra(GoodsDetailActivity.INTENT_ID, 0));
        Backend.waitFor(() -> Ui.texts(detail.getWindow().getDecorView()).contains("内蒙古牛腱子"));
        // The main looper is run for a second before the collect button is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the screen takes a click a while after the last
        Ui.click(detail, R.id.iv_bottom_collect);
        // The click on the collect button must take the user's collections from two down to one.
        Backend.waitFor(() -> Ui.rows("collections", "user_id", "5").size() == 1);
        Ui.list(Ui.start(MyCollectionActivity.class, new Intent()).getWindow().getDecorView(), R.id.swipe_target, 1);

        // Seen goods 5 (just now), then 1 to 12 in turn: the latest visit of each, one page of 20, no second page.
        for (int id = 1; id <= 12; id++) {
            // Twelve trace rows for goods 1 to 12 are added in order and carry no addtime.
            Backend.server.db.getAsJsonArray("traces").add(new JsonParser().parse("{user_id:'5', goods_id:" + id + "}"));
        }
        Activity trace = Ui.start(MyTraceGoodsActivity.class, new Intent());
        RecyclerView seen = Ui.list(trace.getWindow().getDecorView(), R.id.swipe_target, 12);
        // Scrolling to the last row shows the end-of-list footer text, since no second page
        // follows.
        seen.scrollToPosition(seen.getAdapter().getItemCount() - 1);
        Backend.waitFor(() -> Ui.texts(seen).contains("没有更多了"));
        Ui.tap(seen, 0, 0);
        // The first row must open goods 12, the last visit added.
        assertEquals(12, shadowOf(trace).getNextStartedActivity().getIntExtra(GoodsDetailActivity.INTENT_ID, 0));
        Ui.settle();
    }
}
