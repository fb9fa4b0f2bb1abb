/*
 * Shows a grid of ImgBean pictures for a comment. An item with an empty image path shows an
 * add-image drawable instead. Taps and long presses on each picture are passed to the click
 * listeners that the adapter's user registers.
 */
package com.quatavex.bz.mine.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.widget.NetImageView;
import com.quatavex.bz.widget.photopick.beans.ImgBean;

public class CommentAdapter extends BaseQuickAdapter<ImgBean, BaseViewHolder> {

    private Context mContext;

    public CommentAdapter(Context context) {
        super(R.layout.item_comment);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ImgBean imgBean) {
        NetImageView mNivComment = holder.getView(R.id.niv_comment);
        // isEmpty is true for both null and zero-length paths, so either shows the add drawable.
        if (TextUtils.isEmpty(imgBean.imgPath)) {
            mNivComment.setImageUrl(R.drawable.ic_add_img);
        } else {
            mNivComment.setImageUrl(imgBean.imgPath);
        }
        // Registering niv_comment here lets the adapter's item-child click and long-click
        // listeners receive events from it.
        holder.addOnClickListener(R.id.niv_comment);
        holder.addOnLongClickListener(R.id.niv_comment);
    }
}
