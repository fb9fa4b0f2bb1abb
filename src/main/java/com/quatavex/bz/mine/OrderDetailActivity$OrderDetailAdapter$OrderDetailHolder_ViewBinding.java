/*
 * Connects an order-goods row holder to its views. The constructor looks up six views in the row's
 * root view by id, casts each to its expected type and stores it in the holder's field. unbind
 * later clears those same fields. The binding keeps the holder it filled so that unbind can reach
 * it, and a view that is missing or of the wrong type makes the constructor throw instead of
 * leaving a field null.
 */
package com.quatavex.bz.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;
import com.quatavex.bz.widget.NetRoundImageView;

public class OrderDetailActivity$OrderDetailAdapter$OrderDetailHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, which is how a second unbind
   * call is detected and rejected.
   */
  private OrderDetailActivity.OrderDetailAdapter.OrderDetailHolder target;

  @UiThread
  public OrderDetailActivity$OrderDetailAdapter$OrderDetailHolder_ViewBinding(
      OrderDetailActivity.OrderDetailAdapter.OrderDetailHolder target, View source) {
    this.target = target;

    target.mIvGoodsLogo = Utils.findRequiredViewAsType(source, R.id.iv_goods_logo, "field 'mIvGoodsLogo'", NetRoundImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mBtnGoodsAfterSale = Utils.findRequiredViewAsType(source, R.id.btn_goods_after_sale, "field 'mBtnGoodsAfterSale'", SuperButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity.OrderDetailAdapter.OrderDetailHolder target = this.target;
    // A binding can be cleared once only. Calling unbind again finds the target already null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGoodsLogo = null;
    target.mTvName = null;
    target.mTvCount = null;
    target.mTvDesc = null;
    target.mTvPrice = null;
    target.mBtnGoodsAfterSale = null;
  }
}
