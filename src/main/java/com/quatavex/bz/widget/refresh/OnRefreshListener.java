package com.quatavex.bz.widget.refresh;

/**
 * SwipeToLoadLayout 的刷新回调
 */
public interface OnRefreshListener {
    /**
     * 下拉超过头部高度后松手，或 setRefreshing(true)
     */
    void onRefresh();

    /**
     * 刷新结束，头部回到原位
     */
    void onReset();
}
