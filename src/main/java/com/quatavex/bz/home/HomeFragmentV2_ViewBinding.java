/*
 * Binds the views of the HomeFragmentV2 layout to the fragment's fields, connects the city and
 * search text views to the fragment's onViewClicked, and undoes both on unbind. The constructor
 * finds each view by id inside the given source view. Every id must exist in that layout with the
 * declared type, or the lookup throws. The two clickable views are also kept here so unbind can
 * detach their listeners. Unbind may run only once, and it clears the target.
 */
package com.quatavex.bz.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavex.bz.R;
import com.quatavex.bz.widget.ErrorLayout;
import com.quatavex.bz.widget.tab.TabLayoutExt;

public class HomeFragmentV2_ViewBinding implements Unbinder {
  private HomeFragmentV2 target;

  /**
   * Held only so unbind can remove the click listener; the fragment's own mTvCity field is cleared
   * separately.
   */
  private View cityClickView;
  private View searchClickView;

  @UiThread
  public HomeFragmentV2_ViewBinding(final HomeFragmentV2 target, View source) {
    this.target = target;

    View view;
    target.img_home_bg = Utils.findRequiredViewAsType(source, R.id.img_home_bg, "field 'img_home_bg'", ImageView.class);
    // This view is both stored in mTvCity and given a listener, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onViewClicked'");
    target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
    cityClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onViewClicked once. The city and search views share
    // this handler, which tells them apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvHomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_title, "field 'mTvHomeTitle'", TextView.class);
    target.mTlHomeTabs = Utils.findRequiredViewAsType(source, R.id.tl_home_tabs, "field 'mTlHomeTabs'", TabLayoutExt.class);
    target.mVpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'mVpHome'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mElLayout = Utils.findRequiredViewAsType(source, R.id.el_layout, "field 'mElLayout'", ErrorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentV2 target = this.target;
    // A second unbind call fails here instead of running into the already-nulled fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_home_bg = null;
    target.mTvCity = null;
    target.mTvHomeTitle = null;
    target.mTlHomeTabs = null;
    target.mVpHome = null;
    target.mTvSearch = null;
    target.mElLayout = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // listener classes after unbind.
    cityClickView.setOnClickListener(null);
    cityClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
