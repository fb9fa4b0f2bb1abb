/*
 * Puts CommentActivity's views into its fields and sends taps on the submit button to
 * onViewClicked, then undoes both on unbind. Most views are resolved with findRequiredViewAsType.
 * The submit view is looked up with findRequiredView and cast separately, because it needs both a
 * field and a click listener. That view is also kept in submitCommentView so that unbind can
 * detach its listener. unbind works once per binding.
 */
package com.quatavex.bz.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavex.bz.R;
import com.quatavex.bz.widget.roundwidget.RoundLinearLayout;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  /**
   * Held only so that unbind can remove the click listener set on the submit view.
   */
  private View submitCommentView;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // Looking the views up under the decor view covers every id in the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    target.mLlComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'mLlComment'", RoundLinearLayout.class);
    target.mTvComment1 = Utils.findRequiredViewAsType(source, R.id.tv_comment_1, "field 'mTvComment1'", TextView.class);
    target.mTvComment2 = Utils.findRequiredViewAsType(source, R.id.tv_comment_2, "field 'mTvComment2'", TextView.class);
    target.mTvComment3 = Utils.findRequiredViewAsType(source, R.id.tv_comment_3, "field 'mTvComment3'", TextView.class);
    target.mTvComment4 = Utils.findRequiredViewAsType(source, R.id.tv_comment_4, "field 'mTvComment4'", TextView.class);
    target.mTvComment5 = Utils.findRequiredViewAsType(source, R.id.tv_comment_5, "field 'mTvComment5'", TextView.class);
    target.mRvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'mRvPhotos'", RecyclerView.class);
    // The description names both the field and the method, so a missing view reports both of the
    // places that need it.
    view = Utils.findRequiredView(source, R.id.tv_submit_comment, "field 'mTvSubmitComment' and method 'onViewClicked'");
    target.mTvSubmitComment = Utils.castView(view, R.id.tv_submit_comment, "field 'mTvSubmitComment'", TextView.class);
    submitCommentView = view;
    // ButterKnife's debouncing listener ignores taps that arrive again before the previous one is
    // finished. This keeps a quick double tap from reaching onViewClicked twice and starting two
    // uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'mEtCommentContent'", EditText.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting the target to null first means a second unbind call throws instead of clearing the
    // fields again.
    this.target = null;

    target.mLlComment = null;
    target.mTvComment1 = null;
    target.mTvComment2 = null;
    target.mTvComment3 = null;
    target.mTvComment4 = null;
    target.mTvComment5 = null;
    target.mRvPhotos = null;
    target.mTvSubmitComment = null;
    target.mEtCommentContent = null;
    target.mTvCommentCount = null;

    // Detaching the listener removes the view's reference to the anonymous listener, which holds
    // the activity.
    submitCommentView.setOnClickListener(null);
    submitCommentView = null;
  }
}
