/*
 * Binds CategoryFragment's view fields to views in a source layout and sends clicks on four of
 * them to the fragment's onViewClicked through debounced listeners. The constructor looks up each
 * view by resource ID and casts it to the field's type, failing if it is missing. The four
 * clickable views are also held here so that unbind can detach their listeners. unbind clears the
 * fragment's fields and those listeners, and calling it a second time throws.
 */
package com.quatavex.bz.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavex.bz.R;
import com.quatavex.bz.widget.BadgeView;
import com.quatavex.bz.widget.ErrorLayout;
import com.quatavex.bz.widget.refresh.RefreshHeaderView;
import com.quatavex.bz.widget.refresh.SwipeToLoadLayout;

public class CategoryFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks that the bindings were already cleared.
   */
  private CategoryFragment target;

  /**
   * These four references exist only so unbind can remove the click listeners after the fragment's
   * own fields have been cleared.
   */
  private View view2131231638;

  private View view2131231639;

  private View view2131231050;

  private View view2131231054;

  @UiThread
  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is not in the layout, and the description names both the
    // field and the method so the error points at the failed binding.
    view = Utils.findRequiredView(source, R.id.tv_second_back, "field 'mTvSecondBack' and method 'onViewClicked'");
    target.mTvSecondBack = Utils.castView(view, R.id.tv_second_back, "field 'mTvSecondBack'", TextView.class);
    view2131231638 = view;
    // ButterKnife's DebouncingOnClickListener drops repeat clicks that arrive before the previous
    // one has been handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners pass the clicked view to the same onViewClicked, which has to tell
        // them apart by the view's ID.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_second_title, "field 'mTvSecondTitle' and method 'onViewClicked'");
    target.mTvSecondTitle = Utils.castView(view, R.id.tv_second_title, "field 'mTvSecondTitle'", TextView.class);
    view2131231639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    view2131231050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shopping_car, "field 'mIvShoppingCar' and method 'onViewClicked'");
    target.mIvShoppingCar = Utils.castView(view, R.id.iv_shopping_car, "field 'mIvShoppingCar'", ImageView.class);
    view2131231054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views get no listener, and findRequiredViewAsType does the lookup and the cast
    // in one call.
    target.mFlSecondTitle = Utils.findRequiredViewAsType(source, R.id.fl_second_title, "field 'mFlSecondTitle'", FrameLayout.class);
    target.mElSecondErrorLayout = Utils.findRequiredViewAsType(source, R.id.el_second_error_layout, "field 'mElSecondErrorLayout'", ErrorLayout.class);
    target.mRvGoodTags = Utils.findRequiredViewAsType(source, R.id.rv_good_tags, "field 'mRvGoodTags'", RecyclerView.class);
    // This BadgeView is a different view from the mIvShoppingCar image bound above.
    target.mTvShoppingCar = Utils.findRequiredViewAsType(source, R.id.tv_shopping_car, "field 'mTvShoppingCar'", BadgeView.class);
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", RefreshHeaderView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mRvCategoryFirst = Utils.findRequiredViewAsType(source, R.id.rv_category_first, "field 'mRvCategoryFirst'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    // The field is copied to a local before being nulled, so the clearing below still works and
    // any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSecondBack = null;
    target.mTvSecondTitle = null;
    target.mIvSearch = null;
    target.mIvShoppingCar = null;
    target.mFlSecondTitle = null;
    target.mElSecondErrorLayout = null;
    target.mRvGoodTags = null;
    target.mTvShoppingCar = null;
    target.mSwipeRefreshHeader = null;
    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mRvCategoryFirst = null;

    // Each anonymous listener holds a reference to the fragment, so detaching it stops the views
    // from keeping the fragment reachable.
    view2131231638.setOnClickListener(null);
    view2131231638 = null;
    view2131231639.setOnClickListener(null);
    view2131231639 = null;
    view2131231050.setOnClickListener(null);
    view2131231050 = null;
    view2131231054.setOnClickListener(null);
    view2131231054 = null;
  }
}
