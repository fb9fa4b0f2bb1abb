/*
 * Binds the four child views of GoodsDetailComment, wires clicks on the check link to
 * onViewClicked, and undoes both on unbind.
 */
package com.quatavex.bz.goods.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavex.bz.R;

public class GoodsDetailComment_ViewBinding implements Unbinder {
  private GoodsDetailComment target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View tvCommentCheckView;

  @UiThread
  public GoodsDetailComment_ViewBinding(GoodsDetailComment target) {
    this(target, target);
  }

  @UiThread
  public GoodsDetailComment_ViewBinding(final GoodsDetailComment target, View source) {
    this.target = target;

    View view;
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
    // One lookup serves both the field and the click binding, so its message names both.
    view = Utils.findRequiredView(source, R.id.tv_comment_check, "field 'mTvCommentCheck' and method 'onViewClicked'");
    target.mTvCommentCheck = Utils.castView(view, R.id.tv_comment_check, "field 'mTvCommentCheck'", TextView.class);
    tvCommentCheckView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap opens the list activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRvComments = Utils.findRequiredViewAsType(source, R.id.rv_comments, "field 'mRvComments'", RecyclerView.class);
    target.mFlComment = Utils.findRequiredViewAsType(source, R.id.fl_comment, "field 'mFlComment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailComment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCommentCount = null;
    target.mTvCommentCheck = null;
    target.mRvComments = null;
    target.mFlComment = null;

    // Removing the listener stops it from calling onViewClicked on a view whose fields are now
    // null.
    tvCommentCheckView.setOnClickListener(null);
    tvCommentCheckView = null;
  }
}
