/*
 * Shows a paged list of invited users for one of two tabs. The index argument picks the tab, and
 * loadData turns it into the type sent to getMakeMoneyInviteList through the presenter made in
 * createPresenter. Results come back through onNetSuccess, which replaces the list on page 1 and
 * appends on later pages; load-more and retry both call loadData again.
 */
package com.quatavex.bz.mine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.base.AbsRefreshRecyclerFragment;
import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.common.utils.DensityUtils;
import com.quatavex.bz.mine.bean.TuDiBean;
import com.quatavex.bz.mine.contract.IMineContract;
import com.quatavex.bz.mine.presenter.MinePresenterImpl;
import com.quatavex.bz.widget.RecycleViewDivider;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;

import java.util.List;

/**
 * 徒弟（邀请用户）列表
 */

public class TuDiFragment extends AbsRefreshRecyclerFragment {
    /**
     * Created lazily by createPresenter; while it is null, loadData sends no request.
     */
    private IMineContract.IMinePresenter mIMinePresenter;
    /**
     * 0 or 1 from the index argument; any other value makes loadData do nothing.
     */
    private int mIndex;

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(OrientationHelper.VERTICAL);
        return manager;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new TudiAdapter(mContext);
    }

    @Override
    protected RecyclerView.ItemDecoration getDecoration() {
        // Rows are split by a divider of dpx2px(1) size in color_eeeeee.
        return new RecycleViewDivider(mContext, LinearLayoutManager.HORIZONTAL, (int) DensityUtils.dpx2px(1),
                mContext.getResources().getColor(R.color.color_eeeeee));
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mIndex = bundle.getInt("index", 0);
            TudiAdapter adapter =  (TudiAdapter)getAdapter();
            adapter.setIndex(mIndex);
        }
        loadData();
    }

    private void loadData() {
        if (mIMinePresenter != null) {
            // Index 0 asks for type 1 and index 1 for type 2, with the base class page and count,
            // so one call serves the first load and later pages.
            if (mIndex == 0) {
                mIMinePresenter.getMakeMoneyInviteList(1, getPage(), getCount());
            } else if (mIndex == 1) {
                mIMinePresenter.getMakeMoneyInviteList(2, getPage(), getCount());
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // loadData runs after super, so it uses whatever page the base class holds once super
        // returns.
        super.onLoadMoreRequested();
        loadData();
    }

    @Override
    protected void onNetErrorByRetry() {
        super.onNetErrorByRetry();
        loadData();
    }

    @Override
    public void onNetSuccess(Object joData, Object joMessage, int method) {
        super.onNetSuccess(joData, joMessage, method);
        // Only the invite-list response is handled; its data is the List<TuDiBean> the service
        // declares, hence the unchecked cast. Null data leaves the list as it is.
        if (method == CommonConstants.REQUEST_ID.GETMAKEMONEYINVITELIST) {
            if (null != joData) {
                List<TuDiBean> datas = (List<TuDiBean>) joData;
                // Page 1 replaces the rows; page 2 and later append to them.
                if (getPage() == 1) {
                    mAdapter.setNewData(datas);
                } else {
                    mAdapter.addData(datas);
                }
            }
        }
    }

    @Override
    public IPresenter createPresenter() {
        if (mIMinePresenter == null) {
            mIMinePresenter = new MinePresenterImpl(this);
        }
        // Repeated calls return the same instance, so one presenter stays bound to this fragment.
        return mIMinePresenter;
    }

    private static class TudiAdapter extends QuickAdapter<TuDiBean, BaseViewHolder> {
        private Context mContext;
        private int mIndex;
        public TudiAdapter(Context context) {
            super(R.layout.item_tu_di);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, TuDiBean item) {
            // Each row shows only the nickname and created_at text.
            helper.setText(R.id.tv_tudi_name, item.nickname);
            helper.setText(R.id.tv_tudi_time, item.created_at);
        }

        public void setIndex(int index) {
            mIndex = index;
        }
    }
}
