/*
 * Lists goods in a two-column grid, filtered by a type that onCreate reads from the arguments and
 * that stays 0 when no arguments are set. Every load asks the presenter for the current page with
 * that type. A reply under GETPERIODGOODS replaces the grid on page 1 and is appended on later
 * pages. refreshData and updateData both reset to page 1 and reload.
 */
package com.quatavex.bz.goods.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quatavex.bz.base.AbsRefreshRecyclerFragment;
import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.common.utils.SchemeUtil;
import com.quatavex.bz.goods.adaper.GoodsAdapter;
import com.quatavex.bz.home.bean.GoodsInfoBean;
import com.quatavex.bz.home.presenter.HomePresenterImpl;

import java.util.List;

/**
 * 拍品列表（两列）。参数 "type_parameter" 作为 get-period 的 type；点击打开商品详情。
 */
public class GoodsFragment extends AbsRefreshRecyclerFragment {

    /**
     * Created by createPresenter; loadData does nothing while it is null.
     */
    private HomePresenterImpl mHomePresenter;
    /**
     * Stays 0 when the fragment has no arguments or the key is absent, since Bundle.getInt
     * defaults to 0.
     */
    private int mType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt("type_parameter");
        }
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(mContext, 2);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new GoodsAdapter(mContext);
    }

    @Override
    protected RecyclerView.ItemDecoration getDecoration() {
        return null;
    }

    @Override
    public void initData() {
        super.initData();
        loadData();
    }

    @Override
    public void initListener() {
        super.initListener();
        setRefreshEnabled(true);
        setEnableLoadMore(true);
        // The listener sits on the RecyclerView and reads the tapped row from the adapter, so the
        // cast assumes every item is a GoodsInfoBean.
        getSwipeTarget().addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                SchemeUtil.invokeGoodsDetail(mContext, (GoodsInfoBean) adapter.getItem(position));
            }
        });
    }

    /** 重新加载第一页 */
    public void refreshData() {
        // Resetting the page before loading makes onNetSuccess treat the reply as page 1 and
        // replace the grid instead of appending.
        setPage(1);
        loadData();
    }

    /**
     * Same behaviour as refreshData under a second name.
     */
    public void updateData() {
        refreshData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        loadData();
    }

    @Override
    protected void onNetErrorByRetry() {
        super.onNetErrorByRetry();
        loadData();
    }

    private void loadData() {
        if (mHomePresenter != null) {
            mHomePresenter.getPeriodGoods(getCount(), getPage(), mType);
        }
    }

    @Override
    public void onNetSuccess(Object data, Object extra, int requestCode) {
        super.onNetSuccess(data, extra, requestCode);
        if (requestCode == CommonConstants.REQUEST_ID.GETPERIODGOODS && data != null) {
            if (getPage() == 1) {
                mAdapter.setNewData((List<GoodsInfoBean>) data);
            } else {
                mAdapter.addData((List<GoodsInfoBean>) data);
            }
        }
    }

    @Override
    public IPresenter createPresenter() {
        if (mHomePresenter == null) {
            mHomePresenter = new HomePresenterImpl(this);
        }
        return mHomePresenter;
    }
}
