/*
 * Binds ShopBean items to R.layout.item_shop_zone rows. Each row loads img_cover into a
 * NetImageView, shows the title, and shows a price built from the R.string.money format.
 */
package com.quatavex.bz.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.mine.bean.ShopBean;
import com.quatavex.bz.widget.NetImageView;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;

public class ShopZoneAdapter extends QuickAdapter<ShopBean, BaseViewHolder> {

    private Context mContext;

    public ShopZoneAdapter(Context context) {
        super(R.layout.item_shop_zone);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean item) {
        NetImageView shopImg = helper.getView(R.id.niv_shop_img);
        shopImg.setImageUrl(item.img_cover);
        helper.setText(R.id.tv_shop_name, item.title);
        // sell_price is passed raw as the format argument, so the string resource decides what
        // surrounds it.
        helper.setText(R.id.tv_shop_price, mContext.getString(R.string.money, item.sell_price));
    }
}
