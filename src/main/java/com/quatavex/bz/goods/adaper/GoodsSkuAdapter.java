/*
 * Renders the options of one product attribute group as buttons in the item_goods_sku layout, each
 * labelled with attr_name. convert only reads the item's isSelected flag to style the button. A
 * selection change therefore shows only after the bean's flag is updated and that position is
 * bound again.
 */
package com.quatavex.bz.goods.adaper;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.goods.bean.GoodsDetailBeanV2;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;

public class GoodsSkuAdapter extends QuickAdapter<GoodsDetailBeanV2.AttrGroupListBean.AttrListBean, GoodsSkuAdapter.GoodsSkuViewHolder> {

    private Context mContext;


    public GoodsSkuAdapter(Context context) {
        super(R.layout.item_goods_sku);
        mContext = context;

    }

    @Override
    protected void convert(GoodsSkuViewHolder helper, GoodsDetailBeanV2.AttrGroupListBean.AttrListBean item) {
        helper.mBtnText.setText(item.attr_name);
        // Selected options get a color_ffffff fill with color_F75959 stroke and text. Unselected
        // ones use color_F6F6F6 for both fill and stroke, so no border stands out, and
        // color_333333 for the text.
        if (item.isSelected) { //选中
            helper.mBtnText.setShapeSolidColor(mContext.getResources().getColor(R.color.color_ffffff));
            helper.mBtnText.setShapeStrokeColor(mContext.getResources().getColor(R.color.color_F75959));
            helper.mBtnText.setTextColor(mContext.getResources().getColor(R.color.color_F75959));
        } else { //未选中
            helper.mBtnText.setShapeSolidColor(mContext.getResources().getColor(R.color.color_F6F6F6));
            helper.mBtnText.setShapeStrokeColor(mContext.getResources().getColor(R.color.color_F6F6F6));
            helper.mBtnText.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
        // Called after the color setters so the button's shape background is rebuilt from the
        // values just set.
        helper.mBtnText.setUseShape();

    }

    public static class GoodsSkuViewHolder extends BaseViewHolder {

        @BindView(R.id.btn_text)
        SuperButton mBtnText;

        public GoodsSkuViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
