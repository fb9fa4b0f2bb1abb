/*
 * Assigns the single SuperButton of GoodsSkuAdapter.GoodsSkuViewHolder from the item view by id,
 * and unbind nulls it again. target is held only between those two calls.
 */
package com.quatavex.bz.goods.adaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;

public class GoodsSkuAdapter$GoodsSkuViewHolder_ViewBinding implements Unbinder {
  private GoodsSkuAdapter.GoodsSkuViewHolder target;

  @UiThread
  public GoodsSkuAdapter$GoodsSkuViewHolder_ViewBinding(GoodsSkuAdapter.GoodsSkuViewHolder target,
      View source) {
    this.target = target;

    target.mBtnText = Utils.findRequiredViewAsType(source, R.id.btn_text, "field 'mBtnText'", SuperButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSkuAdapter.GoodsSkuViewHolder target = this.target;
    // Throws on a repeated unbind, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnText = null;
  }
}
