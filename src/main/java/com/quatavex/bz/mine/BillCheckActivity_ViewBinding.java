/*
 * Looks up BillCheckActivity's list, select-all checkbox, next button and order-number text. Only
 * the next button gets a debouncing click listener, which calls the no-argument onViewClicked.
 * unbind nulls all four fields and detaches that listener; a second call throws.
 */
package com.quatavex.bz.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;

public class BillCheckActivity_ViewBinding implements Unbinder {
  private BillCheckActivity target;

  /**
   * Only the next button is clickable here, so it is the only view kept for unbind.
   */
  private View btnNextView;

  @UiThread
  public BillCheckActivity_ViewBinding(BillCheckActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillCheckActivity_ViewBinding(final BillCheckActivity target, View source) {
    this.target = target;

    View view;
    target.mRvBillCheck = Utils.findRequiredViewAsType(source, R.id.rv_bill_check, "field 'mRvBillCheck'", RecyclerView.class);
    target.mCbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'mCbSelectAll'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onViewClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", SuperButton.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The target method takes no argument, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillCheckActivity target = this.target;
    // A null target means bindings were already cleared, so a repeat unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvBillCheck = null;
    target.mCbSelectAll = null;
    target.mBtnNext = null;
    target.mTvOrderNumber = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
