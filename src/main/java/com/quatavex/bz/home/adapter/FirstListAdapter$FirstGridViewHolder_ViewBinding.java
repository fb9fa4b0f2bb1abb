/*
 * Connects a FirstListAdapter.FirstGridViewHolder to its row views: the constructor takes the
 * iv_img NetImageView and the tv_name TextView from the source view and stores them in the holder,
 * and unbind clears both.
 */
package com.quatavex.bz.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavex.bz.R;
import com.quatavex.bz.widget.NetImageView;

public class FirstListAdapter$FirstGridViewHolder_ViewBinding implements Unbinder {
  private FirstListAdapter.FirstGridViewHolder target;

  @UiThread
  public FirstListAdapter$FirstGridViewHolder_ViewBinding(FirstListAdapter.FirstGridViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if iv_img is missing or is not a NetImageView;
    // the same check holds for tv_name below.
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", NetImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstListAdapter.FirstGridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.mTvName = null;
  }
}
