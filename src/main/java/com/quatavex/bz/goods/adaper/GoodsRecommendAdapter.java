/*
 * Binds GoodsDetailBeanV2 product records into a two-column recommendation list built from the
 * item_goods_recommend layout. Each holder resolves its views through ButterKnife when it is
 * created and registers the add-to-cart icon for child clicks. convert then fills those views for
 * whichever item the holder currently shows. Because holders are recycled, convert sets the
 * padding and each view's visibility on every call rather than relying on earlier state.
 */
package com.quatavex.bz.goods.adaper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.goods.bean.GoodsDetailBeanV2;
import com.quatavex.bz.widget.NetImageView;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;
import com.dramero.commonlib.utils.PixelUtil;

public class GoodsRecommendAdapter extends QuickAdapter<GoodsDetailBeanV2, GoodsRecommendAdapter.GoodsRecommendViewHolder> {

    private Context mContext;

    public static final int UI_HOME = 1;

    private int mUIFrom;

    public GoodsRecommendAdapter(Context context) {
        super(R.layout.item_goods_recommend);
        mContext = context;
    }

    public void setUIFrom(int from) {
        mUIFrom = from;
    }

    @Override
    protected void convert(GoodsRecommendViewHolder helper, GoodsDetailBeanV2 item) {
        //双列布局：左右列使用不同的内边距
        if ((helper.getAdapterPosition() - getHeaderLayoutCount()) % 2 == 0) {
            helper.rootView.setPadding(PixelUtil.dip2px(mContext, (float) 12), 0, PixelUtil.dip2px(mContext, (float) 4.5), 0);
        } else {
            helper.rootView.setPadding(PixelUtil.dip2px(mContext, (float) 4.5), 0, PixelUtil.dip2px(mContext, (float) 12), 0);
        }
        helper.mIvLogo.setImageUrl(item.pic_url);
        // pic_url is tried first, and when it is null or empty the image is set again from
        // goods_pic.
        if (TextUtils.isEmpty(item.pic_url)) {
            helper.mIvLogo.setImageUrl(item.goods_pic);
        }
        helper.mTvName.setText(item.name);
        helper.mTvDesc.setVisibility(View.GONE);
        if (TextUtils.isEmpty(item.intro)) {
            helper.mTvDesc.setVisibility(View.GONE);
        } else {
            helper.mTvDesc.setVisibility(View.VISIBLE);
            helper.mTvDesc.setText(item.intro);
        }
        if (TextUtils.isEmpty(item.good_sign_show)) {

            helper.mTvGoodsTag.setVisibility(View.GONE);
        } else {
            helper.mTvGoodsTag.setVisibility(View.VISIBLE);
            helper.mTvGoodsTag.setText(item.good_sign_show);
        }
        //商品价格
        helper.mTvPrice.setText(mContext.getString(R.string.price_str, item.price));

        //商品库存数量为0是 显示库存不足
        if (item.num == 0) {
            helper.mViewSalesNone.setVisibility(View.VISIBLE);
        } else {
            helper.mViewSalesNone.setVisibility(View.INVISIBLE);
        }
    }

    public static class GoodsRecommendViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_logo)
        NetImageView mIvLogo;
        @BindView(R.id.tv_name)
        TextView     mTvName;
        @BindView(R.id.tv_desc)
        TextView     mTvDesc;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_goods_tag)
        TextView mTvGoodsTag;
        @BindView(R.id.view_sales_none)
        SuperButton mViewSalesNone;
        @BindView(R.id.iv_add_shopping_car)
        ImageView mIvAddShoppingCar;

        /**
         * Keeps the item's root view so convert can set its column padding.
         */
        View rootView;

        public GoodsRecommendViewHolder(View view) {
            super(view);
            this.rootView = view;
            ButterKnife.bind(this, view);
            // Registers the cart icon's id so that taps on it reach the adapter's child click
            // listener.
            addOnClickListener(R.id.iv_add_shopping_car);
        }
    }
}
