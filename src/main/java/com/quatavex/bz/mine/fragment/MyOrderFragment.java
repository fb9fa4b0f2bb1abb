/*
 * Shows one tab of the user's orders as a vertical list, with row buttons to pay, confirm receipt,
 * open the review page, track delivery or cancel. The tab number comes from the "index" argument,
 * and getConvertIndexToType turns it into the type string sent with every list request through
 * loadMyAllDeal. The first load, pull-to-refresh, load-more, retry and successful order actions
 * all lead back to loadMyAllDeal or to setRefreshing. onNetSuccess and onError tell replies apart
 * by request code: the list reply fills the adapter, while an action reply closes the loading
 * dialog and then shows a toast, reloads, or does both.
 */
package com.quatavex.bz.mine.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quatavex.bz.R;
import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.base.AbsRefreshRecyclerFragment;
import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.common.utils.SchemeUtil;
import com.quatavex.bz.mine.OrderDetailActivity;
import com.quatavex.bz.mine.adapter.MyAllDealAdapter;
import com.quatavex.bz.mine.bean.OrderBean;
import com.quatavex.bz.mine.contract.IMineContract;
import com.quatavex.bz.mine.presenter.MinePresenterImpl;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.order.PayOrderActivity;
import com.quatavex.bz.order.service.OrderRequestBody;
import com.quatavex.bz.web.NormalWebActivity;
import com.quatavex.bz.widget.ErrorLayout;
import com.dramero.commonlib.utils.ToastUtil;

import java.util.List;

import okhttp3.RequestBody;

/**
 * 我的订单
 */

public class MyOrderFragment extends AbsRefreshRecyclerFragment {
    /**
     * Tab number from the "index" argument, 0 when the key is absent; it is read only through
     * getConvertIndexToType.
     */
    private int mIndex;

    /**
     * Sends the list request and every order action; built once in createPresenter.
     */
    private IMineContract.IMinePresenter mIMinePresenter;



    @Override
    protected RecyclerView.ItemDecoration getDecoration() {
        return null;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // One row per order in a single vertical column.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new MyAllDealAdapter(mContext);
    }

    @Override
    public void initData() {
        super.initData();
        Bundle bundle = getArguments();
        // Without arguments, neither the tab number is read nor the first load started here.
        if (bundle != null) {
            mIndex = bundle.getInt("index", 0);
            loadMyAllDeal();
        }
    }


    public void refreshData(){
        // Does nothing while the fragment is not added to an activity.
        if (isAdded()){
            setRefreshing(true);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Turns on pull-to-refresh, whose onRefresh reloads the list.
        setRefreshEnabled(true);
        getSwipeTarget().addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                OrderBean.ListBean data = (OrderBean.ListBean) adapter.getData().get(position);
                // A row tap opens the order detail page by order_id.
                OrderDetailActivity.invoke(mContext, data.order_id);

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Declared final so the dialog listener below can read the tapped order.
                final OrderBean.ListBean data = (OrderBean.ListBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.btn_pay:
                        // Payment gets the tapped row's order_id and pay_price.
                        PayOrderActivity.invoke(mContext, data.order_id, data.pay_price);
                        break;
                    case R.id.btn_send_confirm:
                        // Receipt asks for confirmation first. Only the positive button shows the
                        // loading dialog and sends confirmSend, whose reply comes back under
                        // CONFIRMSEND, while the negative button only closes the dialog.
                        new AlertDialog.Builder(mContext).setMessage("是否确认收货").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                showLoadingDialog();
                                mIMinePresenter.confirmSend(data.order_id);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                            }
                        }).create().show();
                        break;
                    case R.id.btn_comment_goods:
                        // The review page address carries the current login token and the order id
                        // as query parameters.
                        String url = "https://api.shop.example/order-comment/order-comment.html?token=" + AccountManager.getToken() + "&id=" + data.order_id;
                        NormalWebActivity.invoke(mContext, url, false, "评价商品");
                        break;
                    case R.id.tv_check_position:

                        // Tracking is keyed by order_no rather than order_id and is handed the
                        // fragment itself instead of the context.
                        SchemeUtil.invokeLogisticsDetail(MyOrderFragment.this, data.order_no);

                        break;
                    case R.id.tv_cancel_order:

                        showLoadingDialog();
                        // The order id goes to cancelOrder, whose reply comes back under
                        // CANCLEORDER.
                        cancelOrder(data.order_id);

                        break;

