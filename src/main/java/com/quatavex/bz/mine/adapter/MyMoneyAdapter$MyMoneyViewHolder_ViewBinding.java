/*
 * Attaches the tip, time and money text views of a MyMoneyAdapter holder to its fields and clears
 * them again. The constructor requires each id to exist under source as a TextView. unbind nulls
 * the stored target before clearing the fields, so calling it twice throws IllegalStateException.
 */
package com.quatavex.bz.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatavex.bz.R;

public class MyMoneyAdapter$MyMoneyViewHolder_ViewBinding implements Unbinder {
  private MyMoneyAdapter.MyMoneyViewHolder target;

  @UiThread
  public MyMoneyAdapter$MyMoneyViewHolder_ViewBinding(MyMoneyAdapter.MyMoneyViewHolder target,
      View source) {
    this.target = target;

    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMoneyAdapter.MyMoneyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTip = null;
    target.mTvTime = null;
    target.mTvMoney = null;
  }
}
