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
        // Requires the drawable set on this view, normally through src in XML, to be an
        // AnimationDrawable. Any other drawable makes the cast throw, and no drawable leaves null.
        AnimationDrawable animationDrawable = (AnimationDrawable) getDrawable();
        animationDrawable.start();
    }
}
