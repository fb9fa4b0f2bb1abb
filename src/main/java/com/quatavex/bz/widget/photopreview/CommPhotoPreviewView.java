/*
 * Shows one image per page in a ViewPager, scaled to fit whole within the page. The pager reads
 * from its own list. setNewData replaces that list with a copy of the given images and then tells
 * the adapter the data changed.
 */
package com.quatavex.bz.widget.photopreview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quatavex.bz.widget.photopick.beans.ImgBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片大图预览：每页一张，完整显示
 */
public class CommPhotoPreviewView extends ViewPager {
    private final List<ImgBean> mImages = new ArrayList<>();

    public CommPhotoPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                Glide.with(imageView).load(mImages.get(position).getPath()).into(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the page's view when the pager drops that page from the range it keeps.
                container.removeView((View) object);
            }
        });
    }

    public void setNewData(List<ImgBean> images) {
        // The entries are copied, so later changes to the caller's list do not reach the pager.
        mImages.clear();
        mImages.addAll(images);
        getAdapter().notifyDataSetChanged();
    }
}
