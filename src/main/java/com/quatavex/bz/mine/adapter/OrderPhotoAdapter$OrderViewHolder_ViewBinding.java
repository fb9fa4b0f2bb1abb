/*
 * Links the single NetRoundImageView of an OrderPhotoAdapter holder to its mIvPhoto field and
 * releases it. The constructor fails if iv_photo is missing from source or is not a
 * NetRoundImageView. unbind clears target first, so a second call throws IllegalStateException.
 */
package com.quatavex.bz.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavex.bz.R;
import com.quatavex.bz.widget.NetRoundImageView;

public class OrderPhotoAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  private OrderPhotoAdapter.OrderViewHolder target;

  @UiThread
  public OrderPhotoAdapter$OrderViewHolder_ViewBinding(OrderPhotoAdapter.OrderViewHolder target,
      View source) {
    this.target = target;

    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", NetRoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPhotoAdapter.OrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPhoto = null;
  }
}
