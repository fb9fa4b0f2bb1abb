/*
 * Looks up the five views of a deal-record row (name, status, address and price texts, plus the
 * logo image) under the source view and stores them in the holder. unbind nulls the same five
 * fields and the stored target.
 */
package com.quatavex.bz.goods.adaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavex.bz.R;

public class GoodsDealRecordAdapter$GoodsDealRecordViewHolder_ViewBinding implements Unbinder {
  private GoodsDealRecordAdapter.GoodsDealRecordViewHolder target;

  @UiThread
  public GoodsDealRecordAdapter$GoodsDealRecordViewHolder_ViewBinding(
      GoodsDealRecordAdapter.GoodsDealRecordViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type. The failure therefore
    // surfaces when the holder is built, before any row is filled.
    target.mTvDealedName = Utils.findRequiredViewAsType(source, R.id.tv_dealed_name, "field 'mTvDealedName'", TextView.class);
    target.mTvDealedStatus = Utils.findRequiredViewAsType(source, R.id.tv_dealed_status, "field 'mTvDealedStatus'", TextView.class);
    target.mTvDealedAddress = Utils.findRequiredViewAsType(source, R.id.tv_dealed_address, "field 'mTvDealedAddress'", TextView.class);
    target.mTvDealedPrice = Utils.findRequiredViewAsType(source, R.id.tv_dealed_price, "field 'mTvDealedPrice'", TextView.class);
    target.mIvDealedLogo = Utils.findRequiredViewAsType(source, R.id.iv_dealed_logo, "field 'mIvDealedLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is set to null. A second unbind
    // sees null and throws.
    GoodsDealRecordAdapter.GoodsDealRecordViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDealedName = null;
    target.mTvDealedStatus = null;
    target.mTvDealedAddress = null;
    target.mTvDealedPrice = null;
    target.mIvDealedLogo = null;
  }
}
