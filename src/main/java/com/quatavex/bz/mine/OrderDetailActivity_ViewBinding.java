/*
 * Binds the order detail screen's views to fields of an OrderDetailActivity and routes seven
 * clickable views to its single onViewClicked handler, using ButterKnife helpers. The two-argument
 * constructor looks up each view by resource id inside a source view and writes it into the
 * activity. It also keeps the clickable views in its own fields so their listeners can be removed
 * later. unbind must run at most once after construction: it nulls every bound field on the
 * activity and detaches the listeners, and a second call throws.
 */
package com.quatavex.bz.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null and uses that null to detect
     * that bindings were already cleared.
     */
    private OrderDetailActivity target;

    /**
     * Holds the cancel-order text view so unbind can detach its click listener; the other view
     * fields below do the same for the six other clickable views.
     */
    private View view2131231440;

    private View view2131230799;

    private View view2131230793;

    private View view2131230785;

    private View view2131230802;

    private View view2131231496;

    private View view2131230780;

    @UiThread
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        // Uses the activity window's decor view as the lookup root, so each id is searched across
        // the whole window hierarchy; the content must already be set or the required lookups
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view: it is found, cast into its typed field,
        // stored for unbind and given a listener before the next lookup overwrites it.
        View view;
        // Each required lookup throws IllegalStateException naming the quoted field if the id is
        // absent from source or the view is not of the given class, so a layout missing any of
        // these ids fails here rather than later with a NullPointerException.
        target.mFlPayType = Utils.findRequiredViewAsType(source, R.id.fl_pay_type, "field 'mFlPayType'", FrameLayout.class);
        target.mTvPutCode = Utils.findRequiredViewAsType(source, R.id.tv_put_code, "field 'mTvPutCode'", TextView.class);
        target.mLlPutCode = Utils.findRequiredViewAsType(source, R.id.ll_put_code, "field 'mLlPutCode'", LinearLayout.class);
        target.mTvIntegralNumber = Utils.findRequiredViewAsType(source, R.id.tv_integral_number, "field 'mTvIntegralNumber'", TextView.class);
        target.mFlIntegral = Utils.findRequiredViewAsType(source, R.id.fl_integral, "field 'mFlIntegral'", FrameLayout.class);
        target.mTvRemainNumber = Utils.findRequiredViewAsType(source, R.id.tv_remain_number, "field 'mTvRemainNumber'", TextView.class);
        target.mFlRemain = Utils.findRequiredViewAsType(source, R.id.fl_remain, "field 'mFlRemain'", FrameLayout.class);
        target.mTvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'mTvDeliveryTime'", TextView.class);
        target.mFlDeliveryTime = Utils.findRequiredViewAsType(source, R.id.fl_delivery_time, "field 'mFlDeliveryTime'", FrameLayout.class);
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
        target.mLlCountDown = Utils.findRequiredViewAsType(source, R.id.ll_count_down, "field 'mLlCountDown'", LinearLayout.class);
        target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
        target.mCdvClock = Utils.findRequiredViewAsType(source, R.id.cdv_clock, "field 'mCdvClock'", CountdownView.class);
        target.mTvCabinetNumber = Utils.findRequiredViewAsType(source, R.id.tv_cabinet_number, "field 'mTvCabinetNumber'", TextView.class);
        target.mTvCabinetAddress = Utils.findRequiredViewAsType(source, R.id.tv_cabinet_address, "field 'mTvCabinetAddress'", TextView.class);
        target.mRvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.rv_goods_info, "field 'mRvGoodsInfo'", RecyclerView.class);
        target.mTvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'mTvSumPrice'", TextView.class);
        target.mTvExpressPrice = Utils.findRequiredViewAsType(source, R.id.tv_express_price, "field 'mTvExpressPrice'", TextView.class);
        target.mTvCouponNumber = Utils.findRequiredViewAsType(source, R.id.tv_coupon_number, "field 'mTvCouponNumber'", TextView.class);
        target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
        target.mTvCommitTime = Utils.findRequiredViewAsType(source, R.id.tv_commit_time, "field 'mTvCommitTime'", TextView.class);
        target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
        target.mTvPayFinalPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_final_price, "field 'mTvPayFinalPrice'", TextView.class);
        target.mFlPayPrice = Utils.findRequiredViewAsType(source, R.id.fl_pay_price, "field 'mFlPayPrice'", FrameLayout.class);
        target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
        target.mFlPayTime = Utils.findRequiredViewAsType(source, R.id.fl_pay_time, "field 'mFlPayTime'", FrameLayout.class);
        target.mTvPayFinalPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_pay_final_price_2, "field 'mTvPayFinalPrice2'", TextView.class);
        target.mLlPayPrice = Utils.findRequiredViewAsType(source, R.id.ll_pay_price, "field 'mLlPayPrice'", LinearLayout.class);
        // The description names both the field and the method, so a missing view reports which
        // click binding was lost; castView then checks the type as a separate step.
        view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'mTvCancelOrder' and method 'onViewClicked'");
        target.mTvCancelOrder = Utils.castView(view, R.id.tv_cancel_order, "field 'mTvCancelOrder'", TextView.class);
        view2131231440 = view;
        // DebouncingOnClickListener drops a second click that arrives before its re-enable step
        // runs on the main thread, so a fast double tap reaches onViewClicked once. Every
        // clickable view here forwards to the same handler, which must tell them apart by the
        // passed view, for example by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The pay button follows the same pattern but is cast to SuperButton, so a type mismatch
        // in the layout is reported against mBtnPayNow.
        view = Utils.findRequiredView(source, R.id.btn_pay_now, "field 'mBtnPayNow' and method 'onViewClicked'");
        target.mBtnPayNow = Utils.castView(view, R.id.btn_pay_now, "field 'mBtnPayNow'", SuperButton.class);
        view2131230799 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mLlPay has no click binding, so it gets only a typed lookup and no stored view field.
        target.mLlPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'mLlPay'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_logistics_check, "field 'mBtnLogisticsCheck' and method 'onViewClicked'");
        target.mBtnLogisticsCheck = Utils.castView(view, R.id.btn_logistics_check, "field 'mBtnLogisticsCheck'", SuperButton.class);
        view2131230793 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete_order, "field 'mTvDeleteOrder' and method 'onViewClicked'");
        target.mTvDeleteOrder = Utils.castView(view, R.id.tv_delete_order, "field 'mTvDeleteOrder'", TextView.class);
        view2131231496 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_request_after_sale, "field 'mBtnRequestAfterSale' and method 'onViewClicked'");
        target.mBtnRequestAfterSale = Utils.castView(view, R.id.btn_request_after_sale, "field 'mBtnRequestAfterSale'", SuperButton.class);
        view2131230802 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_comment_goods, "field 'mBtnCommentGoods' and method 'onViewClicked'");
        target.mBtnCommentGoods = Utils.castView(view, R.id.btn_comment_goods, "field 'mBtnCommentGoods'", SuperButton.class);
        // The comment-goods button is stored in view2131230785, which unbind uses to clear this
        // listener; keep each view field paired with the view assigned here when editing.
        view2131230785 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_buy_again, "field 'mBtnBuyAgain' and method 'onViewClicked'");
        target.mBtnBuyAgain = Utils.castView(view, R.id.btn_buy_again, "field 'mBtnBuyAgain'", SuperButton.class);
        view2131230780 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Looked up last, after all listeners are attached; a missing trade-complete layout still
        // throws even though the earlier views are already bound and wired.
        target.mLlTradeComplete = Utils.findRequiredViewAsType(source, R.id.ll_trade_complete, "field 'mLlTradeComplete'", LinearLayout.class);
    }

    /**
     * CallSuper requires subclass overrides to call this implementation, so the fields and
     * listeners are still released.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderDetailActivity target = this.target;
        // A second call finds the target already null and throws instead of returning without
        // doing anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field loop, so this instance counts as unbound while the local copy
        // is used for the remaining work.
        this.target = null;

        // Nulling the activity's view references lets the view hierarchy be released even if the
        // activity object itself stays reachable.
        target.mFlPayType = null;
        target.mTvPutCode = null;
        target.mLlPutCode = null;
        target.mTvIntegralNumber = null;
        target.mFlIntegral = null;
        target.mTvRemainNumber = null;
        target.mFlRemain = null;
        target.mTvDeliveryTime = null;
        target.mFlDeliveryTime = null;
        target.mTvContent = null;
        target.mFlContent = null;
        target.mLlCountDown = null;
        target.mTvOrderStatus = null;
        target.mCdvClock = null;
        target.mTvCabinetNumber = null;
        target.mTvCabinetAddress = null;
        target.mRvGoodsInfo = null;
        target.mTvSumPrice = null;
        target.mTvExpressPrice = null;
        target.mTvCouponNumber = null;
        target.mTvOrderNumber = null;
        target.mTvCommitTime = null;
        target.mTvPayType = null;
        target.mTvPayFinalPrice = null;
        target.mFlPayPrice = null;
        target.mTvPayTime = null;
        target.mFlPayTime = null;
        target.mTvPayFinalPrice2 = null;
        target.mLlPayPrice = null;
        target.mTvCancelOrder = null;
        target.mBtnPayNow = null;
        target.mLlPay = null;
        target.mBtnLogisticsCheck = null;
        target.mTvDeleteOrder = null;
        target.mBtnRequestAfterSale = null;
        target.mBtnCommentGoods = null;
        target.mBtnBuyAgain = null;
        target.mLlTradeComplete = null;

        // Removing each listener breaks the reference from the view to its anonymous listener,
        // which captures target; the stored views are then dropped so this binding holds no views.
        view2131231440.setOnClickListener(null);
        view2131231440 = null;
        view2131230799.setOnClickListener(null);
        view2131230799 = null;
        view2131230793.setOnClickListener(null);
        view2131230793 = null;
        view2131231496.setOnClickListener(null);
        view2131231496 = null;
        view2131230802.setOnClickListener(null);
        view2131230802 = null;
        view2131230785.setOnClickListener(null);
        view2131230785 = null;
        view2131230780.setOnClickListener(null);
        view2131230780 = null;
    }
}
