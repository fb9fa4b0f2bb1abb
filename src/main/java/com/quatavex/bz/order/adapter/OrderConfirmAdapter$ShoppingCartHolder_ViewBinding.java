/*
 * Wires and unwires the five views of an order-confirmation cart row. The constructor looks up
 * each view by id in the row's root view and stores it in the holder's fields. unbind clears those
 * same fields. A binder serves one holder and can be unbound only once, because a second unbind
 * finds the target already null and throws.
 */
package com.quatavex.bz.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavex.bz.R;
import com.quatavex.bz.widget.NetRoundImageView;

public class OrderConfirmAdapter$ShoppingCartHolder_ViewBinding implements Unbinder {
  private OrderConfirmAdapter.ShoppingCartHolder target;

  @UiThread
  public OrderConfirmAdapter$ShoppingCartHolder_ViewBinding(OrderConfirmAdapter.ShoppingCartHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is absent or the view has another
    // type, so the row layout must contain all five ids.
    target.mIvGoodsLogo = Utils.findRequiredViewAsType(source, R.id.iv_goods_logo, "field 'mIvGoodsLogo'", NetRoundImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderConfirmAdapter.ShoppingCartHolder target = this.target;
    // The target field doubles as the bound flag, and null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGoodsLogo = null;
    target.mTvName = null;
    target.mTvCount = null;
    target.mTvDesc = null;
    target.mTvPrice = null;
  }
}
