/*
 * Wires CompanyAddressActivity's views and clicks. The constructor finds five views under the
 * given root, casts each one into an activity field and routes taps on the address label and the
 * submit button to onViewClicked through debouncing listeners. unbind reverses this by clearing
 * the fields and both listeners, and a second call to unbind throws.
 */
package com.quatavex.bz.order;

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

public class CompanyAddressActivity_ViewBinding implements Unbinder {
  private CompanyAddressActivity target;

  /**
   * Kept only so that unbind can remove the click listeners set on these views.
   */
  private View tvAddressView;
  private View btnSubmitView;

  @UiThread
  public CompanyAddressActivity_ViewBinding(CompanyAddressActivity target) {
    // The one-argument form searches the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyAddressActivity_ViewBinding(final CompanyAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtContractPhone = Utils.findRequiredViewAsType(source, R.id.et_contract_phone, "field 'mEtContractPhone'", EditText.class);
    // A required lookup throws if the id is absent from the layout. The description string names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onViewClicked'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    tvAddressView = view;
    // ButterKnife's debouncing listener drops further clicks on bound views until the current one
    // finishes, which limits double-tap repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEtAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'mEtAddressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", SuperButton.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyAddressActivity target = this.target;
    // target also marks whether the views are bound: null means unbind already ran, so a repeat
    // call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtContractPhone = null;
    target.mTvAddress = null;
    target.mEtAddressDetail = null;
    target.mBtnSubmit = null;

    // Removing the listeners ends the views' references to the activity held through the anonymous
    // listener classes.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
