/*
 * Connects a main-category row holder to its two child views by resource id, and later detaches
 * it. Construction fills the holder's image and name fields. unbind nulls those fields, and may be
 * called only once per binding.
 */
package com.quatavex.bz.category.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavex.bz.R;
import com.quatavex.bz.widget.NetRoundImageView;

public class CategoryMainAdapter$CategoryMainViewHolder_ViewBinding implements Unbinder {
  private CategoryMainAdapter.CategoryMainViewHolder target;

  /**
   * Utils.findRequiredViewAsType throws if the id is absent from source or has another view type,
   * so a layout without these ids fails here rather than in convert.
   */
  @UiThread
  public CategoryMainAdapter$CategoryMainViewHolder_ViewBinding(
      CategoryMainAdapter.CategoryMainViewHolder target, View source) {
    this.target = target;

    target.mTvMainImg = Utils.findRequiredViewAsType(source, R.id.tv_main_img, "field 'mTvMainImg'", NetRoundImageView.class);
    target.mTvMainName = Utils.findRequiredViewAsType(source, R.id.tv_main_name, "field 'mTvMainName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryMainAdapter.CategoryMainViewHolder target = this.target;
    // A second unbind is rejected, because the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMainImg = null;
    target.mTvMainName = null;
  }
}
