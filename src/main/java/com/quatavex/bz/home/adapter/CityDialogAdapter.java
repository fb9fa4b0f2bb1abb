/*
 * Shows each CityBean's name on a SuperButton in an item_dialog_city row, and picks the button's
 * fill color from is_show.
 */
package com.quatavex.bz.home.adapter;

import android.content.Context;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.home.bean.CityBean;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;

public class CityDialogAdapter extends QuickAdapter<CityBean, BaseViewHolder> {

    private Context mContext;

    public CityDialogAdapter(Context context) {
        super(R.layout.item_dialog_city);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean item) {
        helper.setText(R.id.btn_city_name, item.name);
        SuperButton superButton = (SuperButton) helper.getView(R.id.btn_city_name);
        // is_show 0 gets color_FFC2C0 and any other value, such as 1, gets color_F75959;
        // setUseShape applies the color just set. The color is set on every bind, so a recycled
        // button does not keep an old color.
        if(item.is_show == 0){
            superButton.setShapeSolidColor(mContext.getResources().getColor(R.color.color_FFC2C0)).setUseShape();
        }else {
            superButton.setShapeSolidColor(mContext.getResources().getColor(R.color.color_F75959)).setUseShape();
        }
    }
}
