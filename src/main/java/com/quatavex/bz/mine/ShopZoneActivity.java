/*
 * Lists shop products in a paged, pull-to-refresh list. The refresh-list base class supplies the
 * list, paging state and callbacks; this activity supplies a linear layout, the ShopZoneAdapter
 * and no divider. It sends each load through the presenter with the base's current page and count.
 * Tapping a row opens that product's detail.
 */
package com.quatavex.bz.mine;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quatavex.bz.base.AbsRefreshRecycleActivity;
import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.common.utils.SchemeUtil;
import com.quatavex.bz.mine.adapter.ShopZoneAdapter;
import com.quatavex.bz.mine.bean.ShopBean;
import com.quatavex.bz.mine.presenter.MinePresenterImpl;

/**
 * 通宝店商品列表，分页加载
 */
public class ShopZoneActivity extends AbsRefreshRecycleActivity {

    private MinePresenterImpl mMinePresenter;

    @Override
    public IPresenter createPresenter() {
        if (mMinePresenter == null)
            mMinePresenter = new MinePresenterImpl(this);
        return mMinePresenter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected RecyclerView.ItemDecoration getDecoration() {
        // Returning null means the list draws no item divider.
        return null;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new ShopZoneAdapter(mContext);
    }

    @Override
    public void initData() {
        setMiddleTitle("通宝店");
        loadData();
    }

    @Override
    public void initListener() {
        // The tapped row's item is cast to ShopBean, so the adapter must hold ShopBean items.
        getSwipeTarget().addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                SchemeUtil.invokeShopDetail(mContext, (ShopBean) adapter.getItem(position));
            }
        });
    }

    private void loadData() {
        // Page and count come from the base class at call time, so refresh and load-more differ
        // only in what the base has set before this runs.
        mMinePresenter.getShopList(getPage(), getCount());
    }

    @Override
    public void onRefresh() {
        // super runs first so the base handles the refresh before loadData reads getPage().
        super.onRefresh();
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        // super runs first, as in onRefresh, before the next page is requested.
        super.onLoadMoreRequested();
        loadData();
    }

    @Override
    protected void onNetErrorByRetry() {
        // A retry after a network error reloads whatever page the base currently holds.
        loadData();
    }
}
