/*
 * Connects VipActivity's fields to the views of its layout and routes clicks on the amount field
 * and the recharge button to onViewClicked. The constructor looks up each view by id and fails if
 * a required one is missing. It keeps the two clicked views so that unbind can remove their
 * listeners. unbind then clears every field and may run only once.
 */
package com.quatavex.bz.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  private View viewEtMoney;

  private View viewTvRecharge;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(final VipActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_money, "field 'mEtMoney' and method 'onViewClicked'");
    target.mEtMoney = Utils.castView(view, R.id.et_money, "field 'mEtMoney'", EditText.class);
    viewEtMoney = view;
    // The debouncing listener filters rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRbPayWechat = Utils.findRequiredViewAsType(source, R.id.rb_pay_wechat, "field 'mRbPayWechat'", RadioButton.class);
    target.mRbPayAli = Utils.findRequiredViewAsType(source, R.id.rb_pay_ali, "field 'mRbPayAli'", RadioButton.class);
    target.mRgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'mRgPay'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge, "field 'mTvRecharge' and method 'onViewClicked'");
    target.mTvRecharge = Utils.castView(view, R.id.tv_recharge, "field 'mTvRecharge'", SuperButton.class);
    viewTvRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRvVip = Utils.findRequiredViewAsType(source, R.id.rv_vip, "field 'mRvVip'", RecyclerView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipActivity target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtMoney = null;
    target.mRbPayWechat = null;
    target.mRbPayAli = null;
    target.mRgPay = null;
    target.mTvRecharge = null;
    target.mRvVip = null;
    target.mTvPrice = null;

    // Removing the listeners keeps the views from holding the activity after unbinding.
    viewEtMoney.setOnClickListener(null);
    viewEtMoney = null;
    viewTvRecharge.setOnClickListener(null);
    viewTvRecharge = null;
  }
}
