/*
 * Finds the ten views of a coupon row and stores them in the holder. These are the suffix, price,
 * minimum-price, category, type and time texts, the price LinearLayout, the claim SuperButton, a
 * tag image and the ConstraintLayout root. unbind releases all ten along with the stored target.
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

public class GoodsDiscountAdapter$DiscountViewHolder_ViewBinding implements Unbinder {
  private GoodsDiscountAdapter.DiscountViewHolder target;

  @UiThread
  public GoodsDiscountAdapter$DiscountViewHolder_ViewBinding(
      GoodsDiscountAdapter.DiscountViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type. For example,
    // cl_root_view must be a ConstraintLayout, and ll_price must be a LinearLayout, because the
    // adapter walks both as ViewGroups to recolour their children.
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
    // The target is read into a local before being nulled so its fields can still be cleared. A
    // second unbind throws.
    GoodsDiscountAdapter.DiscountViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
