/*
 * Base fragment that shows a RecyclerView inside a swipe-to-load layout, with an error and empty
 * overlay on top, and keeps the current page and page size in a PageIndicator. Subclasses supply
 * the layout manager, adapter and item decoration, and onViewCreated wires them up through
 * initView, then initData, then initListener. Refresh, reset and retry move the page back to the
 * first page, and load-more moves it forward by one. setPage only changes the stored number and
 * starts no request itself. The network callbacks check whether the current page is the first
 * page: if so they stop the refresh spinner and switch the overlay, otherwise they end, complete
 * or fail the adapter's load-more.
 */
package com.quatavex.bz.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatavex.bz.R;
import com.quatavex.bz.base.interf.INetRespones;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.net.bean.PageIndicator;
import com.quatavex.bz.widget.EmptyView;
import com.quatavex.bz.widget.ErrorLayout;
import com.quatavex.bz.widget.refresh.OnRefreshListener;
import com.quatavex.bz.widget.refresh.RefreshHeaderView;
import com.quatavex.bz.widget.refresh.SwipeToLoadLayout;
import com.dramero.commonlib.log.Logger;

import java.util.List;

/**
 * 简要描述：
 * 刷新基类框架Fragment 事件布局
 */

public abstract class AbsRefreshRecyclerFragment extends AppFragment implements Initable, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, ErrorLayout.OnErrorLayoutListener, EmptyView.IEmptyClickListener ,INetRespones {

    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.el_layout)
    ErrorLayout mErrorLayout;
    @BindView(R.id.nvs_error_layout)
    NestedScrollView mNsvErrorlayout;




    /**
     * Set in initView from getAdapter(), so it is null until then and again after onDestroy.
     */
    protected BaseQuickAdapter mAdapter;
    /**
     * The first page number; whenever getPage() equals it, the success and error callbacks treat
     * the response as a first-page load.
     */
    private int mDefaultPage = 1;
    /**
     * Default page size; a later page that returns fewer items than this ends load-more, so 15
     * items against 20 calls loadMoreEnd.
     */
    private int mDefaultCount = 20;

    /**
     * Created in initView; until then getPage() and getCount() fall back to the defaults, and
     * setPage/setCount do nothing.
     */
    private PageIndicator mPageIndicator;
    private final String TAG = getClass().getSimpleName();

    @Override
    protected int getLayoutId() {
        // The layout must contain all five ids bound above, or binding throws when the view is
        // created.
        return R.layout.fragment_refresh_recyler;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The views must be set up before the data and listener steps, which use the adapter and
        // bound layouts.
        initView();
        initData();
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter = null;
        }
        if (mPageIndicator != null) {
            mPageIndicator = null;
        }
    }



    @Override
    public void initView() {
        // getLayoutManager() is called twice and the second result is the one set, so a subclass
        // that builds a new instance on each call still works.
        if (getLayoutManager() != null) {
            mSwipeTarget.setLayoutManager(getLayoutManager());
        }
        BaseQuickAdapter adapter = getAdapter();
        if (adapter != null) {
            mAdapter = adapter;
            mAdapter.bindToRecyclerView(mSwipeTarget);
            mSwipeTarget.setAdapter(adapter);
        }

        RecyclerView.ItemDecoration itemDecoration = getDecoration();
        if (null != itemDecoration) {
            mSwipeTarget.addItemDecoration(itemDecoration);
        }
        // Paging restarts at page 1 with 20 items each time the view is created, so page or count
        // values set before this point are lost.
        mPageIndicator = new PageIndicator(mDefaultPage, mDefaultCount);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initListener() {
        // The pull-to-refresh gesture starts off, and a subclass turns it on with
        // setRefreshEnabled(true).
        mSwipeToLoadLayout.setLoadingMore(false);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mErrorLayout.setEmptyClickListener(this);
        mErrorLayout.setOnErrorLayoutListener(this);
        setRefreshEnabled(false);
    }


    @Override
    public void onLoadMoreRequested() {
        // Only advances the counter, for example from page 1 to 2; the response is then handled on
        // the later-page path.
        setPage(getPage() + 1);
        Logger.i(TAG, "onLoadMoreRequested");
    }

    @Override
    public void onNetSuccess(Object result, Object response, int code) {
        // First-page result: null or an empty list shows the empty state, while a non-empty list
        // or any non-list object hides the overlay and shows the list.
        if (getPage() == mDefaultPage) {
            if (null != mSwipeToLoadLayout) {
                mSwipeToLoadLayout.setRefreshing(false);
            }

            if (result != null) {
                if (result instanceof List) {
                    if (((List) result).size() == 0) {
                        showTypeLayout(ErrorLayout.TYPE_EMPTY);
                    } else {
                        showErrorLayout(false);
                    }
                } else {
                    showErrorLayout(false);
                }
            } else {
                showTypeLayout(ErrorLayout.TYPE_EMPTY);
            }
        } else {
            // Later-page result: a list shorter than getCount() (say 12 of 20) or a null result
            // ends load-more, and a full list (20 of 20) or a non-list object marks it complete.
            if (result != null) {
                if (result instanceof List) {
                    int size = ((List) result).size();
                    if (size < getCount()) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                } else {
                    mAdapter.loadMoreComplete();
                }
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable errorMsg, int code) {
        // A failed first page shows the network-error overlay, while a failed later page (say page
        // 3) rolls the counter back to 2 before marking load-more failed.
        if (getPage() == mDefaultPage) {
            if (null != mSwipeToLoadLayout) {
                mSwipeToLoadLayout.setRefreshing(false);
            }
            showTypeLayout(ErrorLayout.TYPE_NET_ERROR);
        } else {
            // The failed page is asked again when load-more is retried.
            setPage(getPage() - 1);
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        Logger.i(TAG, "onRefresh");
        // Resetting to the first page makes the next response take the first-page path, which also
        // stops the refresh spinner.
        setPage(mDefaultPage);
    }

    protected void setRefreshing(boolean refreshing) {
        // Unlike setRefreshEnabled, there is no null check, so call this only while the views are
        // bound.
        mSwipeToLoadLayout.setRefreshing(refreshing);
    }

    @Override
    public void onReset() {
        Logger.i(TAG, "onReset");
        setPage(mDefaultPage);
    }

    @Override
    public void onEmptyClick() {
        Logger.i(TAG, "onEmptyClick");


    }

    @Override
    public void onRetry(int type) {
        Logger.i(TAG, "onRetry");
        // Every retry resets the page to the first page, but only the network-error type also
        // switches the overlay to the loading state.
        setPage(mDefaultPage);
        if (type == ErrorLayout.TYPE_NET_ERROR) {
            onNetErrorByRetry();
        }
    }

    protected void setRefreshEnabled(boolean enabled) {
        if (null != mSwipeToLoadLayout) {
            mSwipeToLoadLayout.setRefreshEnabled(enabled);
        }
    }

    protected abstract RecyclerView.LayoutManager getLayoutManager();

    protected abstract BaseQuickAdapter getAdapter();

    protected abstract RecyclerView.ItemDecoration getDecoration();

    /**
     * The load-more listener is registered only when enabling; disabling just turns load-more off,
     * and nothing happens before an adapter is set.
     */
    protected void setEnableLoadMore(boolean enable) {
        if (mAdapter != null) {
            if (enable) {
                mAdapter.setOnLoadMoreListener(this, mSwipeTarget);
            }
            mAdapter.setEnableLoadMore(enable);
        }

    }


    protected void setPage(int page) {
        if (null != mPageIndicator) {
            mPageIndicator.page = page;
        }
    }

    protected int getPage() {
        return null != mPageIndicator ? mPageIndicator.page : mDefaultPage;
    }

    protected int getCount() {
        return null != mPageIndicator ? mPageIndicator.count : mDefaultCount;
    }

    protected void setCount(int count) {
        if (null != mPageIndicator) {
            mPageIndicator.count = count;
        }
    }

    /**
     * The scroll container and the ErrorLayout inside it are shown or hidden together; hidden
     * means GONE, so they take no space.
     */
    protected void showErrorLayout(boolean show) {
        if (null != mNsvErrorlayout) {
            mNsvErrorlayout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (null != mErrorLayout) {
            mErrorLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * TYPE_SUCCESS hides the overlay, and any other type shows it and switches the ErrorLayout to
     * that type's content.
     */
    protected void showTypeLayout(int type) {
        showErrorLayout(type != ErrorLayout.TYPE_SUCCESS);
        if (null != mErrorLayout) {
            mErrorLayout.showTypeLayout(type);
        }
    }


    protected RecyclerView getSwipeTarget() {
        return mSwipeTarget;
    }


    /**
     * 网络请求错误的时候 点击了重试的接扣
     */
    protected void onNetErrorByRetry() {
        // By default a retry only shows the loading state, and a subclass can override this to do
        // more.
        mErrorLayout.showTypeLayout(ErrorLayout.TYPE_LOADING);
    }

    /**
     * Does nothing while the views are unbound, before onViewCreated or after unbind.
     */
    protected void setEmptyImage(int resId){
        if (mErrorLayout != null) {
            mErrorLayout.getEmptyView().setEmptyImage(resId);
        }
    }

    protected void setEmptyText(String text){
        if (mErrorLayout != null) {
            mErrorLayout.getEmptyView().setEmptyText(text);
        }
    }
}
