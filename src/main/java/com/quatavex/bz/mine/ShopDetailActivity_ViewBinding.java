/*
 * Butter Knife binding for ShopDetailActivity. The constructor stores the image, name, price and
 * buy-button views in the activity's fields and routes buy clicks to onViewClicked; unbind nulls
 * the fields and detaches that listener. Lookups throw if an id is missing from the layout.
 */
package com.quatavex.bz.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;
import com.quatavex.bz.widget.NetImageView;

/**
 * Binds ShopDetailActivity's views and sends clicks on the buy button to onViewClicked.
 */
public class ShopDetailActivity_ViewBinding implements Unbinder {
  private ShopDetailActivity target;

  /**
   * Kept so unbind can detach the listener from the same button.
   */
  private View viewBtnBuy;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // The decor view is the root, so every view in the activity's content is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mNivShopImg = Utils.findRequiredViewAsType(source, R.id.niv_shop_img, "field 'mNivShopImg'", NetImageView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'mTvShopPrice'", TextView.class);
    // Found as a plain View so one reference serves both the SuperButton field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'mBtnBuy' and method 'onViewClicked'");
    target.mBtnBuy = Utils.castView(view, R.id.btn_buy, "field 'mBtnBuy'", SuperButton.class);
    viewBtnBuy = view;
    // Repeated rapid taps are filtered before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNivShopImg = null;
    target.mTvShopName = null;
    target.mTvShopPrice = null;
    target.mBtnBuy = null;

    // Detaching the listener drops the view's reference back to the activity.
    viewBtnBuy.setOnClickListener(null);
    viewBtnBuy = null;
  }
}
