/*
 * Binds the views of the goods order confirmation screen onto fields of a
 * GoodsOrderConfirmActivity, and sends taps on four of them to its single onViewClicked method.
 * The two-argument constructor does every lookup against a root view, and the one-argument form
 * supplies the window's decor view as that root. unbind reverses the work. The four clickable
 * views are also kept in this object's own fields, so unbind can detach their listeners after the
 * activity's fields have been cleared. Every lookup is required, so binding must happen after the
 * layout has been set on the activity.
 */
package com.quatavex.bz.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;
import com.quatavex.bz.widget.roundwidget.RoundFrameLayout;

public class GoodsOrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private GoodsOrderConfirmActivity target;

  /**
   * The clickable views are held here, apart from the activity's fields, so unbind can still reach
   * them to remove their listeners.
   */
  private View mCabinetAddressView;

  private View mDeliveryTimeView;

  private View mCouponView;

  private View mSubmitOrderView;

  @UiThread
  public GoodsOrderConfirmActivity_ViewBinding(GoodsOrderConfirmActivity target) {
    // The decor view is the window's top-level view, so every id in the content layout can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsOrderConfirmActivity_ViewBinding(final GoodsOrderConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent under source
    // or the view has another type. The layout and the activity's field types must therefore stay
    // in step.
    target.mTvCabinetNumber = Utils.findRequiredViewAsType(source, R.id.tv_cabinet_number, "field 'mTvCabinetNumber'", TextView.class);
    target.mTvCabinetAddress = Utils.findRequiredViewAsType(source, R.id.tv_cabinet_address, "field 'mTvCabinetAddress'", TextView.class);
    // For clickable views the lookup and the cast are split, so the same View reference can be
    // stored and given a listener. The description string names both the field and the method for
    // the error message.
    view = Utils.findRequiredView(source, R.id.ll_cabinet_address, "field 'mLlCabinetAddress' and method 'onViewClicked'");
    target.mLlCabinetAddress = Utils.castView(view, R.id.ll_cabinet_address, "field 'mLlCabinetAddress'", LinearLayout.class);
    mCabinetAddressView = view;
    // The debouncing listener drops a click that comes right after another, so a double tap does
    // not run onViewClicked twice. The activity receives the clicked view and must tell the four
    // sources apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_delivery_time, "field 'mFlDeliveryTime' and method 'onViewClicked'");
    target.mFlDeliveryTime = Utils.castView(view, R.id.fl_delivery_time, "field 'mFlDeliveryTime'", RoundFrameLayout.class);
    mDeliveryTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvGoodsInfo = Utils.findRequiredViewAsType(source, R.id.rv_goods_info, "field 'mRvGoodsInfo'", RecyclerView.class);
    target.mTvCouponNumber = Utils.findRequiredViewAsType(source, R.id.tv_coupon_number, "field 'mTvCouponNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_coupon, "field 'mFlCoupon' and method 'onViewClicked'");
    target.mFlCoupon = Utils.castView(view, R.id.fl_coupon, "field 'mFlCoupon'", FrameLayout.class);
    mCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvDeliverPrice = Utils.findRequiredViewAsType(source, R.id.tv_deliver_price, "field 'mTvDeliverPrice'", TextView.class);
    target.mTvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'mTvPriceTitle'", TextView.class);
    target.mTvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'mTvSumPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_order, "field 'mBtnSubmitOrder' and method 'onViewClicked'");
    target.mBtnSubmitOrder = Utils.castView(view, R.id.btn_submit_order, "field 'mBtnSubmitOrder'", SuperButton.class);
    mSubmitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCabinetTip = Utils.findRequiredViewAsType(source, R.id.tv_cabinet_tip, "field 'mTvCabinetTip'", TextView.class);
    target.mTvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'mTvDeliveryTime'", TextView.class);
    target.mTvGoodsInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_title, "field 'mTvGoodsInfoTitle'", TextView.class);
    target.mEtCustomerMsg = Utils.findRequiredViewAsType(source, R.id.et_customer_msg, "field 'mEtCustomerMsg'", EditText.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'mTvIntegral'", TextView.class);
    target.mCbUserIntegral = Utils.findRequiredViewAsType(source, R.id.cb_user_integral, "field 'mCbUserIntegral'", CheckBox.class);
    target.mTvLeftMoney = Utils.findRequiredViewAsType(source, R.id.tv_left_money, "field 'mTvLeftMoney'", TextView.class);
    target.mCbUserMoney = Utils.findRequiredViewAsType(source, R.id.cb_user_money, "field 'mCbUserMoney'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsOrderConfirmActivity target = this.target;
    // A second unbind finds target already null and throws, rather than clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared; the local copy is still used below to
    // reset the activity's fields.
    this.target = null;

    // Each bound field is reset, so the activity no longer holds any of its views after unbinding.
    target.mTvCabinetNumber = null;
    target.mTvCabinetAddress = null;
    target.mLlCabinetAddress = null;
    target.mFlDeliveryTime = null;
    target.mRvGoodsInfo = null;
    target.mTvCouponNumber = null;
    target.mFlCoupon = null;
    target.mTvPrice = null;
    target.mTvDeliverPrice = null;
    target.mTvPriceTitle = null;
    target.mTvSumPrice = null;
    target.mBtnSubmitOrder = null;
    target.mTvCabinetTip = null;
    target.mTvDeliveryTime = null;
    target.mTvGoodsInfoTitle = null;
    target.mEtCustomerMsg = null;
    target.mTvIntegral = null;
    target.mCbUserIntegral = null;
    target.mTvLeftMoney = null;
    target.mCbUserMoney = null;

    // The listeners are removed because each one captures the activity. Without this, a view that
    // is kept alive could still call into the activity.
    mCabinetAddressView.setOnClickListener(null);
    mCabinetAddressView = null;
    mDeliveryTimeView.setOnClickListener(null);
    mDeliveryTimeView = null;
    mCouponView.setOnClickListener(null);
    mCouponView = null;
    mSubmitOrderView.setOnClickListener(null);
    mSubmitOrderView = null;
  }
}
