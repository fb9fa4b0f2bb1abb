/*
 * Reuses the parent's paging, retry and reply handling; only the adapter, the request and its id
 * differ. The request id override is what lets the inherited onNetSuccess accept these replies.
 */
package com.quatavex.bz.goods.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.goods.adaper.GoodsPastDealedAdapter;

/**
 * 往期成交列表，商品 id 取自宿主 Activity 的 "product_id"。
 */
public class GoodsPastDealedFragment extends GoodsDealRecordFragment {

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new GoodsPastDealedAdapter(mContext);
    }

    @Override
    protected void loadData() {
        if (mGoodsPresenter != null && getActivity() != null) {
            mGoodsPresenter.getPastDealList(getActivity().getIntent().getStringExtra("product_id"), getCount(), getPage());
        }
    }

    @Override
    protected int getRequestId() {
        return CommonConstants.REQUEST_ID.GETPASTDEALLIST;
    }
}
