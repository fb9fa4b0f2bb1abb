/*
 * Pages through one of two performance records, income or withdrawals, chosen by the index
 * argument. initData passes the index to the adapter and requests the first page through the mine
 * presenter. onNetSuccess replaces the rows when the current page is 1 and appends them on later
 * pages. A network-error retry requests the current page again.
 */
package com.quatavex.bz.mine.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatavex.bz.base.AbsRefreshRecyclerFragment;
import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.mine.adapter.GetMoneynfoAdapter;
import com.quatavex.bz.mine.contract.IMineContract;
import com.quatavex.bz.mine.presenter.MinePresenterImpl;

import java.util.List;

public class GetMoneyInfoFragment extends AbsRefreshRecyclerFragment implements Initable {
    private IMineContract.IMinePresenter mIMinePresenter;

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        return layoutManager;
    }

    @Override
    protected RecyclerView.ItemDecoration getDecoration() {
        return null;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new GetMoneynfoAdapter(mContext);
    }

    /**
     * 0 selects income and 1 selects withdrawals. It stays 0 when there are no arguments, and any
     * other value makes loadData send no request at all.
     */
    private int mIndex;

    @Override
    public void initData() {
        super.initData();
        Bundle arguments = getArguments();
        if (arguments != null){
            mIndex = arguments.getInt("index",0);
            ((GetMoneynfoAdapter)mAdapter).setIndex(mIndex);
        }
        loadData();
    }

    @Override
    public void onNetSuccess(Object data, Object extra, int requestCode) {
        super.onNetSuccess(data, extra, requestCode);
        if (data != null){
            List result = (List) data;

            // Page 1 is a fresh load, so old rows are replaced. For example, with getPage() at 2,
            // the returned rows are added after those already shown.
            if (getPage() == 1){
                mAdapter.setNewData(result);
            }else{
                mAdapter.addData(result);
            }
        }
    }

    @Override
    protected void onNetErrorByRetry() {
        super.onNetErrorByRetry();
        loadData();
    }

    /**
     * Dereferences mIMinePresenter, so createPresenter must have run before the first load.
     */
    private void loadData(){
        if (mIndex == 0){
            mIMinePresenter.getMyPerformanceIncome(getPage(),getCount());
        }else if (mIndex == 1){
            mIMinePresenter.getMyPerformanceWithdraw(getPage(),getCount());
        }
    }

    @Override
    public IPresenter createPresenter() {
        // The presenter is built only on the first call; later calls return the same instance.
        if (mIMinePresenter == null)
            mIMinePresenter = new MinePresenterImpl(this);
        return mIMinePresenter;
    }
}
