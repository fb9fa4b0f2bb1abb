/*
 * Shows images given directly as URL strings, one per row, each scaled to the screen width with
 * its aspect ratio kept. convert tags the view with the URL, clears the old drawable and requests
 * the image from ImageLoader. onSuccess resizes and fills the view only if the tag still holds the
 * same URL. A failed load leaves the row empty.
 */
package com.quatavex.bz.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.dramero.commonlib.utils.ScreenUtil;
import com.xiaomi.imageloader.ImageLoader;
import com.xiaomi.imageloader.OnResponseCallback;

public class GoodsPictureAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;

    public GoodsPictureAdapter2(Context context) {
        super(R.layout.item_goods_picture);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        ImageView scaleImageView = holder.getView(R.id.niv_goods_pic_img);
        // The tag marks which URL the view expects; the check in onSuccess compares by reference
        // against this same String s.
        scaleImageView.setTag(R.id.niv_goods_pic_img, s);
        // Without clearing, a recycled row would keep showing the previous item's picture until
        // the new load finishes.
        scaleImageView.setImageDrawable(null);

        ImageLoader.with(mContext).load(s).into(new OnResponseCallback() {
            @Override
            public void onSuccess(Drawable resource) {
                // If the row was rebound to another URL while loading, this result belongs to the
                // old item and is ignored.
                if (scaleImageView.getTag(R.id.niv_goods_pic_img) != s) {
                    return;
                }
                // Fit the image to the screen width, keeping its aspect ratio
                float screenWidth = ScreenUtil.getScreenWidth(mContext);
                float imageWidth = resource.getIntrinsicWidth();
                // Height follows the width's scale factor; a 720×1440 image on a 1080 screen gives
                // 1440 × 1.5 = 2160.
                float imageHeight = resource.getIntrinsicHeight() * (screenWidth / imageWidth);
                // Casting truncates the float sizes, and the RelativeLayout params mean the
                // centering rule needs a RelativeLayout parent.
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
