/*
 * Renders GoodsCouponBean.ListBean coupons into item_goods_discount rows. convert writes the
 * amount, an optional minimum-spend line, the texts and the validity period. It then restyles the
 * row by is_receive: the background drawable, the claim button's shape and label, and the text
 * colour of the direct TextView children of the root and price layouts, through changeTextColor.
 * The holder registers btn_get as a child click target, so claim taps go to the adapter's
 * item-child click listener rather than the row click.
 */
package com.quatavex.bz.goods.adaper;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.home.bean.GoodsCouponBean;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;

public class GoodsDiscountAdapter extends QuickAdapter<GoodsCouponBean.ListBean, GoodsDiscountAdapter.DiscountViewHolder> {

    private Context mContext;

    public GoodsDiscountAdapter(Context context) {
        super(R.layout.item_goods_discount);
        mContext = context;
    }

    @Override
    protected void convert(DiscountViewHolder helper, GoodsCouponBean.ListBean item) {
        // stripTrailingZeros drops the zero decimals, so 10.00 shows as "10" and 5.50 as "5.5".
        // toPlainString keeps the result out of exponent form, since stripping 100 gives 1E+2.
        helper.mTvPrice.setText(item.sub_price.stripTrailingZeros().toPlainString());
        // Comparing doubleValue with 0 treats both 0 and 0.00 as no minimum and hides the line.
        // GONE also frees its space. Any other amount is shown, appended as is without stripping
        // zeros.
        if (item.min_price.doubleValue() == 0) {
            helper.mTvMinPrice.setVisibility(View.GONE);
        } else {
            helper.mTvMinPrice.setVisibility(View.VISIBLE);
            helper.mTvMinPrice.setText("满" + item.min_price + "使用");
        }
        helper.mTvCategory.setText(item.content);
        helper.mTvBusinessType.setText(item.name);
        // Start and end times are joined with a hyphen exactly as received, with no date
        // formatting.
        helper.mTvTime.setText(item.begintime + "-" + item.endtime);
        // is_receive 1 gives the received style, and any other value gives the claimable style.
        // Both branches set the background, button fill, stroke, text colour, label and child text
        // colours, so a recycled row never keeps the other state.
        if (item.is_receive == 1) {
            helper.mClRootView.setBackgroundResource(R.drawable.ic_coupon_received);
            helper.mBtnGet.setShapeSolidColor(mContext.getResources().getColor(android.R.color.transparent));
            helper.mBtnGet.setTextColor(mContext.getResources().getColor(R.color.color_F75959));
            helper.mBtnGet.setShapeStrokeColor(mContext.getResources().getColor(R.color.color_F75959));
            helper.mBtnGet.setShapeStrokeWidth(1);
            helper.mBtnGet.setUseShape();
            helper.mBtnGet.setText("已领取");
            // The price layout is recoloured in its own call because changeTextColor does not
            // descend into nested groups.
            changeTextColor(helper.mClRootView,mContext.getResources().getColor(R.color.color_F75959));
            changeTextColor(helper.mLlPrice,mContext.getResources().getColor(R.color.color_F75959));
        } else {
            helper.mBtnGet.setShapeSolidColor(mContext.getResources().getColor(R.color.color_FFD844));
            helper.mBtnGet.setTextColor(mContext.getResources().getColor(R.color.color_F04B4B));
            helper.mBtnGet.setShapeStrokeColor(mContext.getResources().getColor(android.R.color.transparent));
            helper.mBtnGet.setShapeStrokeWidth(0);
            helper.mBtnGet.setUseShape();
            helper.mBtnGet.setText("立即领取");
            helper.mClRootView.setBackgroundResource(R.drawable.ic_coupon_not_receive);
            changeTextColor(helper.mClRootView,mContext.getResources().getColor(R.color.color_ffffff));
            changeTextColor(helper.mLlPrice,mContext.getResources().getColor(R.color.color_ffffff));
        }
    }

    /**
     * Recolours only the direct children of viewGroup that are TextViews, including subclasses
     * such as buttons. TextViews inside nested layouts are left unchanged, and a group with no
     * children is a no-op.
     */
    private void changeTextColor(ViewGroup viewGroup, int textColor) {
        int count = viewGroup.getChildCount();
        View v;
        for (int i = 0; i < count; i++) {
            v = viewGroup.getChildAt(i);
            if (v instanceof TextView) {
                ((TextView) v).setTextColor(textColor);
            }
        }
    }


   public static class DiscountViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_price_suffix)
        TextView mTvPriceSuffix;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.ll_price)
        LinearLayout mLlPrice;
        @BindView(R.id.tv_min_price)
        TextView mTvMinPrice;
        @BindView(R.id.tv_category)
        TextView mTvCategory;
        @BindView(R.id.tv_business_type)
        TextView mTvBusinessType;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.btn_get)
        SuperButton mBtnGet;
        @BindView(R.id.iv_coupon_tag)
        ImageView mIvCouponTag;
        @BindView(R.id.cl_root_view)
        ConstraintLayout mClRootView;

        public DiscountViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The child click is registered in the constructor, so it is set once per holder and
            // not again on every convert.
            addOnClickListener(R.id.btn_get);
        }
    }
}
