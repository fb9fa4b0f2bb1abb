/*
 * Base Activity for paged lists that links a pull-to-refresh layout and an adapter's load-more
 * footer to one page counter. Subclasses supply the adapter, layout manager and decoration, and
 * they issue the network requests. Results come back through the INetRespones callbacks, which
 * read the current page: page 1 means a refresh that replaces the list or shows an empty or error
 * page, and any other page means a load-more that appends items. The refresh, load-more and retry
 * hooks only change the page number.
 */
package com.quatavex.bz.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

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
 * Function: RecycleView和Refresh基类Activity
 */
public abstract class AbsRefreshRecycleActivity extends BaseImmerseActivity implements Initable,
        BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener,
        ErrorLayout.OnErrorLayoutListener, EmptyView.IEmptyClickListener, INetRespones {

    /**
     * These views are bound by ButterKnife from activity_refresh_recyler in onCreate.
     */
    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * 错误页面
     */
    @BindView(R.id.el_layout)
    ErrorLayout mErrorLayout;
    @BindView(R.id.nvs_error_layout)
    NestedScrollView mNsvErrorlayout;

    /**
     * Set only when getAdapter returns an adapter, and later used by the load-more callbacks.
     */
    protected BaseQuickAdapter mAdapter;
    private PageIndicator mPageIndicator;

    /**
     * Uses the runtime subclass name, so log lines show the concrete screen.
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * 默认page
     */
    private int mDefaultPage = 1;
    /**
     * 默认每页数量
     */
    private int mDefaultCount = 20;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh_recyler);
        // Binding must come before initInternal, which uses the bound views right away.
        ButterKnife.bind(this);
        initInternal();
        initView();
        initData();
        initListener();
    }

    /**
     * 通用初始化
     */
    protected void initInternal() {
        //设置LayoutManager
        if (getLayoutManager() != null)
            mSwipeTarget.setLayoutManager(getLayoutManager());

        //设置adapter
        BaseQuickAdapter adapter = getAdapter();
        if (adapter != null) {
            mAdapter = adapter;
            mAdapter.bindToRecyclerView(mSwipeTarget);
            mSwipeTarget.setAdapter(adapter);
        }

        RecyclerView.ItemDecoration decoration = getDecoration();
        if (decoration != null)
            mSwipeTarget.addItemDecoration(decoration);

        // The page counter starts at page 1 with a count of 20.
        mPageIndicator = new PageIndicator(mDefaultPage, mDefaultCount);
        //上拉加载更多
        mAdapter.setOnLoadMoreListener(this, mSwipeTarget);
        mSwipeToLoadLayout.setLoadingMore(false);
        //下拉刷新
        mSwipeToLoadLayout.setOnRefreshListener(this);
        //错误页面 点击处理
        mErrorLayout.setEmptyClickListener(this);

        //默认 可以刷新和加载更多
        setRefreshEnabled(true);
        setEnableLoadMore(true);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Only the page number changes here; the subclass must read getPage to request the next
        // page.
        setPage(getPage() + 1);
        Logger.i(TAG, "onLoadMoreRequested");
    }

    @Override
    public void onNetSuccess(Object data, Object totalPage, int requestCode) {
        // Page 1 marks a refresh, so the spinner stops and the list is replaced rather than
        // appended.
        if (getPage() == mDefaultPage) {
            //下拉刷新
            mSwipeToLoadLayout.setRefreshing(false);


            if (data != null) {
                if (data instanceof List) {
                    List result = (List) data;
                    if(result.size() == 0) {
                        //空数据
                        showTypeLayout(ErrorLayout.TYPE_EMPTY);
                    }else {
                        showErrorLayout(false);
                        mAdapter.setNewData(result);
                    }
                }else
                    showErrorLayout(false);
            } else
                //空数据
                showTypeLayout(ErrorLayout.TYPE_EMPTY);
        } else {
            //加载更多
            if (data != null) {
                if (data instanceof List) {
                     List result = (List) data;
                     // With count 20, a batch of 7 items is appended and the footer shows no more
                     // data, while a full batch of 20 leaves load-more open.
                     if(result.size() < getCount()) {
                         //最后一页
                         mAdapter.addData(result);
                         mAdapter.loadMoreEnd();
                     }else {
                         mAdapter.loadMoreComplete();
                         mAdapter.addData(result);
                     }
                }else
                   mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable throwable, int requestCode) {
        // On page 1 the full-screen network error page is shown instead of a footer failure.
        if (getPage() == mDefaultPage) {
            mSwipeToLoadLayout.setRefreshing(false);
            //刷新错误
            showTypeLayout(ErrorLayout.TYPE_NET_ERROR);
        } else {
            //加载更多错误，重试时再请求同一页
            setPage(getPage() - 1);
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onEmptyClick() {
        Logger.i(TAG, "onEmptyClick");
    }

    @Override
    public void onRetry(int errorCode) {
        Logger.i(TAG, "onRetry");
        // A retry always restarts from page 1, but only a network error calls onNetErrorByRetry.
        setPage(mDefaultPage);
        if (errorCode == ErrorLayout.TYPE_NET_ERROR)
            //错误重试
            onNetErrorByRetry();
    }

    @Override
    public void onRefresh() {
        Logger.i(TAG, "onRefresh");
        // Resetting to page 1 makes the next response go through the refresh branch of
        // onNetSuccess.
        setPage(mDefaultPage);
    }

    /**
     * 重置
     */
    @Override
    public void onReset() {
        Logger.i(TAG, "onReset");
        setPage(mDefaultPage);
    }


    protected void setRefreshEnabled(boolean enable) {
        if (mSwipeToLoadLayout != null)
            mSwipeToLoadLayout.setRefreshEnabled(enable);
    }

    protected void setEnableLoadMore(boolean enable) {
        if (mAdapter != null)
            mAdapter.setEnableLoadMore(enable);
    }

    protected void setPage(int page) {
        // Before initInternal creates the counter, setters do nothing and getters return the
        // defaults.
        if (mPageIndicator != null)
            mPageIndicator.page = page;
    }

    protected int getPage() {
        return mPageIndicator != null ? mPageIndicator.page : mDefaultPage;
    }

    protected void setCount(int count) {
        if (mPageIndicator != null)
            mPageIndicator.count = count;
    }

    protected int getCount() {
        return mPageIndicator != null ? mPageIndicator.count : mDefaultCount;
    }

    protected void showErrorLayout(boolean isShow) {
        if (mNsvErrorlayout != null)
            mNsvErrorlayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (mErrorLayout != null)
            mErrorLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    protected void showTypeLayout(int type) {
        // Any type other than TYPE_SUCCESS shows both the scroll container and the error layout.
        showErrorLayout(type != ErrorLayout.TYPE_SUCCESS);
        if (mErrorLayout != null)
            mErrorLayout.showTypeLayout(type);
    }

    protected RecyclerView getSwipeTarget() {
        return mSwipeTarget;
    }

    protected abstract BaseQuickAdapter getAdapter();

    protected abstract RecyclerView.ItemDecoration getDecoration();

    protected abstract RecyclerView.LayoutManager getLayoutManager();

    /**
     * 错误重试
     */
    protected void onNetErrorByRetry() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
