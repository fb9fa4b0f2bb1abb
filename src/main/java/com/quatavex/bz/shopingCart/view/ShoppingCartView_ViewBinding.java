/*
 * Connects a ShoppingCartView to its child views. The constructor looks up each required view by
 * id in the source view, casts it to the field's type and stores it on the target. It also
 * attaches a debounced click listener to btn_gg that calls onViewClicked. unbind reverses this by
 * nulling the fields and removing the listener, and it may run only once per binding.
 */
package com.quatavex.bz.shopingCart.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;
import com.quatavex.bz.widget.roundwidget.RoundLinearLayout;

public class ShoppingCartView_ViewBinding implements Unbinder {
  private ShoppingCartView target;

  private View btnGgView;

  @UiThread
  public ShoppingCartView_ViewBinding(ShoppingCartView target) {
    // Uses the view itself as the root in which its children are searched.
    this(target, target);
  }

  @UiThread
  public ShoppingCartView_ViewBinding(final ShoppingCartView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type; the
    // description string names the field in that error.
    target.mLlShopCarEmpty = Utils.findRequiredViewAsType(source, R.id.ll_shop_car_empty, "field 'mLlShopCarEmpty'", RoundLinearLayout.class);
    target.mTvBuyAnother = Utils.findRequiredViewAsType(source, R.id.tv_buy_another, "field 'mTvBuyAnother'", TextView.class);
    target.mTvDeilivery = Utils.findRequiredViewAsType(source, R.id.tv_deilivery, "field 'mTvDeilivery'", TextView.class);
    target.mRvShoppingCar = Utils.findRequiredViewAsType(source, R.id.rv_shopping_car, "field 'mRvShoppingCar'", RecyclerView.class);
    target.mLlShopCarContent = Utils.findRequiredViewAsType(source, R.id.ll_shop_car_content, "field 'mLlShopCarContent'", RoundLinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_gg, "field 'mBtnGg' and method 'onViewClicked'");
    target.mBtnGg = Utils.castView(view, R.id.btn_gg, "field 'mBtnGg'", SuperButton.class);
    // The raw view is kept so that unbind can detach its click listener later.
    btnGgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartView target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlShopCarEmpty = null;
    target.mTvBuyAnother = null;
    target.mTvDeilivery = null;
    target.mRvShoppingCar = null;
    target.mLlShopCarContent = null;
    target.mBtnGg = null;

    // Clearing the listener drops the anonymous listener's reference to the target view.
    btnGgView.setOnClickListener(null);
    btnGgView = null;
  }
}
