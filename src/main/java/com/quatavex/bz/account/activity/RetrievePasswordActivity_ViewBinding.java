/*
 * Binds a password-recovery screen to its layout, once per activity instance. The constructor
 * fills the activity's view fields and wires the click listeners; unbind undoes both, so the
 * activity must not touch those fields afterwards. The two clickable views are also held here, and
 * only so that unbind can remove their listeners.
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

/**
 * Binds the phone, code and password fields and sends the send-code and retrieve buttons to onViewClicked.
 */
public class RetrievePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here is how a second unbind call is
   * detected.
   */
  private RetrievePasswordActivity target;

  private View viewTvSendCode;

  private View viewBtnRetrieve;

  @UiThread
  public RetrievePasswordActivity_ViewBinding(RetrievePasswordActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrievePasswordActivity_ViewBinding(final RetrievePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type, so a changed layout fails here at bind time.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mEtVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'mTvSendCode' and method 'onViewClicked'");
    target.mTvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'mTvSendCode'", TextView.class);
    viewTvSendCode = view;
    // Both listeners call the same onViewClicked with the tapped view, so the activity has to tell
    // the buttons apart by id; the debouncing wrapper drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mEtLoginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_retrieve, "field 'mBtnRetrieve' and method 'onViewClicked'");
    target.mBtnRetrieve = Utils.castView(view, R.id.btn_retrieve, "field 'mBtnRetrieve'", SuperButton.class);
    viewBtnRetrieve = view;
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
    RetrievePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtVerificationCode = null;
    target.mTvSendCode = null;
    target.mEtLoginPassword = null;
    target.mBtnRetrieve = null;

    // Listeners are detached through the views kept here, because the activity's own references
    // were nulled just above.
    viewTvSendCode.setOnClickListener(null);
    viewTvSendCode = null;
    viewBtnRetrieve.setOnClickListener(null);
    viewBtnRetrieve = null;
  }
}
