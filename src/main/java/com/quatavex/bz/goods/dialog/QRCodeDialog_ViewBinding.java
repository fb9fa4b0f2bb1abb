/*
 * Connects QRCodeDialog's four annotated fields to views in its layout. It routes clicks on the
 * close and save views to onViewClicked through debouncing listeners. Those two views are kept so
 * unbind can detach their listeners. unbind then clears the fields and throws if it is called a
 * second time.
 */
package com.quatavex.bz.goods.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;

public class QRCodeDialog_ViewBinding implements Unbinder {
  private QRCodeDialog target;

  private View ivCloseView;
  private View btnSavePhotoView;

  @UiThread
  public QRCodeDialog_ViewBinding(QRCodeDialog target) {
    // Searches the dialog window's decor view when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRCodeDialog_ViewBinding(final QRCodeDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field, if the id is missing or has the wrong class.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save_photo, "field 'mBtnSavePhoto' and method 'onViewClicked'");
    target.mBtnSavePhoto = Utils.castView(view, R.id.btn_save_photo, "field 'mBtnSavePhoto'", SuperButton.class);
    btnSavePhotoView = view;
    // Debounced, so a fast double tap on save starts only one download.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QRCodeDialog target = this.target;
    // Clearing target first makes a repeat unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvClose = null;
    target.mIvQrCode = null;
    target.mTvTip = null;
    target.mBtnSavePhoto = null;

    // Detaching the listeners drops their references to the dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnSavePhotoView.setOnClickListener(null);
    btnSavePhotoView = null;
  }
}
