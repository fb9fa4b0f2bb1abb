/*
 * Lists UserInfoBean bids, one item_goods_deal_record row each. The holder binds its five views in
 * its constructor through ButterKnife. convert then picks a logo, a status label and a single text
 * colour for all four texts from bid_type, and afterwards fills the name, area and formatted bid
 * price, which are shared by both branches.
 */
package com.quatavex.bz.goods.adaper;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.mine.bean.UserInfoBean;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;

public class GoodsDealRecordAdapter extends QuickAdapter<UserInfoBean, GoodsDealRecordAdapter.GoodsDealRecordViewHolder> {
    private Context mContext;

    public GoodsDealRecordAdapter(Context context) {
        super(R.layout.item_goods_deal_record);
        mContext = context;
    }

    @Override
    protected void convert(GoodsDealRecordViewHolder helper, UserInfoBean item) {
        // bid_type 1 gives the red style with the "领先" label and the ic_phone_2 logo. Any other
        // value, such as 0 or 2, gives the dark style with "出局" and ic_phone_1. Rows are recycled,
        // so each branch sets the icon and all four colours; this keeps one item's style from
        // showing on the next.
        if (item.bid_type == 1) {
            helper.mIvDealedLogo.setImageResource(R.drawable.ic_phone_2);
            helper.mTvDealedStatus.setText("领先");
            helper.mTvDealedStatus.setTextColor(mContext.getResources().getColor(R.color.color_ec1c48));
            helper.mTvDealedName.setTextColor(mContext.getResources().getColor(R.color.color_ec1c48));
            helper.mTvDealedAddress.setTextColor(mContext.getResources().getColor(R.color.color_ec1c48));
            helper.mTvDealedPrice.setTextColor(mContext.getResources().getColor(R.color.color_ec1c48));
        } else {
            helper.mIvDealedLogo.setImageResource(R.drawable.ic_phone_1);
            helper.mTvDealedStatus.setText("出局");
            helper.mTvDealedStatus.setTextColor(mContext.getResources().getColor(R.color.color_222222));
            helper.mTvDealedName.setTextColor(mContext.getResources().getColor(R.color.color_222222));
            helper.mTvDealedAddress.setTextColor(mContext.getResources().getColor(R.color.color_222222));
            helper.mTvDealedPrice.setTextColor(mContext.getResources().getColor(R.color.color_222222));
        }
        // These texts are set after the branch because they do not depend on bid_type.
        helper.mTvDealedName.setText(item.nickname);
        helper.mTvDealedAddress.setText(item.area);
        // The bid price is formatted through the R.string.money pattern.
        helper.mTvDealedPrice.setText(mContext.getString(R.string.money, item.bid_price));
    }

    public static class GoodsDealRecordViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_dealed_name)
        TextView mTvDealedName;
        @BindView(R.id.tv_dealed_status)
        TextView mTvDealedStatus;
        @BindView(R.id.tv_dealed_address)
        TextView mTvDealedAddress;
        @BindView(R.id.tv_dealed_price)
        TextView mTvDealedPrice;
        @BindView(R.id.iv_dealed_logo)
        ImageView mIvDealedLogo;

        public GoodsDealRecordViewHolder(View view) {
            super(view);
            // Binding happens once per holder, so convert can use the fields on every rebind.
            ButterKnife.bind(this, view);
        }
    }
}
