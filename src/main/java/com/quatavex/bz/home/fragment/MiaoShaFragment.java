/*
 * Shows a fixed list of goods in a three-column grid without loading anything itself. The list
 * must be handed over through setData before initData runs, because initData passes whatever
 * mGoodsDetailBeanV2List holds to the adapter; tapping an item opens its detail screen by id.
 */
package com.quatavex.bz.home.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quatavex.bz.base.RecyclerFragment;
import com.quatavex.bz.goods.GoodsDetailActivity;
import com.quatavex.bz.goods.bean.GoodsDetailBeanV2;
import com.quatavex.bz.home.adapter.MiaoShaAdapter;

import java.util.List;

public class MiaoShaFragment extends RecyclerFragment {

    List<GoodsDetailBeanV2> mGoodsDetailBeanV2List;

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);


        return gridLayoutManager;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new MiaoShaAdapter(mContext);
    }

    /**
     * Only stores the reference; a call made after initData does not reach the adapter.
     */
    public void setData(List<GoodsDetailBeanV2> list) {
        mGoodsDetailBeanV2List = list;
    }

    @Override
    public void initData() {
        super.initData();

        mAdapter.setNewData(mGoodsDetailBeanV2List);
    }

    @Override
    public void initListener() {
        super.initListener();

        mRvCommonRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's current data rather than mGoodsDetailBeanV2List, so it
                // follows whatever the adapter holds.
                GoodsDetailBeanV2 goodsDetailBeanV2 = (GoodsDetailBeanV2) adapter.getData().get(position);
                GoodsDetailActivity.invoke(view.getContext(), goodsDetailBeanV2.id);
            }
        });
    }

    @Override
    protected RecyclerView.ItemDecoration getDecoration() {
        return null;
    }
}
