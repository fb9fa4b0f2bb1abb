/*
 * Binds the single photo view of a comment-photo row to its holder field and releases it again.
 * The constructor looks the view up under the source view, and unbind clears both the stored
 * target and that field.
 */
package com.quatavex.bz.goods.adaper;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavex.bz.R;
import com.quatavex.bz.widget.NetRoundImageView;

public class GoodsCommentPhotoAdapter$GoodsCommentViewHolder_ViewBinding implements Unbinder {
  private GoodsCommentPhotoAdapter.GoodsCommentViewHolder target;

  @UiThread
  public GoodsCommentPhotoAdapter$GoodsCommentViewHolder_ViewBinding(
      GoodsCommentPhotoAdapter.GoodsCommentViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if iv_photo is absent or is not a NetRoundImageView, so a
    // wrong layout fails here, when the holder is created.
    target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", NetRoundImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCommentPhotoAdapter.GoodsCommentViewHolder target = this.target;
    // The target is nulled just after this check, so a second unbind call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPhoto = null;
  }
}
