package com.quatavex.bz.widget.insetlayout;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;

/**
 * Layout can get system window padding.
 * From KitKat on, it keeps the insets and resets the left, top and right params to 0 before passing them on.
 */
public class CustomInsetsCoordinatorLayout extends CoordinatorLayout {
    /**
     * Only left, top and right are stored here. Index 3 is never written and stays 0.
     */
    private int[] mInsets = new int[4]; // left, top, right

    public CustomInsetsCoordinatorLayout(Context context) {
        super(context);
    }

    public CustomInsetsCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomInsetsCoordinatorLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns the live array, which later passes overwrite.
     */
    public final int[] getInsets() {
        return mInsets;
    }

    /**
     * 阻止系统window insets
     */
    @Override
    final protected boolean fitSystemWindows(Rect rect) {
        // On API 19+, left, top and right are saved and zeroed so the parent applies only the
        // bottom inset as padding. Below 19 the array stays all zeros.
        if (Build.VERSION.SDK_INT >= 19) {
            mInsets[0] = rect.left;
            mInsets[1] = rect.top;
            mInsets[2] = rect.right;
            rect.left = rect.top = rect.right = 0;
        }
        return super.fitSystemWindows(rect);
    }
}
