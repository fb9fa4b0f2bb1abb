/*
 * Lists GetMoneyInfoBean records as rows showing amount, a label and creation time. setIndex picks
 * the field for the label: index 0 shows the title, and any other value shows the status. Rows
 * already bound keep their old label until they are bound again.
 */
package com.quatavex.bz.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.mine.bean.GetMoneyInfoBean;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;

public class GetMoneynfoAdapter extends QuickAdapter<GetMoneyInfoBean, BaseViewHolder> {

    private Context mContext;
    /**
     * Defaults to 0, so titles are shown until setIndex is called.
     */
    private int mIndex;

    public void setIndex(int index) {
        this.mIndex = index;
    }

    public GetMoneynfoAdapter(Context context) {
        super(R.layout.item_get_money_info);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetMoneyInfoBean item) {

        helper.setText(R.id.tv_get_money_info_price, item.amount);
        if (mIndex == 0) {
            helper.setText(R.id.tv_get_money_info_type, item.title);

        } else {
            helper.setText(R.id.tv_get_money_info_type, item.status);

        }
        helper.setText(R.id.tv_get_money_info_time, item.created_at);
    }
}
