/*
 * Lists a user's orders, one R.layout.item_my_all_deal row per OrderBean.ListBean. convert fills
 * in the order number, status and totals. It gives each row its own four-column grid of goods
 * pictures through a fresh OrderPhotoAdapter, then picks which action panel is visible by
 * comparing the status string with the STATUS_ constants. Button taps are not handled here: the
 * holder registers the button ids as child click targets for the adapter's child click listener.
 */
package com.quatavex.bz.mine.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.mine.bean.OrderBean;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;

public class MyAllDealAdapter extends QuickAdapter<OrderBean.ListBean, MyAllDealAdapter.MyAllDealViewHolder> {

    String STATUS_CANCLED = "已取消";
    /**
     * The status values are compared by exact string equality with item.status in convert, so they
     * must match the order data character for character.
     */
    public static String STATUS_SENDED = "已发货";
    public static String STATUS_SENDING = "待发货";
    public static String STATUS_COMMENTING = "待评价";
    public static String STATUS_PAYING = "待付款";
    public static String STATUS_CONFIRMING = "待确认";
    public static String STATUS_COMPELETED = "已完成";
    public static String STATUS_GETING = "待自提";

    Context mContext;
    public MyAllDealAdapter(Context context) {

        super(R.layout.item_my_all_deal);
        this.mContext = context;
    }

    @Override
    protected void convert(MyAllDealViewHolder holder, OrderBean.ListBean item) {
        // item.order_no is passed as the format argument of the order_number string resource.
        holder.mTvOrderNumber.setText(mContext.getString(R.string.order_number, item.order_no));
        holder.mTvGoodsStatus.setText(item.status);
        // A new layout manager and photo adapter are built on every bind, so a recycled row never
        // shows the previous order's pictures. With 4 columns, 6 goods fill one full row and two
        // cells of a second.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        holder.mRvGoodsPics.setLayoutManager(manager);
        OrderPhotoAdapter adapter = new OrderPhotoAdapter(mContext);
        adapter.bindToRecyclerView(holder.mRvGoodsPics);
        adapter.setNewData(item.goods_list);
        holder.mRvGoodsPics.setAdapter(adapter);
        // getNum() is turned into a String before formatting, while total_price is passed as is.
        holder.mTvTotal.setText(mContext.getString(R.string.order_goods_count_and_price, String.valueOf(item.getNum()), item.total_price));

        // Calling equals on the constant gives false for a null status instead of throwing, which
        // leaves every panel hidden.
        boolean isShowPay = STATUS_PAYING.equals(item.status);
        boolean isShowWaitGet = STATUS_GETING.equals(item.status);
        boolean isShowComment = STATUS_COMMENTING.equals(item.status);
        boolean isShowReband = STATUS_COMPELETED.equals(item.status);
        // The confirm panel needs both the STATUS_SENDED status and self_extracting_method equal
        // to 2; a sent order with method 1 shows no panel at all.
        boolean isShowsendConfirm = STATUS_SENDED.equals(item.status) && 2 == item.self_extracting_method;
        // Every panel's visibility is set on each bind because holders are reused, and a panel
        // shown for an earlier order would otherwise stay visible. For example, a STATUS_PAYING
        // row shows only mLlWaitPay.
        holder.ll_send_confirm.setVisibility(isShowsendConfirm ? View.VISIBLE : View.GONE);
        holder.mLlBusinessComplete.setVisibility(isShowComment ? View.VISIBLE : View.GONE);
        holder.mLlWaitGetGoods.setVisibility(isShowWaitGet ? View.VISIBLE : View.GONE);
        holder.mLlWaitPay.setVisibility(isShowPay ? View.VISIBLE : View.GONE);
        holder.mLlTradeClose.setVisibility(isShowReband ? View.VISIBLE : View.GONE);
        holder.mLlWaitSendGoods.setVisibility(View.GONE);

        holder.mLlPosting.setVisibility(View.GONE);

    }

    public static class MyAllDealViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_order_number)
        TextView mTvOrderNumber;
        @BindView(R.id.tv_goods_status)
        TextView mTvGoodsStatus;
        @BindView(R.id.rv_goods_pics)
        RecyclerView mRvGoodsPics;
        @BindView(R.id.tv_total)
        TextView mTvTotal;
        @BindView(R.id.btn_comment_goods)
        SuperButton mBtnCommentGoods;
        @BindView(R.id.ll_business_complete)
        LinearLayout mLlBusinessComplete;
        @BindView(R.id.tv_check_num)
        SuperButton mTvCheckNum;
        @BindView(R.id.tv_scanner)
        SuperButton mTvScanner;
        @BindView(R.id.ll_wait_get_goods)
        LinearLayout mLlWaitGetGoods;
        @BindView(R.id.tv_check_position)
        SuperButton mTvCheckPosition;
        @BindView(R.id.ll_posting)
        LinearLayout mLlPosting;
        @BindView(R.id.ll_wait_send_goods)
        LinearLayout mLlWaitSendGoods;
        @BindView(R.id.tv_cancel_order)
        SuperButton mTvCancelOrder;
        @BindView(R.id.btn_pay)
        SuperButton mBtnPay;
        @BindView(R.id.ll_wait_pay)
        LinearLayout mLlWaitPay;
        @BindView(R.id.tv_delete_order)
        SuperButton mTvDeleteOrder;
        @BindView(R.id.btn_repay)
        SuperButton mBtnRepay;
        @BindView(R.id.ll_trade_close)
        LinearLayout mLlTradeClose;
        @BindView(R.id.ll_send_confirm)
        LinearLayout ll_send_confirm;

        public MyAllDealViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Registering these ids sends taps on the buttons to the adapter's child click
            // listener along with the row position, instead of letting the row handle them.
            this.addOnClickListener(R.id.btn_comment_goods);
            this.addOnClickListener(R.id.tv_check_num);
            this.addOnClickListener(R.id.tv_scanner);
            this.addOnClickListener(R.id.tv_check_position);
            this.addOnClickListener(R.id.tv_cancel_order);
            this.addOnClickListener(R.id.btn_pay);
            this.addOnClickListener(R.id.tv_delete_order);
            this.addOnClickListener(R.id.btn_repay);
            this.addOnClickListener(R.id.btn_send_confirm);
        }

    }
}
