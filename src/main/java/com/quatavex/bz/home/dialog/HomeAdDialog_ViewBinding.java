/*
 * Binds HomeAdDialog's image and close views by id, and clears both fields on unbind.
 */
package com.quatavex.bz.home.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavex.bz.R;
import com.quatavex.bz.widget.NetImageView;

public class HomeAdDialog_ViewBinding implements Unbinder {
  private HomeAdDialog target;

  @UiThread
  public HomeAdDialog_ViewBinding(HomeAdDialog target) {
    // With no source view given, searches the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeAdDialog_ViewBinding(HomeAdDialog target, View source) {
    this.target = target;

    target.img_home_ad = Utils.findRequiredViewAsType(source, R.id.img_home_ad, "field 'img_home_ad'", NetImageView.class);
    // The close view is looked up as a plain View, with no type check; a missing id fails with the
    // field name in the message.
    target.v_close = Utils.findRequiredView(source, R.id.v_close, "field 'v_close'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdDialog target = this.target;
    // Unbinding twice throws, since the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_home_ad = null;
    target.v_close = null;
  }
}
