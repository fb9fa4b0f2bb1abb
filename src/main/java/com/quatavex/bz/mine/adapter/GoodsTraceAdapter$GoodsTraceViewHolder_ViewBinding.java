/*
 * Connects the four row views of a GoodsTraceAdapter holder to its fields and later releases them.
 * The constructor looks each view up by id under the given root and casts it to the field's type.
 * unbind clears the holder reference first and then nulls every field, so a second unbind call
 * throws instead of running twice.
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

public class GoodsTraceAdapter$GoodsTraceViewHolder_ViewBinding implements Unbinder {
  private GoodsTraceAdapter.GoodsTraceViewHolder target;

  @UiThread
  public GoodsTraceAdapter$GoodsTraceViewHolder_ViewBinding(
      GoodsTraceAdapter.GoodsTraceViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, when the id is absent from source or the view found there has
    // another type.
    target.mIvGoodsLogo = Utils.findRequiredViewAsType(source, R.id.iv_goods_logo, "field 'mIvGoodsLogo'", NetImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsTraceAdapter.GoodsTraceViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGoodsLogo = null;
    target.mTvName = null;
    target.mTvDesc = null;
    target.mTvPrice = null;
  }
}
