/*
 * Binds the single hint text view of a search-hint row into its holder and clears it on unbind; a
 * second unbind throws because the stored target is already null.
 */
package com.quatavex.bz.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavex.bz.R;

public class SearchHintAdapter$SearchHintViewHolder_ViewBinding implements Unbinder {
  private SearchHintAdapter.SearchHintViewHolder target;

  @UiThread
  public SearchHintAdapter$SearchHintViewHolder_ViewBinding(SearchHintAdapter.SearchHintViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming mTvSearchHint, if the row has no tv_search_hint TextView.
    target.mTvSearchHint = Utils.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'mTvSearchHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHintAdapter.SearchHintViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSearchHint = null;
  }
}
