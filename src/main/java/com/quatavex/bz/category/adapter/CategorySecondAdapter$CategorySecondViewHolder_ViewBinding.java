/*
 * Connects a goods row holder to its seven child views by resource id, and later detaches it.
 * Construction fills the image, name, description, price, tag, cart icon and sales-none button
 * fields from one inflated row. unbind clears the same seven fields so the holder stops
 * referencing the views. A second unbind throws.
 */
package com.quatavex.bz.category.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;
import com.quatavex.bz.widget.NetRoundImageView;

public class CategorySecondAdapter$CategorySecondViewHolder_ViewBinding implements Unbinder {
  private CategorySecondAdapter.CategorySecondViewHolder target;

  @UiThread
  public CategorySecondAdapter$CategorySecondViewHolder_ViewBinding(
      CategorySecondAdapter.CategorySecondViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the row layout must
    // contain all seven ids.
    target.mIvGoodsLogo = Utils.findRequiredViewAsType(source, R.id.iv_goods_logo, "field 'mIvGoodsLogo'", NetRoundImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'mTvTags'", TextView.class);
    target.mIvAddShoppingCar = Utils.findRequiredViewAsType(source, R.id.iv_add_shopping_car, "field 'mIvAddShoppingCar'", ImageView.class);
    // The sales-none view is looked up as a SuperButton, so the layout must declare that type
    // under this id.
    target.mViewSalesNone = Utils.findRequiredViewAsType(source, R.id.view_sales_none, "field 'mViewSalesNone'", SuperButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategorySecondAdapter.CategorySecondViewHolder target = this.target;
    // The target is nulled before its fields are cleared, so any later unbind call hits this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGoodsLogo = null;
    target.mTvName = null;
    target.mTvDesc = null;
    target.mTvPrice = null;
    target.mTvTags = null;
    target.mIvAddShoppingCar = null;
    target.mViewSalesNone = null;
  }
}
