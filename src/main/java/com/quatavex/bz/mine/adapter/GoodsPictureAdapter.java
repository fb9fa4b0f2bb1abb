/*
 * Shows PicsBean images one per row, each scaled to the screen width with its aspect ratio kept.
 * convert tags the image view with the bean's URL, clears the old drawable and starts an
 * asynchronous ImageLoader request. The success callback applies size and drawable only while the
 * view still carries that same URL. This keeps a row recycled during loading from receiving the
 * earlier item's image.
 */
package com.quatavex.bz.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.mine.bean.PicsBean;
import com.dramero.commonlib.utils.ScreenUtil;
import com.xiaomi.imageloader.ImageLoader;
import com.xiaomi.imageloader.OnResponseCallback;

public class GoodsPictureAdapter extends BaseQuickAdapter<PicsBean, BaseViewHolder> {

    private Context mContext;

    public GoodsPictureAdapter(Context context) {
        super(R.layout.item_goods_picture);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, PicsBean bean) {
        ImageView scaleImageView = holder.getView(R.id.niv_goods_pic_img);
        // The tag, stored under the view's own id, records which URL this view expects; onSuccess
        // compares it by reference, so it matches only the same String object as bean.img.
        scaleImageView.setTag(R.id.niv_goods_pic_img, bean.img);
        // Clearing first keeps a recycled row from showing the previous item's picture while the
        // new one loads.
        scaleImageView.setImageDrawable(null);

        // Size and drawable are applied only in onSuccess; a failed load leaves the view
        // empty.
        ImageLoader.with(mContext).load(bean.img).into(new OnResponseCallback() {
            @Override
            public void onSuccess(Drawable resource) {
                // A different tag means the row was rebound to another item, so the stale result
                // is dropped.
                if (scaleImageView.getTag(R.id.niv_goods_pic_img) != bean.img) {
                    return;
                }
                // Fit the image to the screen width, keeping its aspect ratio
                float screenWidth = ScreenUtil.getScreenWidth(mContext);
                float imageWidth = resource.getIntrinsicWidth();
                // The height is scaled by the same factor as the width: a 540×300 image on a
                // 1080-wide screen gives 300 × (1080 / 540) = 600.
                float imageHeight = resource.getIntrinsicHeight() * (screenWidth / imageWidth);
                // The int casts truncate, so 600.9 becomes 600. CENTER_IN_PARENT only takes effect
                // because these params are RelativeLayout ones, which assumes the parent is a
                // RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) screenWidth, (int) imageHeight);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                scaleImageView.setLayoutParams(layoutParams);
                scaleImageView.setImageDrawable(resource);
            }

            @Override
            public void onFail(int errorCode) {

            }
        });
    }
}
