/*
 * Wires the merchant registration form of RegisterCompanyActivity. The constructor looks up eight
 * views in the given root and stores them in the activity's fields. It also attaches a debouncing
 * click listener to each clickable one, all forwarding to onViewClicked. unbind() reverses this
 * once, clearing the fields and the listeners.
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
import com.quatavex.bz.widget.NetImageView;

/**
 * Binds the merchant form and sends clicks on the seven views of the @OnClick list to onViewClicked.
 * Those raw numbers are kept by res/values/public.xml, so each R.id below equals its number.
 */
public class RegisterCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind(); unbind() uses null to detect a second call.
   */
  private RegisterCompanyActivity target;

  /**
   * Each of these fields keeps a clickable view so unbind() can detach its listener after the
   * activity's own field is cleared.
   */
  private View view2131230922;

  private View view2131231036;

  private View view2131230912;

  private View view2131231424;

  private View view2131230906;

  private View view2131231022;

  private View view2131230810;

  @UiThread
  public RegisterCompanyActivity_ViewBinding(RegisterCompanyActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterCompanyActivity_ViewBinding(final RegisterCompanyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // missing from the layout, and castView does the same when the view has another type.
    view = Utils.findRequiredView(source, R.id.et_name, "field 'mEtName' and method 'onViewClicked'");
    target.mEtName = Utils.castView(view, R.id.et_name, "field 'mEtName'", EditText.class);
    view2131230922 = view;
    // The listener captures target, so the view keeps the activity reachable until unbind() clears
    // it; DebouncingOnClickListener drops a click that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_license, "field 'mIvLicense' and method 'onViewClicked'");
    target.mIvLicense = Utils.castView(view, R.id.iv_license, "field 'mIvLicense'", NetImageView.class);
    view2131231036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_contract, "field 'mEtContract' and method 'onViewClicked'");
    target.mEtContract = Utils.castView(view, R.id.et_contract, "field 'mEtContract'", EditText.class);
    view2131230912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up and cast in one call; it has no click handler, so no view is kept for unbind().
    target.mEtContractPhone = Utils.findRequiredViewAsType(source, R.id.et_contract_phone, "field 'mEtContractPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'onViewClicked'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    view2131231424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_address_detail, "field 'mEtAddressDetail' and method 'onViewClicked'");
    target.mEtAddressDetail = Utils.castView(view, R.id.et_address_detail, "field 'mEtAddressDetail'", EditText.class);
    view2131230906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_door, "field 'mIvDoor' and method 'onViewClicked'");
    target.mIvDoor = Utils.castView(view, R.id.iv_door, "field 'mIvDoor'", NetImageView.class);
    view2131231022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the submit button; a missing or wrongly typed view here fails construction
    // after the earlier listeners are already attached.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", SuperButton.class);
    view2131230810 = view;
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
    RegisterCompanyActivity target = this.target;
    // A second unbind() throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer references views of a layout it is done with.
    target.mEtName = null;
    target.mIvLicense = null;
    target.mEtContract = null;
    target.mEtContractPhone = null;
    target.mTvAddress = null;
    target.mEtAddressDetail = null;
    target.mIvDoor = null;
    target.mBtnSubmit = null;

    // Removing each listener drops the reference from the view back to target.
    view2131230922.setOnClickListener(null);
    view2131230922 = null;
    view2131231036.setOnClickListener(null);
    view2131231036 = null;
    view2131230912.setOnClickListener(null);
    view2131230912 = null;
    view2131231424.setOnClickListener(null);
    view2131231424 = null;
    view2131230906.setOnClickListener(null);
    view2131230906 = null;
    view2131231022.setOnClickListener(null);
    view2131231022 = null;
    view2131230810.setOnClickListener(null);
    view2131230810 = null;
  }
}
