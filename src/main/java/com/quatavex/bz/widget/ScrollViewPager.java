/*
 * Turns ViewPager swiping on or off with one flag. When the flag is false, both touch hooks return
 * false without calling the superclass, so swipes do nothing, while page changes made in code
 * still work.
 */
package com.quatavex.bz.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止手势滑动的 ViewPager；setCurrentItem 不受影响
 */
public class ScrollViewPager extends ViewPager {
    private boolean mCanScroll = true;

    public ScrollViewPager(Context context) {
        super(context);
    }

    public ScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        mCanScroll = canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The check short-circuits, so with scrolling off the superclass never sees the event and
        // keeps no drag state.
        return mCanScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mCanScroll && super.onTouchEvent(ev);
    }
}
