/*
 * Shows goods entries in a list, one R.layout.item_goods_recommend row per GoodsDetailBeanV2 item.
 * The holder keeps its root view and binds its child views through ButterKnife when it is created.
 * convert then sets horizontal padding by position parity, loads the picture URL, writes the name
 * and formatted price, and hides the description.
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

public class GoodsTraceAdapter extends QuickAdapter<GoodsDetailBeanV2, GoodsTraceAdapter.GoodsTraceViewHolder> {


    private Context mContext;

    public GoodsTraceAdapter(Context context) {
        super(R.layout.item_goods_recommend);
        this.mContext = context;
    }

    @Override
    protected void convert(GoodsTraceViewHolder helper, GoodsDetailBeanV2 item) {
        // Odd positions get 4.5dp left and 12dp right padding, even ones 12dp left and 4.5dp
        // right; for example, position 3 gets 4.5/12. A NO_POSITION value of -1 gives -1 % 2 == -1
        // in Java, so it takes the even branch.
        if (helper.getAdapterPosition() % 2 == 1)
            helper.rootView.setPadding(PixelUtil.dip2px(mContext, 4.5f), 0, PixelUtil.dip2px(mContext, 12), 0);
        else
            helper.rootView.setPadding(PixelUtil.dip2px(mContext, 12), 0, PixelUtil.dip2px(mContext, 4.5f), 0);

        helper.mIvGoodsLogo.setImageUrl(item.pic_url);
        helper.mTvName.setText(item.name);
        helper.mTvDesc.setVisibility(View.GONE);
        helper.mTvPrice.setText(mContext.getString(R.string.price_str, item.price));


    }

    public static class GoodsTraceViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_goods_logo)
        NetImageView mIvGoodsLogo;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        View rootView;

        public GoodsTraceViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);

        }
    }

}
