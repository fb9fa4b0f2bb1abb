/*
 * Shows main categories as rows with a network-loaded image and a name. The holder type passed to
 * QuickAdapter binds its annotated fields in its constructor, and convert then only writes data
 * into those fields.
 */
package com.quatavex.bz.category.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.category.bean.CategoryBean;
import com.quatavex.bz.widget.NetRoundImageView;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;

/**
 * notes :主分类的adapter
 */

public class CategoryMainAdapter extends QuickAdapter<CategoryBean.ListItem, CategoryMainAdapter.CategoryMainViewHolder> {

    /**
     * The context argument is not stored or used; only the row layout is passed up.
     */
    public CategoryMainAdapter(Context context) {
        super(R.layout.item_main_category);
    }

    @Override
    protected void convert(CategoryMainViewHolder helper, CategoryBean.ListItem item) {
        // picUrl is handed straight to NetRoundImageView, which does its own loading.
        helper.mTvMainImg.setImageUrl(item.picUrl);
        helper.mTvMainName.setText(item.name);
    }

    public static class CategoryMainViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_main_img)
        NetRoundImageView mTvMainImg;
        @BindView(R.id.tv_main_name)
        TextView mTvMainName;

        /**
         * ButterKnife.bind must run before convert, which dereferences mTvMainImg and mTvMainName
         * without null checks.
         */
        public CategoryMainViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
