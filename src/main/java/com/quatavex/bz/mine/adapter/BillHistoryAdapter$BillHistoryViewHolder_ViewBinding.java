/*
 * Binds and releases the four text views of a BillHistoryViewHolder row: time, status, order count
 * and price. The constructor copies each view found by id in the source view into the holder's
 * fields. unbind then nulls those fields and the target reference, and it may only be called once
 * after binding.
 */
package com.quatavex.bz.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavex.bz.R;

public class BillHistoryAdapter$BillHistoryViewHolder_ViewBinding implements Unbinder {
  private BillHistoryAdapter.BillHistoryViewHolder target;

  @UiThread
  public BillHistoryAdapter$BillHistoryViewHolder_ViewBinding(
      BillHistoryAdapter.BillHistoryViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the layout or the view is not a TextView, naming
    // the field in the message.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillHistoryAdapter.BillHistoryViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call ends in an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvStatus = null;
    target.mTvOrderNumber = null;
    target.mTvPrice = null;
  }
}
