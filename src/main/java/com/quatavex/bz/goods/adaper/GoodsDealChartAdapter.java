/*
 * Fills each item_dealed_chart row from a GoodsInfoBean: nickname, end time, bid price and price
 * difference formatted through the money string resource, and an up or down icon chosen by the
 * flag field.
 */
package com.quatavex.bz.goods.adaper;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.home.bean.GoodsInfoBean;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;

public class GoodsDealChartAdapter extends QuickAdapter<GoodsInfoBean, BaseViewHolder> {
    private Context mContext;

    public GoodsDealChartAdapter(Context context) {
        super(R.layout.item_dealed_chart);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsInfoBean item) {
        helper.setText(R.id.tv_item_name, item.nickname);
        helper.setText(R.id.tv_item_time, item.end_time);
        // R.string.money is used as a format pattern, with the price as its argument; the next
        // line uses the same pattern for diff_price.
        helper.setText(R.id.tv_item_deled_price, mContext.getString(R.string.money, item.bid_price));
        helper.setText(R.id.tv_item_average_price, mContext.getString(R.string.money, item.diff_price));
        ImageView viewById = helper.getView(R.id.tv_item_flag);
        // The flag is compared as text: only exactly "1" gives the up icon, and any other value,
        // such as "0" or "01", gives the down icon. A null flag throws here.
        if (item.flag.equals("1")) {
            viewById.setImageResource(R.drawable.ic_up);
        } else {
            viewById.setImageResource(R.drawable.ic_down);
        }
    }
}
