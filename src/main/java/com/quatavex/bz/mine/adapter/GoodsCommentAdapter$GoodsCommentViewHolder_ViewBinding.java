/*
 * Binds and releases the six views of a GoodsCommentViewHolder row: a round avatar image, text
 * views for user name, comment time, content and product title, and a RecyclerView for the comment
 * pictures. The constructor copies each view found by id in the source view into the holder's
 * fields. unbind nulls all of them and the target reference, and it throws if called again.
 */
package com.quatavex.bz.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

    // findRequiredViewAsType throws when the id is absent or the view is not a NetCircleImageView,
    // and the quoted field name goes into the message.
    target.mNivUserHead = Utils.findRequiredViewAsType(source, R.id.niv_user_head, "field 'mNivUserHead'", NetCircleImageView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvGoodsCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_goods_comment_time, "field 'mTvGoodsCommentTime'", TextView.class);
    target.mTvGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'mTvGoodsDesc'", TextView.class);
    // The nested RecyclerView is only found here; its layout manager and adapter are set by
    // GoodsCommentAdapter.convert.
    target.mRvGoodsDescPics = Utils.findRequiredViewAsType(source, R.id.rv_goods_desc_pics, "field 'mRvGoodsDescPics'", RecyclerView.class);
    target.mTvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'mTvGoodsTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCommentAdapter.GoodsCommentViewHolder target = this.target;
    // target is nulled on the first unbind, so the check turns a second call into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNivUserHead = null;
    target.mTvUserName = null;
    target.mTvGoodsCommentTime = null;
    target.mTvGoodsDesc = null;
    target.mRvGoodsDescPics = null;
    target.mTvGoodsTitle = null;
  }
}
