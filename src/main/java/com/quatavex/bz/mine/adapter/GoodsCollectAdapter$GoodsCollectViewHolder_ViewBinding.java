/*
 * Binds and releases the views of a GoodsCollectViewHolder row: a NetImageView for the goods
 * picture and text views for name, description and price. The constructor stores each view found
 * by id in the source view into the holder. unbind clears them and the target, and only one unbind
 * is allowed per binding.
 */
package com.quatavex.bz.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavex.bz.R;
import com.quatavex.bz.widget.NetImageView;

public class GoodsCollectAdapter$GoodsCollectViewHolder_ViewBinding implements Unbinder {
  private GoodsCollectAdapter.GoodsCollectViewHolder target;

  @UiThread
  public GoodsCollectAdapter$GoodsCollectViewHolder_ViewBinding(
      GoodsCollectAdapter.GoodsCollectViewHolder target, View source) {
    this.target = target;

    // The lookup throws if iv_goods_logo is missing or is not a NetImageView, and the error names
    // the holder field.
    target.mIvGoodsLogo = Utils.findRequiredViewAsType(source, R.id.iv_goods_logo, "field 'mIvGoodsLogo'", NetImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCollectAdapter.GoodsCollectViewHolder target = this.target;
    // If target is already null the bindings were cleared, and this throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGoodsLogo = null;
    target.mTvName = null;
    target.mTvDesc = null;
    target.mTvPrice = null;
  }
}
