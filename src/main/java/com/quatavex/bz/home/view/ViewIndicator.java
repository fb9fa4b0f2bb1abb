/*
 * A horizontal row of 5 dp dots, one per pager page, each an ImageView with a selector background.
 * setCount rebuilds the dots and selects the first one. setCurrentPosition marks one dot as
 * selected, and setMargin changes the spacing of the dots already present.
 */
package com.quatavex.bz.home.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.quatavex.bz.R;
import com.quatavex.bz.base.interf.Initable;
import com.dramero.commonlib.utils.PixelUtil;

public class ViewIndicator extends LinearLayout implements Initable {

    /**
     * Right-hand spacing of each dot, in pixels.
     */
    private int mMargin;

    public ViewIndicator(Context context) {
        this(context, null);
    }

    public ViewIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initListener();
        initData();
    }

    @Override
    public void initView() {
        // The default spacing is 5 dp converted to pixels for this screen.
        mMargin = PixelUtil.dip2px(getContext(), 5);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The argument is in dp. Dots added later pick up the new value too, because createIndicator
     * reads this field.
     */
    public void setMargin(int margin) {
        mMargin = PixelUtil.dip2px(getContext(), margin);
        updateLayout();
    }

    public void setCount(int count) {
        // A count of 0 or 1 only hides the row, leaving any old dots in place. A count of 3 gives
        // three dots with the first one selected.
        if (count > 1) {
            setVisibility(VISIBLE);
            // Clearing first stops repeated calls from adding up dots.
            removeAllViews();
            for (int i = 0; i < count; i++) {
                createIndicator();
            }
            setCurrentPosition(0);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * 创建指示器
     */
    private void createIndicator(){
        ImageView imageView = new ImageView(getContext());
        imageView.setBackgroundResource(R.drawable.selector_indicator);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(PixelUtil.dip2px(getContext(), 5), PixelUtil.dip2px(getContext(), 5));
        // Only a right margin is set, so the last dot also has trailing space.
        layoutParams.rightMargin = mMargin;
        addView(imageView, layoutParams);
    }

    private void updateLayout(){
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++){
            // The cast relies on every child being a dot made by createIndicator.
            ImageView view = (ImageView)getChildAt(i);
            ViewGroup.MarginLayoutParams layoutParams = (MarginLayoutParams) view.getLayoutParams();
            layoutParams.rightMargin = mMargin;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * 指示器滑动
     */
    public void setCurrentPosition(int position){
        int childCount = getChildCount();
        if (position < 0 && position >= childCount){
            return;
        }
        // A position with no matching dot leaves every dot unselected.
        for (int i = 0; i < childCount; i++){
            ImageView imageView = (ImageView) getChildAt(i);
            if (i == position){
                // The selected state switches the selector background to its highlighted look.
                imageView.setSelected(true);
            } else {
                imageView.setSelected(false);
            }
        }
    }
}
