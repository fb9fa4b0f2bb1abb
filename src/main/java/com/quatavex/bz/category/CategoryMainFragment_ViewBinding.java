/*
 * Binds CategoryMainFragment's six view fields from the source layout and sends clicks on the
 * search field to onViewClicked through a debounced listener. The search view is also kept here so
 * that unbind can detach its listener after clearing the fragment's fields. Calling unbind a
 * second time throws.
 */
package com.quatavex.bz.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatavex.bz.R;
import com.quatavex.bz.widget.ErrorLayout;

public class CategoryMainFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks that the bindings are gone.
   */
  private CategoryMainFragment target;

  /**
   * Kept only so unbind can remove the search field's click listener.
   */
  private View view2131230927;

  @UiThread
  public CategoryMainFragment_ViewBinding(final CategoryMainFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onViewClicked'");
    target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", TextView.class);
    view2131230927 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no arguments here, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    // These five views get no listener, and the lookup fails if the ID is missing or the view has
    // another type.
    target.mTlFirstTitle = Utils.findRequiredViewAsType(source, R.id.tl_first_title, "field 'mTlFirstTitle'", RelativeLayout.class);
    target.mRvFirstCategory = Utils.findRequiredViewAsType(source, R.id.rv_first_category, "field 'mRvFirstCategory'", RecyclerView.class);
    target.mElFirstLayout = Utils.findRequiredViewAsType(source, R.id.el_first_layout, "field 'mElFirstLayout'", ErrorLayout.class);
    target.mRlOneCategory = Utils.findRequiredViewAsType(source, R.id.rl_one_category, "field 'mRlOneCategory'", RelativeLayout.class);
    target.mRlTwoCategory = Utils.findRequiredViewAsType(source, R.id.rl_two_category, "field 'mRlTwoCategory'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mTlFirstTitle = null;
    target.mRvFirstCategory = null;
    target.mElFirstLayout = null;
    target.mRlOneCategory = null;
    target.mRlTwoCategory = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    view2131230927.setOnClickListener(null);
    view2131230927 = null;
  }
}
