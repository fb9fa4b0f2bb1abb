/*
 * Binds the eight view fields of a GoodsDetailDesc to children found under a source view, and
 * clears them again. The one-argument constructor uses the target itself as the source. The
 * two-argument constructor does every lookup by id, and unbind nulls the same fields so the views
 * are no longer reachable through the target.
 */
package com.quatavex.bz.goods.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavex.bz.R;

public class GoodsDetailDesc_ViewBinding implements Unbinder {
  private GoodsDetailDesc target;

  @UiThread
  public GoodsDetailDesc_ViewBinding(GoodsDetailDesc target) {
    // The target serves as its own root, so every id must resolve among its own descendants.
    this(target, target);
  }

  @UiThread
  public GoodsDetailDesc_ViewBinding(GoodsDetailDesc target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent or the view has
    // another type, so a layout missing any of these ids stops construction here.
    target.mLlMention = Utils.findRequiredViewAsType(source, R.id.ll_mention, "field 'mLlMention'", LinearLayout.class);
    target.mTvSameTitle = Utils.findRequiredViewAsType(source, R.id.tv_same_title, "field 'mTvSameTitle'", TextView.class);
    target.mRvSameGoods = Utils.findRequiredViewAsType(source, R.id.rv_same_goods, "field 'mRvSameGoods'", RecyclerView.class);
    target.mTvGoodsDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_title, "field 'mTvGoodsDetailTitle'", TextView.class);
    target.mTvGoodsDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_content, "field 'mTvGoodsDetailContent'", TextView.class);
    target.mLlGoodsDetail = Utils.findRequiredViewAsType(source, R.id.ll_goods_detail, "field 'mLlGoodsDetail'", LinearLayout.class);
    target.mLlPhotos = Utils.findRequiredViewAsType(source, R.id.ll_photos, "field 'mLlPhotos'", LinearLayout.class);
    target.mWebDetail = Utils.findRequiredViewAsType(source, R.id.web_detail, "field 'mWebDetail'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailDesc target = this.target;
    // A second unbind call throws instead of passing silently, because the first call cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlMention = null;
    target.mTvSameTitle = null;
    target.mRvSameGoods = null;
    target.mTvGoodsDetailTitle = null;
    target.mTvGoodsDetailContent = null;
    target.mLlGoodsDetail = null;
    target.mLlPhotos = null;
    target.mWebDetail = null;
  }
}
