/*
 * Connects a FirstGridAdapter.FirstGridViewHolder to its row views: the constructor takes the
 * iv_img NetImageView and the tv_name TextView from the source view and stores them in the holder,
 * and unbind clears both so the holder stops referencing them.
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

public class FirstGridAdapter$FirstGridViewHolder_ViewBinding implements Unbinder {
  private FirstGridAdapter.FirstGridViewHolder target;

  @UiThread
  public FirstGridAdapter$FirstGridViewHolder_ViewBinding(FirstGridAdapter.FirstGridViewHolder target,
      View source) {
    this.target = target;

    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", NetImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied before the field is nulled; a second unbind finds null and throws.
    FirstGridAdapter.FirstGridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.mTvName = null;
  }
}
