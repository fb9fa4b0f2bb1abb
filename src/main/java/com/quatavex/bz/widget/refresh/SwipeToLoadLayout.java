/*
 * Lays out a header above a content view, both shifted down by mOffset, and turns a downward drag
 * on content already at its top into a visible header. Interception starts a drag, onTouchEvent
 * moves the offset and updates the header status, and release either starts a refresh or animates
 * back. mAnimator drives offset changes and also marks that one is running, which blocks new
 * pulls. The view ids are looked up after inflation, so both children must exist before any
 * measure, layout or touch.
 */
package com.quatavex.bz.widget.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.quatavex.bz.R;

/**
 * 下拉刷新容器。子 view：头部 swipe_refresh_header（RefreshHeaderView）和内容 swipe_target。
 * 内容到顶后继续下拉，头部跟随出现；超过头部高度松手即刷新（onRefresh），
 * setRefreshing(false) 后头部收回并回调 onReset。加载更多由列表 adapter 负责。
 */
public class SwipeToLoadLayout extends ViewGroup {
    /**
     * The offset moves half the finger distance, so a 120 px drag shows 60 px of header.
     */
    private static final float DRAG_RATIO = 0.5f;
    private final int mTouchSlop;
    private RefreshHeaderView mHeader;
    private View mTarget;
    private OnRefreshListener mListener;
    private boolean mRefreshEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private boolean mDragging;
    private float mDownY;
    private float mLastY;
    /** 当前下拉距离（px） */
    private int mOffset;
    /**
     * Non-null only while an offset animation is running.
     */
    private ValueAnimator mAnimator;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mHeader = findViewById(R.id.swipe_refresh_header);
        mTarget = findViewById(R.id.swipe_target);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        mRefreshEnabled = enabled;
    }

    /**
     * 加载更多进行中时不响应下拉
     */
    public void setLoadingMore(boolean loadingMore) {
        mLoadingMore = loadingMore;
    }

    public void setRefreshing(boolean refreshing) {
        // Repeated calls with the same value do nothing.
        if (refreshing && !mRefreshing) {
            startRefresh();
        } else if (!refreshing && mRefreshing) {
            mRefreshing = false;
            // Only this path passes reset as true, so onReset fires only when a refresh ends, not
            // when an unfinished pull snaps back.
            animateTo(0, true);
        }
    }

    private void startRefresh() {
        mRefreshing = true;
        mHeader.setStatus(RefreshHeaderView.STATUS_REFRESHING);
        // The header height is 0 if the header is not yet measured; onLayout then places the
        // header fully out.
        animateTo(mHeader.getMeasuredHeight(), false);
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    private boolean canPull() {
        // A pull is possible only while idle, with no animation running and the content unable to
        // scroll further up.
        return mRefreshEnabled && !mRefreshing && !mLoadingMore && mAnimator == null
                && !mTarget.canScrollVertically(-1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children get this layout's specs, so the header measures its own height, which sets the
        // refresh threshold.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 刷新开始时可能还未测量，布局时再把头部放出来
        if (mRefreshing && mAnimator == null) {
            mOffset = mHeader.getMeasuredHeight();
        }
        layoutChildren();
    }

    private void layoutChildren() {
        int width = getMeasuredWidth();
        // At offset 0 the header sits entirely above the top edge.
        mHeader.layout(0, mOffset - mHeader.getMeasuredHeight(), width, mOffset);
        mTarget.layout(0, mOffset, width, mOffset + mTarget.getMeasuredHeight());
    }

    private void moveTo(int offset) {
        mOffset = offset;
        layoutChildren();
        invalidate();
    }

    private void animateTo(int offset, final boolean reset) {
        // 先置空，被取消的动画在 onAnimationEnd 里据此直接返回
        ValueAnimator running = mAnimator;
        mAnimator = null;
        if (running != null) {
            running.cancel();
        }
        // Each animation runs for 200 ms from the current offset.
        mAnimator = ValueAnimator.ofInt(mOffset, offset).setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A replaced animation is ignored here; the current one clears mAnimator so
                // pulling can resume.
                if (mAnimator != animation) {
                    return;
                }
                mAnimator = null;
                // The header goes back to the pull text only when no refresh is running, so the
                // refreshing label stays while the header is shown.
                if (!mRefreshing) {
                    mHeader.setStatus(RefreshHeaderView.STATUS_PULL);
                }
                if (reset && mListener != null) {
                    mListener.onReset();
                }
            }
        });
        mAnimator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward move past the touch slop is intercepted; upward moves and small
                // jitters stay with the content.
                if (!mDragging && ev.getY() - mDownY > mTouchSlop && canPull()) {
                    mDragging = true;
                    // Drag distance is measured from here, so the slop itself does not move the
                    // header.
                    mLastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = y;
                mLastY = y;
                // When no child took the down event, the layout claims the gesture from its start
                // only if a pull is possible.
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    // Clamped at 0, so dragging back up past the start cannot move the content
                    // above its resting position.
                    moveTo(Math.max(0, mOffset + (int) ((y - mLastY) * DRAG_RATIO)));
                    // The status flips to release at the header height; a 60 px header needs 120
                    // px of finger travel.
                    mHeader.setStatus(mOffset >= mHeader.getMeasuredHeight()
                            ? RefreshHeaderView.STATUS_RELEASE : RefreshHeaderView.STATUS_PULL);
                } else if (y - mDownY > mTouchSlop && canPull()) {
                    mDragging = true;
                }
                mLastY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // A release at or past the header height starts a refresh; short of it, the
                    // header slides back without calling onReset.
                    if (mOffset >= mHeader.getMeasuredHeight()) {
                        startRefresh();
                    } else {
                        animateTo(0, false);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
