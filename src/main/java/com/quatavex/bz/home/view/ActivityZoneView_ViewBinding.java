/*
 * ButterKnife binding for ActivityZoneView. It looks up the grid, the title and the "more" label
 * in the source view, stores them in the target's fields and sends clicks on the label through a
 * debouncing listener to onViewClicked. unbind clears those fields and the label's listener; a
 * second unbind throws.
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

import com.quatavex.bz.R;

public class ActivityZoneView_ViewBinding implements Unbinder {
  private ActivityZoneView target;

  private View tvMoreActivityView;

  @UiThread
  public ActivityZoneView_ViewBinding(ActivityZoneView target) {
    // ActivityZoneView is its own inflated root, so it serves as both target and source.
    this(target, target);
  }

  @UiThread
  public ActivityZoneView_ViewBinding(final ActivityZoneView target, View source) {
    this.target = target;

    View view;
    target.mRvActivityZone = Utils.findRequiredViewAsType(source, R.id.rv_activity_zone, "field 'mRvActivityZone'", RecyclerView.class);
    target.mTvMsTitle = Utils.findRequiredViewAsType(source, R.id.tv_ms_title, "field 'mTvMsTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_activity, "field 'mTvMoreActivity' and method 'onViewClicked'");
    target.mTvMoreActivity = Utils.castView(view, R.id.tv_more_activity, "field 'mTvMoreActivity'", TextView.class);
    // Kept so that unbind can detach the click listener later.
    tvMoreActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityZoneView target = this.target;
    // Calling unbind a second time fails here, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvActivityZone = null;
    target.mTvMsTitle = null;
    target.mTvMoreActivity = null;

    tvMoreActivityView.setOnClickListener(null);
    tvMoreActivityView = null;
  }
}
