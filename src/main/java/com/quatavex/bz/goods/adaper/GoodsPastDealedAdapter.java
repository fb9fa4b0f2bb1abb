/*
 * Shows past finished deals, one GoodsInfoBean per item_goods_past_dealed row. The holder binds
 * its nine views through ButterKnife in its constructor. convert then fills the avatar, nickname,
 * market price, deal price, end date and saving percentage. The three LinearLayout fields are
 * bound but not written by convert.
 */
package com.quatavex.bz.goods.adaper;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.home.bean.GoodsInfoBean;
import com.quatavex.bz.widget.NetCircleImageView;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;

public class GoodsPastDealedAdapter extends QuickAdapter<GoodsInfoBean, GoodsPastDealedAdapter.GoodsPastDealedViewHolder> {
    private Context mContext;

    public GoodsPastDealedAdapter(Context context) {
        super(R.layout.item_goods_past_dealed);
        mContext = context;
    }


    @Override
    protected void convert(GoodsPastDealedViewHolder helper, GoodsInfoBean item) {
        // The avatar value is passed unchanged to the circular image view's setImageUrl.
        helper.mNivUserHead.setImageUrl(item.avatar);
        helper.mTvGoodsDealedName.setText(item.nickname);
        // The market price comes from sell_price and the deal price from bid_price; both go
        // through the R.string.money pattern.
        helper.mTvGoodsDealedMarketPrice.setText(mContext.getString(R.string.money, item.sell_price));
        helper.mTvGoodsDealedPrice.setText(mContext.getString(R.string.money, item.bid_price));
        helper.mTvGoodsDealedDate.setText(item.end_time);
        // save_price is appended as is with a percent sign, so 35 shows as "35%". No rounding or
        // number formatting is applied here.
        helper.mTvGoodsDealedSavePercent.setText(item.save_price + "%");
    }

    public static class GoodsPastDealedViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_goods_dealed_date)
        TextView mTvGoodsDealedDate;
        @BindView(R.id.niv_user_head)
        NetCircleImageView mNivUserHead;
        @BindView(R.id.tv_goods_dealed_name)
        TextView mTvGoodsDealedName;
        @BindView(R.id.ll_goods_dealed_person)
        LinearLayout mLlGoodsDealedPerson;
        @BindView(R.id.tv_goods_dealed_market_price)
        TextView mTvGoodsDealedMarketPrice;
        @BindView(R.id.ll_market_price)
        LinearLayout mLlMarketPrice;
        @BindView(R.id.tv_goods_dealed_price)
        TextView mTvGoodsDealedPrice;
        @BindView(R.id.ll_deal_price)
        LinearLayout mLlDealPrice;
        @BindView(R.id.tv_goods_dealed_save_percent)
        TextView mTvGoodsDealedSavePercent;

        public GoodsPastDealedViewHolder(View view) {
            super(view);
            // Binding in the constructor ensures all nine fields are set before convert runs for
            // the first row using this holder.
            ButterKnife.bind(this, view);
        }
    }
}
