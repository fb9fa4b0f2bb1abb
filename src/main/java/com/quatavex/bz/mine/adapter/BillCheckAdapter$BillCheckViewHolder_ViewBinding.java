/*
 * Binds and releases the three views of a BillCheckViewHolder row. The constructor looks each view
 * up by id in the source view and stores it in the holder's fields, and unbind clears those fields
 * and drops its own target reference. Binding has to come before unbind, and unbind works once.
 */
package com.quatavex.bz.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavex.bz.R;

public class BillCheckAdapter$BillCheckViewHolder_ViewBinding implements Unbinder {
  private BillCheckAdapter.BillCheckViewHolder target;

  @UiThread
  public BillCheckAdapter$BillCheckViewHolder_ViewBinding(BillCheckAdapter.BillCheckViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the inflated layout or the view is not of
    // the given class, and the quoted field name appears in that error.
    target.mCbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'mCbSelect'", CheckBox.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mLlBillPics = Utils.findRequiredViewAsType(source, R.id.ll_bill_pics, "field 'mLlBillPics'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillCheckAdapter.BillCheckViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCbSelect = null;
    target.mTvPrice = null;
    target.mLlBillPics = null;
  }
}
