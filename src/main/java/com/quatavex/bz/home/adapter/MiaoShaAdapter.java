/*
 * Shows GoodsDetailBeanV2 goods in item_miao rows with an image, a name, an optional sign text,
 * the formatted price and a marker for items whose num is 0. ButterKnife binds the holder's seven
 * views when the holder is created, and convert refreshes them for each item.
 */
package com.quatavex.bz.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.goods.bean.GoodsDetailBeanV2;
import com.quatavex.bz.widget.NetImageView;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;

public class MiaoShaAdapter extends QuickAdapter<GoodsDetailBeanV2, MiaoShaAdapter.MiaoShaViewHolder> {

    private Context mContext;

    public MiaoShaAdapter(Context context) {
        super(R.layout.item_miao);
        this.mContext = context;
    }

    @Override
    protected void convert(MiaoShaViewHolder helper, GoodsDetailBeanV2 item) {
        helper.mIvImg.setImageUrl(item.pic_url);
        helper.mTvName.setText(item.name);

        // An empty or null good_sign_show hides mTvPrice but keeps its space; otherwise the sign
        // text is shown in that view.
        if(TextUtils.isEmpty(item.good_sign_show)){
            helper.mTvPrice.setVisibility(View.INVISIBLE);
        } else {
            helper.mTvPrice.setVisibility(View.VISIBLE);
            helper.mTvPrice.setText(item.good_sign_show);
        }

        // price_str is a format resource and item.price fills its argument, so the displayed text
        // follows whatever pattern that resource holds.
        helper.mTvMsPrice.setText(mContext.getString(R.string.price_str, item.price));
        if(TextUtils.isEmpty(item.intro)){
            helper.mTvDesc.setVisibility(View.GONE);
        } else {
            helper.mTvDesc.setVisibility(View.VISIBLE);
        }
        helper.mTvDesc.setText(item.intro);
        helper.mTvDesc.setVisibility(View.GONE);
        // num 0 shows the view_sales_none button; any other value, including a negative one, hides
        // it but keeps its space.
        if(item.num != 0) {
            helper.mViewSalesNone.setVisibility(View.INVISIBLE);
        } else {
            helper.mViewSalesNone.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Holds the seven row views, which ButterKnife fills in the constructor through the matching
     * binding class.
     */
    public static class MiaoShaViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_img)
        NetImageView mIvImg;
        @BindView(R.id.tv_price)
        TextView mTvPrice;
        @BindView(R.id.tv_ms_price)
        TextView mTvMsPrice;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;
        @BindView(R.id.view_sales_none)
        SuperButton mViewSalesNone;
        @BindView(R.id.ll_content_view)
        LinearLayout mLlContentView;

        public MiaoShaViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
        }
    };
}
