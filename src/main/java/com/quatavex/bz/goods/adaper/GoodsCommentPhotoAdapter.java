/*
 * Shows a list of image URL strings, one rounded network image per item_goods_comment_photo row.
 * The holder binds its image view through ButterKnife when it is created, and convert hands each
 * row's string to that view.
 */
package com.quatavex.bz.goods.adaper;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.widget.NetRoundImageView;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;

public class GoodsCommentPhotoAdapter extends QuickAdapter<String, GoodsCommentPhotoAdapter.GoodsCommentViewHolder> {
    private Context mContext;

    public GoodsCommentPhotoAdapter(Context context) {
        super(R.layout.item_goods_comment_photo);
        mContext = context;
    }

    @Override
    protected void convert(GoodsCommentViewHolder helper, String item) {
        // The string reaches setImageUrl as is, with no null or empty check here.
        helper.mIvPhoto.setImageUrl(item);
    }

    public static class GoodsCommentViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_photo)
        NetRoundImageView mIvPhoto;

        public GoodsCommentViewHolder(View view) {
            super(view);
            // Binding runs in the constructor so mIvPhoto is set before convert reads it for any
            // row.
            ButterKnife.bind(this, view);
        }
    }
}
