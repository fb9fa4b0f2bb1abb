/*
 * Binds the cabinet number, distance and address text views of a search-result row into its holder
 * and nulls them on unbind. The holder's fields are usable only after this constructor has run.
 * unbind may be called only once, since it throws when the target was already cleared.
 */
package com.quatavex.bz.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavex.bz.R;

public class SearchResultAdapter$SearchResultViewHolder_ViewBinding implements Unbinder {
  private SearchResultAdapter.SearchResultViewHolder target;

  @UiThread
  public SearchResultAdapter$SearchResultViewHolder_ViewBinding(SearchResultAdapter.SearchResultViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, when the id is absent or the view is not a
    // TextView.
    target.mTvCabinetNumber = Utils.findRequiredViewAsType(source, R.id.tv_cabinet_number, "field 'mTvCabinetNumber'", TextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mTvDistance'", TextView.class);
    target.mTvCabinetAddress = Utils.findRequiredViewAsType(source, R.id.tv_cabinet_address, "field 'mTvCabinetAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultAdapter.SearchResultViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCabinetNumber = null;
    target.mTvDistance = null;
    target.mTvCabinetAddress = null;
  }
}
