/*
 * Binds the eight child views of GoodsDetailBanner by id when constructed and nulls them on
 * unbind. Each lookup throws if its view is missing from the layout or has a different type, and
 * the message names the field.
 */
package com.quatavex.bz.goods.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;
import com.youth.banner.Banner;

public class GoodsDetailBanner_ViewBinding implements Unbinder {
  /**
   * The first unbind clears this field, so a second unbind finds it null and throws
   * IllegalStateException.
   */
  private GoodsDetailBanner target;

  @UiThread
  public GoodsDetailBanner_ViewBinding(GoodsDetailBanner target) {
    // The banner view itself is searched for the ids, matching the layout inflated into it.
    this(target, target);
  }

  @UiThread
  public GoodsDetailBanner_ViewBinding(GoodsDetailBanner target, View source) {
    this.target = target;

    // Banner and SuperButton come from third-party libraries, so the layout must use those exact
    // classes for the typed lookups to succeed.
    target.mDetailBanner = Utils.findRequiredViewAsType(source, R.id.detail_banner, "field 'mDetailBanner'", Banner.class);
    target.mBannerIndicator = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'mBannerIndicator'", SuperButton.class);
    target.mBtnMs = Utils.findRequiredViewAsType(source, R.id.btn_ms, "field 'mBtnMs'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'mTvOriginPrice'", TextView.class);
    target.mClDetailBg = Utils.findRequiredViewAsType(source, R.id.cl_detail_bg, "field 'mClDetailBg'", ConstraintLayout.class);
    target.mLlTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
    target.mCdvDetailClock = Utils.findRequiredViewAsType(source, R.id.cdv_detail_clock, "field 'mCdvDetailClock'", CountdownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailBanner target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the banner's fields are null, so a later call to setData or the page listener
    // would fail.
    target.mDetailBanner = null;
    target.mBannerIndicator = null;
    target.mBtnMs = null;
    target.mTvPrice = null;
    target.mTvOriginPrice = null;
    target.mClDetailBg = null;
    target.mLlTime = null;
    target.mCdvDetailClock = null;
  }
}
