/*
 * Network image view that sets its own height from its measured width times a ratio, so the image
 * keeps a fixed aspect ratio whatever height the parent offers. Loading by URL or resource id
 * comes from NetImageView.
 */
package com.quatavex.bz.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * 主要使用宽高比为 16:9 的图片
 */
public class CustomRatioImageView extends NetImageView {

    /**
     * The height-to-width ratio, 9/16 = 0.5625 by default, giving a 16:9 frame.
     */
    private float ratio = 9 * 1.0f/ 16;


    public  CustomRatioImageView(Context context,
                                 @Nullable AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomRatioImageView(Context context) {
        this(context, null);
    }

    public  CustomRatioImageView(Context context,
                                 @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        // requestLayout makes onMeasure run again, so the new ratio takes effect on the next
        // layout pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        // The height spec is ignored and the height comes from the width; for example, width 1080
        // times 0.5625 is 607.5, which the int cast truncates to 607.
        setMeasuredDimension(measuredWidth, (int) (measuredWidth * ratio));
    }

}
