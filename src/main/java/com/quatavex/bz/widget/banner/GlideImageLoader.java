/*
 * Loads banner images given as String URLs into an ImageView, center-cropped, through the
 * com.xiaomi ImageLoader builder; the radius set at construction decides whether rounded corners
 * are requested. Paths of any other type are ignored, so the view is left unchanged.
 */
package com.quatavex.bz.widget.banner;

import android.content.Context;
import android.widget.ImageView;

import com.dramero.commonlib.utils.PixelUtil;
import com.youth.banner.loader.ImageLoader;

/**
 * Url 图片加载
 */

public class GlideImageLoader extends ImageLoader {


    /**
     * Zero, the default left by the no-argument constructor, means no rounding is requested.
     */
    int mRoundRadius;

    public GlideImageLoader(int roundRadius) {
        mRoundRadius = roundRadius;
    }

    public GlideImageLoader() {
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageview) {
        if (path instanceof String) {
            String logo = (String) path;
            if (mRoundRadius == 0) {
                com.xiaomi.imageloader.ImageLoader.with(context)
                        .load(logo)
                        .centerCrop(true)
                        .into(imageview);
            } else {
                // The radius is passed through PixelUtil.dip2px with the image view's own context
                // before it is applied.
                com.xiaomi.imageloader.ImageLoader.with(context)
                        .load(logo)
                        .roundRadius(PixelUtil.dip2px(imageview.getContext(), mRoundRadius))
                        .centerCrop(true)
                        .into(imageview);
            }

        }
    }
}
