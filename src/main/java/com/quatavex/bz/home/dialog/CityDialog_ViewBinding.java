/*
 * Binds CityDialog's mRvCity to the rv_city view and clears it again on unbind.
 */
package com.quatavex.bz.home.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavex.bz.R;

public class CityDialog_ViewBinding implements Unbinder {
  private CityDialog target;

  @UiThread
  public CityDialog_ViewBinding(CityDialog target) {
    // With no source view given, looks views up from the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityDialog_ViewBinding(CityDialog target, View source) {
    this.target = target;

    // Fails if rv_city is absent from the source view or is not a RecyclerView, naming mRvCity in
    // the error message.
    target.mRvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'mRvCity'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityDialog target = this.target;
    // A second unbind throws, because the target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCity = null;
  }
}
