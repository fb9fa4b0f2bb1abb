/*
 * Shows plain image URL strings in item_first_grid_view rows, which is the same layout
 * FirstGridAdapter uses. ButterKnife binds the holder's image and name views.
 */
package com.quatavex.bz.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.widget.NetImageView;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;

public class FirstListAdapter extends QuickAdapter<String, FirstListAdapter.FirstGridViewHolder> {

    private Context mContext;

    public FirstListAdapter(Context context) {
        super(R.layout.item_first_grid_view);
        this.mContext = context;
    }

    @Override
    protected void convert(FirstGridViewHolder helper, String item) {
        helper.mIvImg.setImageUrl(item);
        helper.mTvName.setText("时令水果");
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
