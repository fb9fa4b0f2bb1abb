/*
 * Shows a paged two-column grid of goods matching a keyword passed in the fragment arguments.
 * initData reads the keyword and loads the first page, and refresh, load-more and retry all rerun
 * the same request with the base class's current page and count. Page 1 replaces the list and
 * later pages append, after which onNetSuccess or onError reports the outcome to the base class.
 */
package com.quatavex.bz.home.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatavex.bz.R;
import com.quatavex.bz.base.AbsRefreshRecyclerFragment;
import com.quatavex.bz.common.utils.DensityUtils;
import com.quatavex.bz.goods.adaper.GoodsRecommendAdapter;
import com.quatavex.bz.goods.bean.GoodInfoBeanV2;
import com.quatavex.bz.home.HomeViewMode;
import com.quatavex.bz.home.bean.GoodsFormBody;
import com.quatavex.bz.widget.RecycleViewDivider;

public class ListFragment extends AbsRefreshRecyclerFragment {
    private HomeViewMode mHomeViewMode;
    String mKeyWord;
    /**
     * Argument key for the keyword; with no arguments mKeyWord stays null, while arguments lacking
     * the key give an empty string.
     */
    public static final String BUNDLE_KEY_WORLD = "keyword";

    /**
     * 设置网格式布局
     */
    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);

        return gridLayoutManager;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        GoodsRecommendAdapter goodsRecommendAdapter = new GoodsRecommendAdapter(mContext);
        return goodsRecommendAdapter;
    }

    @Override
    protected RecyclerView.ItemDecoration getDecoration() {
        // Divider thickness is 1dp converted to pixels.
        return new RecycleViewDivider(mContext, 2, (int) DensityUtils.dpx2px(1.0F), mContext.getResources().getColor(R.color.color_eeeeee));
    }

    @Override
    public void initData() {
        super.initData();
        // Scoped to this fragment, unlike FirstFragment, so each list keeps its own ViewModel.
        mHomeViewMode = ViewModelProviders.of(this).get(HomeViewMode.class);

        Bundle arguments = getArguments();
        if (arguments != null) {
            mKeyWord = arguments.getString(BUNDLE_KEY_WORLD, "");
        }
        setEnableLoadMore(true);

        getGoodList();
    }


    @Override
    public void initListener() {
        super.initListener();
        setRefreshEnabled(true);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getGoodList();
    }

    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        getGoodList();
    }

    @Override
    protected void onNetErrorByRetry() {
        super.onNetErrorByRetry();
        getGoodList();
    }

    private void getGoodList() {
        GoodsFormBody goodsFormBody = new GoodsFormBody();
        goodsFormBody.page = getPage();
        goodsFormBody.limit = getCount();
        goodsFormBody.keyword = mKeyWord;

        mHomeViewMode.getGoodsList(goodsFormBody).observe(this, new Observer<GoodInfoBeanV2>() {
            @Override
            public void onChanged(@Nullable GoodInfoBeanV2 goodsDetailBeanV2List) {
                if (goodsDetailBeanV2List != null) {
                    // The page is read when the response arrives, e.g. page 1 replaces the items
                    // while page 3 appends to them.
                    if (getPage() == 1) {
                        mAdapter.setNewData(goodsDetailBeanV2List.list);
                    } else {
                        mAdapter.addData(goodsDetailBeanV2List.list);
                    }
                    // A null response goes to onError instead, so the base class can show its
                    // error or retry state.
                    onNetSuccess(goodsDetailBeanV2List.list, null, 0);
                } else {
                    onError(null, 0);
                }
            }
        });
    }

}
