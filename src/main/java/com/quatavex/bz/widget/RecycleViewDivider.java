/*
 * A solid-color RecyclerView divider. getItemOffsets reserves the space to the right of and below
 * each item, and onDraw paints the divider into that space. Which sides are used depends on the
 * orientation: both helper checks compare against the LinearLayoutManager constants.
 */
package com.quatavex.bz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 纯色分割线。orientation 指线的方向：
 * HORIZONTAL(0) 在每项下方画横线，VERTICAL(1) 在每项右侧画竖线，其它值（如网格用的 2）两种都画。
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mOrientation;
    private final int mDividerHeight;

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * True for every orientation except VERTICAL(1), so HORIZONTAL(0) and other values draw below.
     */
    private boolean drawsBelow() {
        return mOrientation != LinearLayoutManager.VERTICAL;
    }

    /**
     * True for every orientation except HORIZONTAL(0).
     */
    private boolean drawsRight() {
        return mOrientation != LinearLayoutManager.HORIZONTAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Space is only added at the right and bottom edges; the left and top offsets stay 0.
        outRect.set(0, 0, drawsRight() ? mDividerHeight : 0, drawsBelow() ? mDividerHeight : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only children currently laid out are visited, so offscreen items cost nothing.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            if (drawsBelow()) {
                // When both lines are drawn, the bottom line extends past the right edge to fill
                // the corner, e.g. right 100 with a 2 px divider ends at 102.
                c.drawRect(child.getLeft() - params.leftMargin, bottom,
                        right + (drawsRight() ? mDividerHeight : 0), bottom + mDividerHeight, mPaint);
            }
            if (drawsRight()) {
                // The vertical line runs from the child's top margin down to its bottom margin,
                // stopping at the horizontal line.
                c.drawRect(right, child.getTop() - params.topMargin, right + mDividerHeight, bottom, mPaint);
            }
        }
    }
}
