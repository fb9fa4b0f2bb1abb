/*
 * Shows the MiaoSha goods list in a two-column grid and lets the user open a product or add it to
 * the cart. initData sets the title, turns off load-more and calls loadData, which asks
 * HomePresenterImpl for the list. Refresh, load-more and retry after a network error go the same
 * way. onNetSuccess handles results by request id: it unwraps the list from the MiaoShaBean and
 * hands it to the base class, while a cart response only shows a toast. createPresenter builds
 * both presenters once each.
 */
package com.quatavex.bz.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.quatavex.bz.R;
import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.base.AbsRefreshRecycleActivity;
import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.common.utils.LoginUtil;
import com.quatavex.bz.goods.GoodsDetailActivity;
import com.quatavex.bz.goods.adaper.GoodsRecommendAdapter;
import com.quatavex.bz.goods.bean.GoodsDetailBeanV2;
import com.quatavex.bz.goods.bean.MiaoShaBean;
import com.quatavex.bz.home.presenter.HomePresenterImpl;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.shopingCart.presenter.ShoppingCartPresenterImpl;
import com.quatavex.bz.shopingCart.service.ShoppingCartRequestBody;
import com.dramero.commonlib.utils.ToastUtil;

import java.util.List;

import okhttp3.RequestBody;

public class HomeMiaoShaActivity extends AbsRefreshRecycleActivity {
    private static final String TAG = "HomeMiaoShaActivity";
    /**
     * Both presenters are set only in createPresenter, and loadData and addShopCart use them
     * without a null check.
     */
    private HomePresenterImpl mHomePresenter;
    private ShoppingCartPresenterImpl mCartPresenter;

    public static void invoke(Context context) {
        context.startActivity(new Intent(context, HomeMiaoShaActivity.class));
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // A span count of 2 gives a two-column grid that scrolls vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        return gridLayoutManager;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        GoodsRecommendAdapter goodsRecommendAdapter = new GoodsRecommendAdapter(mContext);
        return goodsRecommendAdapter;
    }

    @Override
    protected RecyclerView.ItemDecoration getDecoration() {
        return null;
    }

    @Override
    public void initData() {
        super.initData();

        setMiddleTitle("秒杀专区");
        // The list comes whole, so there is no next page to load.
        setEnableLoadMore(false);

        loadData();
    }

    @Override
    public void initListener() {
        super.initListener();

        // One listener handles both taps on a whole item and taps on child views inside an item.
        getSwipeTarget().addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast needs every adapter item to be a GoodsDetailBeanV2.
                GoodsDetailBeanV2 goodsDetailBean = (GoodsDetailBeanV2) adapter.getData().get(position);
                GoodsDetailActivity.invoke(view.getContext(), goodsDetailBean.id);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int posion) {
                super.onItemChildClick(adapter, view, posion);
                GoodsDetailBeanV2 goodsDetailBeanV2 = (GoodsDetailBeanV2) adapter.getItem(posion);
                switch (view.getId()) {
                    // Adding to the cart checks login first, then stock. A logged-out user gets
                    // the login dialog and nothing is sent. A num of 0 shows the sold-out toast
                    // and stops. Only after both checks is the cart request built.
                    case R.id.iv_add_shopping_car:
                        if (!AccountManager.isLogin()) {
                            LoginUtil.showLoginDialog();
                            return;
                        }
                        if (goodsDetailBeanV2.num == 0) {
                            ToastUtil.showToast(mContext, "商品已售罄!");
                            return;
                        }
                        addShopCart(goodsDetailBeanV2);
                        break;
                }
            }
        });
    }

    /**
     * Builds the SKU from the first attribute group only. Each selected entry in its attr_list is
     * turned into JSON by Gson, and when several are selected the last one wins. For example, with
     * entries [unselected, selected, selected], sku becomes the JSON of the third entry. With no
     * groups or no selection, sku stays empty. The request then carries the goods id, that sku and
     * selectedGoodNums.
     */
    private void addShopCart(GoodsDetailBeanV2 goodsDetail) {

        List<GoodsDetailBeanV2.AttrGroupListBean> attrGroupListBeans = goodsDetail.getAttrGroupList();

        String sku = "";
        if (attrGroupListBeans != null) {
            if (attrGroupListBeans.size() > 0) {
                List<GoodsDetailBeanV2.AttrGroupListBean.AttrListBean> bean = attrGroupListBeans.get(0).attr_list;
                for (int i = 0; i < bean.size(); i++) {
                    if (bean.get(i).isSelected) {
                        sku = new Gson().toJson(bean.get(i));
                    }
                }
            }
        }

        Log.i(TAG, "attr = " + sku);
        RequestBody requestBody = ShoppingCartRequestBody.addCardList(goodsDetail.id, sku, goodsDetail.selectedGoodNums);

        mCartPresenter.addCartList(requestBody);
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

    /**
     * Refresh and retry send the same request, which carries no page or count.
     */
    private void loadData() {
        mHomePresenter.loadMiaoShaList();
    }

    @Override
    public void onNetSuccess(Object result, Object ext, int requestId) {

        // Both request ids are checked in turn; a result for any other id is ignored.
        if (requestId == CommonConstants.REQUEST_ID.ADDCARTLIST) {
            ToastUtil.showToast(mContext, "添加购物车成功");
        }


        if (requestId == CommonConstants.REQUEST_ID.LOADMS) {
            // Only the inner list goes up, so the base class gets a list rather than the
            // MiaoShaBean wrapper.
            super.onNetSuccess(((MiaoShaBean) result).list, ext, requestId);
        }
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable ex, int requestId) {
        super.onError(ex, requestId);

    }

    @Override
    protected void onNetErrorByRetry() {
        super.onNetErrorByRetry();
        loadData();
    }

    @Override
    public IPresenter createPresenter() {
        // The null checks make sure each presenter is created only once even if createPresenter
        // runs again. Each one is passed to addPresenter before the base result is returned.
        if (mCartPresenter == null) {
            mCartPresenter = new ShoppingCartPresenterImpl(this);
            addPresenter(mCartPresenter);
        }

        if (mHomePresenter == null) {
            mHomePresenter = new HomePresenterImpl(this);
            addPresenter(mHomePresenter);
        }

        return super.createPresenter();
    }
}
