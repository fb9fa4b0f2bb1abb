/*
 * Shows balance records, one R.layout.item_my_money row per RechargeIndexBean.ListBean. The holder
 * binds its three text views through ButterKnife when it is created. convert then copies the
 * item's date, content and price strings straight into them without formatting.
 */
package com.quatavex.bz.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.mine.bean.RechargeIndexBean;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;

public class MyMoneyAdapter extends QuickAdapter<RechargeIndexBean.ListBean, MyMoneyAdapter.MyMoneyViewHolder> {

    private Context mContext;

    public MyMoneyAdapter(Context context) {
        super(R.layout.item_my_money);
        this.mContext = context;
    }

    @Override
    protected void convert(MyMoneyViewHolder helper, RechargeIndexBean.ListBean item) {
        // All three texts are overwritten on each bind, so a recycled row carries nothing over
        // from the previous record.
        helper.mTvTime.setText(item.date);
        helper.mTvTip.setText(item.content);
        helper.mTvMoney.setText(item.price);
    }

    public static class MyMoneyViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_tip)
        TextView mTvTip;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_money)
        TextView mTvMoney;

        public MyMoneyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
