/*
 * Covers the goods detail screen and its neighbours against the shared backend. Detail is opened
 * from a custom list link and from a scheme helper, then the tests check the SKU sheet's count
 * limits, add-to-cart and buy-now, collecting, the service, coupon, share and QR sheets, and
 * comments. The coupon centre, deal records, past deals and price chart are checked too. Tests log
 * in with fixed phones through Backend.logIn and read the rows each request wrote with GoodsUi.row
 * or collected. The whole db is deep-copied before each test and written back after it, so edits
 * to stock, coupon counts or carts are put back for later tests.
 */
package com.quatavex.bz.goods;

import static com.quatavex.bz.Ui.click;
import static com.quatavex.bz.Ui.next;
import static com.quatavex.bz.Ui.tap;
import static com.quatavex.bz.Ui.text;
import static com.quatavex.bz.Ui.toast;
import static com.quatavex.bz.goods.GoodsUi.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.quatavex.bz.Backend;
import com.quatavex.bz.R;
import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.common.utils.SchemeUtil;
import com.quatavex.bz.goods.dialog.QRCodeDialog;
import com.quatavex.bz.order.GoodsOrderConfirmActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** In the start's graphics mode, as share decodes its picture there. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {
    /**
     * The backend tables as they were before the running test, written back after it.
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

    private static RecyclerView list(Activity activity) {
        // The screens checked here keep their main list under the id swipe_target.
        return activity.findViewById(R.id.swipe_target);
    }

    private static int rows(Activity activity) {
        // Counts the adapter's data, not laid-out children, so rows scrolled off screen count too.
        return ((BaseQuickAdapter) list(activity).getAdapter()).getData().size();
    }

    /** Opens the goods' SKU sheet from a bottom button, picks the SKU at this position and types the count. */
    private static Dialog pick(GoodsDetailActivity detail, int button, int sku, String count) {
        // The button opens the SKU sheet as a dialog, which getLatestDialog then returns.
        click(detail.findViewById(button));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // 0 stands where a child view id would go, so the row itself is tapped.
        tap(sheet.findViewById(R.id.rv_category), sku, 0);
        ((EditText) sheet.findViewById(R.id.et_count)).setText(count);
        return sheet;
    }

    /**
     * A goods of the custom list (wp:// link) opens its detail by the goods id; the chosen SKU and
     * count go into the cart (within stock) and to buy-now's order.
     */
    @Test
    public void detailAddsChosenSkuToCartAndBuysIt() throws Exception {
        // Phone 13800000001 logs in as the user with id 1, whose cart row is checked below.
        Backend.logIn("13800000001");
        Activity custom = Robolectric.buildActivity(CustomGoodsActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("wp://app.example/goods/custom?type=1&title=热拍"))).setup().get();
        Backend.waitFor(() -> rows(custom) > 0);
        tap(list(custom), 0, 0);
        GoodsDetailActivity detail = next(GoodsDetailActivity.class);
        Backend.waitFor(() -> detail.mGoodsDetailBeanV2 != null);
        // The first row of this custom list is goods 5.
        assertEquals(5, detail.mGoodsDetailBeanV2.id);
        assertEquals("内蒙古牛腱子", text(detail.headerOfGoods, R.id.tv_goods_name));
        assertEquals("¥68.00", text(detail.headerOfBanner, R.id.tv_price));
        // The banner indicator reads position over count: the first of two pictures.
        assertEquals("1/2", text(detail.headerOfBanner, R.id.banner_indicator));

        // Count limits: more than the stock is cut to the stock, an emptied field counts as 1.
        Dialog sheet = pick(detail, R.id.btn_add_shop_cart, 1, "9999");
        // The typed 9999 is cut down to the stock reported by the loaded detail.
        assertEquals(String.valueOf(detail.mGoodsDetailBeanV2.num), text(sheet.getWindow().getDecorView(), R.id.et_count));
        assertEquals("商品已售罄!", toast());
        ((EditText) sheet.findViewById(R.id.et_count)).setText("");
        // With the field emptied, the minus button leaves 1, not 0 or a negative count.
        click(sheet.findViewById(R.id.tv_minus));
        assertEquals("1", text(sheet.getWindow().getDecorView(), R.id.et_count));
        ((EditText) sheet.findViewById(R.id.et_count)).setText("2");
        click(sheet.findViewById(R.id.btn_add));
        Backend.waitFor(() -> "添加购物车成功".equals(toast()));
        // SKU position 1 is attr 502; its cart row belongs to user 1 with the count of 2.
        JsonObject cart = row("carts", "attr_id", "502");
        assertEquals("1", cart.get("user_id").getAsString());
        assertEquals(2, cart.get("num").getAsInt());

        // The stand-in checks the SKU's own stock; its refusal is shown.
        row("goods", "id", "5").getAsJsonArray("skus").get(1).getAsJsonObject().addProperty("num", 3);
        // The sheet is reopened and confirmed without a new pick. The backend refuses, and the
        // cart row keeps its count of 2.
        click(detail.findViewById(R.id.btn_add_shop_cart));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_add));
        Backend.waitFor(() -> "库存不足".equals(toast()));
        assertEquals(2, row("carts", "attr_id", "502").get("num").getAsInt());

        // Buy-now with 3 of the same SKU leads to the order confirm screen.
        sheet = pick(detail, R.id.btn_buy, 1, "3");
        click(sheet.findViewById(R.id.btn_buy));
        GoodsOrderConfirmActivity confirm = next(GoodsOrderConfirmActivity.class);
        RecyclerView lines = confirm.findViewById(R.id.rv_goods_info);
        Backend.waitFor(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 1);
        assertEquals("内蒙古牛腱子 1kg", text(lines.getChildAt(0), R.id.tv_name));
        // The order line shows the goods name with its SKU and the count 3.
        assertEquals("x3", text(lines.getChildAt(0), R.id.tv_count));
    }

    /** Collect and uncollect, the service and coupon sheets, share and QR code, and the comments. */
    @Test
    public void detailSheetsShareAndComments() throws Exception {
        Backend.logIn("13800000001");
        // A bare activity serves only as the context the detail is started from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The bean carries id 102 and product_id 5; the detail then loads goods 5, as the
        // collection and share checks show.
        SchemeUtil.invokeGoodsDetail(host, new com.google.gson.Gson().fromJson("{\"id\":\"102\",\"product_id\":5}",
                com.quatavex.bz.home.bean.GoodsInfoBean.class));
        GoodsDetailActivity detail = next(GoodsDetailActivity.class);
        // Comments load apart from the detail, so the wait also covers the comment header.
        Backend.waitFor(() -> detail.mGoodsDetailBeanV2 != null && detail.headerOfComment.getVisibility() == View.VISIBLE);

        // User 1 already has goods 5 collected, so the first tap removes the collection row.
        click(detail.findViewById(R.id.iv_bottom_collect));
        Backend.waitFor(() -> "取消收藏".equals(toast()));
        assertNull(collected("5"));
        // The header's collect button adds the row back.
        click(detail.headerOfGoods.findViewById(R.id.tv_collect));
        Backend.waitFor(() -> "收藏成功".equals(toast()));
        assertNotNull(collected("5"));

        click(detail.headerOfGoods.findViewById(R.id.fl_service_desc));
        assertEquals(1, ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_service)).getAdapter().getItemCount());
        // The coupon line fills in later, so the test waits for its prefix first.
        Backend.waitFor(() -> text(detail.headerOfGoods, R.id.tv_coupon_default).startsWith("有"));
        click(detail.headerOfGoods.findViewById(R.id.ll_coupon_receive));
        int coupons = ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_discount)).getAdapter().getItemCount();
        // The count in the coupon line equals the number of coupons listed in the sheet.
        assertEquals("有" + coupons + "张优惠券可领取", text(detail.headerOfGoods, R.id.tv_coupon_default));

        click(detail.findViewById(R.id.iv_first_share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_qr_code));
        // The QR dialog appears only after its content is ready, hence the wait.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof QRCodeDialog);
        click(detail.findViewById(R.id.iv_first_share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wechat));
        // The WeChat share is seen through the SocialShareProxy log, whose message must end with
        // the path of goods 5.
        Backend.waitFor(() -> ShadowLog.getLogsForTag("SocialShareProxy").stream()
                .anyMatch(l -> l.msg.endsWith("/pages/goods/goods?id=5")));

        RecyclerView firstComment = detail.headerOfComment.findViewById(R.id.rv_comments);
        assertEquals("卤出来很香，筋很多。", text(firstComment.getChildAt(0), R.id.tv_comment_detail));
        click(detail.headerOfComment.findViewById(R.id.tv_comment_check));
        Activity comments = next(GoodsCommentListActivity.class);
        Backend.waitFor(() -> rows(comments) == 1);
        // Opens the review detail for goods 5 straight from the comment list.
        GoodsCommentDetailActivity.invoke(comments, "5");
        Activity review = next(GoodsCommentDetailActivity.class);
        Backend.waitFor(() -> text(review.getWindow().getDecorView(), R.id.tv_goods_title).equals("内蒙古牛腱子"));
        assertEquals("2019-06-07", text(review.getWindow().getDecorView(), R.id.tv_goods_date));
    }

    private static JsonObject collected(String goodsId) {
        for (com.google.gson.JsonElement e : Backend.server.db.getAsJsonArray("collections")) {
            JsonObject c = e.getAsJsonObject();
            // Only rows of user 1, the account these detail tests log in as, count.
            if (c.get("user_id").getAsString().equals("1") && c.get("goods_id").getAsString().equals(goodsId)) {
                return c;
            }
        }
        return null;
    }

    /** The coupon centre claims a coupon; a claim the stand-in refuses shows its reason, not success. */
    @Test
    public void couponCentreClaims() throws Exception {
        // Phone 13800000004 is the user with id 4, whose claimed coupon row is checked below.
        Backend.logIn("13800000004");
        Activity centre = Robolectric.buildActivity(GoodsCouponListActivity.class).setup().get();
        RecyclerView coupons = list(centre);
        // The centre lists three coupons, each first offering to claim.
        Backend.waitFor(() -> rows(centre) == 3);
        assertEquals("立即领取", text(coupons.getChildAt(0), R.id.btn_get));
        tap(coupons, 0, R.id.btn_get);
        Backend.waitFor(() -> "领取成功".equals(toast()));
        // After a claim the row's button changes to the claimed label.
        Backend.waitFor(() -> "已领取".equals(text(coupons.getChildAt(0), R.id.btn_get)));
        assertEquals("1", row("user_coupons", "user_id", "4").get("coupon_id").getAsString());

        // With coupon 2's total_count at 0 the backend refuses the claim, and its reason is shown
        // as the toast.
        row("coupons", "id", "2").addProperty("total_count", 0);
        tap(coupons, 1, R.id.btn_get);
        Backend.waitFor(() -> "优惠券已领完".equals(toast()));
        // Clears the local account so the third claim is stopped by the login prompt.
        AccountManager.clearAccount();
        tap(coupons, 2, R.id.btn_get);
        Backend.waitFor(() -> "请先登录".equals(toast()));
        // Refused claims remove no rows from the list.
        assertEquals(3, rows(centre));
    }

    /** Bid records, past deals and the price chart open from their intents and show the stand-in's deals. */
    @Test
    public void dealRecordsPastDealsAndChart() throws Exception {
        // These screens need no login.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GoodsDealRecordActivity.invoke(host, "101");
        Activity records = next(GoodsDealRecordActivity.class);
        Backend.waitFor(() -> rows(records) == 2);
        // The first bid record shows its bidder and the leading status.
        assertEquals("阿梅", text(list(records).getChildAt(0), R.id.tv_dealed_name));
        assertEquals("领先", text(list(records).getChildAt(0), R.id.tv_dealed_status));

        GoodsPastDealedActivity.invoke(host, "5");
        Activity past = next(GoodsPastDealedActivity.class);
        Backend.waitFor(() -> rows(past) == 3);

        SchemeUtil.invokeGoodsChart(host, "5");
        Activity chart = next(GoodsDealedChartAcvitiy.class);
        Backend.waitFor(() -> rows(chart) == 3);
        assertEquals("内蒙古牛腱子", text(chart.getWindow().getDecorView(), R.id.tv_goods_desc));
        // The chart shows the goods name and its highest deal price of ¥91.00.
        assertEquals("¥91.00", text(chart.getWindow().getDecorView(), R.id.tv_max_price));
    }
}
