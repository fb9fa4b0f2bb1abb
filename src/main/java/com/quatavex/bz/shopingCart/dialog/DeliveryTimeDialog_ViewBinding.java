/*
 * Connects DeliveryTimeDialog's three annotated view fields to the views with matching ids in a
 * given layout, and clears them again on unbind. The one-argument constructor searches the dialog
 * window's decor view.
 */
package com.quatavex.bz.shopingCart.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavex.bz.R;

public class DeliveryTimeDialog_ViewBinding implements Unbinder {
  private DeliveryTimeDialog target;

  @UiThread
  public DeliveryTimeDialog_ViewBinding(DeliveryTimeDialog target) {
    // The decor view contains the content view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryTimeDialog_ViewBinding(DeliveryTimeDialog target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvDialogClose = Utils.findRequiredViewAsType(source, R.id.iv_dialog_close, "field 'mIvDialogClose'", ImageView.class);
    target.mRvDiscount = Utils.findRequiredViewAsType(source, R.id.rv_discount, "field 'mRvDiscount'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryTimeDialog target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvDialogClose = null;
    target.mRvDiscount = null;
  }
}
