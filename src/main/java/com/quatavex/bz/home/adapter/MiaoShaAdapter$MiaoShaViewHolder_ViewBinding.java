/*
 * Connects a MiaoShaAdapter.MiaoShaViewHolder to its row views. The constructor looks up seven
 * views in the source view, one for each holder field, checks each against its expected type and
 * stores it in the holder. unbind clears all seven and nulls target, so the binding cannot be used
 * again.
 */
package com.quatavex.bz.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;
import com.quatavex.bz.widget.NetImageView;

public class MiaoShaAdapter$MiaoShaViewHolder_ViewBinding implements Unbinder {
  private MiaoShaAdapter.MiaoShaViewHolder target;

  @UiThread
  public MiaoShaAdapter$MiaoShaViewHolder_ViewBinding(MiaoShaAdapter.MiaoShaViewHolder target,
      View source) {
    this.target = target;

    // Any missing id or wrong type throws IllegalStateException with a message that names the
    // field, so a change to the layout shows up on the first bind.
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", NetImageView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvMsPrice = Utils.findRequiredViewAsType(source, R.id.tv_ms_price, "field 'mTvMsPrice'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    // The view_sales_none id is cast to SuperButton and the ll_content_view id to LinearLayout,
    // not to TextView like the text fields above.
    target.mViewSalesNone = Utils.findRequiredViewAsType(source, R.id.view_sales_none, "field 'mViewSalesNone'", SuperButton.class);
    target.mLlContentView = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'mLlContentView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiaoShaAdapter.MiaoShaViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.mTvPrice = null;
    target.mTvMsPrice = null;
    target.mTvName = null;
    target.mTvDesc = null;
    target.mViewSalesNone = null;
    target.mLlContentView = null;
  }
}
