/*
 * Connects the eleven view fields of GoodsDetailGoods to their child views by id, and disconnects
 * them on unbind. The single-argument constructor passes the target as the lookup root, which is
 * the case when GoodsDetailGoods binds itself after inflating its layout. Fields are assigned in
 * one pass in the two-argument constructor, and unbind nulls that same set, so adding a bound
 * field means updating both lists.
 */
package com.quatavex.bz.goods.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavex.bz.R;

public class GoodsDetailGoods_ViewBinding implements Unbinder {
  private GoodsDetailGoods target;

  @UiThread
  public GoodsDetailGoods_ViewBinding(GoodsDetailGoods target) {
    // Lookups then search the target's own descendants, which exist only after its layout has been
    // inflated.
    this(target, target);
  }

  @UiThread
  public GoodsDetailGoods_ViewBinding(GoodsDetailGoods target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view is not
    // of the requested class.
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    target.mTvGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'mTvGoodsDesc'", TextView.class);
    target.mTvCouponDefault = Utils.findRequiredViewAsType(source, R.id.tv_coupon_default, "field 'mTvCouponDefault'", TextView.class);
    target.mTvServiceDefault = Utils.findRequiredViewAsType(source, R.id.tv_service_default, "field 'mTvServiceDefault'", TextView.class);
    target.mTvSkuDefault = Utils.findRequiredViewAsType(source, R.id.tv_sku_default, "field 'mTvSkuDefault'", TextView.class);
    target.mTvCouponMore = Utils.findRequiredViewAsType(source, R.id.tv_coupon_more, "field 'mTvCouponMore'", TextView.class);
    target.mLlCouponReceive = Utils.findRequiredViewAsType(source, R.id.ll_coupon_receive, "field 'mLlCouponReceive'", LinearLayout.class);
    target.mFlServiceDesc = Utils.findRequiredViewAsType(source, R.id.fl_service_desc, "field 'mFlServiceDesc'", FrameLayout.class);
    target.mFlSkuSelect = Utils.findRequiredViewAsType(source, R.id.fl_sku_select, "field 'mFlSkuSelect'", FrameLayout.class);
    target.mTvGoodsTag = Utils.findRequiredViewAsType(source, R.id.tv_goods_tag, "field 'mTvGoodsTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailGoods target = this.target;
    // The state check makes unbind a one-time operation: a second call throws instead of repeating
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGoodsName = null;
    target.mTvCollect = null;
    target.mTvGoodsDesc = null;
    target.mTvCouponDefault = null;
    target.mTvServiceDefault = null;
    target.mTvSkuDefault = null;
    target.mTvCouponMore = null;
    target.mLlCouponReceive = null;
    target.mFlServiceDesc = null;
    target.mFlSkuSelect = null;
    target.mTvGoodsTag = null;
  }
}
