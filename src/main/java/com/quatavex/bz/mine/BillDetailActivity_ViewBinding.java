/*
 * Puts the bill detail screen's views into the activity's fields, and clears them again on unbind.
 * The one-argument constructor looks the views up under the window's decor view and passes them to
 * the two-argument one. That constructor resolves each id with findRequiredViewAsType, so a view
 * that is missing or of the wrong type fails at bind time, not later when it is used. unbind works
 * once per binding.
 */
package com.quatavex.bz.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;

public class BillDetailActivity_ViewBinding implements Unbinder {
  private BillDetailActivity target;

  @UiThread
  public BillDetailActivity_ViewBinding(BillDetailActivity target) {
    // The decor view is the root of the whole window, so every id set by the activity's content
    // view can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillDetailActivity_ViewBinding(BillDetailActivity target, View source) {
    this.target = target;

    target.mRlBillMine = Utils.findRequiredViewAsType(source, R.id.rl_bill_mine, "field 'mRlBillMine'", RelativeLayout.class);
    target.mTvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'mTvEmail'", TextView.class);
    target.mTvTaiTou = Utils.findRequiredViewAsType(source, R.id.tv_tai_tou, "field 'mTvTaiTou'", TextView.class);
    target.mTvBillNumber = Utils.findRequiredViewAsType(source, R.id.tv_bill_number, "field 'mTvBillNumber'", TextView.class);
    target.mTvBillContent = Utils.findRequiredViewAsType(source, R.id.tv_bill_content, "field 'mTvBillContent'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mBtnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'mBtnSend'", SuperButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and set to null before its fields are cleared, so a second unbind call
    // finds null and throws instead of clearing twice.
    BillDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlBillMine = null;
    target.mTvEmail = null;
    target.mTvTaiTou = null;
    target.mTvBillNumber = null;
    target.mTvBillContent = null;
    target.mTvPrice = null;
    target.mTvTime = null;
    target.mBtnSend = null;
  }
}
