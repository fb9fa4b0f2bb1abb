/*
 * Shows each product of an order preview as a row of the item_goods_order layout. Rows are held in
 * a ShoppingCartHolder, whose constructor binds its views, and convert fills those views from one
 * list item. The description view is always hidden. The price is formatted through a string
 * resource with the unit price.
 */
package com.quatavex.bz.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.order.bean.OrderPreviewBean;
import com.quatavex.bz.widget.NetRoundImageView;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;

public class OrderConfirmAdapter extends QuickAdapter<OrderPreviewBean.ListBean, OrderConfirmAdapter.ShoppingCartHolder> {

    private Context mContext;

    public OrderConfirmAdapter(Context mContext) {
        super(R.layout.item_goods_order);
        this.mContext = mContext;
    }

    @Override
    protected void convert(ShoppingCartHolder helper, OrderPreviewBean.ListBean item) {
        helper.mIvGoodsLogo.setImageUrl(item.goods_pic);
        helper.mTvName.setText(item.goods_name);
        helper.mTvDesc.setVisibility(View.GONE);
        // price_str receives single_price, a string, as its format argument, so the text shown
        // depends on that resource's pattern.
        helper.mTvPrice.setText(mContext.getString(R.string.price_str, item.single_price));
        // Quantity shows as "x" followed by num, so num 3 shows as x3.
        helper.mTvCount.setText("x" + item.num);
    }


    static class ShoppingCartHolder extends BaseViewHolder {
        @BindView(R.id.iv_goods_logo)
        NetRoundImageView mIvGoodsLogo;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_count)
        TextView mTvCount;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;
        @BindView(R.id.tv_price)
        TextView mTvPrice;

        public ShoppingCartHolder(View view) {
            super(view);
            // Binding inside the constructor sets the views before convert can use this holder.
            ButterKnife.bind(this, view);
        }
    }


}
