/*
 * Renders cart items into item_shopping_car rows: picture, name, price, quantity, selection
 * checkbox, tag, sold-out marker and flash-sale text. convert reads a CartBean.ListBean and sets
 * each view through ShoppingCartHolder. The holder registers the add, minus, checkbox and quantity
 * views as child click targets, so taps on them go to the adapter's child-click handling rather
 * than being handled in this class.
 */
package com.quatavex.bz.shopingCart.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.shopingCart.bean.CartBean;
import com.quatavex.bz.widget.NetRoundImageView;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;

public class ShoppingCartAdapter extends QuickAdapter<CartBean.ListBean, ShoppingCartAdapter.ShoppingCartHolder> {

    private Context mContext;

    public ShoppingCartAdapter(Context context) {
        super(R.layout.item_shopping_car);
        this.mContext = context;
    }

    @Override
    protected void convert(ShoppingCartHolder holder, CartBean.ListBean item) {

        holder.mIvGoodsLogo.setImageUrl(item.goods_pic);
        holder.mTvName.setText(item.goods_name);

        //隐藏商品描述
        holder.mTvDesc.setVisibility(View.GONE);
        // stripTrailingZeros with toPlainString shows 12.50 as "12.5" and 10.00 as "10", never as
        // 1E+1, before price_str formats it.
        holder.mTvPrice.setText(mContext.getString(R.string.price_str, item.unitPrice.stripTrailingZeros().toPlainString()));
        holder.mEtNum.setText(String.valueOf(item.num));
        // The checkbox is set from item.isSelected on every bind, so a recycled row never keeps
        // the previous item's check state.
        holder.mCbGoodsSelect.setChecked(item.isSelected);

        // TextUtils.isEmpty treats null and an empty string alike, so either one hides the tag
        // view.
        if (TextUtils.isEmpty(item.good_sign_show)) {
            holder.mTvTags.setVisibility(View.GONE);
        } else {
            holder.mTvTags.setVisibility(View.VISIBLE);
            holder.mTvTags.setText(item.good_sign_show);
        }

        //商品售罄
        if (item.max_num == 0 ) {
            holder.mViewSalesNone.setVisibility(View.VISIBLE);
        } else {
            holder.mViewSalesNone.setVisibility(View.INVISIBLE);
        }

        //商品秒杀
        if (item.is_ms == 0) {
            holder.mTvMs.setVisibility(View.GONE);
        } else {
            holder.mTvMs.setVisibility(View.VISIBLE);
            holder.mTvMs.setText(item.market+item.ms + "结束");
        }


    }

    static class ShoppingCartHolder extends BaseViewHolder {


        @BindView(R.id.cb_goods_select)
        CheckBox mCbGoodsSelect;
        @BindView(R.id.iv_goods_logo)
        NetRoundImageView mIvGoodsLogo;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_minus)
        TextView mTvMinus;
        @BindView(R.id.et_num)
        TextView mEtNum;
        @BindView(R.id.tv_add)
        TextView mTvAdd;
        @BindView(R.id.tv_tags)
        TextView mTvTags;
        @BindView(R.id.view_sales_none)
        SuperButton mViewSalesNone;
        @BindView(R.id.tv_ms)
        TextView mTvMs;
        public ShoppingCartHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // These four ids are registered as child click targets, so taps on add, minus, the
            // checkbox or the quantity reach the adapter's child click listener along with the
            // view that was tapped.
            addOnClickListener(R.id.tv_add);
            addOnClickListener(R.id.tv_minus);
            addOnClickListener(R.id.cb_goods_select);
            addOnClickListener(R.id.et_num);

        }


    }
}
