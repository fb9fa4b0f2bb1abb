/*
 * Binds AdviceActivity's annotated fields to views found under a root view and wires two debounced
 * click listeners to onViewClicked. The constructor fills every field, and each lookup must find
 * its view. unbind reverses that work and can run only once per binding.
 */
package com.quatavex.bz.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;

public class AdviceActivity_ViewBinding implements Unbinder {
  private AdviceActivity target;

  private View rlAdviceView;

  private View tvSubmitCommentView;

  @UiThread
  public AdviceActivity_ViewBinding(AdviceActivity target) {
    // With no root given, the window's decor view is used, so lookups cover the activity's whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdviceActivity_ViewBinding(final AdviceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout without rl_advice fails at bind
    // time instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.rl_advice, "field 'mRlAdvice' and method 'onViewClicked'");
    target.mRlAdvice = Utils.castView(view, R.id.rl_advice, "field 'mRlAdvice'", RelativeLayout.class);
    rlAdviceView = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'mEtCommentContent'", EditText.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
    target.mEtContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'mEtContact'", EditText.class);
    target.mRvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'mRvPhotos'", RecyclerView.class);
    // The submit button also goes to onViewClicked, which tells the two views apart by id.
    view = Utils.findRequiredView(source, R.id.tv_submit_comment, "field 'mTvSubmitComment' and method 'onViewClicked'");
    target.mTvSubmitComment = Utils.castView(view, R.id.tv_submit_comment, "field 'mTvSubmitComment'", SuperButton.class);
    tvSubmitCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAdviceValue = Utils.findRequiredViewAsType(source, R.id.tv_advice_value, "field 'mTvAdviceValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdviceActivity target = this.target;
    // target is cleared first, so a second unbind finds null and throws instead of running the
    // teardown twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlAdvice = null;
    target.mEtCommentContent = null;
    target.mTvCommentCount = null;
    target.mEtContact = null;
    target.mRvPhotos = null;
    target.mTvSubmitComment = null;
    target.mTvAdviceValue = null;

    // Removing the listeners drops the anonymous callbacks that hold the activity reference.
    rlAdviceView.setOnClickListener(null);
    rlAdviceView = null;
    tvSubmitCommentView.setOnClickListener(null);
    tvSubmitCommentView = null;
  }
}
