/*
 * Connects a SuperGroupAdapter.FirstGridViewHolder to its row views. The constructor finds five
 * views (an image, three text views and a SuperButton), checks the type of each and stores them in
 * the holder. unbind first clears target, so it can run only once, and then nulls all five fields.
 */
package com.quatavex.bz.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;
import com.quatavex.bz.widget.NetImageView;

public class SuperGroupAdapter$FirstGridViewHolder_ViewBinding implements Unbinder {
  private SuperGroupAdapter.FirstGridViewHolder target;

  @UiThread
  public SuperGroupAdapter$FirstGridViewHolder_ViewBinding(SuperGroupAdapter.FirstGridViewHolder target,
      View source) {
    this.target = target;

    // niv_img is read as a NetImageView here, while ActivityZoneAdapter reads the same id as a
    // NetRoundImageView; the check runs against whatever view this row layout actually holds.
    target.mNivImg = Utils.findRequiredViewAsType(source, R.id.niv_img, "field 'mNivImg'", NetImageView.class);
    target.mTvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'mTvHot'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mSalesNone = Utils.findRequiredViewAsType(source, R.id.view_sales_none, "field 'mSalesNone'", SuperButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperGroupAdapter.FirstGridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNivImg = null;
    target.mTvHot = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mSalesNone = null;
  }
}
