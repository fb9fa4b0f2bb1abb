/*
 * ButterKnife binder that fills AbsRefreshRecycleActivity's five view fields from a root view and
 * clears them on unbind. The one-argument constructor uses the activity window's decor view as the
 * root.
 */
package com.quatavex.bz.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavex.bz.R;
import com.quatavex.bz.widget.ErrorLayout;
import com.quatavex.bz.widget.refresh.RefreshHeaderView;
import com.quatavex.bz.widget.refresh.SwipeToLoadLayout;

public class AbsRefreshRecycleActivity_ViewBinding implements Unbinder {
  private AbsRefreshRecycleActivity target;

  @UiThread
  public AbsRefreshRecycleActivity_ViewBinding(AbsRefreshRecycleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbsRefreshRecycleActivity_ViewBinding(AbsRefreshRecycleActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong type, and uses the
    // quoted field name in its message.
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", RefreshHeaderView.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.el_layout, "field 'mErrorLayout'", ErrorLayout.class);
    target.mNsvErrorlayout = Utils.findRequiredViewAsType(source, R.id.nvs_error_layout, "field 'mNsvErrorlayout'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbsRefreshRecycleActivity target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released first, then each bound field is set to null so the views can be
    // freed.
    this.target = null;

    target.mSwipeRefreshHeader = null;
    target.mSwipeTarget = null;
    target.mSwipeToLoadLayout = null;
    target.mErrorLayout = null;
    target.mNsvErrorlayout = null;
  }
}
