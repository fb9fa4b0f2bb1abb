/*
 * Frame layout whose height is always the status bar height reported by WindowUtils, while its
 * width follows the parent's spec. It can sit at the top of a screen to reserve the status bar's
 * space.
 */
package com.quatavex.bz.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dramero.commonlib.utils.WindowUtils;

public class CustomSystemBar extends FrameLayout {

    private Context mContext;

    public CustomSystemBar(@NonNull Context context) {
        this(context, null);
    }

    public CustomSystemBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSystemBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure still measures the children with the original specs; only this view's
        // own size is overridden afterwards.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The size is taken whatever the spec mode is, so wrap_content and match_parent both get
        // the full width the parent offers.
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);

        // The heightMeasureSpec is not used, so XML heights such as match_parent have no effect on
        // the final height.
        int heightSize = WindowUtils.getStatusBarHeight(mContext);

        setMeasuredDimension(widthSize, heightSize);
    }

}
