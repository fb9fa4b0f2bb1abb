package com.quatavex.bz.mine;

import static com.quatavex.bz.home.Ui.failing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.quatavex.bz.Backend;
import com.quatavex.bz.R;
import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.common.utils.SchemeUtil;
import com.quatavex.bz.goods.GoodsDetailActivity;
import com.quatavex.bz.mine.bean.OrderBean;
import com.quatavex.bz.mine.fragment.MyOrderFragment;
import com.quatavex.bz.order.PayOrderActivity;
import com.quatavex.bz.widget.ErrorLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** My orders by state, an order's detail, cancel, delete, confirm receipt, pay again and the logistics trace. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void ordersMoveBetweenStatesFromTheList() throws Exception {
        Backend.logIn("13800000004");
        JsonObject unpaid = Ui.order("4", 401, 0, 1), shipped = Ui.order("4", 402, 2, 2), done = Ui.order("4", 403, 5, 1);
        MyOrdersActivity activity = Ui.start(MyOrdersActivity.class, new Intent().putExtra(MyOrdersActivity.VIEW_PAGE_INDEX, 0));
        RecyclerView all = Ui.list(activity.mFragments.get(0).getView(), R.id.swipe_target, Ui.rows("orders", "user_id", "4").size());

        Ui.tap(all, row(all, unpaid), R.id.btn_pay);
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("401", pay.getStringExtra(PayOrderActivity.INTENT_ORDER_ID));
        assertEquals("59.80", pay.getStringExtra(PayOrderActivity.INTENT_PRICE));

        Ui.tap(all, row(all, unpaid), R.id.tv_cancel_order);
        Backend.waitFor(() -> "已取消".equals(item(all, unpaid).status));
        assertEquals(6, unpaid.get("state").getAsInt());

        Ui.tap(all, row(all, done), R.id.tv_delete_order);
        Backend.waitFor(() -> row(all, done) < 0);
        assertTrue(Ui.rows("orders", "order_id", "403").isEmpty());

        Ui.tap(all, row(all, shipped), R.id.btn_send_confirm);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.waitFor(() -> "待评价".equals(item(all, shipped).status));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Ui.tap(all, row(all, shipped), 0);
        assertEquals("402", shadowOf(activity).getNextStartedActivity().getStringExtra(OrderDetailActivity.ORDER_ID));
        activity.mVpAllDeal.setCurrentItem(4);
        Ui.idle();
        RecyclerView completed = Ui.list(activity.mFragments.get(4).getView(), R.id.swipe_target, 1);
        assertEquals("2019T402", item(completed, shipped).order_no);
        failing("api/order/applist", () -> {
            ((MyOrderFragment) activity.mFragments.get(4)).onRefresh();
            ErrorLayout error = activity.mFragments.get(4).getView().findViewById(R.id.el_layout);
            Backend.waitFor(() -> error.getErrorView().isShown());
            return null;
        });
        Ui.settle();
    }

    @Test
    public void detailCancelsAnUnpaidOrderAndShowsTheRefusalOfAPaidOne() throws Exception {
        Backend.logIn("13800000005");
        JsonObject unpaid = Ui.order("5", 501, 0, 1), paid = Ui.order("5", 502, 0, 1);
        Activity detail = Ui.start(OrderDetailActivity.class, new Intent().putExtra(OrderDetailActivity.ORDER_ID, "501"));
        Backend.waitFor(() -> "待付款".equals(Ui.text(detail, R.id.tv_order_status)));
        assertEquals("2019T501", Ui.text(detail, R.id.tv_order_number));
        assertTrue(detail.findViewById(R.id.ll_count_down).isShown());
        Ui.click(detail, R.id.tv_cancel_order);
        Backend.waitFor(() -> "已取消".equals(Ui.text(detail, R.id.tv_order_status)));
        assertEquals(6, unpaid.get("state").getAsInt());
        // After the reload one tap on a goods row opens its page once.
        Ui.tap(detail.findViewById(R.id.rv_goods_info), 0, 0);
        assertEquals(GoodsDetailActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(detail).getNextStartedActivity());

        Activity second = Ui.start(OrderDetailActivity.class, new Intent().putExtra(OrderDetailActivity.ORDER_ID, "502"));
        Backend.waitFor(() -> "待付款".equals(Ui.text(second, R.id.tv_order_status)));
        paid.addProperty("state", 1);
        Ui.click(second, R.id.tv_cancel_order);
        ErrorLayout error = second.findViewById(R.id.el_layout);
        Backend.waitFor(() -> error.getErrorView().isShown());
        assertEquals(1, paid.get("state").getAsInt());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        error.getErrorView().performClick();
        Backend.waitFor(() -> "待发货".equals(Ui.text(second, R.id.tv_order_status)));
        Ui.settle();
    }

    @Test
    public void logisticsTraceConfirmsAPickUpAndTheListNeedsALogIn() throws Exception {
        AccountManager.clearAccount();
        MyOrdersActivity activity = Ui.start(MyOrdersActivity.class, new Intent().putExtra(MyOrdersActivity.VIEW_PAGE_INDEX, 0));
        View page = activity.mFragments.get(0).getView();
        ErrorLayout error = page.findViewById(R.id.el_layout);
        Backend.waitFor(() -> error.getErrorView().isShown());

        Backend.logIn("13800000006");
        JsonObject pickUp = Ui.order("6", 601, 3, 1);
        error.getErrorView().performClick();
        RecyclerView all = Ui.list(page, R.id.swipe_target, Ui.rows("orders", "user_id", "6").size());
        SchemeUtil.invokeLogisticsDetail(activity.mFragments.get(0), item(all, pickUp).order_no);
        Activity logistics = Ui.next(activity);
        Backend.waitFor(() -> logistics.findViewById(R.id.tv_confirm_goods).isShown());
        assertTrue(Ui.text(logistics, R.id.tv_delivery_address).contains("中关村大街"));
        Ui.click(logistics, R.id.tv_confirm_goods);
        Backend.waitFor(() -> shadowOf(logistics).getResultCode() == Activity.RESULT_OK);
        assertEquals(4, pickUp.get("state").getAsInt());
        Ui.settle();
    }

    private static int row(RecyclerView rv, JsonObject order) {
        List<?> data = ((com.chad.library.adapter.base.BaseQuickAdapter) rv.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (((OrderBean.ListBean) data.get(i)).order_id.equals(order.get("order_id").getAsString())) {
                return i;
            }
        }
        return -1;
    }

    private static OrderBean.ListBean item(RecyclerView rv, JsonObject order) {
        return (OrderBean.ListBean) ((com.chad.library.adapter.base.BaseQuickAdapter) rv.getAdapter()).getData().get(row(rv, order));
    }
}
