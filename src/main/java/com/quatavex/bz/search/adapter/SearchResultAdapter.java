/*
 * Fills search-result rows from goods beans: name, optional description, formatted price, image
 * and a marker shown for items whose num is zero. Visibility is set in both branches each time, so
 * recycled rows never keep a previous item's state.
 */
package com.quatavex.bz.search.adapter;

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

public class SearchResultAdapter extends QuickAdapter<GoodsDetailBeanV2, SearchResultAdapter.SearchHotViewHolder> {

    private Context mContext;

    public SearchResultAdapter(Context context) {
        super(R.layout.view_search_result_item);
        mContext = context;
    }


    @Override
    protected void convert(SearchHotViewHolder holder, GoodsDetailBeanV2 bean) {
        holder.mTvName.setText(bean.name);

        // A null or empty intro hides the description with GONE, so the views below it move up. A
        // recycled row is made VISIBLE again by the else branch.
        if (TextUtils.isEmpty(bean.intro)) {
            holder.mTvDesc.setVisibility(View.GONE);
        } else {
            holder.mTvDesc.setVisibility(View.VISIBLE);
            holder.mTvDesc.setText(bean.intro);
        }

        // The price is passed as the format argument of the price_str string resource, so that
        // resource decides the text around the number.
        holder.mTvPrice.setText(mContext.getString(R.string.price_str,bean.price));

        if (TextUtils.isEmpty(bean.good_sign_show)) {
            holder.mTvTags.setVisibility(View.GONE);
        } else {
            holder.mTvTags.setVisibility(View.VISIBLE);
            holder.mTvTags.setText(bean.good_sign_show);
        }

        // tags stay hidden regardless of the above
        holder.mTvTags.setVisibility(View.INVISIBLE);

        holder.mIvGoodsLogo.setImageUrl(bean.pic_url);
        // view_sales_none shows only when num is exactly 0. Otherwise it is INVISIBLE, which keeps
        // its space so the row layout does not shift between items.
        if (bean.num == 0) {
            holder.mViewSalesNone.setVisibility(View.VISIBLE);
        } else {
            holder.mViewSalesNone.setVisibility(View.INVISIBLE);
        }
    }

    public static class SearchHotViewHolder extends BaseViewHolder {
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

        public SearchHotViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Registers the add-to-cart icon with the holder, so taps on it reach the adapter's
            // child-click listener rather than the row click.
            addOnClickListener(R.id.iv_add_shopping_car);
        }
    }
}
