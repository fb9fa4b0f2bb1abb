/*
 * Binds delivery time slots into rows of the item_delivery_select_time layout. Each row shows the
 * slot's start_time on a SuperButton whose fill, border and text colours follow the item's
 * isSelected flag.
 */
package com.quatavex.bz.shopingCart.adapter;

import android.content.Context;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.order.bean.DeliveryTimeBean;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;

public class DeliverySelectTimeAdapter extends QuickAdapter<DeliveryTimeBean.ListBeanApp,BaseViewHolder> {

    /**
     * Kept only to resolve colour resources while rows are filled.
     */
    private Context mContext;

    public DeliverySelectTimeAdapter(Context context) {
        super(R.layout.item_delivery_select_time);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryTimeBean.ListBeanApp item) {
        SuperButton mSuperButton= helper.getView(R.id.tv_select_time);
        mSuperButton.setText(item.start_time);

        // Both branches set all three colours, so a recycled row that showed a selected slot is
        // fully repainted grey when its new item is unselected.
        if (!item.isSelected){
            mSuperButton.setShapeSolidColor(mContext.getResources().getColor(R.color.color_F6F6F6));
            mSuperButton.setShapeStrokeColor(mContext.getResources().getColor(R.color.color_cccccc));
            mSuperButton.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        }else{
            mSuperButton.setShapeSolidColor(mContext.getResources().getColor(R.color.color_FFF2F2));
            mSuperButton.setShapeStrokeColor(mContext.getResources().getColor(R.color.color_F75959));
            mSuperButton.setTextColor(mContext.getResources().getColor(R.color.color_F75959));
        }

    }
}
