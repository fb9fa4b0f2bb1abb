/*
 * Fills and clears the three view fields of GoodsSameAdapter.GoodsSameViewHolder. The constructor
 * assigns each view found by id in source, and unbind nulls them again. target stays set between
 * the two calls and is the only record of whether the bindings are live.
 */
package com.quatavex.bz.goods.adaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavex.bz.R;
import com.quatavex.bz.widget.NetRoundImageView;

public class GoodsSameAdapter$GoodsSameViewHolder_ViewBinding implements Unbinder {
  private GoodsSameAdapter.GoodsSameViewHolder target;

  @UiThread
  public GoodsSameAdapter$GoodsSameViewHolder_ViewBinding(GoodsSameAdapter.GoodsSameViewHolder target,
      View source) {
    this.target = target;

    target.mIvGoodsLogo = Utils.findRequiredViewAsType(source, R.id.iv_goods_logo, "field 'mIvGoodsLogo'", NetRoundImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSameAdapter.GoodsSameViewHolder target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it
    // before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGoodsLogo = null;
    target.mTvName = null;
    target.mTvPrice = null;
  }
}
