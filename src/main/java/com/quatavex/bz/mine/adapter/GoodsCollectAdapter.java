/*
 * Shows collected goods using the goods-recommend item layout. Side padding alternates between odd
 * and even adapter positions. convert reads picture, name and price from each GoodsDetailBeanV2
 * and hides the description view. GoodsCollectViewHolder binds those views and keeps its root view
 * so convert can pad it.
 */
package com.quatavex.bz.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.goods.bean.GoodsDetailBeanV2;
import com.quatavex.bz.widget.NetImageView;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;
import com.dramero.commonlib.utils.PixelUtil;

public class GoodsCollectAdapter extends QuickAdapter<GoodsDetailBeanV2, GoodsCollectAdapter.GoodsCollectViewHolder> {

    private Context mContext;

    public GoodsCollectAdapter(Context context) {
        super(R.layout.item_goods_recommend);
        mContext = context;
    }

    @Override
    protected void convert(GoodsCollectViewHolder holder, GoodsDetailBeanV2 bean) {
        // Odd positions get 4.5dp left and 12dp right padding, even positions the reverse;
        // position 1 gets 4.5/12 and position 2 gets 12/4.5. getAdapterPosition returns -1 while a
        // holder has no position, and -1 % 2 is -1 in Java, so that case takes the even branch.
        if (holder.getAdapterPosition() % 2 == 1) {
            holder.rootView.setPadding(PixelUtil.dip2px(mContext, 4.5f), 0, PixelUtil.dip2px(mContext, 12), 0);
        } else {
            holder.rootView.setPadding(PixelUtil.dip2px(mContext, 12), 0, PixelUtil.dip2px(mContext, 4.5f), 0);
        }

        holder.mIvGoodsLogo.setImageUrl(bean.goods_pic);
        holder.mTvName.setText(bean.name);
        // tv_desc is hidden on every row and never given text.
        holder.mTvDesc.setVisibility(View.GONE);
        holder.mTvPrice.setText(mContext.getString(R.string.price_str, bean.price));
    }

    /**
     * A non-static inner class, so every holder keeps a reference to its enclosing adapter.
     */
    class GoodsCollectViewHolder extends BaseViewHolder {

        View rootView;
        @BindView(R.id.iv_goods_logo)
        NetImageView mIvGoodsLogo;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;
        @BindView(R.id.tv_price)
        TextView mTvPrice;

        public GoodsCollectViewHolder(View view) {
            super(view);
            // rootView has to be set here because convert pads it on every bind.
            rootView = view;
            ButterKnife.bind(this, view);
        }
    }
}
