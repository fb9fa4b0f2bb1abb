/*
 * Finds ten required views in a coupon row and stores them in DiscountViewHolder's fields. unbind
 * nulls the same ten fields and throws if called twice. No listeners are set here, because the
 * holder registers btn_get's clicks itself.
 */
package com.quatavex.bz.goods.adaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;

public class DiscountAdapter$DiscountViewHolder_ViewBinding implements Unbinder {
  private DiscountAdapter.DiscountViewHolder target;

  @UiThread
  public DiscountAdapter$DiscountViewHolder_ViewBinding(DiscountAdapter.DiscountViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing from the row or the
    // view is not of the given class. The holder therefore never receives a null or wrongly typed
    // view.
    target.mTvPriceSuffix = Utils.findRequiredViewAsType(source, R.id.tv_price_suffix, "field 'mTvPriceSuffix'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
    target.mTvMinPrice = Utils.findRequiredViewAsType(source, R.id.tv_min_price, "field 'mTvMinPrice'", TextView.class);
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    target.mTvBusinessType = Utils.findRequiredViewAsType(source, R.id.tv_business_type, "field 'mTvBusinessType'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mBtnGet = Utils.findRequiredViewAsType(source, R.id.btn_get, "field 'mBtnGet'", SuperButton.class);
    target.mIvCouponTag = Utils.findRequiredViewAsType(source, R.id.iv_coupon_tag, "field 'mIvCouponTag'", ImageView.class);
    target.mClRootView = Utils.findRequiredViewAsType(source, R.id.cl_root_view, "field 'mClRootView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountAdapter.DiscountViewHolder target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's fields are cleared here. The views and the row layout are left untouched.
    target.mTvPriceSuffix = null;
    target.mTvPrice = null;
    target.mLlPrice = null;
    target.mTvMinPrice = null;
    target.mTvCategory = null;
    target.mTvBusinessType = null;
    target.mTvTime = null;
    target.mBtnGet = null;
    target.mIvCouponTag = null;
    target.mClRootView = null;
  }
}
