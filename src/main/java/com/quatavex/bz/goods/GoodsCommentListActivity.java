/*
 * Shows a paged, pull-to-refresh list of comments for one goods id. The refresh-list base class
 * handles paging and HomeViewMode supplies the data. initData reads the id and loads the first
 * page. Refresh and load-more call the same loader, and the base class's getPage and getCount
 * decide what is fetched. Each reply goes to onNetSuccess with request id 0, and a null reply is
 * passed on as a null list.
 */
package com.quatavex.bz.goods;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatavex.bz.base.AbsRefreshRecycleActivity;
import com.quatavex.bz.goods.adaper.GoodsCommentAdapter;
import com.quatavex.bz.home.HomeViewMode;
import com.quatavex.bz.home.bean.GoodsCommentBeanV2;
import com.dramero.commonlib.utils.PixelUtil;

/**
 * 晒单列表
 */

public class GoodsCommentListActivity extends AbsRefreshRecycleActivity {
    /**
     * Obtained through ViewModelProviders in initData, so it is null until then and every request
     * depends on initData having run.
     */
    HomeViewMode mHomeViewModel;

    public static final String INTENT_GOODS_ID = "intent_goods_id";
    int mGoodsId;

    public static void invoke(Context context, int goodsId) {
        Intent intent = new Intent(context, GoodsCommentListActivity.class);
        intent.putExtra(INTENT_GOODS_ID, goodsId);
        context.startActivity(intent);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        return manager;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new GoodsCommentAdapter(mContext);
    }

    @Override
    protected RecyclerView.ItemDecoration getDecoration() {
        return null;
    }

    @Override
    public void initData() {
        super.initData();
        setMiddleTitle("商品评价");
        mHomeViewModel = ViewModelProviders.of(this).get(HomeViewMode.class);
        Intent intent = getIntent();
        // A missing extra yields 0, which is still sent to the view model as the string "0".
        mGoodsId = intent.getIntExtra(INTENT_GOODS_ID, 0);
        getCommentList(mGoodsId);
    }

    @Override
    public void initView() {
        super.initView();
        // Pads only the list top, by 12dp converted to pixels and truncated to an int.
        getSwipeTarget().setPadding(0, (int) PixelUtil.dip2px(mContext, 12), 0, 0);
    }

    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        getCommentList(mGoodsId);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getCommentList(mGoodsId);
    }

    private void getCommentList(int goodsId) {
        // Each call observes a new LiveData with this activity as lifecycle owner, so its observer
        // is removed when the activity is destroyed.
        mHomeViewModel.getCommentList(String.valueOf(goodsId), getPage(), getCount()).observe(this, new Observer<GoodsCommentBeanV2>() {
            @Override
            public void onChanged(@Nullable GoodsCommentBeanV2 goodsCommentBeanV2) {
                if (goodsCommentBeanV2 != null) {
                    onNetSuccess(goodsCommentBeanV2.list, null, 0);
                } else {
                    onNetSuccess(null, null, 0);
                }
            }
        });
    }
}
