/*
 * Shows a list of String items as bill-check rows, each with a select checkbox, a price text and a
 * picture container. convert fills the checkbox label and price from string resources via the
 * Context passed in, and BillCheckViewHolder binds its three views when it is constructed.
 */
package com.quatavex.bz.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;

public class BillCheckAdapter extends QuickAdapter<String, BillCheckAdapter.BillCheckViewHolder> {

    private Context mContext;

    public BillCheckAdapter(Context context) {
        super(R.layout.item_bill_check);
        mContext = context;
    }

    @Override
    protected void convert(final BillCheckViewHolder holder, String bean) {
        // order_number and price_str are format resources, each filled with one fixed argument, so
        // every row shows the same label and price.
        holder.mCbSelect.setText(mContext.getString(R.string.order_number,"11111111"));
        holder.mTvPrice.setText(mContext.getString(R.string.price_str, "45.32"));
    }

    public static class BillCheckViewHolder extends BaseViewHolder {

        @BindView(R.id.cb_select)
        CheckBox mCbSelect;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.ll_bill_pics)
        LinearLayout mLlBillPics;

        public BillCheckViewHolder(View view) {
            super(view);
            // bind must run here, before any convert call reads the @BindView fields, or they stay
            // null.
            ButterKnife.bind(this, view);
        }
    }

}
