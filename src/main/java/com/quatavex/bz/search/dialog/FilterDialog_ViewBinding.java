/*
 * Binds FilterDialog's view fields and click handlers, and clears them again. The constructor
 * looks up each view by id in the given source view and throws if one is missing or has the wrong
 * type. It wires both buttons to onViewClicked through debounced listeners. The two button views
 * are kept so that unbind can remove their listeners. unbind nulls every bound field and may
 * succeed only once.
 */
package com.quatavex.bz.search.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;

public class FilterDialog_ViewBinding implements Unbinder {
  private FilterDialog target;

  /**
   * Kept so unbind can detach the OK button's listener after the target's fields are cleared.
   */
  private View view2131230797;

  /**
   * Kept so unbind can detach the Reset button's listener in the same way.
   */
  private View view2131230803;

  @UiThread
  public FilterDialog_ViewBinding(FilterDialog target) {
    // Uses the dialog's decor view, so the lookups only find the views once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterDialog_ViewBinding(final FilterDialog target, View source) {
    this.target = target;

    View view;
    target.mTvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'mTvPriceTitle'", TextView.class);
    target.mEtLow = Utils.findRequiredViewAsType(source, R.id.et_low, "field 'mEtLow'", EditText.class);
    target.mEtHight = Utils.findRequiredViewAsType(source, R.id.et_hight, "field 'mEtHight'", EditText.class);
    target.mTvPriceBetween = Utils.findRequiredViewAsType(source, R.id.tv_price_between, "field 'mTvPriceBetween'", LinearLayout.class);
    target.mTvBrandTitle = Utils.findRequiredViewAsType(source, R.id.tv_brand_title, "field 'mTvBrandTitle'", TextView.class);
    target.mRvBrand = Utils.findRequiredViewAsType(source, R.id.rv_brand, "field 'mRvBrand'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk' and method 'onViewClicked'");
    target.mBtnOk = Utils.castView(view, R.id.btn_ok, "field 'mBtnOk'", SuperButton.class);
    view2131230797 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs,
    // across all such listeners, so a quick double tap yields a single onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'mBtnReset' and method 'onViewClicked'");
    target.mBtnReset = Utils.castView(view, R.id.btn_reset, "field 'mBtnReset'", SuperButton.class);
    view2131230803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mFlFilterContent = Utils.findRequiredViewAsType(source, R.id.fl_filter_content, "field 'mFlFilterContent'", ConstraintLayout.class);
    target.mLlFilterRoot = Utils.findRequiredViewAsType(source, R.id.ll_filter_root, "field 'mLlFilterRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterDialog target = this.target;
    // A second call throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPriceTitle = null;
    target.mEtLow = null;
    target.mEtHight = null;
    target.mTvPriceBetween = null;
    target.mTvBrandTitle = null;
    target.mRvBrand = null;
    target.mBtnOk = null;
    target.mBtnReset = null;
    target.mFlFilterContent = null;
    target.mLlFilterRoot = null;

    // The listeners are removed through the stored views, because the target's matching fields
    // were already set to null above.
    view2131230797.setOnClickListener(null);
    view2131230797 = null;
    view2131230803.setOnClickListener(null);
    view2131230803 = null;
  }
}
