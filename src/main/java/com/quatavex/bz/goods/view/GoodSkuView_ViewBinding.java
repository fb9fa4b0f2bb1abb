/*
 * Binds the two child views of GoodSkuView by id when constructed and nulls them on unbind; a
 * lookup throws if its view is missing or has the wrong type.
 */
package com.quatavex.bz.goods.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavex.bz.R;

public class GoodSkuView_ViewBinding implements Unbinder {
  private GoodSkuView target;

  @UiThread
  public GoodSkuView_ViewBinding(GoodSkuView target) {
    // The view itself is the source searched for the ids.
    this(target, target);
  }

  @UiThread
  public GoodSkuView_ViewBinding(GoodSkuView target, View source) {
    this.target = target;

    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'mTvCategory'", TextView.class);
    target.mRvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'mRvCategory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodSkuView target = this.target;
    // unbind can run only once, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCategory = null;
    target.mRvCategory = null;
  }
}
