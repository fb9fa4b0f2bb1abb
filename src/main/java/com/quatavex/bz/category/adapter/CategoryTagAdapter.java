/*
 * Shows tag strings as buttons and highlights the one equal to mSelectedItem. Callers change the
 * highlight through setSelected, which redraws every row. convert then compares each tag string to
 * the stored value.
 */
package com.quatavex.bz.category.adapter;

import android.content.Context;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;

/**
 * notes :标签分类的adapter
 */

public class CategoryTagAdapter extends QuickAdapter<String, BaseViewHolder> {
    /**
     * Starts as "" so equals never runs on null before the first setSelected.
     */
    String mSelectedItem = "";

    public CategoryTagAdapter(Context context) {
        super(R.layout.item_category_tag);
        this.mContext = context;
    }

    /**
     * selected must not be null, because convert calls mSelectedItem.equals. notifyDataSetChanged
     * rebinds all rows, so the old highlight is also cleared.
     */
    public void setSelected(String selected) {
        this.mSelectedItem = selected;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        SuperButton superButton = helper.getView(R.id.btn_category_tag);

        // Matching is by string equality, so duplicate tag strings in the data are all highlighted
        // together.
        if (mSelectedItem.equals(item)) {
            superButton.setShapeSolidColor(mContext.getResources().getColor(R.color.color_FFF7F7)).setUseShape();
            superButton.setTextColor(mContext.getResources().getColor(R.color.color_F75959));
        } else {
            superButton.setShapeSolidColor(mContext.getResources().getColor(R.color.color_F7F7F7)).setUseShape();
            superButton.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        }
        superButton.setText(item);
    }
}
