/*
 * Binds GoodsCommentDetailActivity's view fields to views found by id and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view; the two-argument one
 * searches any given root. Each findRequiredViewAsType lookup throws if the view is absent or of
 * another type, so the layout must contain all six ids.
 */
package com.quatavex.bz.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavex.bz.R;
import com.quatavex.bz.widget.ErrorLayout;
import com.quatavex.bz.widget.NetImageView;

public class GoodsCommentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private GoodsCommentDetailActivity target;

  @UiThread
  public GoodsCommentDetailActivity_ViewBinding(GoodsCommentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsCommentDetailActivity_ViewBinding(GoodsCommentDetailActivity target, View source) {
    this.target = target;

    target.mNivGoodsPic = Utils.findRequiredViewAsType(source, R.id.niv_goods_pic, "field 'mNivGoodsPic'", NetImageView.class);
    target.mTvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'mTvGoodsTitle'", TextView.class);
    target.mTvGoodsDate = Utils.findRequiredViewAsType(source, R.id.tv_goods_date, "field 'mTvGoodsDate'", TextView.class);
    target.mTvGoodsDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_goods_detail_content, "field 'mTvGoodsDetailContent'", TextView.class);
    target.mRvGoodsCommentDetail = Utils.findRequiredViewAsType(source, R.id.rv_goods_comment_detail, "field 'mRvGoodsCommentDetail'", RecyclerView.class);
    target.mElLayout = Utils.findRequiredViewAsType(source, R.id.el_layout, "field 'mElLayout'", ErrorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCommentDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped before the fields are nulled, so the binding no longer
    // holds the activity.
    this.target = null;

    target.mNivGoodsPic = null;
    target.mTvGoodsTitle = null;
    target.mTvGoodsDate = null;
    target.mTvGoodsDetailContent = null;
    target.mRvGoodsCommentDetail = null;
    target.mElLayout = null;
  }
}
