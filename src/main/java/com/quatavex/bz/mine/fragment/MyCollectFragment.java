/*
 * Shows the user's collected goods as a two-column grid, where tapping a cell opens the goods
 * detail page and the cart icon on a cell adds that goods to the shopping cart. createPresenter
 * builds two presenters. The mine presenter, returned to the base class, fetches the collection,
 * and the cart presenter sends cart additions. Both reply through onNetSuccess and onError, which
 * tell the calls apart by request code: the list reply fills the adapter, and a cart reply only
 * shows a toast. The list is requested from initData and again after each network-error retry.
 */
package com.quatavex.bz.mine.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.quatavex.bz.R;
import com.quatavex.bz.base.AbsRefreshRecyclerFragment;
import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.goods.GoodsDetailActivity;
import com.quatavex.bz.goods.adaper.GoodsRecommendAdapter;
import com.quatavex.bz.goods.bean.GoodsDetailBeanV2;
import com.quatavex.bz.mine.bean.CollectBean;
import com.quatavex.bz.mine.contract.IMineContract;
import com.quatavex.bz.mine.presenter.MinePresenterImpl;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.shopingCart.presenter.ShoppingCartPresenterImpl;
import com.quatavex.bz.shopingCart.service.ShoppingCartRequestBody;
import com.quatavex.bz.widget.ErrorLayout;
import com.dramero.commonlib.utils.ToastUtil;

import java.util.List;

import okhttp3.RequestBody;

/**
 * 我的收藏
 *
 */

public class MyCollectFragment extends AbsRefreshRecyclerFragment {


    /**
     * Sends the collection request; created only in createPresenter and reused on later calls.
     */
    private IMineContract.IMinePresenter mIMinePresenter;
    /**
     * Sends add-to-cart requests; built with this fragment as its view and also registered through
     * addPresenter.
     */
    private ShoppingCartPresenterImpl mCartPresenter;


    /**
     * No divider is drawn between grid cells.
     */
    @Override
    protected RecyclerView.ItemDecoration getDecoration() {
        return null;
    }

    /**
     * Two cells per row, scrolling vertically.
     */
    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new GoodsRecommendAdapter(mContext);
    }

    @Override
    public void initData() {
        super.initData();
        loadMyCollectGoods();

    }

    @Override
    public void initListener() {
        super.initListener();

        // Taps on a cell and on its child views share one listener, and both read that row's goods
        // from the adapter by position.
        getSwipeTarget().addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                GoodsDetailBeanV2 goodsDetailBeanV2 = (GoodsDetailBeanV2) adapter.getData().get(position);
                // A nonzero goods_id wins over id: an entry with goods_id 35 and id 9 opens detail
                // 35, while one with goods_id 0 and id 9 opens detail 9.
                if (goodsDetailBeanV2.goods_id != 0) {
                    GoodsDetailActivity.invoke(mContext, goodsDetailBeanV2.goods_id);
                } else {
                    GoodsDetailActivity.invoke(mContext, goodsDetailBeanV2.id);
                }


            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);

                GoodsDetailBeanV2 data = (GoodsDetailBeanV2) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_add_shopping_car:
                        // A stock of zero shows the sold-out toast and returns before any cart
                        // request is built.
                        if (data.num == 0) {
                            ToastUtil.showToast(mContext, "商品已售罄!");
                            return;
                        }
                        addShopCart(data);
                        break;
                }
            }
        });

    }


    /**
     * 加入购物车
     */
    private void addShopCart(GoodsDetailBeanV2 goodsDetailBeanV2) {
        RequestBody requestBody;
        // Stays empty when the goods has no attribute groups or nothing in the first group is
        // selected.
        String staue = "";
        List<GoodsDetailBeanV2.AttrGroupListBean> attrGroupList = goodsDetailBeanV2.getAttrGroupList();
        if (attrGroupList != null) {
            if (attrGroupList.size() > 0) {
                // Only the first attribute group is read, and each selected entry overwrites the
                // previous one, so with selections false, true, true the third attribute is the
                // one serialised to JSON.
                List<GoodsDetailBeanV2.AttrGroupListBean.AttrListBean> attr_list = attrGroupList.get(0).attr_list;
                for (int i = 0; i < attr_list.size(); i++) {
                    if (attr_list.get(i).isSelected) {
                        staue = new Gson().toJson(attr_list.get(i));
                    }
                }
                //商品规格
            }
        }

        // The request carries the goods id, the chosen attribute JSON and the quantity held in
        // selectedGoodNums.
        requestBody = ShoppingCartRequestBody.addCardList(goodsDetailBeanV2.id, staue, goodsDetailBeanV2.selectedGoodNums);
        mCartPresenter.addCartList(requestBody);
    }

    @Override
    public void onNetSuccess(Object data, Object extra, int requestCode) {
        // The base handler gets the wrapper's list, not the wrapper. Page 1 then replaces the
        // shown rows, while later pages are appended and a null list is skipped.
        if (requestCode == CommonConstants.REQUEST_ID.GETMYCOLLECTLIST) {
            CollectBean collectBean = (CollectBean) data;
            if (collectBean != null) {
                List<GoodsDetailBeanV2> list = collectBean.list;
                super.onNetSuccess(list, extra, requestCode);
                if (getPage() == 1) {
                    mAdapter.setNewData(list);
                } else if (list != null) {
                    mAdapter.addData(list);
                }
            } else {
                // A null reply goes to the base handler as is and leaves the adapter untouched.
                super.onNetSuccess(data, extra, requestCode);
            }
        }
        // A successful cart addition only shows a toast; the collection is not reloaded.
        if (requestCode == CommonConstants.REQUEST_ID.ADDCARTLIST) {
            ToastUtil.showToast(mContext, "添加购物车成功");
        }

    }


    @Override
    public void onError(ExceptionHandle.ResponeThrowable error, int requestCode) {
        super.onError(error, requestCode);
        // Only a failed list load swaps in the network-error layout; a failed cart addition gets
        // nothing beyond the base handler.
        if (requestCode == CommonConstants.REQUEST_ID.GETMYCOLLECTLIST) {
            showTypeLayout(ErrorLayout.TYPE_NET_ERROR);
        }

    }

    /**
     * Reloads the collection when the error layout's retry is used.
     */
    @Override
    protected void onNetErrorByRetry() {
        super.onNetErrorByRetry();
        loadMyCollectGoods();
    }

    @Override
    public IPresenter createPresenter() {
        // The null checks stop repeated calls from building or registering a second presenter.
        if (mIMinePresenter == null) {
            mIMinePresenter = new MinePresenterImpl(this);
        }

        if (mCartPresenter == null) {
            mCartPresenter = new ShoppingCartPresenterImpl(this);
            addPresenter(mCartPresenter);
        }
        return mIMinePresenter;
    }


    private void loadMyCollectGoods() {

        // Does nothing until createPresenter has set the mine presenter.
        if (mIMinePresenter != null) {
            mIMinePresenter.getMyCollectGoods();
        }
    }


}
