// Stand-in for Banner 1.4's Banner: a ViewPager that pages its images, each put into an ImageView by the given
// ImageLoader; once started it moves to the next page every delay (pausing while touched or detached), reports
// taps to the OnBannerListener with the image position, and shows dots when an indicator gravity is set.
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private final ViewPager mViewPager;
    private LinearLayout mIndicator;
    private final List<Object> mImages = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerListener mOnBannerListener;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private int mDelayTime = 2000;
    private boolean mStarted;

    private final Runnable mAutoPlay = new Runnable() {
        @Override
        public void run() {
            // Moving on from the last page sets page 0, so the pager scrolls back across every
            // page to return to the start; the Banner library instead pads the list with a copy at
            // each end and jumps to the real page without animation, so its loop keeps moving
            // forward.
            mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mImages.size());
            postDelayed(this, mDelayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    public void setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public void setBannerAnimation(ViewPager.PageTransformer transformer) {
        mViewPager.setPageTransformer(true, transformer);
    }

    /** Shows the dot indicator at the bottom; BannerConfig.CENTER (the only gravity used) centres it. */
    public void setIndicatorGravity(int gravity) {
        // Dots are created only once this is called; in the Banner library the default style
        // already shows a circle indicator without any call.
        if (mIndicator == null) {
            mIndicator = new LinearLayout(getContext());
            int margin = dp(8);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | (gravity == BannerConfig.CENTER ? Gravity.CENTER_HORIZONTAL : Gravity.END));
            lp.setMargins(margin, margin, margin, margin);
            addView(mIndicator, lp);
        }
    }

    public void setDelayTime(int delayTime) {
        mDelayTime = delayTime;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        mOnBannerListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (mOnPageChangeListener != null) mViewPager.removeOnPageChangeListener(mOnPageChangeListener);
        mOnPageChangeListener = listener;
        mViewPager.addOnPageChangeListener(listener);
    }

    /** Replaces the images and starts again from the first. */
    public void update(List<?> images) {
        mImages.clear();
        mImages.addAll(images);
        start();
    }

    public void start() {
        mStarted = true;
        mViewPager.setAdapter(new ImagePagerAdapter());
        if (mIndicator != null) {
            mIndicator.removeAllViews();
            for (int i = 0; mImages.size() > 1 && i < mImages.size(); i++) {
                View dot = new View(getContext());
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.OVAL);
                dot.setBackground(shape);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
                lp.setMargins(dp(3), 0, dp(3), 0);
                mIndicator.addView(dot, lp);
            }
        }
        showIndicator(0);
        schedule();
    }

    private void schedule() {
        removeCallbacks(mAutoPlay);
        if (mStarted && mImages.size() > 1) postDelayed(mAutoPlay, mDelayTime);
    }

    private void showIndicator(int position) {
        for (int i = 0; mIndicator != null && i < mIndicator.getChildCount(); i++) {
            ((GradientDrawable) mIndicator.getChildAt(i).getBackground())
                    .setColor(i == position ? 0xFFFFFFFF : 0x80FFFFFF);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mAutoPlay);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoPlay);
        super.onDetachedFromWindow();
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mImageLoader.displayImage(container.getContext(), mImages.get(position), imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnBannerListener != null) mOnBannerListener.OnBannerClick(position);
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
