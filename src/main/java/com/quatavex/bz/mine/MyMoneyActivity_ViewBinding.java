/*
 * Finds the nine views MyMoneyActivity uses under a root view and stores them in its fields. It
 * also connects the charge button, both arrows and the ad image to onViewClicked through
 * debouncing click listeners. Each clickable view is kept in its own field so that unbind can
 * remove its listener. unbind clears the activity's fields and the four listeners, and can run
 * only once.
 */
package com.quatavex.bz.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;
import com.quatavex.bz.widget.CustomToolBar;
import com.quatavex.bz.widget.NetImageView;

public class MyMoneyActivity_ViewBinding implements Unbinder {
  private MyMoneyActivity target;

  /**
   * Holds the charge button so unbind can detach its listener.
   */
  private View view2131230782;

  /**
   * Holds the left arrow for the same purpose.
   */
  private View view2131231035;

  /**
   * Holds the right arrow for the same purpose.
   */
  private View view2131231048;

  /**
   * Holds the ad image for the same purpose.
   */
  private View view2131231003;

  @UiThread
  public MyMoneyActivity_ViewBinding(MyMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMoneyActivity_ViewBinding(final MyMoneyActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener.
    View view;
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
    target.mTbMoney = Utils.findRequiredViewAsType(source, R.id.tb_money, "field 'mTbMoney'", CustomToolBar.class);
    target.mTvMyMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_money, "field 'mTvMyMoney'", TextView.class);
    // Looked up and cast in two steps, because the same view is stored in a field and also given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_charge_money, "field 'mBtnChargeMoney' and method 'onViewClicked'");
    target.mBtnChargeMoney = Utils.castView(view, R.id.btn_charge_money, "field 'mBtnChargeMoney'", SuperButton.class);
    view2131230782 = view;
    // The debouncing listener drops rapid repeat clicks, then forwards the click to onViewClicked,
    // which decides the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    view2131231035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'mIvRight' and method 'onViewClicked'");
    target.mIvRight = Utils.castView(view, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    view2131231048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRvMoneyRecord = Utils.findRequiredViewAsType(source, R.id.rv_money_record, "field 'mRvMoneyRecord'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_ad_img, "field 'mIvAdImg' and method 'onViewClicked'");
    target.mIvAdImg = Utils.castView(view, R.id.iv_ad_img, "field 'mIvAdImg'", NetImageView.class);
    view2131231003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMoneyActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDate = null;
    target.mTbMoney = null;
    target.mTvMyMoney = null;
    target.mBtnChargeMoney = null;
    target.mLlTop = null;
    target.mIvLeft = null;
    target.mIvRight = null;
    target.mRvMoneyRecord = null;
    target.mIvAdImg = null;

    // These fields are always set by the constructor, so they are non-null here on the first
    // unbind.
    view2131230782.setOnClickListener(null);
    view2131230782 = null;
    view2131231035.setOnClickListener(null);
    view2131231035 = null;
    view2131231048.setOnClickListener(null);
    view2131231048 = null;
    view2131231003.setOnClickListener(null);
    view2131231003 = null;
  }
}
