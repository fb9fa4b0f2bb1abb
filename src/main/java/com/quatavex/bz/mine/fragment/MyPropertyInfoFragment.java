/*
 * Shows one paged list of the user's property records, either income or expense as chosen by the
 * "index" argument, in a vertical list with a thin divider. initData reads the argument and starts
 * the first load. Load-more and retry call loadData again with the base class's current page and
 * page size. Each reply goes to the base handler first and then replaces the rows on page 1 or is
 * appended on later pages.
 */
package com.quatavex.bz.mine.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatavex.bz.R;
import com.quatavex.bz.base.AbsRefreshRecyclerFragment;
import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.common.utils.DensityUtils;
import com.quatavex.bz.mine.adapter.MyPropertyInfoAdapter;
import com.quatavex.bz.mine.contract.IMineContract;
import com.quatavex.bz.mine.presenter.MinePresenterImpl;
import com.quatavex.bz.widget.RecycleViewDivider;

import java.util.List;

/**
 * 我的财产，收入及提现记录列表
 *
 */

public class MyPropertyInfoFragment extends AbsRefreshRecyclerFragment implements Initable {
    /**
     * 0 loads the income list and 1 the expense records. Any other value loads nothing.
     */
    private int mIndex;

    /**
     * Package-private; created in createPresenter and used by loadData without a null check.
     */
    IMineContract.IMinePresenter mIMinePresenter;


    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new MyPropertyInfoAdapter(mContext);
    }

    @Override
    protected RecyclerView.ItemDecoration getDecoration() {
        // The divider is 1 dp thick, converted to pixels, and drawn in the eeeeee colour resource.
        return new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, (int) DensityUtils.dpx2px(1f),
                mContext.getResources().getColor(R.color.color_eeeeee));
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();

        // Without arguments mIndex stays 0, so the income list is loaded.
        if (bundle != null) {
            mIndex = bundle.getInt("index", 0);

        }
        loadData();
    }

    @Override
    public void onNetSuccess(Object data, Object extra, int requestCode) {
        super.onNetSuccess(data, extra, requestCode);
        // A null reply leaves the adapter unchanged. Otherwise the reply is used as a raw List:
        // page 1 replaces the rows and any later page is appended.
        if (data != null) {
            List list = (List) data;

            if (getPage() == 1) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
        }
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

    @Override
    public IPresenter createPresenter() {
        if (mIMinePresenter == null) {
            mIMinePresenter = new MinePresenterImpl(this);
        }
        return mIMinePresenter;
    }

    private void loadData() {
        // Page and page size are read from the base class at the moment of the call.
        if (mIndex == 0) {
            //我的收入列表
            mIMinePresenter.getPropertyIncome(getPage(), getCount());
        } else if (mIndex == 1) {
            //支出记录
            mIMinePresenter.getPropertyExpend(getPage(), getCount());
        }
    }
}
