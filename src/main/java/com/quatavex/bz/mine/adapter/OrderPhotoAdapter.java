/*
 * Shows the pictures of one order's goods, one R.layout.item_order_photo cell per
 * OrderBean.GoodsListBean. MyAllDealAdapter creates one for each order row's picture grid. The
 * holder binds its image view with ButterKnife when it is created, and convert hands the item's
 * goods_pic URL to that NetRoundImageView to load.
 */
package com.quatavex.bz.mine.adapter;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.mine.bean.OrderBean;
import com.quatavex.bz.widget.NetRoundImageView;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;

public class OrderPhotoAdapter extends QuickAdapter<OrderBean.GoodsListBean, OrderPhotoAdapter.OrderViewHolder> {

    private Context mContext;

    public OrderPhotoAdapter(Context context) {
        super(R.layout.item_order_photo);
        this.mContext = context;
    }

    @Override
    protected void convert(OrderViewHolder holder, OrderBean.GoodsListBean item) {
        holder.mIvPhoto.setImageUrl(item.goods_pic);
    }

    public static class OrderViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_photo)
        NetRoundImageView mIvPhoto;

        public OrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
