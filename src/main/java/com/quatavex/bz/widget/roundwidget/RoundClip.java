/*
 * Clips a view's whole drawing to a rounded rectangle that matches the view's current size. The
 * owning view creates it in its constructor, forwards each size change so the path is rebuilt, and
 * wraps its draw pass between clip() and a restore of the returned save count.
 */
package com.quatavex.bz.widget.roundwidget;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆角裁剪：按 android:radius（默认 5dp）裁剪整个 View，圆角控件共用
 */
class RoundClip {
    private final Path mPath = new Path();
    private final float mRadius;

    RoundClip(View view, AttributeSet attrs) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.radius});
        // Index 0 is the only attribute requested; with no radius set, the fallback is 5dp in
        // pixels, for example 10px at density 2.
        mRadius = a.getDimension(0, 5 * view.getResources().getDisplayMetrics().density);
        a.recycle();
        // Without this, a layout with no background skips draw(), so the clip would never run.
        view.setWillNotDraw(false);
    }

    void onSizeChanged(int w, int h) {
        mPath.reset();
        // Rebuilt on every size change because the rectangle spans the full width and height.
        mPath.addRoundRect(new RectF(0, 0, w, h), mRadius, mRadius, Path.Direction.CW);
    }

    /** Clips the canvas; the caller draws, then restores to the returned count. */
    int clip(Canvas canvas) {
        int count = canvas.save();
        canvas.clipPath(mPath);
        return count;
    }
}
