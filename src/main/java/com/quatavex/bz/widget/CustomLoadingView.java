package com.quatavex.bz.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class CustomLoadingView extends AppCompatImageView {


    public CustomLoadingView(Context context) {
        this(context, null);
    }

    public CustomLoadingView(Context context,
                             @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLoadingView(Context context,
                             @Nullable AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Starts the drawable set on this view, normally through src in XML, when it is an
        // AnimationDrawable. Any other drawable, or no drawable, is left as it is.
        if (getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) getDrawable();
            animationDrawable.start();
        }
    }
}
