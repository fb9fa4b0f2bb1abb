/*
 * Connects ServiceDialog's close button and service list to their views. The close button sends
 * clicks to onViewClicked through a debouncing listener. The button is kept so unbind can detach
 * that listener, and unbind then clears both fields. A second unbind throws.
 */
package com.quatavex.bz.goods.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavex.bz.R;

public class ServiceDialog_ViewBinding implements Unbinder {
  private ServiceDialog target;

  private View ivCloseView;

  @UiThread
  public ServiceDialog_ViewBinding(ServiceDialog target) {
    // Uses the decor view as the search root, matching the dialog's ButterKnife.bind(this) call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceDialog_ViewBinding(final ServiceDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field and method, if the close view is missing or
    // has the wrong class.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'mRvService'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceDialog target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mRvService = null;

    // Removes the click listener so the view no longer refers to the dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
