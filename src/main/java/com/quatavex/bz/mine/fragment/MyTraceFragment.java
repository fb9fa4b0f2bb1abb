/*
 * Shows the goods the user has viewed as a two-column grid, where tapping a cell opens the goods
 * detail page and the cart icon adds that goods to the shopping cart. createPresenter builds two
 * presenters. The mine presenter, returned to the base class, fetches the paged history, and the
 * cart presenter, also registered through addPresenter, sends cart additions. The first load,
 * load-more and retry all pass the base class's current page and page size to loadMyGoodsTrace.
 * onNetSuccess and onError tell the history reply from the cart reply by request code.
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
import com.quatavex.bz.mine.bean.TraceBean;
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
 * 我的足迹
 *
 */

public class MyTraceFragment extends AbsRefreshRecyclerFragment {

    /**
     * Sends the paged history request; created only in createPresenter.
     */
    private IMineContract.IMinePresenter mIMinePresenter;
    /**
     * Sends add-to-cart requests; built with this fragment as its view.
     */
    private ShoppingCartPresenterImpl mCartPresenter;

    /**
     * No divider is drawn between grid cells.
     */
    @Override
    protected RecyclerView.ItemDecoration getDecoration() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Two cells per row, scrolling vertically.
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
        // The first request uses the base class's current page and page size.
        loadMyGoodsTrace(getPage(), getCount());
    }

    @Override
    public void initListener() {
        super.initListener();
        // Load-more is turned on here, and onLoadMoreRequested requests again with getPage().
        setEnableLoadMore(true);
        getSwipeTarget().addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                GoodsDetailBeanV2 goodsDetailBeanV2 = (GoodsDetailBeanV2) adapter.getData().get(position);
                // A tap always opens the detail page by id; goods_id is not consulted.
                GoodsDetailActivity.invoke(mContext, goodsDetailBeanV2.id);

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
                super.onItemChildClick(adapter, view, position);
                final GoodsDetailBeanV2 goodsDetailBeanV2 = (GoodsDetailBeanV2) adapter.getItem(position);


                switch (view.getId()) {
                    case R.id.iv_add_shopping_car:
                        // A stock of zero shows the sold-out toast and returns before any cart
                        // request is built.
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
                // previous one, so with selections true, false, true the third attribute is the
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
        // The base handler gets the wrapper's list. Page 1 replaces the shown rows, while later
        // pages are appended and a null list is skipped; a null reply goes to the base handler
        // unchanged.
        if (requestCode == CommonConstants.REQUEST_ID.GETMYTRACELIST) {
            TraceBean traceBean = (TraceBean) data;
            if (traceBean != null) {
                List<GoodsDetailBeanV2> list = traceBean.list;
                super.onNetSuccess(list, extra, requestCode);
                if (getPage() == 1) {
                    mAdapter.setNewData(list);
                } else if (list != null) {
                    mAdapter.addData(list);
                }
            } else {
                super.onNetSuccess(data, extra, requestCode);
            }
        }
        // A successful cart addition only shows a toast; the history is not reloaded.
        if (requestCode== CommonConstants.REQUEST_ID.ADDCARTLIST){
            ToastUtil.showToast(mContext,"添加购物车成功");
        }

    }


    @Override
    public void onError(ExceptionHandle.ResponeThrowable error, int requestCode) {
        super.onError(error, requestCode);

        // Only a failed history load swaps in the network-error layout; a failed cart addition
        // gets nothing beyond the base handler.
        if (requestCode == CommonConstants.REQUEST_ID.GETMYTRACELIST) {
            showTypeLayout(ErrorLayout.TYPE_NET_ERROR);
        }

    }

    @Override
    protected void onNetErrorByRetry() {
        super.onNetErrorByRetry();
        // Retries with whatever page the base class currently holds.
        loadMyGoodsTrace(getPage(), getCount());
    }


    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        // Requests again with whatever page the base class holds once its own handler has run.
        loadMyGoodsTrace(getPage(), getCount());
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

    private void loadMyGoodsTrace(int page, int pageSize) {

        // Does nothing until createPresenter has set the mine presenter.
        if (mIMinePresenter != null) {
            mIMinePresenter.getGoodsTrace(page, pageSize);
        }
    }
}
