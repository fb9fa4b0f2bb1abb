/*
 * Wires EditDialog's seven annotated fields to the views with matching ids in a given layout, and
 * sends clicks on the minus, plus, cancel and confirm views to onViewClicked. Each clickable view
 * is also kept in a private field so that unbind can remove its listener. unbind first nulls the
 * dialog's fields, then detaches and drops the four listeners.
 */
package com.quatavex.bz.shopingCart.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;

public class EditDialog_ViewBinding implements Unbinder {
  private EditDialog target;

  /**
   * The clickable views are kept here only so that unbind can detach their listeners.
   */
  private View view2131231582;

  private View view2131231422;

  private View view2131230787;

  private View view2131230788;

  @UiThread
  public EditDialog_ViewBinding(EditDialog target) {
    // The one-argument form searches the dialog window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditDialog_ViewBinding(final EditDialog target, View source) {
    this.target = target;

    View view;
    target.mTvEditTitle = Utils.findRequiredViewAsType(source, R.id.tv_edit_title, "field 'mTvEditTitle'", TextView.class);
    // Lookup and cast are separate steps so the same View can receive a listener. A missing id or
    // a wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_minus, "field 'mTvMinus' and method 'onViewClicked'");
    target.mTvMinus = Utils.castView(view, R.id.tv_minus, "field 'mTvMinus'", TextView.class);
    view2131231582 = view;
    // The debouncing listener drops a click that arrives right after one it has just handled, then
    // forwards the view to onViewClicked, which switches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onViewClicked'");
    target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    view2131231422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlEditCount = Utils.findRequiredViewAsType(source, R.id.ll_edit_count, "field 'mLlEditCount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_edit_cancel, "field 'mBtnEditCancel' and method 'onViewClicked'");
    target.mBtnEditCancel = Utils.castView(view, R.id.btn_edit_cancel, "field 'mBtnEditCancel'", SuperButton.class);
    view2131230787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_confirm, "field 'mBtnEditConfirm' and method 'onViewClicked'");
    target.mBtnEditConfirm = Utils.castView(view, R.id.btn_edit_confirm, "field 'mBtnEditConfirm'", SuperButton.class);
    view2131230788 = view;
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
    EditDialog target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvEditTitle = null;
    target.mTvMinus = null;
    target.mEtNum = null;
    target.mTvAdd = null;
    target.mLlEditCount = null;
    target.mBtnEditCancel = null;
    target.mBtnEditConfirm = null;

    // Removing each listener ends its anonymous class's reference to the dialog.
    view2131231582.setOnClickListener(null);
    view2131231582 = null;
    view2131231422.setOnClickListener(null);
    view2131231422 = null;
    view2131230787.setOnClickListener(null);
    view2131230787 = null;
    view2131230788.setOnClickListener(null);
    view2131230788 = null;
  }
}
