/*
 * Binds AdviceDialog's fields to its views and routes close-icon clicks to onViewClicked. unbind
 * releases them and may run only once.
 */
package com.quatavex.bz.setting.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavex.bz.R;

public class AdviceDialog_ViewBinding implements Unbinder {
  private AdviceDialog target;

  private View closeView;

  @UiThread
  public AdviceDialog_ViewBinding(AdviceDialog target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdviceDialog_ViewBinding(final AdviceDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
      target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
      closeView = view;
      // Debounced, so taps in quick succession trigger only one close.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
              target.onViewClicked(clicked);
          }
      });
    target.mRvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'mRvService'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdviceDialog target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mRvService = null;
    target.mTvTitle = null;

    // Removes the listener so the icon no longer holds the dialog through it.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
