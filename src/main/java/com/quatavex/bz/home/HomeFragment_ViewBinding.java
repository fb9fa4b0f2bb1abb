/*
 * Finds the HomeFragment layout's views by id inside the given source view and stores each one in
 * the matching fragment field, then clears those fields on unbind. No click listeners are
 * attached, so unbinding only nulls fields. Each lookup throws when its id is missing or the view
 * has another type, so the layout and the field types must stay in step.
 */
package com.quatavex.bz.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavex.bz.R;
import com.quatavex.bz.goods.view.TradeCompletionView;
import com.quatavex.bz.widget.ErrorLayout;
import com.quatavex.bz.widget.TipBannerView;
import com.quatavex.bz.widget.tab.TabLayoutExt;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    // The stored target also marks that the bindings are still live; unbind sets it to null.
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mLlFunctionZone = Utils.findRequiredViewAsType(source, R.id.ll_function_zone, "field 'mLlFunctionZone'", LinearLayout.class);
    target.mTlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'mTlTabs'", TabLayoutExt.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mVpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'mVpHome'", ViewPager.class);
    // The field name and the id differ here: mCoordinatorLayout is bound from main_content.
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mCoordinatorLayout'", CoordinatorLayout.class);

    // mTipBannerView is bound from the id tvb_list.
    target.mTipBannerView = Utils.findRequiredViewAsType(source, R.id.tvb_list, "field 'mTipBannerView'", TipBannerView.class);
    target.mDealedGoodsLayout = Utils.findRequiredViewAsType(source, R.id.dealed_Goods_layout, "field 'mDealedGoodsLayout'", TradeCompletionView.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.el_layout, "field 'mErrorLayout'", ErrorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.mLlFunctionZone = null;
    target.mTlTabs = null;
    target.mAppbar = null;
    target.mVpHome = null;
    target.mCoordinatorLayout = null;

    target.mTipBannerView = null;
    target.mDealedGoodsLayout = null;
    target.mErrorLayout = null;
  }
}
