/*
 * Renders coupon rows: convert chooses the row's appearance from the expiry and usage flags, then
 * fills the price, minimum-spend, category, scope and validity texts. DiscountViewHolder binds its
 * fields with ButterKnife when it is built. It also registers btn_get so that button taps reach
 * the list's item-child click listener.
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
import com.quatavex.bz.mine.bean.CouponBean;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;

public class DiscountAdapter extends QuickAdapter<CouponBean.ListBean, DiscountAdapter.DiscountViewHolder> {

    private Context mContext;

    public DiscountAdapter(Context context) {
        super(R.layout.item_goods_discount);
        mContext = context;
    }

    @Override
    protected void convert(DiscountViewHolder helper, CouponBean.ListBean item) {

        // Exactly one branch applies only for is_expire 0 or 1 with is_use 0 or 1. Any other
        // combination, such as is_expire 0 with is_use 2, sets no button, tag, background or
        // colors, so the row keeps whatever a recycled view showed before.
        if (item.is_expire == 0 && item.is_use == 0) {
            // 未过期，未使用
            helper.mBtnGet.setVisibility(View.VISIBLE);
            helper.mBtnGet.setText("去使用");

            helper.mIvCouponTag.setVisibility(View.GONE);

            helper.mClRootView.setBackgroundResource(R.drawable.ic_coupon_not_receive);

            // changeTextColor reaches only direct children, so the TextViews inside mLlPrice need
            // their own call.
            changeTextColor(helper.mClRootView, mContext.getResources().getColor(R.color.color_ffffff));
            changeTextColor(helper.mLlPrice, mContext.getResources().getColor(R.color.color_ffffff));

        } else if (item.is_expire == 0 && item.is_use == 1) {
            // 未过期，已使用
            helper.mBtnGet.setVisibility(View.INVISIBLE);

            helper.mIvCouponTag.setImageResource(R.drawable.ic_coupon_used);
            helper.mIvCouponTag.setVisibility(View.VISIBLE);

            helper.mClRootView.setBackgroundResource(R.drawable.ic_coupon_received);

            changeTextColor(helper.mClRootView, mContext.getResources().getColor(R.color.color_F75959));
            changeTextColor(helper.mLlPrice, mContext.getResources().getColor(R.color.color_F75959));

        } else if (item.is_expire == 1) {
            // 已过期
            helper.mBtnGet.setVisibility(View.INVISIBLE);

            helper.mIvCouponTag.setImageResource(R.drawable.ic_coupon_expire);
            helper.mIvCouponTag.setVisibility(View.VISIBLE);

            helper.mClRootView.setBackgroundResource(R.drawable.ic_coupon_gray_bg);

            changeTextColor(helper.mClRootView, mContext.getResources().getColor(R.color.color_999999));
            changeTextColor(helper.mLlPrice, mContext.getResources().getColor(R.color.color_999999));
        }

        // stripTrailingZeros followed by toPlainString shows 10.50 as 10.5 and 100.00 as 100,
        // rather than 1E+2.
        helper.mTvPrice.setText(item.sub_price.stripTrailingZeros().toPlainString());

        // A minimum of zero, for example 0.00, hides the threshold line. Otherwise the minimum is
        // joined into the text as it is, without the zero stripping used for the price.
        if (item.min_price.doubleValue() == 0) {
            helper.mTvMinPrice.setVisibility(View.GONE);
        } else {
            helper.mTvMinPrice.setVisibility(View.VISIBLE);
            helper.mTvMinPrice.setText("满" + item.min_price + "使用");
        }

        helper.mTvCategory.setText(item.event_desc);
        // appoint_type codes 1, 2 and 3 each select a restricted-scope label. Any other value,
        // including an empty string, falls through to the all-platform label.
        if (item.appoint_type.equals("1")) {
            helper.mTvBusinessType.setText("限特定分类可用");
        } else if (item.appoint_type.equals("2")) {
            helper.mTvBusinessType.setText("特定商品可是用");
        } else if (item.appoint_type.equals("3")) {
            helper.mTvBusinessType.setText("特价商品不能使用");
        } else {
            helper.mTvBusinessType.setText("全平台适用");
        }
        // Start and end times are joined unchanged with a hyphen and are not formatted.
        helper.mTvTime.setText(item.begin_time + "-" + item.end_time);
    }


    /**
     * Recolors direct TextView children only, skipping nested ViewGroups and the TextViews inside
     * them. colorId receives a color value already resolved through getColor, not a resource id.
     */
    private void changeTextColor(ViewGroup viewGroup, int colorId) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof TextView) {
                ((TextView)childAt).setTextColor(colorId);
            }
        }
    }

    /**
     * ButterKnife fills this holder's fields once, in its constructor, and convert reuses them on
     * every rebind of the row.
     */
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

        public DiscountViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Registers btn_get for the adapter's item-child click callback, so the list's owner
            // handles the button by its id.
            addOnClickListener(R.id.btn_get);
        }
    }
}
