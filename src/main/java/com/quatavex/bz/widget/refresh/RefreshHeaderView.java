/*
 * A single TextView header whose label follows the pull state set by SwipeToLoadLayout. Its
 * measured height, at least 60 dp, is the distance the layout uses as the refresh threshold.
 */
package com.quatavex.bz.widget.refresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * SwipeToLoadLayout 的下拉头部，显示当前刷新状态
 */
public class RefreshHeaderView extends TextView {
    static final int STATUS_PULL = 0;
    static final int STATUS_RELEASE = 1;
    static final int STATUS_REFRESHING = 2;

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.parseColor("#999999"));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics()));
        setStatus(STATUS_PULL);
    }

    void setStatus(int status) {
        // Any value other than REFRESHING or RELEASE shows the pull prompt.
        setText(status == STATUS_REFRESHING ? "正在刷新..." : status == STATUS_RELEASE ? "松开刷新" : "下拉刷新");
    }
}
