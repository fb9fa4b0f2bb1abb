/*
 * Finds the tab strip and pager of a MyCouponActivity under a root view and stores them in its
 * fields, and clears them again on unbind. The one-argument constructor uses the window's decor
 * view as that root.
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

public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view has another type,
    // so the layout must contain both views.
    target.mTlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'mTlTabs'", TabLayoutExt.class);
    target.mVpCoupon = Utils.findRequiredViewAsType(source, R.id.vp_coupon, "field 'mVpCoupon'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponActivity target = this.target;
    // unbind works only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTlTabs = null;
    target.mVpCoupon = null;
  }
}
