/*
 * Frame layout that stacks a loading view, an error view and an empty view, and shows at most one
 * of them according to a TYPE_ constant. The constructor creates all three and starts in the
 * loading state. Callers then call showTypeLayout as a request progresses. A click on whichever
 * child is showing calls OnErrorLayoutListener.onRetry with that child's type. The listener comes
 * either from setOnErrorLayoutListener or from the host context when the view is attached.
 */
package com.quatavex.bz.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 自定义错误页面统一处理view
 * 包括:加载框{@link LoadingView},
 * 数据异常{@link ErrorView},
 * 没有数据时{@link EmptyView}。
 */

public class ErrorLayout extends FrameLayout implements View.OnClickListener {

    /**
     * The state codes for showTypeLayout and onRetry; TYPE_SUCCESS hides the whole layout instead
     * of choosing a child.
     */
    public static final int TYPE_LOADING = 1;
    public static final int TYPE_NET_ERROR = 2;
    public static final int TYPE_EMPTY = 3;
    public static final int TYPE_SUCCESS = 4;
    private Context mContext;
    private LoadingView mLoadingView;
    private ErrorView mErrorView;
    private EmptyView mEmptyView;
    private OnErrorLayoutListener onErrorLayoutListener;

    public ErrorLayout(@NonNull Context context) {
        this(context, null);
    }

    public ErrorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErrorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        try {
            // If the context implements the interface, it replaces any listener set earlier
            // through the setter, so a setter call made after attachment is the one that lasts. If
            // the cast throws, the field keeps its previous value.
            onErrorLayoutListener = (OnErrorLayoutListener) getContext();
        } catch (Throwable e) {
            //注意:若使用回调且没有实现回调接口将会抛出异常!
        }
    }

    public EmptyView getEmptyView() {
        return mEmptyView;
    }

    public ErrorView getErrorView() {
        return mErrorView;
    }

    public LoadingView getLoadingView() {
        return mLoadingView;
    }

    private void initView(Context context) {
        // The opaque white background hides whatever lies beneath the layout while a state view is
        // showing.
        this.setBackgroundColor(context.getResources().getColor(android.R.color.white));
        this.mContext = context;
        mLoadingView = new LoadingView(mContext);
        mEmptyView = new EmptyView(mContext);
        mErrorView = new ErrorView(mContext);
        // In a FrameLayout, later children draw on top, so the error view is the topmost.
        // showTypeLayout keeps only one of them visible anyway.
        addView(mLoadingView);
        addView(mEmptyView);
        addView(mErrorView);

        // 点击事件交由外部,通过监听器设置

        mErrorView.setOnClickListener(this);
        mLoadingView.setOnClickListener(this);
        mEmptyView.setOnClickListener(this);
        // A new layout starts in the loading state until a caller reports a result.
        showTypeLayout(TYPE_LOADING);
    }

    public void showTypeLayout(int type) {

        // 设置默认为非完成状态
        switch (type) {
            case TYPE_SUCCESS: {
                // Only the container is hidden; the children keep their visibility, so a later
                // non-success type resets all three anyway.
                setVisibility(View.GONE);
                break;
            }
            // Any value other than TYPE_SUCCESS lands here. An unknown value such as 7 makes the
            // layout visible with all three children gone, which leaves a blank white panel.
            default: {
                setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(type == TYPE_EMPTY ? View.VISIBLE : View.GONE);
                mErrorView.setVisibility(type == TYPE_NET_ERROR ? View.VISIBLE : View.GONE);
                mLoadingView.setVisibility(type == TYPE_LOADING ? View.VISIBLE : View.GONE);
                break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The state is told apart by the class of the clicked child, and each class maps to the
        // TYPE_ constant that showTypeLayout uses for it.
        if (view instanceof ErrorView) { // 错误页面点击事件
            if (onErrorLayoutListener != null) {
                onErrorLayoutListener.onRetry(TYPE_NET_ERROR);
            }
        } else if (view instanceof EmptyView) { // 空白页面点击事件
            if (onErrorLayoutListener != null) {
                onErrorLayoutListener.onRetry(TYPE_EMPTY);
            }
        } else if (view instanceof LoadingView) { // 加载页面点击事件
            if (onErrorLayoutListener != null){
                onErrorLayoutListener.onRetry(TYPE_LOADING);
            }
        }
    }

    public void setOnErrorLayoutListener(OnErrorLayoutListener onErrorLayoutListener) {
        this.onErrorLayoutListener = onErrorLayoutListener;
    }

    public void setEmptyClickListener(EmptyView.IEmptyClickListener emptyClickListener) {
        this.mEmptyView.setEmptyClickListener(emptyClickListener);
    }

    public interface OnErrorLayoutListener {
        void onRetry(int type);
    }

}
