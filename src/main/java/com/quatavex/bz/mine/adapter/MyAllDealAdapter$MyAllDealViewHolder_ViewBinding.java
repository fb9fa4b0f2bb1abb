/*
 * Wires the MyAllDealAdapter holder's order-row views: order number and status text, the goods
 * picture list, the total, and several status panels with their buttons. The constructor resolves
 * each id under source and casts it to the field's declared type, such as RecyclerView,
 * LinearLayout or SuperButton. unbind drops the holder reference before nulling the fields, so the
 * instance can be unbound only once.
 */
package com.quatavex.bz.mine.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;

public class MyAllDealAdapter$MyAllDealViewHolder_ViewBinding implements Unbinder {
  private MyAllDealAdapter.MyAllDealViewHolder target;

  @UiThread
  public MyAllDealAdapter$MyAllDealViewHolder_ViewBinding(
      MyAllDealAdapter.MyAllDealViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from source or the view found is
    // not of the requested class, so the item layout must contain every id listed here.
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvGoodsStatus = Utils.findRequiredViewAsType(source, R.id.tv_goods_status, "field 'mTvGoodsStatus'", TextView.class);
    target.mRvGoodsPics = Utils.findRequiredViewAsType(source, R.id.rv_goods_pics, "field 'mRvGoodsPics'", RecyclerView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mBtnCommentGoods = Utils.findRequiredViewAsType(source, R.id.btn_comment_goods, "field 'mBtnCommentGoods'", SuperButton.class);
    target.mLlBusinessComplete = Utils.findRequiredViewAsType(source, R.id.ll_business_complete, "field 'mLlBusinessComplete'", LinearLayout.class);
    // These fields are typed SuperButton even where the field name starts with mTv, so the layout
    // views for these ids must be SuperButton instances.
    target.mTvCheckNum = Utils.findRequiredViewAsType(source, R.id.tv_check_num, "field 'mTvCheckNum'", SuperButton.class);
    target.mTvScanner = Utils.findRequiredViewAsType(source, R.id.tv_scanner, "field 'mTvScanner'", SuperButton.class);
    target.mLlWaitGetGoods = Utils.findRequiredViewAsType(source, R.id.ll_wait_get_goods, "field 'mLlWaitGetGoods'", LinearLayout.class);
    target.mTvCheckPosition = Utils.findRequiredViewAsType(source, R.id.tv_check_position, "field 'mTvCheckPosition'", SuperButton.class);
    target.mLlPosting = Utils.findRequiredViewAsType(source, R.id.ll_posting, "field 'mLlPosting'", LinearLayout.class);
    target.mLlWaitSendGoods = Utils.findRequiredViewAsType(source, R.id.ll_wait_send_goods, "field 'mLlWaitSendGoods'", LinearLayout.class);
    target.mTvCancelOrder = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'mTvCancelOrder'", SuperButton.class);
    target.mBtnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'mBtnPay'", SuperButton.class);
    target.mLlWaitPay = Utils.findRequiredViewAsType(source, R.id.ll_wait_pay, "field 'mLlWaitPay'", LinearLayout.class);
    target.mTvDeleteOrder = Utils.findRequiredViewAsType(source, R.id.tv_delete_order, "field 'mTvDeleteOrder'", SuperButton.class);
    target.mBtnRepay = Utils.findRequiredViewAsType(source, R.id.btn_repay, "field 'mBtnRepay'", SuperButton.class);
    target.mLlTradeClose = Utils.findRequiredViewAsType(source, R.id.ll_trade_close, "field 'mLlTradeClose'", LinearLayout.class);
    // The field is assigned under its snake_case name, which must match the holder's field
    // exactly.
    target.ll_send_confirm = Utils.findRequiredViewAsType(source, R.id.ll_send_confirm, "field 'll_send_confirm'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and clearing target up front makes a repeated unbind fail fast with
    // IllegalStateException rather than touching the fields of a released holder.
    MyAllDealAdapter.MyAllDealViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the holder drop its references to the inflated views once
    // unbound.
    target.mTvOrderNumber = null;
    target.mTvGoodsStatus = null;
    target.mRvGoodsPics = null;
    target.mTvTotal = null;
    target.mBtnCommentGoods = null;
    target.mLlBusinessComplete = null;
    target.mTvCheckNum = null;
    target.mTvScanner = null;
    target.mLlWaitGetGoods = null;
    target.mTvCheckPosition = null;
    target.mLlPosting = null;
    target.mLlWaitSendGoods = null;
    target.mTvCancelOrder = null;
    target.mBtnPay = null;
    target.mLlWaitPay = null;
    target.mTvDeleteOrder = null;
    target.mBtnRepay = null;
    target.mLlTradeClose = null;
    target.ll_send_confirm = null;
  }
}
