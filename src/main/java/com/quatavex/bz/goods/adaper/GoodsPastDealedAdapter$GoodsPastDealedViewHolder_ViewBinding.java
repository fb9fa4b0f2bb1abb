/*
 * Finds the nine views of a past-deal row and assigns them to the holder. These are the date,
 * buyer name, market price, deal price and saving-percent texts, the circular network avatar, and
 * the three LinearLayouts around the person, market price and deal price. unbind nulls every one
 * of these fields and the stored target, after which the holder's views must not be used.
 */
package com.quatavex.bz.goods.adaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavex.bz.R;
import com.quatavex.bz.widget.NetCircleImageView;

public class GoodsPastDealedAdapter$GoodsPastDealedViewHolder_ViewBinding implements Unbinder {
  private GoodsPastDealedAdapter.GoodsPastDealedViewHolder target;

  @UiThread
  public GoodsPastDealedAdapter$GoodsPastDealedViewHolder_ViewBinding(
      GoodsPastDealedAdapter.GoodsPastDealedViewHolder target, View source) {
    this.target = target;

    // Each call searches under the source view and throws if the id is missing or the view is of
    // another type. For example, niv_user_head must be a NetCircleImageView, because the adapter
    // calls setImageUrl on it. A mismatched layout therefore fails while the holder is being
    // created, not later when a row is filled.
    target.mTvGoodsDealedDate = Utils.findRequiredViewAsType(source, R.id.tv_goods_dealed_date, "field 'mTvGoodsDealedDate'", TextView.class);
    target.mNivUserHead = Utils.findRequiredViewAsType(source, R.id.niv_user_head, "field 'mNivUserHead'", NetCircleImageView.class);
    target.mTvGoodsDealedName = Utils.findRequiredViewAsType(source, R.id.tv_goods_dealed_name, "field 'mTvGoodsDealedName'", TextView.class);
    target.mLlGoodsDealedPerson = Utils.findRequiredViewAsType(source, R.id.ll_goods_dealed_person, "field 'mLlGoodsDealedPerson'", LinearLayout.class);
    target.mTvGoodsDealedMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_dealed_market_price, "field 'mTvGoodsDealedMarketPrice'", TextView.class);
    target.mLlMarketPrice = Utils.findRequiredViewAsType(source, R.id.ll_market_price, "field 'mLlMarketPrice'", LinearLayout.class);
    target.mTvGoodsDealedPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_dealed_price, "field 'mTvGoodsDealedPrice'", TextView.class);
    target.mLlDealPrice = Utils.findRequiredViewAsType(source, R.id.ll_deal_price, "field 'mLlDealPrice'", LinearLayout.class);
    target.mTvGoodsDealedSavePercent = Utils.findRequiredViewAsType(source, R.id.tv_goods_dealed_save_percent, "field 'mTvGoodsDealedSavePercent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied before this.target is nulled so the nine fields can still be cleared
    // afterwards. The null check makes a repeated unbind throw "Bindings already cleared." instead
    // of silently doing nothing.
    GoodsPastDealedAdapter.GoodsPastDealedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGoodsDealedDate = null;
    target.mNivUserHead = null;
    target.mTvGoodsDealedName = null;
    target.mLlGoodsDealedPerson = null;
    target.mTvGoodsDealedMarketPrice = null;
    target.mLlMarketPrice = null;
    target.mTvGoodsDealedPrice = null;
    target.mLlDealPrice = null;
    target.mTvGoodsDealedSavePercent = null;
  }
}
