/*
 * A paged list whose adapter, request and request id are overridable hooks. loadData sends the
 * request, and onNetSuccess replaces the rows on page 1, appends them on later pages and ignores
 * replies under other ids. Refresh, load-more and retry each call super before loadData, so the
 * request reads the page as the base class leaves it. Nothing is sent until createPresenter has
 * stored the presenter and the fragment is attached to an activity.
 */
package com.quatavex.bz.goods.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatavex.bz.base.AbsRefreshRecyclerFragment;
import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.goods.adaper.GoodsDealRecordAdapter;
import com.quatavex.bz.goods.presenter.GoodsPresenterImpl;

import java.util.List;

/**
 * 出价记录列表，期号取自宿主 Activity 的 "intent_period_id"。子类换请求与适配器即得同样的分页列表。
 */
public class GoodsDealRecordFragment extends AbsRefreshRecyclerFragment {

    /**
     * Created lazily by createPresenter and shared with subclasses, which send their own requests
     * through it.
     */
    protected GoodsPresenterImpl mGoodsPresenter;

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mContext);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new GoodsDealRecordAdapter(mContext);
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

    protected void loadData() {
        if (mGoodsPresenter != null && getActivity() != null) {
            // The extra is read from the host activity's intent on every load; if it is missing,
            // null is passed as the period id.
            mGoodsPresenter.getDealRecord(getActivity().getIntent().getStringExtra("intent_period_id"), getCount(), getPage());
        }
    }

    @Override
    public void onNetSuccess(Object data, Object extra, int requestCode) {
        super.onNetSuccess(data, extra, requestCode);
        // A null list changes nothing; page 1 replaces the rows and any later page appends to
        // them.
        if (requestCode == getRequestId() && data != null) {
            if (getPage() == 1) {
                mAdapter.setNewData((List) data);
            } else {
                mAdapter.addData((List) data);
            }
        }
    }

    /**
     * Subclasses return their own id here, so the inherited onNetSuccess accepts only their
     * replies.
     */
    protected int getRequestId() {
        return CommonConstants.REQUEST_ID.GETDEALRECORD;
    }

    @Override
    public IPresenter createPresenter() {
        if (mGoodsPresenter == null) {
            mGoodsPresenter = new GoodsPresenterImpl(this);
        }
        return mGoodsPresenter;
    }
}
