/*
 * Finds the tab strip and pager of a MyOrdersActivity under a root view, which defaults to the
 * window's decor view, and stores them in its fields. unbind clears both fields and can be called
 * only once.
 */
package com.quatavex.bz.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavex.bz.R;
import com.quatavex.bz.widget.tab.TabLayoutExt;

public class MyOrdersActivity_ViewBinding implements Unbinder {
  private MyOrdersActivity target;

  @UiThread
  public MyOrdersActivity_ViewBinding(MyOrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrdersActivity_ViewBinding(MyOrdersActivity target, View source) {
    this.target = target;

    // Throws if either view is absent under source or has another type, so the layout must contain
    // both.
    target.mTlTabsAllDeal = Utils.findRequiredViewAsType(source, R.id.tl_tabs_all_deal, "field 'mTlTabsAllDeal'", TabLayoutExt.class);
    target.mVpAllDeal = Utils.findRequiredViewAsType(source, R.id.vp_all_deal, "field 'mVpAllDeal'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrdersActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlTabsAllDeal = null;
    target.mVpAllDeal = null;
  }
}
