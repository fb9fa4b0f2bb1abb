/*
 * Looks up the five views of a product-comment row and assigns them to GoodsCommentViewHolder's
 * fields. unbind clears those fields and throws if the holder was already unbound.
 */
package com.quatavex.bz.goods.adaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavex.bz.R;
import com.quatavex.bz.widget.NetCircleImageView;

public class GoodsCommentAdapter$GoodsCommentViewHolder_ViewBinding implements Unbinder {
  private GoodsCommentAdapter.GoodsCommentViewHolder target;

  @UiThread
  public GoodsCommentAdapter$GoodsCommentViewHolder_ViewBinding(
      GoodsCommentAdapter.GoodsCommentViewHolder target, View source) {
    this.target = target;

    // Throws an exception naming mNivUserHead if the row lacks niv_user_head or that view is not a
    // NetCircleImageView. In that case the later lookups never run.
    target.mNivUserHead = Utils.findRequiredViewAsType(source, R.id.niv_user_head, "field 'mNivUserHead'", NetCircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mLlRating = Utils.findRequiredViewAsType(source, R.id.ll_rating, "field 'mLlRating'", LinearLayout.class);
    target.mTvCommentDetail = Utils.findRequiredViewAsType(source, R.id.tv_comment_detail, "field 'mTvCommentDetail'", TextView.class);
    target.mRvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'mRvPhotos'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCommentAdapter.GoodsCommentViewHolder target = this.target;
    // A null target marks an unbind that has already run. target is cleared first, then the five
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNivUserHead = null;
    target.mTvUserName = null;
    target.mLlRating = null;
    target.mTvCommentDetail = null;
    target.mRvPhotos = null;
  }
}
