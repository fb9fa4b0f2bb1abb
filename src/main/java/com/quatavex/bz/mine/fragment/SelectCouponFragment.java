/*
 * Shows a list of coupons handed in by the host rather than loaded from the network, and returns
 * the one the user picks. The host must call setData before initData runs, because initData copies
 * the stored list into the DiscountAdapter only once. The from_activity argument then decides what
 * the btn_get child view does: with value 1 the app goes to HomeActivity, otherwise the chosen
 * coupon goes back to the starting activity as its result.
 */
package com.quatavex.bz.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quatavex.bz.R;
import com.quatavex.bz.base.AbsRefreshRecyclerFragment;
import com.quatavex.bz.goods.adaper.DiscountAdapter;
import com.quatavex.bz.home.HomeActivity;
import com.quatavex.bz.mine.bean.CouponBean;
import com.quatavex.bz.widget.ErrorLayout;

import java.util.List;

/**
 * 选择红包
 */

public class SelectCouponFragment extends AbsRefreshRecyclerFragment {

    /**
     * Read only in initData, so assigning it later through setData does not change the list on
     * screen.
     */
    List<CouponBean.ListBean> listBeans;

    /**
     * Stays 0 when no arguments are set, which makes btn_get return the coupon instead of opening
     * HomeActivity.
     */
    private int mFrom;

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(OrientationHelper.VERTICAL);
        return manager;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new DiscountAdapter(mContext);
    }

    @Override
    protected RecyclerView.ItemDecoration getDecoration() {
        // No divider is supplied for this list.
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        showErrorLayout(false);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mFrom = bundle.getInt("from_activity");
        }
        // Nothing is fetched here, so the error layout is hidden and the success state is shown at
        // once.
        showErrorLayout(false);
        showTypeLayout(ErrorLayout.TYPE_SUCCESS);
        ((DiscountAdapter) mAdapter).setNewData(listBeans);
    }

    public void setData(List<CouponBean.ListBean> listBeans) {
        this.listBeans = listBeans;
    }

    @Override
    public void initListener() {
        super.initListener();
        getSwipeTarget().addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view ,int position) {
                super.onItemChildClick(adapter, view, position);
                // The adapter holds the listBeans list, so the cast holds and position indexes
                // that same list.
                CouponBean.ListBean listBean=  (CouponBean.ListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.btn_get:
                        // 从商品详情进入时回到首页，否则把选中的红包返回给上一页
                        if (mFrom == 1){
                            HomeActivity.invokeWithClearTast(mContext, 0);
                        } else {
                            setOK(listBean);
                        }
                        break;
                }
            }


        });
    }

    /**
     * Puts the coupon under current_coupon with RESULT_OK and finishes, so the activity that
     * started this one for a result reads the coupon in onActivityResult.
     */
    private void setOK(CouponBean.ListBean listBean){
        Intent intent = new Intent();
        intent.putExtra("current_coupon", listBean);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
