/*
 * Wires an AddressDialog.AddressViewHolder to its row layout: the constructor looks up the
 * city-name and selected-marker TextViews under the given row view and assigns them to the holder,
 * and unbind clears both fields again.
 */
package com.quatavex.bz.account.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavex.bz.R;

public class AddressDialog$AddressViewHolder_ViewBinding implements Unbinder {
  private AddressDialog.AddressViewHolder target;

  @UiThread
  public AddressDialog$AddressViewHolder_ViewBinding(AddressDialog.AddressViewHolder target,
      View source) {
    this.target = target;

    target.mTvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'mTvCityName'", TextView.class);
    target.mTvCitySelected = Utils.findRequiredViewAsType(source, R.id.tv_city_selected, "field 'mTvCitySelected'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressDialog.AddressViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCityName = null;
    target.mTvCitySelected = null;
  }
}
