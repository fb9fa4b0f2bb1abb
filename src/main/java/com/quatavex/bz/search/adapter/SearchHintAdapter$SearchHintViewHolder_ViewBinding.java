/*
 * Binds the hint label of a suggestion row into its view holder and clears it again on unbind.
 */
package com.quatavex.bz.search.adapter;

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

    // Throws if the row layout lacks tv_search_hint or it is not a TextView, so the holder's field
    // is never null after binding succeeds.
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
