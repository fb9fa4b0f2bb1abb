/*
 * Butter Knife binding for MyPropertyActivity. The constructor looks up each annotated view under
 * a root view, stores it in the activity's fields and wires the balance-description click to
 * onViewClicked; unbind clears those fields and the listener. Each required lookup throws when its
 * id is missing, so binding must happen after the layout is set.
 */
package com.quatavex.bz.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavex.bz.R;
import com.quatavex.bz.widget.tab.TabLayoutExt;

/**
 * Binds MyPropertyActivity's views and sends clicks on the balance description to onViewClicked.
 */
public class MyPropertyActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which also marks the bindings as cleared.
   */
  private MyPropertyActivity target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View viewTvBalanceDesc;

  @UiThread
  public MyPropertyActivity_ViewBinding(MyPropertyActivity target) {
    // Uses the window's decor view as the root, so the whole activity content is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPropertyActivity_ViewBinding(final MyPropertyActivity target, View source) {
    this.target = target;

    View view;
    target.mTvBidCurrency = Utils.findRequiredViewAsType(source, R.id.tv_bid_currency, "field 'mTvBidCurrency'", TextView.class);
    target.mTvShoppingCurrency = Utils.findRequiredViewAsType(source, R.id.tv_shopping_currency, "field 'mTvShoppingCurrency'", TextView.class);
    target.mTvGiftCurrency = Utils.findRequiredViewAsType(source, R.id.tv_gift_currency, "field 'mTvGiftCurrency'", TextView.class);
    target.mTvMakeMoney = Utils.findRequiredViewAsType(source, R.id.tv_make_money, "field 'mTvMakeMoney'", TextView.class);
    // Looked up as a plain View first, because one reference serves both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_balance_desc, "field 'mTvBalanceDesc' and method 'onViewClicked'");
    target.mTvBalanceDesc = Utils.castView(view, R.id.tv_balance_desc, "field 'mTvBalanceDesc'", TextView.class);
    viewTvBalanceDesc = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTlTabsProperty = Utils.findRequiredViewAsType(source, R.id.tl_tabs_property, "field 'mTlTabsProperty'", TabLayoutExt.class);
    target.mVpProperty = Utils.findRequiredViewAsType(source, R.id.vp_property, "field 'mVpProperty'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPropertyActivity target = this.target;
    // A second call to unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBidCurrency = null;
    target.mTvShoppingCurrency = null;
    target.mTvGiftCurrency = null;
    target.mTvMakeMoney = null;
    target.mTvBalanceDesc = null;
    target.mTlTabsProperty = null;
    target.mVpProperty = null;

    // Removing the listener stops the view from holding a reference to the activity after unbind.
    viewTvBalanceDesc.setOnClickListener(null);
    viewTvBalanceDesc = null;
  }
}
