/*
 * Shows the coupon list and lets the user claim coupons through an item's child views, using
 * HomeViewMode for both the list and the claim requests. The list loads in initData and on
 * pull-to-refresh and is handed to the base class's onNetSuccess; load-more is off. A child click
 * on an item whose is_receive is not 1 sends a claim. A successful claim reloads the whole list.
 */
package com.quatavex.bz.goods;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quatavex.bz.base.AbsRefreshRecycleActivity;
import com.quatavex.bz.base.BaseBean;
import com.quatavex.bz.goods.adaper.GoodsDiscountAdapter;
import com.quatavex.bz.home.HomeViewMode;
import com.quatavex.bz.home.bean.GoodsCouponBean;
import com.dramero.commonlib.utils.PixelUtil;
import com.dramero.commonlib.utils.ToastUtil;

public class GoodsCouponListActivity extends AbsRefreshRecycleActivity {
    /**
     * Set in initData; the claim and list requests, including those from clicks and refresh, need
     * it set first.
     */
    HomeViewMode mHomeViewModel;

    public static void invoke(Context context) {
        context.startActivity(new Intent(context, GoodsCouponListActivity.class));
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        return manager;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new GoodsDiscountAdapter(mContext);
    }

    @Override
    protected RecyclerView.ItemDecoration getDecoration() {
        return null;
    }

    @Override
    public void initData() {
        super.initData();
        mHomeViewModel = ViewModelProviders.of(this).get(HomeViewMode.class);
        getGoodCouponList();
        setMiddleTitle("领券中心");
    }

    @Override
    public void initView() {
        super.initView();
        getSwipeTarget().setPadding(0, (int) PixelUtil.dip2px(mContext, 12), 0, 0);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The coupon list comes whole, in one page.
        setEnableLoadMore(false);
        // Only child-view clicks act; plain item clicks do nothing.
        getSwipeTarget().addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // The cast expects every adapter item to be a GoodsCouponBean.ListBean, as the
                // list loader supplies from goodsCouponBean.list.
                GoodsCouponBean.ListBean listBean = (GoodsCouponBean.ListBean) adapter.getItem(position);
                // An item with is_receive equal to 1 sends nothing. Any other value, for example
                // 0, sends a claim for listBean.id.
                if (listBean.is_receive != 1) {
                    getGoodCoupon(listBean.id);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        getGoodCouponList();
    }

    /**
     * On success the list is reloaded so the claimed coupon's state updates, and a success toast
     * is shown; a failure shows the server's message. A null reply shows nothing.
     */
    private void getGoodCoupon(int couponId) {
        mHomeViewModel.getGoodsCoupon(couponId).observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean baseBean) {
                // A non-null reply that carries mResponeThrowable counts as a failure. Checking
                // for it first keeps such a reply out of the success branch.
                if (baseBean != null && baseBean.mResponeThrowable != null) {
                    ToastUtil.showToast(mContext, baseBean.mResponeThrowable.getMsg());
                } else if (baseBean != null) {
                    getGoodCouponList();
                    ToastUtil.showToast(mContext, "领取成功");
                }
            }
        });
    }

    private void getGoodCouponList() {
        // Each call registers a new observer on a fresh LiveData, with this activity as the
        // lifecycle owner.
        mHomeViewModel.getGoodCouponList().observe(this, new Observer<GoodsCouponBean>() {
            @Override
            public void onChanged(@Nullable GoodsCouponBean goodsCouponBean) {
                if (goodsCouponBean != null) {
                    // A null reply is forwarded as a null list rather than dropped, so the base
                    // class always receives a result.
                    onNetSuccess(goodsCouponBean.list, null, 0);
                } else {
                    onNetSuccess(null, null, 0);
                }
            }
        });
    }
}
