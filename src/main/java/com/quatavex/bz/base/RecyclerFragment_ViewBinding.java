/*
 * Binds and unbinds the rv_common_recycler field of a RecyclerFragment: the constructor looks the
 * view up in the source view and requires it to be a RecyclerView, and unbind nulls the field and
 * the target.
 */
package com.quatavex.bz.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavex.bz.R;

public class RecyclerFragment_ViewBinding implements Unbinder {
  private RecyclerFragment target;

  @UiThread
  public RecyclerFragment_ViewBinding(RecyclerFragment target, View source) {
    this.target = target;

    target.mRvCommonRecycler = Utils.findRequiredViewAsType(source, R.id.rv_common_recycler, "field 'mRvCommonRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCommonRecycler = null;
  }
}