                    case R.id.tv_delete_order:
                        showLoadingDialog();
                        cancelOrder(data.order_id);
                        break;
                }

            }
        });
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the review or logistics screen turns on the refresh state;
        // any other result leaves the list as it is.
        if (requestCode == CommonConstants.REQUEST_CODE.COMMENT && resultCode == Activity.RESULT_OK) {
            setRefreshing(true);
        }else if (requestCode== CommonConstants.REQUEST_CODE.LOGISTICSDETAIL&&resultCode== Activity.RESULT_OK){
            setRefreshing(true);
        }
    }

    /**
     * Refresh and load-more send the same request, built from the tab type alone, with no page
     * number passed from here.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        loadMyAllDeal();
    }

    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        loadMyAllDeal();
    }

    @Override
    public void onNetSuccess(Object data, Object extra, int requestCode) {

        // The base handler gets the wrapper's list. Page 1 replaces the rows, while later pages
        // are appended and a null list is skipped; a null reply goes to the base handler
        // unchanged.
        if (requestCode == CommonConstants.REQUEST_ID.GETMYALLDEAL) {
            if (data != null) {
                OrderBean orderBean = (OrderBean) data;
                List<OrderBean.ListBean> list = orderBean.list;
                super.onNetSuccess(list, extra, requestCode);
                if (getPage() == 1) {
                    mAdapter.setNewData(list);
                } else if (list != null) {
                    mAdapter.addData(list);
                }
            } else {
                super.onNetSuccess(data, extra, requestCode);
            }
        } else if (requestCode==CommonConstants.REQUEST_ID.CANCLEORDER){
            // Cancel and receipt successes reload the list directly, while a confirmSend success
            // goes through setRefreshing instead.
            dissmissLoadingDialog();
            ToastUtil.showToast(mContext, "取消订单成功");
            loadMyAllDeal();
        }else if (requestCode == CommonConstants.REQUEST_ID.CONFIRMGOODS) {
            dissmissLoadingDialog();
            ToastUtil.showToast(mContext, "收货成功");
            loadMyAllDeal();
        }else if (requestCode==CommonConstants.REQUEST_ID.CONFIRMSEND){
            dissmissLoadingDialog();
            setRefreshing(true);
        }


    }


    @Override
    public void onError(ExceptionHandle.ResponeThrowable error, int requestCode) {
        super.onError(error, requestCode);
        // Only a failed list load shows the network-error layout. A failed action just closes the
        // loading dialog, and CONFIRMSEND alone also shows the server's error message.
        if (requestCode == CommonConstants.REQUEST_ID.GETMYALLDEAL) {
            showTypeLayout(ErrorLayout.TYPE_NET_ERROR);
        } else if (requestCode==CommonConstants.REQUEST_ID.CANCLEORDER){
            dissmissLoadingDialog();
        }else if (requestCode == CommonConstants.REQUEST_ID.CONFIRMGOODS) {
            dissmissLoadingDialog();
        }else if (requestCode==CommonConstants.REQUEST_ID.CONFIRMSEND){
            dissmissLoadingDialog();
            ToastUtil.showToast(getActivity(),error.message);
        }

    }

    @Override
    protected void onNetErrorByRetry() {
        // Reloads the current tab when the error layout's retry is used.
        super.onNetErrorByRetry();
        loadMyAllDeal();
    }


    @Override
    public IPresenter createPresenter() {
        // The null check stops repeated calls from building a second presenter.
        if (mIMinePresenter == null) {
            mIMinePresenter = new MinePresenterImpl(this);
        }
        return mIMinePresenter;
    }

    private void loadMyAllDeal() {
        // Does nothing before createPresenter has run. The type string goes both into the request
        // body and to the presenter as a separate argument.
        if (mIMinePresenter != null) {
            String type = getConvertIndexToType();
            RequestBody requestBody = OrderRequestBody.getMyOrdertRequestBody(type);
            mIMinePresenter.getMyAllDeal(requestBody, type);
        }
    }

    /**
     * 取消订单
     */
    private void cancelOrder(String order_no) {
        // Shows the loading dialog that the CANCLEORDER reply or error later closes.
        showLoadingDialog();
        if (mIMinePresenter != null) {
            mIMinePresenter.cancleOrder(order_no);
        }
    }

    /**
     * 收货
     */
    private void confirmGoods(String order_id) {
        // Shows the loading dialog that the CONFIRMGOODS reply or error later closes.
        showLoadingDialog();
        if (mIMinePresenter != null) {
            mIMinePresenter.confirmGoods(order_id);
        }
    }


    /**
     * Tab 0 gives "-1", tabs 1 and 2 give "0" and "1", tabs 3 and 4 keep their own number, and any
     * other value falls back to "-1", so no tab yields "2".
     */
    private String getConvertIndexToType() {
        if (mIndex == 0) {
            return "-1";
        } else if (mIndex == 1) {
            return "0";
        } else if (mIndex == 2) {
            return "1";
        } else if (mIndex == 3) {
            return "3";
        } else if (mIndex == 4) {
            return "4";
        }
        return "-1";

    }


}
