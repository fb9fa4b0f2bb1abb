/*
 * Binds the countdown, the price text and the two payment-channel views of the pay screen to
 * PayOrderActivity's fields. Taps on the two channel views go to its onViewClicked, which picks
 * the channel by view id. unbind clears the fields and detaches both listeners, and it throws if
 * called a second time.
 */
package com.quatavex.bz.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.quatavex.bz.R;

public class PayOrderActivity_ViewBinding implements Unbinder {
  private PayOrderActivity target;

  /**
   * Held so unbind can remove the click listeners after the activity's fields are cleared.
   */
  private View mLlPayAliView;

  private View mLlPayWxView;

  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mCdvClock = Utils.findRequiredViewAsType(source, R.id.cdv_clock, "field 'mCdvClock'", CountdownView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // The channel views are cast to TextView to match the field types, so the layout must declare
    // them as TextView or a subclass.
    view = Utils.findRequiredView(source, R.id.ll_pay_ali, "field 'mLlPayAli' and method 'onViewClicked'");
    target.mLlPayAli = Utils.castView(view, R.id.ll_pay_ali, "field 'mLlPayAli'", TextView.class);
    mLlPayAliView = view;
    // A second tap arriving right after the first is dropped, rather than sending a second pay
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_wx, "field 'mLlPayWx' and method 'onViewClicked'");
    target.mLlPayWx = Utils.castView(view, R.id.ll_pay_wx, "field 'mLlPayWx'", TextView.class);
    mLlPayWxView = view;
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
    PayOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCdvClock = null;
    target.mTvPrice = null;
    target.mLlPayAli = null;
    target.mLlPayWx = null;

    mLlPayAliView.setOnClickListener(null);
    mLlPayAliView = null;
    mLlPayWxView.setOnClickListener(null);
    mLlPayWxView = null;
  }
}
