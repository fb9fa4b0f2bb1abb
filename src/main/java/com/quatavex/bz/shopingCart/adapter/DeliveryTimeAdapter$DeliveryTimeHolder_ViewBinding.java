/*
 * Looks up the four views of a delivery-time row inside a source view and stores them in the
 * matching DeliveryTimeHolder fields; unbind clears those fields again.
 */
package com.quatavex.bz.shopingCart.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;

public class DeliveryTimeAdapter$DeliveryTimeHolder_ViewBinding implements Unbinder {
  private DeliveryTimeAdapter.DeliveryTimeHolder target;

  @UiThread
  public DeliveryTimeAdapter$DeliveryTimeHolder_ViewBinding(
      DeliveryTimeAdapter.DeliveryTimeHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the layout or the view has another
    // type, and its error message names the quoted field.
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'mTvWeek'", TextView.class);
    target.mLlTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
    target.mTvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'mTvSelectTime'", SuperButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryTimeAdapter.DeliveryTimeHolder target = this.target;
    // The first unbind sets target to null before clearing the views, so a second call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDate = null;
    target.mTvWeek = null;
    target.mLlTime = null;
    target.mTvSelectTime = null;
  }
}
