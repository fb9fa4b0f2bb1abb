/*
 * Binds the five views of AbsRefreshRecyclerFragment: the constructor finds each one by id in the
 * inflated view and stores it, cast to its type, in the fragment's field. unbind() sets those
 * fields back to null and drops the target.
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

public class AbsRefreshRecyclerFragment_ViewBinding implements Unbinder {
  private AbsRefreshRecyclerFragment target;

  @UiThread
  public AbsRefreshRecyclerFragment_ViewBinding(AbsRefreshRecyclerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without any of these ids fails here.
    target.mSwipeRefreshHeader = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_header, "field 'mSwipeRefreshHeader'", RefreshHeaderView.class);
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.el_layout, "field 'mErrorLayout'", ErrorLayout.class);
    target.mNsvErrorlayout = Utils.findRequiredViewAsType(source, R.id.nvs_error_layout, "field 'mNsvErrorlayout'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbsRefreshRecyclerFragment target = this.target;
    // A second unbind() throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshHeader = null;
    target.mSwipeToLoadLayout = null;
    target.mSwipeTarget = null;
    target.mErrorLayout = null;
    target.mNsvErrorlayout = null;
  }
}
