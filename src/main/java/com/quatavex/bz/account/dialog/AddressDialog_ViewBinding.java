/*
 * Connects AddressDialog's annotated fields and click handler to its views. The one-argument
 * constructor searches from the dialog window's decor view; each required view is looked up by id
 * and cast, and the close and confirm views get debounced listeners that both call onViewClicked
 * with the clicked view. unbind releases everything, and only once.
 */
package com.quatavex.bz.account.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;
import com.quatavex.bz.widget.tab.TabLayoutExt;

public class AddressDialog_ViewBinding implements Unbinder {
  private AddressDialog target;

  private View ivCloseView;

  private View btnConfirmView;

  @UiThread
  public AddressDialog_ViewBinding(AddressDialog target) {
    // Binding from the decor view means the dialog's content view must already be set, which
    // AddressDialog.onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressDialog_ViewBinding(final AddressDialog target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTlAddress = Utils.findRequiredViewAsType(source, R.id.tl_address, "field 'mTlAddress'", TabLayoutExt.class);
    target.mRvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'mRvAddress'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    // References to the clickable views are kept only so unbind can detach their listeners.
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on so onViewClicked can tell close from confirm by its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", SuperButton.class);
    btnConfirmView = view;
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
    AddressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTlAddress = null;
    target.mRvAddress = null;
    target.mIvClose = null;
    target.mBtnConfirm = null;

    // Removing the listeners stops later clicks from reaching a dialog whose fields are now null.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
