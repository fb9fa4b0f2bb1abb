/*
 * A small red badge with white text. It hides itself when its text is empty or "0". It can attach
 * to the top-right corner of any view: if the target's parent is not a FrameLayout, the target is
 * first wrapped in one at its original position. dp converts the fixed sizes to pixels for the
 * current screen density.
 */
package com.quatavex.bz.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 红底白字的角标。数量为空或 "0" 时隐藏。
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        int padding = dp(4);
        setPadding(padding, 0, padding, 0);
        setMinWidth(dp(16));
        setMinHeight(dp(16));
        // Radius 8 dp is half the 16 dp minimum height, so a single digit shows as a circle.
        setBackgroundCorner(8);
        // Covers text set from XML attributes: a badge inflated empty starts hidden.
        if (TextUtils.isEmpty(getText())) {
            setVisibility(GONE);
        }
    }

    public void setBadgeCount(int count) {
        // 0 becomes "0" and hides the badge; negative numbers show as text, such as "-1".
        setBadgeCount(String.valueOf(count));
    }

    public void setBadgeCount(String count) {
        setText(count);
        // Both the text and the visibility are set on every call, so a later non-zero count shows
        // the badge again.
        setVisibility(TextUtils.isEmpty(count) || "0".equals(count) ? GONE : VISIBLE);
    }

    /**
     * 圆角半径，单位 dp
     */
    public void setBackgroundCorner(int radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#F04B4B"));
        drawable.setCornerRadius(dp(radiusDp));
        setBackground(drawable);
    }

    /**
     * 挂到 target 的右上角：target 的父布局不是 FrameLayout 时，用一个 FrameLayout 包住 target。
     */
    public void setTargetView(View target) {
        // Detaches from any earlier target first, so the same badge can move between views.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        // The target must already be in a parent, or this call throws.
        ViewGroup parent = (ViewGroup) target.getParent();
        FrameLayout container;
        if (parent instanceof FrameLayout) {
            container = (FrameLayout) parent;
        } else {
            // The wrapper takes the target's index and layout params, so siblings keep their
            // layout; the target then fills the wrapper.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams targetParams = target.getLayoutParams();
            parent.removeView(target);
            container = new FrameLayout(getContext());
            parent.addView(container, index, targetParams);
            container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Added after the target, so the badge is drawn on top of it at the top-end corner.
        container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /**
     * Fractions are truncated, e.g. 4 dp at density 2.625 is 10.5 px and becomes 10.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
