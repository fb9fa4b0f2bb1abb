/*
 * Shows a vertical list of coupons that the host pushes in through setData. The error layout
 * switches between an empty state and the list. Tapping a coupon's get button does one of two
 * things. If the fragment was opened with from_activity equal to 1, it jumps to the home screen.
 * Otherwise it hands that coupon back to the hosting activity as its result and closes it. mFrom
 * is read once in initData and decides which path every later click takes.
 */
package com.quatavex.bz.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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

public class CouponFragment extends AbsRefreshRecyclerFragment {
    /**
     * Read from the from_activity argument and stays 0 when there are no arguments; only the value
     * 1 routes clicks to the home screen instead of returning a result.
     */
    private int mFrom;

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
        return new DiscountAdapter(mContext);
    }

    @Override
    public void initView() {
        super.initView();
        // Keeps the error layout hidden until setData decides whether there is anything to show.
        showErrorLayout(false);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle arguments = getArguments();
        if (arguments != null) {
            mFrom = arguments.getInt("from_activity");
        }

    }

    /**
     * A null or empty list shows the empty-coupon image and text in the error layout. Otherwise
     * the list replaces the adapter's data, and the cast holds because getAdapter always builds a
     * DiscountAdapter.
     */
    public void setData(List<CouponBean.ListBean> list){
        if (list == null || list.size() == 0) {
            showErrorLayout(true);
            setEmptyImage(R.drawable.ic_empty_coupon);
            setEmptyText("暂无优惠券");
            showTypeLayout(ErrorLayout.TYPE_EMPTY);
        } else {
            showErrorLayout(false);
            showTypeLayout(ErrorLayout.TYPE_SUCCESS);
            ((DiscountAdapter) mAdapter).setNewData(list);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        getSwipeTarget().addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // The item is fetched by position before the view id is checked, so this lookup
                // happens for every child click, not only the get button.
                CouponBean.ListBean listBean = (CouponBean.ListBean) adapter.getData().get(position);
                int id = view.getId();
                if (id == R.id.btn_get) {
                    if (mFrom == 1) {
                        HomeActivity.invokeWithClearTast(mContext, 0);
                    } else {
                        setOK(listBean);
                    }
                }
            }
        });
    }

    /**
     * Returns the chosen coupon under the extra key current_coupon with RESULT_OK, then finishes
     * the host activity so its caller's onActivityResult receives it.
     */
    private void setOK(CouponBean.ListBean bean) {
        Intent intent = new Intent();
        intent.putExtra("current_coupon", bean);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
