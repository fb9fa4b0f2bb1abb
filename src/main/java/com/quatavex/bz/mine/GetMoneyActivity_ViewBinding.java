/*
 * Fills every bound view field of GetMoneyActivity from the decor view or a given root, failing at
 * bind time if an id is missing or the view has another type. The two buttons get debouncing click
 * listeners that forward the tapped view to the activity. Those button views are remembered here
 * so unbind can detach the listeners. unbind nulls all thirteen view fields, and calling it a
 * second time throws.
 */
package com.quatavex.bz.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;
import com.quatavex.bz.widget.tab.TabLayoutExt;

/**
 * Binds GetMoneyActivity's views and sends the withdraw and set-account buttons to onViewClicked.
 */
public class GetMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses the null to reject a second call.
   */
  private GetMoneyActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity's mBtnWithdraw refers to the same
   * view.
   */
  private View viewBtnWithdraw;

  private View viewBtnSetAccount;

  @UiThread
  public GetMoneyActivity_ViewBinding(GetMoneyActivity target) {
    // The decor view is the search root, so setContentView must already have run, or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetMoneyActivity_ViewBinding(final GetMoneyActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'mTvTotalAmount'", TextView.class);
    target.mTvWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_amount, "field 'mTvWithdrawAmount'", TextView.class);
    target.mTvAlreadyWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_already_withdraw, "field 'mTvAlreadyWithdraw'", TextView.class);
    target.mEtWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.et_withdraw_amount, "field 'mEtWithdrawAmount'", EditText.class);
    target.mEtWithdrawPassword = Utils.findRequiredViewAsType(source, R.id.et_withdraw_password, "field 'mEtWithdrawPassword'", EditText.class);
    // findRequiredView followed by castView does in two steps what findRequiredViewAsType does in
    // one, keeping the plain View for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'mBtnWithdraw' and method 'onViewClicked'");
    target.mBtnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'mBtnWithdraw'", SuperButton.class);
    viewBtnWithdraw = view;
    // The listener hands the tapped view on, and the activity switches on its id; the debouncing
    // base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'mEtAccount'", EditText.class);
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mEtUsername'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mEtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mEtConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_set_account, "field 'mBtnSetAccount' and method 'onViewClicked'");
    target.mBtnSetAccount = Utils.castView(view, R.id.btn_set_account, "field 'mBtnSetAccount'", SuperButton.class);
    viewBtnSetAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab layout and pager are bound like the other required fields; a missing id or a view of
    // another type throws here.
    target.mTlTabsGetMoney = Utils.findRequiredViewAsType(source, R.id.tl_tabs_get_money, "field 'mTlTabsGetMoney'", TabLayoutExt.class);
    target.mVpGetMoney = Utils.findRequiredViewAsType(source, R.id.vp_get_money, "field 'mVpGetMoney'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetMoneyActivity target = this.target;
    // Checking first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTotalAmount = null;
    target.mTvWithdrawAmount = null;
    target.mTvAlreadyWithdraw = null;
    target.mEtWithdrawAmount = null;
    target.mEtWithdrawPassword = null;
    target.mBtnWithdraw = null;
    target.mEtAccount = null;
    target.mEtUsername = null;
    target.mEtPassword = null;
    target.mEtConfirmPassword = null;
    target.mBtnSetAccount = null;
    target.mTlTabsGetMoney = null;
    target.mVpGetMoney = null;

    // Listeners are removed through the views held here, since the activity's references were
    // nulled just above.
    viewBtnWithdraw.setOnClickListener(null);
    viewBtnWithdraw = null;
    viewBtnSetAccount.setOnClickListener(null);
    viewBtnSetAccount = null;
  }
}
