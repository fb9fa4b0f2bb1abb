/*
 * Connects GoodsSelectDialog's annotated fields and click handler to views in its layout. The
 * constructor finds each required view and checks its type. It stores the view in the dialog's
 * field, and for the five clickable views it attaches a listener that sends clicks to
 * onViewClicked. Those five views are also kept here so unbind can detach their listeners and
 * clear every field. A second unbind throws instead of running again.
 */
package com.quatavex.bz.goods.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;
import com.quatavex.bz.widget.NetRoundImageView;

public class GoodsSelectDialog_ViewBinding implements Unbinder {
  private GoodsSelectDialog target;

  private View tvMinusView;
  private View tvAddView;
  private View btnAddView;
  private View btnBuyView;
  private View ivCloseView;

  @UiThread
  public GoodsSelectDialog_ViewBinding(GoodsSelectDialog target) {
    // With no source view given, lookups search the dialog window's decor view, so content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSelectDialog_ViewBinding(final GoodsSelectDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws IllegalStateException. The quoted text
    // names the field in that message.
    target.mIvGoodsLogo = Utils.findRequiredViewAsType(source, R.id.iv_goods_logo, "field 'mIvGoodsLogo'", NetRoundImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mLlSkuContainer = Utils.findRequiredViewAsType(source, R.id.ll_sku_container, "field 'mLlSkuContainer'", LinearLayout.class);
    // Found once, then used both for the field and the click wiring, because the message covers
    // both uses.
    view = Utils.findRequiredView(source, R.id.tv_minus, "field 'mTvMinus' and method 'onViewClicked'");
    target.mTvMinus = Utils.castView(view, R.id.tv_minus, "field 'mTvMinus'", TextView.class);
    // Kept so unbind can remove the listener later.
    tvMinusView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'mEtCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onViewClicked'");
    target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'mBtnAdd' and method 'onViewClicked'");
    target.mBtnAdd = Utils.castView(view, R.id.btn_add, "field 'mBtnAdd'", SuperButton.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'mBtnBuy' and method 'onViewClicked'");
    target.mBtnBuy = Utils.castView(view, R.id.btn_buy, "field 'mBtnBuy'", SuperButton.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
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
    GoodsSelectDialog target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners releases the views, so neither side keeps the other alive
    // after unbinding.
    target.mIvGoodsLogo = null;
    target.mTvName = null;
    target.mTvDesc = null;
    target.mTvPrice = null;
    target.mLlSkuContainer = null;
    target.mTvMinus = null;
    target.mEtCount = null;
    target.mTvAdd = null;
    target.mBtnAdd = null;
    target.mBtnBuy = null;
    target.mIvClose = null;

    tvMinusView.setOnClickListener(null);
    tvMinusView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
