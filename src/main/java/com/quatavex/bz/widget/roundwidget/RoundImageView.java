/*
 * ImageView whose background and image are both clipped to rounded corners by a RoundClip. Both
 * constructors create the clip, onSizeChanged keeps its path sized to the view, and draw wraps the
 * whole pass in save, clip and restore.
 */
package com.quatavex.bz.widget.roundwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角 ImageView：按 android:radius（默认 5dp）裁剪背景和内容
 */
public class RoundImageView extends ImageView {
    private final RoundClip mClip;

    public RoundImageView(Context context, AttributeSet attrs) {
        // Passes 0 as the default style attribute, so only the attributes given in the layout
        // apply.
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mClip = new RoundClip(this, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mClip.onSizeChanged(w, h);
    }

    @Override
    public void draw(Canvas canvas) {
        int count = mClip.clip(canvas);
        super.draw(canvas);
        // Restoring to the saved count keeps the clip from reaching later drawing on the parent's
        // canvas.
        canvas.restoreToCount(count);
    }
}
