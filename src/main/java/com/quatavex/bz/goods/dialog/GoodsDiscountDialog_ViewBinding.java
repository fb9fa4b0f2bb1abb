/*
 * Connects GoodsDiscountDialog's annotated fields to views found under a source view and routes
 * close and buy clicks to its onViewClicked through debouncing listeners. The constructor fills
 * the four fields and keeps the two clickable views; unbind clears the fields, removes both
 * listeners and may run only once per binding.
 */
package com.quatavex.bz.goods.dialog;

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

public class GoodsDiscountDialog_ViewBinding implements Unbinder {
  private GoodsDiscountDialog target;

  /**
   * Held so unbind can detach the click listener from the close image; the field below does the
   * same for the buy button.
   */
  private View view2131231016;

  private View view2131230779;

  @UiThread
  public GoodsDiscountDialog_ViewBinding(GoodsDiscountDialog target) {
    // This form searches the dialog window's decor view; the dialog's own onCreate instead binds
    // against its inflated content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDiscountDialog_ViewBinding(final GoodsDiscountDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvDiscount = Utils.findRequiredViewAsType(source, R.id.rv_discount, "field 'mRvDiscount'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    view2131231016 = view;
    // A debouncing listener ignores a second click that arrives in quick succession, so a double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'mBtnBuy' and method 'onViewClicked'");
    target.mBtnBuy = Utils.castView(view, R.id.btn_buy, "field 'mBtnBuy'", SuperButton.class);
    view2131230779 = view;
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
    GoodsDiscountDialog target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvDiscount = null;
    target.mIvClose = null;
    target.mBtnBuy = null;

    // Removing the listeners stops the views from holding a reference back to the dialog after
    // unbinding.
    view2131231016.setOnClickListener(null);
    view2131231016 = null;
    view2131230779.setOnClickListener(null);
    view2131230779 = null;
  }
}
