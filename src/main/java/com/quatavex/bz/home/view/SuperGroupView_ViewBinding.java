/*
 * Finds five child views of SuperGroupView by id, assigns them to its fields, and sends clicks on
 * the "more" text to onViewClicked. unbind clears the fields and that listener, and may run only
 * once.
 */
package com.quatavex.bz.home.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.quatavex.bz.R;

public class SuperGroupView_ViewBinding implements Unbinder {
  private SuperGroupView target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View tvMoreGroupView;

  @UiThread
  public SuperGroupView_ViewBinding(SuperGroupView target) {
    // The target serves as its own source, so every id must be among its children.
    this(target, target);
  }

  @UiThread
  public SuperGroupView_ViewBinding(final SuperGroupView target, View source) {
    this.target = target;

    target.mTvMsTitle = Utils.findRequiredViewAsType(source, R.id.tv_ms_title, "field 'mTvMsTitle'", TextView.class);
    target.mTvSuperGroupSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_super_group_subtitle, "field 'mTvSuperGroupSubtitle'", TextView.class);
    View view;
    // The description names both the field and the method, so an error about a missing id points
    // at both uses of the view.
    view = Utils.findRequiredView(source, R.id.tv_more_group, "field 'mTvMoreGroup' and method 'onViewClicked'");
    target.mTvMoreGroup = Utils.castView(view, R.id.tv_more_group, "field 'mTvMoreGroup'", TextView.class);
    tvMoreGroupView = view;
    // The debouncing listener drops rapid repeated clicks, so onViewClicked is not run twice in a
    // row by one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mRvSuperGroup = Utils.findRequiredViewAsType(source, R.id.rv_super_group, "field 'mRvSuperGroup'", RecyclerView.class);
    target.mCdvSuperClock = Utils.findRequiredViewAsType(source, R.id.cdv_super_clock, "field 'mCdvSuperClock'", CountdownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuperGroupView target = this.target;
    // A second unbind throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMsTitle = null;
    target.mTvSuperGroupSubtitle = null;
    target.mTvMoreGroup = null;
    target.mRvSuperGroup = null;
    target.mCdvSuperClock = null;

    // Removing the listener drops the anonymous class's reference to the target.
    tvMoreGroupView.setOnClickListener(null);
    tvMoreGroupView = null;
  }
}
