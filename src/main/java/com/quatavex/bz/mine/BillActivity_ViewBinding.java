/*
 * Looks up BillActivity's four RelativeLayout rows, stores them in the activity's fields, and
 * sends each row's clicks to onViewClicked through a debouncing listener. Each row view is also
 * kept in its own field so unbind can remove the listeners. unbind nulls the activity's fields and
 * clears the listeners; a second call throws.
 */
package com.quatavex.bz.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavex.bz.R;

public class BillActivity_ViewBinding implements Unbinder {
  private BillActivity target;

  /**
   * Each of these four views is held only so unbind can detach its click listener.
   */
  private View mineView;

  private View thirdView;

  private View historyView;

  private View helpView;

  @UiThread
  public BillActivity_ViewBinding(BillActivity target) {
    // Searches the whole window decor view for the rows.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillActivity_ViewBinding(final BillActivity target, View source) {
    this.target = target;

    View view;
    // Each row follows the same steps: required lookup, cast into the field, keep the view, attach
    // a listener; a missing id or wrong type throws here.
    view = Utils.findRequiredView(source, R.id.rl_bill_mine, "field 'mRlBillMine' and method 'onViewClicked'");
    target.mRlBillMine = Utils.castView(view, R.id.rl_bill_mine, "field 'mRlBillMine'", RelativeLayout.class);
    mineView = view;
    // The clicked view is forwarded so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bill_third, "field 'mRlBillThird' and method 'onViewClicked'");
    target.mRlBillThird = Utils.castView(view, R.id.rl_bill_third, "field 'mRlBillThird'", RelativeLayout.class);
    thirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bill_history, "field 'mRlBillHistory' and method 'onViewClicked'");
    target.mRlBillHistory = Utils.castView(view, R.id.rl_bill_history, "field 'mRlBillHistory'", RelativeLayout.class);
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bill_help, "field 'mRlBillHelp' and method 'onViewClicked'");
    target.mRlBillHelp = Utils.castView(view, R.id.rl_bill_help, "field 'mRlBillHelp'", RelativeLayout.class);
    helpView = view;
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
    BillActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBillMine = null;
    target.mRlBillThird = null;
    target.mRlBillHistory = null;
    target.mRlBillHelp = null;

    // Listeners are removed before the view references are dropped, so no click can reach the
    // activity after unbind.
    mineView.setOnClickListener(null);
    mineView = null;
    thirdView.setOnClickListener(null);
    thirdView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    helpView.setOnClickListener(null);
    helpView = null;
  }
}
