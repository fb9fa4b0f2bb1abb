package com.quatavex.bz.widget.insetlayout;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Layout can get system window padding.
 * From KitKat on, it keeps the insets and resets the left, top and right params to 0 before passing them on.
 */
public class CustomInsetsFrameLayout extends FrameLayout {
    /**
     * All four sides are saved, but only left, top and right are zeroed before being passed on.
     */
    private int[] mInsets = new int[4]; // left, top, right, bottom

    private InsetsLayoutListener mInsetsLayoutListener;

    public CustomInsetsFrameLayout(Context context) {
        super(context);
    }

    public CustomInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomInsetsFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns the live array, which each pass overwrites.
     */
    public final int[] getInsets() {
        return mInsets;
    }

    /**
     * 阻止系统window insets
     */
    @Override
    final protected boolean fitSystemWindows(Rect rect) {
        // On API 19+ the saved values can be read from getInsets(), and only the bottom inset
        // reaches the parent as padding. Below 19 all sides pass through and the array stays zero.
        if (Build.VERSION.SDK_INT >= 19) {
            mInsets[0] = rect.left;
            mInsets[1] = rect.top;
            mInsets[2] = rect.right;
            mInsets[3] = rect.bottom;
            rect.left = rect.top = rect.right = 0;
        }
        boolean res = super.fitSystemWindows(rect);

        // This runs after super, so the listener sees this pass's values in getInsets(). There is
        // only one listener slot, and setting a new one replaces the old.
        if (mInsetsLayoutListener != null) {
            mInsetsLayoutListener.onFitSystemWindows();
        }

        return res;
    }

    public void setInsetsLayoutListener(InsetsLayoutListener insetsLayoutListener) {
        this.mInsetsLayoutListener = insetsLayoutListener;
    }
}
