/*
 * Looks up the views of a search-result row by id and assigns them to the row's view holder.
 * unbind nulls them again and marks the binding as spent.
 */
package com.quatavex.bz.search.adapter;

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

public class SearchResultAdapter$SearchHotViewHolder_ViewBinding implements Unbinder {
  private SearchResultAdapter.SearchHotViewHolder target;

  @UiThread
  public SearchResultAdapter$SearchHotViewHolder_ViewBinding(
      SearchResultAdapter.SearchHotViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of another class such as a plain ImageView
    // where NetRoundImageView is expected, throws IllegalStateException at binding time.
    target.mIvGoodsLogo = Utils.findRequiredViewAsType(source, R.id.iv_goods_logo, "field 'mIvGoodsLogo'", NetRoundImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'mTvTags'", TextView.class);
    target.mIvAddShoppingCar = Utils.findRequiredViewAsType(source, R.id.iv_add_shopping_car, "field 'mIvAddShoppingCar'", ImageView.class);
    target.mViewSalesNone = Utils.findRequiredViewAsType(source, R.id.view_sales_none, "field 'mViewSalesNone'", SuperButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing the target first makes a second unbind throw instead of nulling the
    // fields twice.
    SearchResultAdapter.SearchHotViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every holder field is null, so the holder must not be given data again without a
    // new binding.
    target.mIvGoodsLogo = null;
    target.mTvName = null;
    target.mTvDesc = null;
    target.mTvPrice = null;
    target.mTvTags = null;
    target.mIvAddShoppingCar = null;
    target.mViewSalesNone = null;
  }
}
