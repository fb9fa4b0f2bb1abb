/*
 * Binds the selected images to a thumbnail strip. Each item loads its path with Glide and gets a
 * red background when selected and a transparent one otherwise.
 */
package com.quatavex.bz.widget.photopick.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.widget.photopick.beans.ImgBean;

/**
 * 预览页底部的已选图片条；当前大图对应的一项加红框
 */
public class PhotoPreviewAdapter extends BaseQuickAdapter<ImgBean, BaseViewHolder> {

    public PhotoPreviewAdapter(Context context) {
        super(R.layout.widget_photo_preview_item);
        // The context is kept so convert can load images through Glide.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImgBean item) {
        // Both branches set a colour, so a recycled view never keeps a previous item's highlight.
        helper.itemView.setBackgroundColor(item.isSelected() ? Color.parseColor("#F75959") : Color.TRANSPARENT);
        ImageView imageView = helper.getView(R.id.iv_photo_preview_item);
        Glide.with(mContext).load(item.getPath()).into(imageView);
    }
}
