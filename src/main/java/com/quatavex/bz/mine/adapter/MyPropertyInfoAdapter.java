/*
 * Shows user property records in R.layout.item_my_property_info rows without a custom holder.
 * convert writes title, amount and created_at into their text views by id through
 * BaseViewHolder.setText, which looks each view up inside the row.
 */
package com.quatavex.bz.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.mine.bean.UserPropertyInfoBean;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;

public class MyPropertyInfoAdapter extends QuickAdapter<UserPropertyInfoBean, BaseViewHolder> {
    private Context mContext;

    public MyPropertyInfoAdapter(Context context) {
        super(R.layout.item_my_property_info);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPropertyInfoBean item) {
        helper.setText(R.id.tv_property_info_type, item.title);
        helper.setText(R.id.tv_property_info_price, item.amount);
        helper.setText(R.id.tv_property_info_time, item.created_at);
    }
}
