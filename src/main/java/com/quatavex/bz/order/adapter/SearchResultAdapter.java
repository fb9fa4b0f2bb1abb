/*
 * Renders cabinet search results, with each row showing the item's province and city as its
 * heading and the address below it. A flag fixed in the constructor for the adapter's whole life
 * decides whether the distance column is shown. When hidden, the column is made INVISIBLE rather
 * than GONE, so it still takes its space in the row.
 */
package com.quatavex.bz.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.order.bean.CabinetBean;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;

public class SearchResultAdapter extends QuickAdapter<CabinetBean.ListBean, SearchResultAdapter.SearchResultViewHolder> {

    private Context mContext;
    private boolean mIsNearBy;

    public SearchResultAdapter(Context mContext, boolean isNearBy) {
        super(R.layout.item_address_search);
        this.mContext = mContext;
        mIsNearBy = isNearBy;
    }

    @Override
    protected void convert(SearchResultViewHolder helper, CabinetBean.ListBean item) {
        if (!mIsNearBy) {
            helper.mTvDistance.setVisibility(View.INVISIBLE);
        } else {
            helper.mTvDistance.setVisibility(View.VISIBLE);
            // distance is shown as received with "KM" appended, so "2.5" becomes "2.5KM", while a
            // null or empty distance shows "0KM".
            if (!TextUtils.isEmpty(item.distance)) {
                helper.mTvDistance.setText(item.distance + "KM");
            } else {
                helper.mTvDistance.setText("0KM");
            }

        }
        // getCombineAddress joins province and city with a space, so a missing part appears as the
        // word null.
        helper.mTvCabinetNumber.setText(item.getCombineAddress());
        helper.mTvCabinetAddress.setText(item.address);

    }

    public static class SearchResultViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_cabinet_number)
        TextView mTvCabinetNumber;
        @BindView(R.id.tv_distance)
        TextView mTvDistance;
        @BindView(R.id.tv_cabinet_address)
        TextView mTvCabinetAddress;

        public SearchResultViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
