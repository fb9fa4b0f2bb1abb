/*
 * Shows goods in a second-level category list, reusing the search-result row layout. Each
 * GoodsDetailBeanV2 fills one CategorySecondViewHolder, whose fields ButterKnife binds in its
 * constructor. The holder also registers the cart icon for child clicks, so taps on it reach the
 * adapter's child-click listener instead of only the row. convert sets visibility on every
 * optional view in both branches, so recycled rows don't carry state over.
 */
package com.quatavex.bz.category.adapter;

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
import com.quatavex.bz.widget.NetRoundImageView;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;

/**
 * notes :商品目录商品的二级页面
 */

public class CategorySecondAdapter extends QuickAdapter<GoodsDetailBeanV2, CategorySecondAdapter.CategorySecondViewHolder> {

    public CategorySecondAdapter(Context context) {
        super(R.layout.view_search_result_item);
        // mContext is inherited rather than declared here, and is overwritten with the caller's
        // context.
        this.mContext = context;
    }

    @Override
    protected void convert(CategorySecondViewHolder helper, GoodsDetailBeanV2 item) {
        helper.mIvGoodsLogo.setImageUrl(item.pic_url);
        helper.mTvName.setText(item.name);
        helper.mTvPrice.setText(item.price);
        // Only a stock count of exactly zero shows the sales-none badge. For example, num 0 shows
        // it and num 3 hides it. INVISIBLE keeps its space in the layout.
        if (0 == item.num) {
            helper.mViewSalesNone.setVisibility(View.VISIBLE);
        } else {
            helper.mViewSalesNone.setVisibility(View.INVISIBLE);
        }

        // TextUtils.isEmpty treats null and "" alike. Both hide the tag with GONE, so it takes no
        // space.
        if (TextUtils.isEmpty(item.good_sign_show)) {
            helper.mTvTags.setVisibility(View.GONE);
        } else {
            helper.mTvTags.setVisibility(View.VISIBLE);
            helper.mTvTags.setText(item.good_sign_show);
        }

        // The description follows the same rule: a null or empty intro collapses the view.
        if (TextUtils.isEmpty(item.intro)) {
            helper.mTvDesc.setVisibility(View.GONE);
        } else {
            helper.mTvDesc.setVisibility(View.VISIBLE);
            helper.mTvDesc.setText(item.intro);
        }
    }

    public static class CategorySecondViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_goods_logo)
        NetRoundImageView mIvGoodsLogo;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_tags)
        TextView mTvTags;
        @BindView(R.id.iv_add_shopping_car)
        ImageView mIvAddShoppingCar;
        @BindView(R.id.view_sales_none)
        SuperButton mViewSalesNone;

        public CategorySecondViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Registering the cart icon's id here applies to every holder the adapter creates.
            addOnClickListener(R.id.iv_add_shopping_car);
        }
    }
}
