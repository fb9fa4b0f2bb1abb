/*
 * Shows a list of String items as bill-history rows with time, status, price and order count.
 * convert writes the same values into each BillHistoryViewHolder: two literal texts and two
 * resource strings formatted through the Context given to the constructor. The holder binds its
 * four TextViews as it is built.
 */
package com.quatavex.bz.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;

public class BillHistoryAdapter extends QuickAdapter<String, BillHistoryAdapter.BillHistoryViewHolder> {
    private Context mContext;

    public BillHistoryAdapter(Context context) {
        super(R.layout.item_bill_history);
        mContext = context;
    }

    @Override
    protected void convert(BillHistoryViewHolder holder, String bean) {
        // Time and status are literal strings, not resources, and the same in every row.
        holder.mTvTime.setText("2019.07.18 19:45");
        holder.mTvStatus.setText("开票中 >");
        holder.mTvPrice.setText(mContext.getString(R.string.price_str, "45.32"));
        // order_count is a format resource filled with one argument; price_str above works the
        // same way.
        holder.mTvOrderNumber.setText(mContext.getString(R.string.order_count,"3"));
    }

    public static class BillHistoryViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.tv_order_number)
        TextView mTvOrderNumber;
        @BindView(R.id.tv_price)
        TextView mTvPrice;

        public BillHistoryViewHolder(View view) {
            super(view);
            // The @BindView fields are null until this call, so it has to finish before convert
            // runs.
            ButterKnife.bind(this, view);
        }
    }
}
