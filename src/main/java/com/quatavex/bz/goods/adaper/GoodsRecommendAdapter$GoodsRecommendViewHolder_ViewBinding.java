/*
 * Fills and clears the view fields of GoodsRecommendAdapter.GoodsRecommendViewHolder for
 * ButterKnife. The constructor looks up each of the seven views in the item view by id and assigns
 * it, cast to its declared type, to the holder. unbind reverses this by nulling the same fields.
 * The target reference is what tells the two states apart: it is set while bindings are live and
 * null once they are released.
 */
package com.quatavex.bz.goods.adaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;
import com.quatavex.bz.widget.NetImageView;

public class GoodsRecommendAdapter$GoodsRecommendViewHolder_ViewBinding implements Unbinder {
  private GoodsRecommendAdapter.GoodsRecommendViewHolder target;

  @UiThread
  public GoodsRecommendAdapter$GoodsRecommendViewHolder_ViewBinding(
      GoodsRecommendAdapter.GoodsRecommendViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if source lacks the id or the view
    // has another type, so a layout missing any of these ids breaks holder creation.
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", NetImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvGoodsTag = Utils.findRequiredViewAsType(source, R.id.tv_goods_tag, "field 'mTvGoodsTag'", TextView.class);
    target.mViewSalesNone = Utils.findRequiredViewAsType(source, R.id.view_sales_none, "field 'mViewSalesNone'", SuperButton.class);
    target.mIvAddShoppingCar = Utils.findRequiredViewAsType(source, R.id.iv_add_shopping_car, "field 'mIvAddShoppingCar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsRecommendAdapter.GoodsRecommendViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind hits this check and throws instead
    // of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLogo = null;
    target.mTvName = null;
    target.mTvDesc = null;
    target.mTvPrice = null;
    target.mTvGoodsTag = null;
    target.mViewSalesNone = null;
    target.mIvAddShoppingCar = null;
  }
}
