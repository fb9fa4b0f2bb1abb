/*
 * Finds the eleven views of a shopping-cart row inside a source view and assigns each to the
 * matching ShoppingCartHolder field. unbind drops the holder reference and sets every one of those
 * fields to null.
 */
package com.quatavex.bz.shopingCart.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;
import com.quatavex.bz.widget.NetRoundImageView;

public class ShoppingCartAdapter$ShoppingCartHolder_ViewBinding implements Unbinder {
  private ShoppingCartAdapter.ShoppingCartHolder target;

  @UiThread
  public ShoppingCartAdapter$ShoppingCartHolder_ViewBinding(
      ShoppingCartAdapter.ShoppingCartHolder target, View source) {
    // The holder is kept so that unbind can reach the same fields later.
    this.target = target;

    target.mCbGoodsSelect = Utils.findRequiredViewAsType(source, R.id.cb_goods_select, "field 'mCbGoodsSelect'", CheckBox.class);
    // The lookup requires a NetRoundImageView at iv_goods_logo; a plain image view with that id
    // would fail the type check.
    target.mIvGoodsLogo = Utils.findRequiredViewAsType(source, R.id.iv_goods_logo, "field 'mIvGoodsLogo'", NetRoundImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'mTvDesc'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvMinus = Utils.findRequiredViewAsType(source, R.id.tv_minus, "field 'mTvMinus'", TextView.class);
    // et_num is looked up as a TextView, which also matches an EditText, because EditText extends
    // TextView.
    target.mEtNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'mEtNum'", TextView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    target.mTvTags = Utils.findRequiredViewAsType(source, R.id.tv_tags, "field 'mTvTags'", TextView.class);
    // view_sales_none must be a SuperButton, matching the holder field type.
    target.mViewSalesNone = Utils.findRequiredViewAsType(source, R.id.view_sales_none, "field 'mViewSalesNone'", SuperButton.class);
    target.mTvMs = Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'mTvMs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is nulled before any view is cleared, so a
    // repeated unbind throws instead of clearing twice.
    ShoppingCartAdapter.ShoppingCartHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null releases the row's views from the holder once the binding ends.
    target.mCbGoodsSelect = null;
    target.mIvGoodsLogo = null;
    target.mTvName = null;
    target.mTvDesc = null;
    target.mTvPrice = null;
    target.mTvMinus = null;
    target.mEtNum = null;
    target.mTvAdd = null;
    target.mTvTags = null;
    target.mViewSalesNone = null;
    target.mTvMs = null;
  }
}
