// Stand-in for SuperTextView's SuperButton: a Button whose background can be set from code as a shape with a
// solid colour and a stroke (setUseShape applies what the setters stored; a shape background from the layout
// keeps its corners).
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

public class SuperButton extends Button {

    private int mSolidColor;
    private int mStrokeColor;
    private int mStrokeWidthDp = 1;

    public SuperButton(Context context) {
        super(context);
    }

    public SuperButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperButton setShapeSolidColor(int color) {
        mSolidColor = color;
        return this;
    }

    public SuperButton setShapeStrokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    /** Width in dp. */
    public SuperButton setShapeStrokeWidth(int widthDp) {
        mStrokeWidthDp = widthDp;
        return this;
    }

    public void setUseShape() {
        Drawable background = getBackground();
        GradientDrawable shape = background instanceof GradientDrawable
                ? (GradientDrawable) background.mutate() : new GradientDrawable();
        shape.setColor(mSolidColor);
        shape.setStroke(Math.round(mStrokeWidthDp * getResources().getDisplayMetrics().density), mStrokeColor);
        setBackground(shape);
    }
}
