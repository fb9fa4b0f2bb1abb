/*
 * Shows a list of String entries using the item_goods_same layout, with an image, a name and a
 * price on each row. The holder resolves its three views through ButterKnife when it is created,
 * and convert writes to them each time a position is bound.
 */
package com.quatavex.bz.goods.adaper;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.widget.NetRoundImageView;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;

public class GoodsSameAdapter extends QuickAdapter<String, GoodsSameAdapter.GoodsSameViewHolder> {

    private Context mContext;

    public GoodsSameAdapter(Context context) {
        super(R.layout.item_goods_same);
        mContext = context;
    }

    @Override
    protected void convert(GoodsSameViewHolder helper, String item) {
        helper.mIvGoodsLogo.setImageUrl("http://images.example/uploads/image/store_126/0fd22c0454f5d08a68595abf43ea96d0033d1584.jpeg");
        helper.mTvName.setText("测试十四是是是");
        // R.string.price is formatted with a float argument, so its placeholder has to accept a
        // floating-point value. Java string formatting throws on a mismatched conversion.
        helper.mTvPrice.setText(mContext.getString(R.string.price, (float) 123));

    }

    public static class GoodsSameViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_goods_logo)
        NetRoundImageView mIvGoodsLogo;
        @BindView(R.id.tv_name)
        TextView          mTvName;
        @BindView(R.id.tv_price)
        TextView          mTvPrice;

        public GoodsSameViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
