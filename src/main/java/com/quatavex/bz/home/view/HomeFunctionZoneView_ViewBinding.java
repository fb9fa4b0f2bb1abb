/*
 * Binds the image and text child views of a HomeFunctionZoneView to its fields by resource id, and
 * clears them again on unbind. The one-argument constructor searches the target's own view tree.
 */
package com.quatavex.bz.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavex.bz.R;
import com.quatavex.bz.widget.NetImageView;

public class HomeFunctionZoneView_ViewBinding implements Unbinder {
  private HomeFunctionZoneView target;

  @UiThread
  public HomeFunctionZoneView_ViewBinding(HomeFunctionZoneView target) {
    // Passing the target as the source means the two ids must be found among the target's own
    // children.
    this(target, target);
  }

  @UiThread
  public HomeFunctionZoneView_ViewBinding(HomeFunctionZoneView target, View source) {
    this.target = target;

    target.mNivFunctionImg = Utils.findRequiredViewAsType(source, R.id.niv_function_img, "field 'mNivFunctionImg'", NetImageView.class);
    target.mTvFunctionText = Utils.findRequiredViewAsType(source, R.id.tv_function_text, "field 'mTvFunctionText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFunctionZoneView target = this.target;
    // Unbind may run only once per binding, because the line below nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNivFunctionImg = null;
    target.mTvFunctionText = null;
  }
}
