/*
 * Lists CityBean entries in item_city rows, showing each name and marking the selected city.
 * ButterKnife binds the holder's two text views when the holder is created, and convert restyles
 * them for each item.
 */
package com.quatavex.bz.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.home.bean.CityBean;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;

public class CityAdapter extends QuickAdapter<CityBean, CityAdapter.CityViewHolder> {

    private Context mContext;

    public CityAdapter(Context context) {
        super(R.layout.item_city);
        this.mContext = context;
    }

    @Override
    protected void convert(CityViewHolder helper, CityBean item) {
        helper.mTvCityName.setText(item.name);
        // Both branches set the marker's visibility and the name's color, so a recycled row never
        // keeps the previous city's selected look.
        if(item.isSelected){
            helper.mTvCitySelected.setVisibility(View.VISIBLE);
            helper.mTvCityName.setTextColor(mContext.getResources().getColor(R.color.color_F75959));
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so the row's layout stays the
            // same in both states.
            helper.mTvCitySelected.setVisibility(View.INVISIBLE);
            helper.mTvCityName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
    }


    public static class CityViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_city_name)
        TextView mTvCityName;
        @BindView(R.id.tv_city_selected)
        TextView mTvCitySelected;

        public CityViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
