/*
 * Feeds a list of strings into rows built from R.layout.item_shai_dan. Each row's ShaiDanHolder
 * has its fields filled by ButterKnife when it is constructed. convert then only sets up the row's
 * nested RecyclerView. It uses a three-column vertical grid and a new PicsAdapter holding three
 * fixed entries. The item string is handed to setPics but is not read there.
 */
package com.quatavex.bz.mine.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ShaiDanAdapter extends BaseQuickAdapter<String, ShaiDanAdapter.ShaiDanHolder> {

    /**
     * Used to build the nested PicsAdapter and grid layout manager on every bind.
     */
    private Context mContext;

    public ShaiDanAdapter(Context context) {
        super(R.layout.item_shai_dan);
        mContext = context;
    }

    @Override
    protected void convert(ShaiDanHolder helper, String item) {
        setPics(helper, item);
    }

    /**
     * Runs on every bind, so a recycled row gets a new layout manager and a new adapter each time
     * instead of reusing the earlier ones.
     */
    private void setPics(ShaiDanHolder helper, String item) {
        PicsAdapter picsAdapter = new PicsAdapter(mContext);

        // A span count of 3 means the three entries added below fill exactly one row of the grid.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        helper.mRvPic.setLayoutManager(layoutManager);

        List<String> data = new ArrayList<>();
        data.add("1");
        data.add("2");
        data.add("3");

        helper.mRvPic.setAdapter(picsAdapter);
        picsAdapter.setNewData(data);
    }

    public static class ShaiDanHolder extends BaseViewHolder {
        @BindView(R.id.tv_sd_user_head)
        CircleImageView mTvSdUserHead;
        @BindView(R.id.tv_sd_user_name)
        TextView mTvSdUserName;
        @BindView(R.id.tv_sd_name)
        TextView mTvSdName;
        @BindView(R.id.tv_sd_desc)
        TextView mTvSdDesc;
        @BindView(R.id.rv_pic)
        RecyclerView mRvPic;

        public ShaiDanHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView. ButterKnife does this through the matching
            // ShaiDanAdapter$ShaiDanHolder_ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
