/*
 * ButterKnife binding for ApplyCompanyActivity. The constructor finds the two text views and two
 * buttons in the given root view, assigns them to the activity's fields, and sends both button
 * clicks to onViewClicked through a debouncing listener. unbind undoes this by nulling the fields
 * and removing the listeners, and it can run only once.
 */
package com.quatavex.bz.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;

public class ApplyCompanyActivity_ViewBinding implements Unbinder {
  private ApplyCompanyActivity target;

  private View mBtnLoginView;
  private View mBtnLogoutView;

  @UiThread
  public ApplyCompanyActivity_ViewBinding(ApplyCompanyActivity target) {
    // This form binds against the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyCompanyActivity_ViewBinding(final ApplyCompanyActivity target, View source) {
    this.target = target;

    target.mTvTipTitle = Utils.findRequiredViewAsType(source, R.id.tv_tip_title, "field 'mTvTipTitle'", TextView.class);
    target.mTvTipDesc = Utils.findRequiredViewAsType(source, R.id.tv_tip_desc, "field 'mTvTipDesc'", TextView.class);
    View view;
    // findRequiredView throws if the id is missing; the description names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", SuperButton.class);
    // The view is kept here so unbind can remove the listener even after the activity's field has
    // been nulled.
    mBtnLoginView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'mBtnLogout' and method 'onViewClicked'");
    target.mBtnLogout = Utils.castView(view, R.id.btn_logout, "field 'mBtnLogout'", SuperButton.class);
    mBtnLogoutView = view;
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
    ApplyCompanyActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTipTitle = null;
    target.mTvTipDesc = null;
    target.mBtnLogin = null;
    target.mBtnLogout = null;

    mBtnLoginView.setOnClickListener(null);
    mBtnLoginView = null;
    mBtnLogoutView.setOnClickListener(null);
    mBtnLogoutView = null;
  }
}
