/*
 * Binds ShoppingCartFragment's seven view fields from the inflated layout and routes bottom-button
 * clicks to onViewClicked. unbind clears those fields and the click listener, and may run only
 * once.
 */
package com.quatavex.bz.shopingCart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;
import com.quatavex.bz.widget.CustomToolBar;
import com.quatavex.bz.widget.ErrorLayout;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  private ShoppingCartFragment target;

  private View buyView;

  @UiThread
  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
    this.target = target;

    View view;
    target.mTbShoppingCarTitle = Utils.findRequiredViewAsType(source, R.id.tb_shopping_car_title, "field 'mTbShoppingCarTitle'", CustomToolBar.class);
    target.mRvShoppingCar = Utils.findRequiredViewAsType(source, R.id.rv_shopping_car, "field 'mRvShoppingCar'", RecyclerView.class);
    target.mCbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'mCbSelectAll'", CheckBox.class);
    // The buy button is both a field and a click target, so it is found once, cast, and kept in
    // buyView for unbind.
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'mBtnBuy' and method 'onViewClicked'");
      target.mBtnBuy = Utils.castView(view, R.id.btn_buy, "field 'mBtnBuy'", SuperButton.class);
      buyView = view;
      // Debounced, so taps in quick succession start only one checkout or delete.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
              target.onViewClicked();
          }
      });
    target.mElShoppingCart = Utils.findRequiredViewAsType(source, R.id.el_shopping_cart, "field 'mElShoppingCart'", ErrorLayout.class);
    target.mTvSumPrice = Utils.findRequiredViewAsType(source, R.id.tv_sum_price, "field 'mTvSumPrice'", TextView.class);
    target.mTvDeliverPrice = Utils.findRequiredViewAsType(source, R.id.tv_deliver_price, "field 'mTvDeliverPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartFragment target = this.target;
    // A second unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTbShoppingCarTitle = null;
    target.mRvShoppingCar = null;
    target.mCbSelectAll = null;
    target.mBtnBuy = null;
    target.mElShoppingCart = null;
    target.mTvSumPrice = null;
    target.mTvDeliverPrice = null;

    // Clears the listener so the button no longer refers to the fragment.
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
