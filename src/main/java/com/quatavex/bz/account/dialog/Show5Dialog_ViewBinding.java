/*
 * Binds Show5Dialog's mTvGo to the tv_go view and routes its debounced clicks to onViewClicked.
 * The one-argument constructor searches from the dialog window's decor view, while Show5Dialog
 * itself binds against its inflated content view.
 */
package com.quatavex.bz.account.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavex.bz.R;

public class Show5Dialog_ViewBinding implements Unbinder {
  private Show5Dialog target;

  private View tvGoView;

  @UiThread
  public Show5Dialog_ViewBinding(Show5Dialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Show5Dialog_ViewBinding(final Show5Dialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'mTvGo' and method 'onViewClicked'");
    target.mTvGo = Utils.castView(view, R.id.tv_go, "field 'mTvGo'", TextView.class);
    tvGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The handler takes no view, since tv_go is the only bound click target.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Show5Dialog target = this.target;
    // A repeated unbind throws, and the listener is removed so clicks stop reaching the cleared
    // dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGo = null;

    tvGoView.setOnClickListener(null);
    tvGoView = null;
  }
}
