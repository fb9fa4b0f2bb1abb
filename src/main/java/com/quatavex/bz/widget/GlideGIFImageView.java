/*
 * Image view that reads a drawable resource from its XML attributes and, when one is given, loads
 * it through Glide as an animated GIF into itself during construction.
 */
package com.quatavex.bz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.quatavex.bz.R;

/**
 * GIF展示对象
 */
public class GlideGIFImageView extends AppCompatImageView {

    public GlideGIFImageView(Context context) {
        this(context, null);
    }

    public GlideGIFImageView(Context context,
                             @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GlideGIFImageView(Context context,
                             @Nullable AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GlideGIFImageView);
        // Index 0 is the first attribute in the GlideGIFImageView styleable. The default of 0
        // stands for "no resource", and in that case nothing is loaded.
        int drawableRes = typedArray.getResourceId(0, 0);
        // The id is already copied into an int, so the TypedArray can be recycled before the load
        // starts.
        typedArray.recycle();
        if (drawableRes != 0) {
            Glide.with(getContext()).asGif().load(drawableRes).into(this);
        }
    }
}
