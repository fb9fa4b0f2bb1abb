/*
 * Binds LoginActivity's phone and password inputs and five clickable views to its fields. Every
 * click goes to the activity's single onViewClicked, which tells the views apart by id. Each
 * clickable view is kept in its own private field so unbind can remove its listener. unbind also
 * nulls the seven bound fields and may be called only once.
 */
package com.quatavex.bz.account.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f0900ce;

  private View view7f090126;

  private View view7f09014f;

  private View view7f0901c7;

  private View view7f0901cd;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view is the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing from the layout or the view has the wrong
    // type, so a layout that drops one of these views fails at bind time, not at first use.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtPswd = Utils.findRequiredViewAsType(source, R.id.et_pswd, "field 'mEtPswd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'mTvForgetPassword' and method 'onViewClicked'");
    target.mTvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'mTvForgetPassword'", TextView.class);
    view7f0901cd = view;
    // All five listeners debounce in the same way, ignoring further clicks until the next
    // main-loop pass, so one tap cannot start two logins or open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", SuperButton.class);
    view7f090126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'onViewClicked'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    view7f0901c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wechat_login, "field 'mBtnWechatLogin' and method 'onViewClicked'");
    target.mBtnWechatLogin = Utils.castView(view, R.id.btn_wechat_login, "field 'mBtnWechatLogin'", TextView.class);
    view7f0900ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_account, "field 'mTvChangeAccount' and method 'onViewClicked'");
    target.mTvChangeAccount = Utils.castView(view, R.id.tv_change_account, "field 'mTvChangeAccount'", TextView.class);
    view7f09014f = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind fail at the check above instead
    // of calling methods on views already set to null.
    this.target = null;

    target.mEtPhone = null;
    target.mEtPswd = null;
    target.mTvForgetPassword = null;
    target.mBtnLogin = null;
    target.mTvRegister = null;
    target.mBtnWechatLogin = null;
    target.mTvChangeAccount = null;

    // Each anonymous listener refers to the activity, so removing the listeners stops the views
    // from keeping the activity reachable after unbinding.
    view7f0901cd.setOnClickListener(null);
    view7f0901cd = null;
    view7f090126.setOnClickListener(null);
    view7f090126 = null;
    view7f0901c7.setOnClickListener(null);
    view7f0901c7 = null;
    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
    view7f09014f.setOnClickListener(null);
    view7f09014f = null;
  }
}
