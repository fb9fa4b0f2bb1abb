/*
 * Connects an ActivityZoneAdapter.FirstGridViewHolder to its row views: the constructor stores the
 * niv_img view in the holder, and unbind clears that reference again.
 */
package com.quatavex.bz.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavex.bz.R;
import com.quatavex.bz.widget.NetRoundImageView;

public class ActivityZoneAdapter$FirstGridViewHolder_ViewBinding implements Unbinder {
  private ActivityZoneAdapter.FirstGridViewHolder target;

  @UiThread
  public ActivityZoneAdapter$FirstGridViewHolder_ViewBinding(
      ActivityZoneAdapter.FirstGridViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming mNivImg if the source view lacks niv_img or if that view
    // is not a NetRoundImageView.
    target.mNivImg = Utils.findRequiredViewAsType(source, R.id.niv_img, "field 'mNivImg'", NetRoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityZoneAdapter.FirstGridViewHolder target = this.target;
    // Only one unbind is allowed, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNivImg = null;
  }
}
