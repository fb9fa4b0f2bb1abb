/*
 * Binds PayResultView's two text fields and two buttons, and sends taps on both buttons to the
 * view's onViewClicked. The view itself holds its inflated layout, so it serves as both the target
 * and the root searched for ids. unbind clears the fields and listeners once, and it throws on a
 * repeat call.
 */
package com.quatavex.bz.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;

public class PayResultView_ViewBinding implements Unbinder {
  private PayResultView target;

  private View mBtnCheckOrderView;

  private View mBtnReturnView;

  @UiThread
  public PayResultView_ViewBinding(PayResultView target) {
    // The view is its own source, whereas the activity bindings search the window's decor view.
    this(target, target);
  }

  @UiThread
  public PayResultView_ViewBinding(final PayResultView target, View source) {
    this.target = target;

    View view;
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
    target.mTvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'mTvPayPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_check_order, "field 'mBtnCheckOrder' and method 'onViewClicked'");
    target.mBtnCheckOrder = Utils.castView(view, R.id.btn_check_order, "field 'mBtnCheckOrder'", SuperButton.class);
    mBtnCheckOrderView = view;
    // The debouncing listener drops a tap that closely follows another, so the order list or home
    // screen is not launched twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_return, "field 'mBtnReturn' and method 'onViewClicked'");
    target.mBtnReturn = Utils.castView(view, R.id.btn_return, "field 'mBtnReturn'", SuperButton.class);
    mBtnReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayResultView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPayType = null;
    target.mTvPayPrice = null;
    target.mBtnCheckOrder = null;
    target.mBtnReturn = null;

    // Listeners are detached after the fields are cleared, using the view references kept in this
    // object.
    mBtnCheckOrderView.setOnClickListener(null);
    mBtnCheckOrderView = null;
    mBtnReturnView.setOnClickListener(null);
    mBtnReturnView = null;
  }
}
