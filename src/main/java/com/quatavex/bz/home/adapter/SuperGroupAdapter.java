/*
 * Shows GoodsDetailBeanV2 goods in item_group rows with an image, a name, the formatted price and
 * a marker for goods whose num is 0. ButterKnife binds the holder's five views when the holder is
 * created, and convert rewrites them for each item.
 */
package com.quatavex.bz.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.goods.bean.GoodsDetailBeanV2;
import com.quatavex.bz.widget.NetImageView;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;

public class SuperGroupAdapter extends QuickAdapter<GoodsDetailBeanV2,SuperGroupAdapter.FirstGridViewHolder> {

    private Context mContext;

    public SuperGroupAdapter(Context context) {
        super(R.layout.item_group);
        this.mContext = context;
    }

    @Override
    protected void convert(FirstGridViewHolder helper, GoodsDetailBeanV2 item) {
        helper.mNivImg.setImageUrl(item.pic_url);
        helper.mTvName.setText(item.name);
        // item.price is passed as the argument of the price_str format resource.
        helper.mTvPrice.setText(mContext.getString(R.string.price_str, item.price));
        // mTvHot is hidden on every bind whatever the item; INVISIBLE, not GONE, keeps its space.
        helper.mTvHot.setVisibility(View.INVISIBLE);

        // num 0 shows the marker and any other value, even a negative one, hides it; both cases
        // are set, so a recycled row never keeps the last item's state.
        if(item.num == 0) {
            helper.mSalesNone.setVisibility(View.VISIBLE);
        } else {
            helper.mSalesNone.setVisibility(View.INVISIBLE);
        }
    }

    public static class FirstGridViewHolder extends BaseViewHolder {
        @BindView(R.id.niv_img)
        NetImageView mNivImg;
        @BindView(R.id.tv_hot)
        TextView mTvHot;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.view_sales_none)
        SuperButton mSalesNone;

        public FirstGridViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
