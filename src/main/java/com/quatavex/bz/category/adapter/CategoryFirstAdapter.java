/*
 * Renders each first-level category row and styles it from the item's isSelected flag. A selected
 * row shows the marker view, uses the highlight background and text colour, and sets bold type.
 * Any other row hides the marker and sets the plain colours and normal type.
 */
package com.quatavex.bz.category.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.category.bean.CategoryBean;

/**
 * notes :商城分类的adapter
 */

public class CategoryFirstAdapter extends BaseQuickAdapter<CategoryBean.ListItem, BaseViewHolder> {
    /**
     * Kept so convert can resolve colour resources. The constructor must receive a non-null
     * context, or every row bind fails.
     */
    private Context mContext;

    public CategoryFirstAdapter(Context context) {
        super(R.layout.item_category_first);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryBean.ListItem item) {
        View rlCategory = helper.getView(R.id.rl_category);
        View viewSelected = helper.getView(R.id.view_selected);
        TextView tvCategoryFirst = helper.getView(R.id.tv_category_first);
        // Both branches set every styled property, so a recycled row cannot keep the look of the
        // item it showed before.
        if (item.isSelected) {
            viewSelected.setVisibility(View.VISIBLE);
            rlCategory.setBackgroundColor(mContext.getResources().getColor(R.color.color_ffffff));
            tvCategoryFirst.setTextColor(mContext.getResources().getColor(R.color.color_F75959));
            tvCategoryFirst.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            // INVISIBLE rather than GONE keeps the marker's space, so selected and unselected
            // labels stay aligned.
            viewSelected.setVisibility(View.INVISIBLE);
            rlCategory.setBackgroundColor(mContext.getResources().getColor(R.color.color_F6F6F6));
            tvCategoryFirst.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            tvCategoryFirst.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        tvCategoryFirst.setText(item.name);
    }
}
