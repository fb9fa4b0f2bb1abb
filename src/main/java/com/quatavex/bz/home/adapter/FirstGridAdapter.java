/*
 * Shows CategoryBean.ListItem entries as a network image with a name in item_first_grid_view rows.
 * ButterKnife binds the holder's two views when the holder is created, and convert fills them from
 * each item's picUrl and name.
 */
package com.quatavex.bz.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.category.bean.CategoryBean;
import com.quatavex.bz.widget.NetImageView;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;

public class FirstGridAdapter extends QuickAdapter<CategoryBean.ListItem, FirstGridAdapter.FirstGridViewHolder> {

    private Context mContext;

    public FirstGridAdapter(Context context) {
        super(R.layout.item_first_grid_view);
        this.mContext = context;
    }

    /**
     * Both views are overwritten on each bind, so nothing from a recycled row's earlier item
     * remains.
     */
    @Override
    protected void convert(FirstGridViewHolder helper, CategoryBean.ListItem item) {
        helper.mIvImg.setImageUrl(item.picUrl);
        helper.mTvName.setText(item.name);
    }

    public static class FirstGridViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_img)
        NetImageView mIvImg;
        @BindView(R.id.tv_name)
        TextView mTvName;

        public FirstGridViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
