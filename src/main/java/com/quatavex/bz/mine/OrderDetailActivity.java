/*
 * Shows one order's details. onCreate reads the order id from the launching intent and asks the
 * presenter for the detail; updateView then passes the reply to updateOrderDetailView, which fills
 * the header, goods list, prices and the sections that depend on status. The last reply is kept in
 * mOrderDetailBean, which the click handlers read and which also tells a first load from a reload
 * when the list listeners are attached. Cancelling shows a loading dialog that both the success
 * and error callbacks dismiss. A successful cancel, a network error and the end of the payment
 * countdown each reload the detail.
 */
package com.quatavex.bz.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.CustomCountDownTimer;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quatavex.bz.R;
import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.base.BaseErrorLayoutActivity;
import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.goods.GoodsDetailActivity;
import com.quatavex.bz.mine.adapter.MyAllDealAdapter;
import com.quatavex.bz.mine.bean.OrderBean;
import com.quatavex.bz.mine.bean.OrderDetailBean;
import com.quatavex.bz.mine.presenter.MinePresenterImpl;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.order.PayOrderActivity;
import com.quatavex.bz.web.NormalWebActivity;
import com.quatavex.bz.widget.NetRoundImageView;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;
import com.dramero.commonlib.utils.ToastUtil;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseErrorLayoutActivity  implements Initable {

    /**
     * Intent extra key: invoke stores the order id under it and initView reads it back.
     */
    public static final String ORDER_ID = "order_id";
    @BindView(R.id.btn_logistics_check)
    SuperButton mBtnLogisticsCheck;
    @BindView(R.id.cdv_clock)
    CountdownView mCdvClock;
    @BindView(R.id.tv_order_status)
    TextView mTvOrderStatus;
    @BindView(R.id.tv_cabinet_number)
    TextView mTvCabinetNumber;
    @BindView(R.id.tv_cabinet_address)
    TextView mTvCabinetAddress;
    @BindView(R.id.rv_goods_info)
    RecyclerView mRvGoodsInfo;
    @BindView(R.id.tv_sum_price)
    TextView mTvSumPrice;
    @BindView(R.id.tv_express_price)
    TextView mTvExpressPrice;
    @BindView(R.id.tv_coupon_number)
    TextView mTvCouponNumber;
    @BindView(R.id.tv_pay_final_price)
    TextView mTvPayFinalPrice;
    @BindView(R.id.tv_pay_final_price_2)
    TextView mTvPayFinalPrice2;
    @BindView(R.id.tv_delete_order)
    TextView mTvDeleteOrder;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_commit_time)
    TextView mTvCommitTime;
    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;
    @BindView(R.id.tv_cancel_order)
    TextView mTvCancelOrder;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.ll_count_down)
    LinearLayout mLlCountDown;
    @BindView(R.id.tv_put_code)
    TextView mTvPutCode;
    @BindView(R.id.ll_put_code)
    LinearLayout mLlPutCode;
    @BindView(R.id.fl_pay_price)
    FrameLayout mFlPayPrice;
    @BindView(R.id.ll_pay_price)
    LinearLayout mLlPayPrice;
    @BindView(R.id.fl_pay_time)
    FrameLayout mFlPayTime;
    @BindView(R.id.fl_pay_type)
    FrameLayout mFlPayType;
    @BindView(R.id.ll_pay)
    LinearLayout mLlPay;
    @BindView(R.id.ll_trade_complete)
    LinearLayout mLlTradeComplete;
    @BindView(R.id.tv_remain_number)
    TextView mTvRemainNumber;
    @BindView(R.id.fl_remain)
    FrameLayout mFlRemain;
    @BindView(R.id.fl_integral)
    FrameLayout mFlIntegral;
    @BindView(R.id.tv_integral_number)
    TextView mTvIntegralNumber;
    @BindView(R.id.tv_pay_type)
    TextView mTvPayType;
    @BindView(R.id.tv_delivery_time)
    TextView mTvDeliveryTime;
    @BindView(R.id.fl_delivery_time)
    FrameLayout mFlDeliveryTime;
    @BindView(R.id.btn_comment_goods)
    SuperButton mBtnCommentGoods;
    @BindView(R.id.btn_buy_again)
    SuperButton mBtnBuyAgain;
    @BindView(R.id.btn_pay_now)
    SuperButton mBtnPayNow;
    @BindView(R.id.btn_request_after_sale)
    SuperButton mBtnRequestAfterSale;
    /**
     * Order id taken from the launching intent. It stays null if the intent carried no such extra.
     */
    private String mOrderId;

    /**
     * Payment countdown. At most one runs, because startCountTime stops the old timer before
     * replacing it, and onDestroy stops it so it no longer ticks or reloads after the screen
     * closes.
     */
    CustomCountDownTimer mCustomCountDownTimer;
    /**
     * Set by createPresenter. loadData calls it without a null check, so it must exist before
     * initData runs.
     */
    MinePresenterImpl mMinePresenter;
    /**
     * Last detail returned, or null before the first reply. The pay and comment buttons read it,
     * and updateOrderDetailView treats null as a first load.
     */
    private OrderDetailBean mOrderDetailBean;


    /**
     * Starts this screen for the given order id, which the new activity picks up in initView.
     */
    public static void invoke(Context context, String order_id) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra(ORDER_ID, order_id);
        context.startActivity(intent);
    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Views are bound before initView and initData touch them. initView must run before
        // initData because loadData sends mOrderId.
        ButterKnife.bind(this);
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        if (mCustomCountDownTimer != null) {
            mCustomCountDownTimer.stop();
        }
        super.onDestroy();
    }

    @Override
    public IPresenter createPresenter() {
        mMinePresenter = new MinePresenterImpl(this);
        return mMinePresenter;
    }

    @Override
    protected void updateView(Object data, Object extraData, int requestId) {
        super.updateView(data, extraData, requestId);
        // Replies are told apart by requestId. A successful cancel closes the dialog opened by
        // cancelOrder and reloads, so the new status is shown.
        if (requestId == CommonConstants.REQUEST_ID.CANCLEORDER) {
            dissmissLoadingDialog();
            loadData();
            ToastUtil.showToast(mContext, "取消订单成功");
        } else if (requestId == CommonConstants.REQUEST_ID.CONFIRMGOODS) {
            dissmissLoadingDialog();
            ToastUtil.showToast(mContext, "收货成功");
        } else if (requestId == CommonConstants.REQUEST_ID.GETORDERDETAIL) {
            // The view is refreshed only for a non-null reply, but the field is assigned after the
            // refresh in either case. As a result, updateOrderDetailView still sees the previous
            // value and can tell a first load from a reload.
            OrderDetailBean orderDetailBean = (OrderDetailBean) data;
            if (orderDetailBean != null) {
                updateOrderDetailView(orderDetailBean);
            }
            mOrderDetailBean = orderDetailBean;

        }
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable responeThrowable, int requestId) {
        super.onError(responeThrowable, requestId);
        // Failed cancel or confirm requests also close the loading dialog, so it does not stay on
        // screen.
        if (requestId == CommonConstants.REQUEST_ID.CANCLEORDER) {
            dissmissLoadingDialog();
        } else if (requestId == CommonConstants.REQUEST_ID.CONFIRMGOODS) {
            dissmissLoadingDialog();
        }
    }

    private void startCountTime(long remainTime) {
        // expire_time is taken as seconds. For example, 90 becomes 90000 ms, counted down in 1000
        // ms ticks, and each tick shows the remaining milliseconds on the clock.
        long times = remainTime * 1000;
        if (mCustomCountDownTimer != null) {
            mCustomCountDownTimer.stop();
        }
        mCustomCountDownTimer = new CustomCountDownTimer(times, 1000) {
            @Override
            public void onTick(long remainTime){
                mCdvClock.updateShow(remainTime);
            }

            @Override
            public void onFinish(){
                // When the countdown reaches zero the detail is reloaded, so the page shows
                // whatever status the server now reports.
                loadData();
            }
        };
        mCustomCountDownTimer.start();
    }

    /**
     * 更新订单详情页
     *
     * @param orderDetailBean
     */
    private void updateOrderDetailView(OrderDetailBean orderDetailBean) {
        mTvOrderStatus.setText(orderDetailBean.status);
        // The countdown row and its timer are used only while the order is waiting for payment.
        if (MyAllDealAdapter.STATUS_PAYING.equals(orderDetailBean.status)) {
            mLlCountDown.setVisibility(View.VISIBLE);
            startCountTime(orderDetailBean.expire_time);
        } else {
            mLlCountDown.setVisibility(View.GONE);
        }
        int accountType = AccountManager.getAccountType();
        // Account type 1 shows the cabinet's province and city with the address below it. If
        // cab_info is null, both texts keep their previous content. Every other account type puts
        // the address in the first line and clears the second.
        if (accountType == 1) {
            if (orderDetailBean.cab_info != null) {
                mTvCabinetNumber.setText(orderDetailBean.cab_info.province + " " + orderDetailBean.cab_info.city);
                mTvCabinetAddress.setText(orderDetailBean.address);
            }
        } else {
            mTvCabinetNumber.setText(orderDetailBean.address);
            mTvCabinetAddress.setText("");
        }
        // Each load builds a new layout manager and adapter, so the list always shows the latest
        // goods_list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRvGoodsInfo.setLayoutManager(linearLayoutManager);
        OrderDetailAdapter orderDetailAdapter = new OrderDetailAdapter(mContext);
        orderDetailAdapter.bindToRecyclerView(mRvGoodsInfo);
        orderDetailAdapter.setNewData(orderDetailBean.goods_list);
        mRvGoodsInfo.setAdapter(orderDetailAdapter);
        mTvPutCode.setText(orderDetailBean.put_code);
        // This listener handles only the after-sale child button; its plain item click is left
        // empty. Both listeners are added on the first load only, as a reload keeps them.
        if (mOrderDetailBean == null) {
        mRvGoodsInfo.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.btn_goods_after_sale:
                        //申请售后
                        OrderBean.GoodsListBean goodsListBean = (OrderBean.GoodsListBean) adapter.getItem(position);
                        if (goodsListBean.is_order_refund == 0) {

                            String url = "https://api.shop.example/order/order-refund.html?id=" + AccountManager.getAccountBean().id + "&token=" +AccountManager.getToken();
                            NormalWebActivity.invoke(mContext,url , false, "申请售后");
                        }
                        break;
                }

            }
        });
        // A plain tap on a row opens the goods detail for that row's goods_id.
        mRvGoodsInfo.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderBean.GoodsListBean goodsListBean = (OrderBean.GoodsListBean) adapter.getItem(position);
                GoodsDetailActivity.invoke(mContext, goodsListBean.goods_id);
            }
        });
        }
        // Prices are BigDecimal values trimmed of trailing zeros and printed without an exponent
        // before being put into price_str. For example, 12.50 becomes "12.5" and 100.00 becomes
        // "100".
        mTvSumPrice.setText(mContext.getString(R.string.price_str, orderDetailBean.total_price.stripTrailingZeros().toPlainString()));
        mTvExpressPrice.setText(mContext.getString(R.string.price_str, orderDetailBean.express_price.stripTrailingZeros().toPlainString()));
        mTvCouponNumber.setText(mContext.getString(R.string.price_str, orderDetailBean.coupon_sub_price.stripTrailingZeros().toPlainString()));
        mTvOrderNumber.setText(orderDetailBean.order_no);
        mTvCommitTime.setText(orderDetailBean.addtime);
        mTvPayTime.setText(orderDetailBean.addtime);
        mTvPayFinalPrice.setText(mContext.getString(R.string.price_str, orderDetailBean.pay_price.stripTrailingZeros().toPlainString()));
        mTvPayFinalPrice2.setText(mContext.getString(R.string.price_str, orderDetailBean.pay_price.stripTrailingZeros().toPlainString()));
        if (TextUtils.isEmpty(orderDetailBean.content)) {
            mFlContent.setVisibility(View.GONE);
        } else {
            mFlContent.setVisibility(View.VISIBLE);
            mTvContent.setText(orderDetailBean.content);
        }
        // The balance deduction is prefixed with a minus sign and passed to price_str as it is,
        // without trimming.
        mTvRemainNumber.setText("-" + mContext.getString(R.string.price_str, orderDetailBean.use_ye_money));
        // The points deduction is written only when both integral and forehead exist; otherwise
        // the text from an earlier load stays.
        if (orderDetailBean.integral != null && orderDetailBean.integral.forehead!=null) {
            mTvIntegralNumber.setText("-" + mContext.getString(R.string.price_str, orderDetailBean.integral.forehead.stripTrailingZeros().toPlainString()));
        }
        mTvPayType.setText(orderDetailBean.pay_type_text);
        mTvDeliveryTime.setText(orderDetailBean.service_day + " " + orderDetailBean.service_time);
        // Each flag compares the status string with one constant from MyAllDealAdapter. The
        // confirm flag covers both the confirming and the sending states.
        boolean isPaying = MyAllDealAdapter.STATUS_PAYING.equals(orderDetailBean.status);
        boolean isConfirm = MyAllDealAdapter.STATUS_CONFIRMING.equals(orderDetailBean.status) || MyAllDealAdapter.STATUS_SENDING.equals(orderDetailBean.status);
        boolean isCommented = MyAllDealAdapter.STATUS_COMMENTING.equals(orderDetailBean.status);
        boolean isComplete = MyAllDealAdapter.STATUS_COMPELETED.equals(orderDetailBean.status);
        boolean canGetGoods = MyAllDealAdapter.STATUS_GETING.equals(orderDetailBean.status);
        // The put code and the trade-complete section show for pick-up, completed and commented
        // orders. The paid price, time and type rows show for confirming or sending orders. The
        // pay bar and the price to pay show only while paying.
        mLlPutCode.setVisibility(canGetGoods || isComplete || isCommented ? View.VISIBLE : View.GONE);
        mFlPayPrice.setVisibility(isConfirm ? View.VISIBLE : View.GONE);
        mFlPayTime.setVisibility(isConfirm ? View.VISIBLE : View.GONE);
        mFlPayType.setVisibility(isConfirm ? View.VISIBLE : View.GONE);
        mLlPay.setVisibility(isPaying ? View.VISIBLE : View.GONE);
        mLlPayPrice.setVisibility(isPaying ? View.VISIBLE : View.GONE);
        mLlTradeComplete.setVisibility(canGetGoods || isComplete || isCommented ? View.VISIBLE : View.GONE);
        // The comment and after-sale buttons are hidden whatever the status.
        mBtnCommentGoods.setVisibility(View.GONE);
        mBtnRequestAfterSale.setVisibility(View.GONE);
    }


    @Override
    protected void onNetError() {
        super.onNetError();
        // On a network error the same detail request is sent again.
        loadData();

    }

    private void loadData() {
        // Requests the detail for mOrderId with the current token. The reply arrives in updateView
        // as GETORDERDETAIL, or in onError.
        mMinePresenter.getOrderDetail(mOrderId, AccountManager.getToken());
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // Without an intent, mOrderId stays null and that null is what loadData sends.
        if (intent != null) {
            mOrderId = intent.getStringExtra(ORDER_ID);
        }
    }

    @Override
    public void initData() {
        loadData();
        setMiddleTitle("订单详情");
    }

    @Override
    public void initListener() {

    }

    @OnClick({R.id.tv_cancel_order,R.id.btn_comment_goods, R.id.btn_buy_again, R.id.btn_pay_now, R.id.btn_request_after_sale, R.id.btn_logistics_check, R.id.tv_delete_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_comment_goods:
                // Builds a ListBean from the loaded order's id and goods. The tap does nothing
                // before the first reply.
                if (mOrderDetailBean != null) {
                    OrderBean.ListBean listBean = new OrderBean.ListBean();
                    listBean.order_id=mOrderDetailBean.order_id;
                    listBean.goods_list=mOrderDetailBean.goods_list;
                    CommentActivity.invoke(mContext, listBean);
                }
                break;
            case R.id.btn_pay_now://支付
                if (mOrderDetailBean != null) {
                    // Pay passes the same trimmed pay_price that the page displays.
                    PayOrderActivity.invoke(mContext, mOrderId,mOrderDetailBean.pay_price.stripTrailingZeros().toPlainString());
                }
                break;

            case R.id.tv_cancel_order:
                    // Opens the loading dialog and sends the cancel request. The result comes back
                    // through updateView or onError.
                    cancelOrder(mOrderId);
                    break;
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Renders each OrderBean.GoodsListBean of the order as an item_goods_order row.
     */
    public class OrderDetailAdapter extends QuickAdapter<OrderBean.GoodsListBean, OrderDetailAdapter.OrderDetailHolder> {

        private Context mContext;

        public OrderDetailAdapter(Context context) {
            super(R.layout.item_goods_order);
            this.mContext = context;
        }

        @Override
        protected void convert(OrderDetailHolder helper, OrderBean.GoodsListBean item) {
            // Fills one row with the image, name, total price and quantity, shown as "x" plus num.
            helper.mIvGoodsLogo.setImageUrl(item.goods_pic);
            helper.mTvName.setText(item.getGoods_name());
            // INVISIBLE rather than GONE, so the description keeps its space in the row layout.
            helper.mTvDesc.setVisibility(View.INVISIBLE);
            helper.mTvPrice.setText(mContext.getString(R.string.price_str, item.total_price));
            helper.mTvCount.setText("x" + item.num);
            //设置售后按钮状态
            if (item.order_refund_enable == 0) {
                //不能申请售后
                helper.mBtnGoodsAfterSale.setVisibility(View.GONE);
            } else {
                //可以申请售后
                helper.mBtnGoodsAfterSale.setVisibility(View.VISIBLE);

                // Once after-sale is enabled, the label depends on whether a refund was already
                // requested: 0 means not yet.
                if (item.is_order_refund == 0) {
                    //未申请
                    helper.mBtnGoodsAfterSale.setText("申请售后");

                } else {
                    //已申请
                    helper.mBtnGoodsAfterSale.setText("已申请售后");

                }

            }

        }

        /**
         * Row holder whose view fields are filled by its own bind call in the constructor.
         */
        public class OrderDetailHolder extends BaseViewHolder {
            @BindView(R.id.iv_goods_logo)
            NetRoundImageView mIvGoodsLogo;
            @BindView(R.id.tv_name)
            TextView mTvName;
            @BindView(R.id.tv_count)
            TextView mTvCount;
            @BindView(R.id.tv_desc)
            TextView mTvDesc;
            @BindView(R.id.tv_price)
            TextView mTvPrice;
            @BindView(R.id.btn_goods_after_sale)
            SuperButton mBtnGoodsAfterSale;

            public OrderDetailHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
                // Registers the after-sale button for child clicks, so taps on it reach the
                // onItemChildClick listener attached in updateOrderDetailView.
                addOnClickListener(R.id.btn_goods_after_sale);

            }
        }
    }


    private void cancelOrder(String orderId) {
        // The dialog opens before the request and is dismissed when the CANCLEORDER reply reaches
        // updateView or onError.
        showLoadingDialog();
        if (mMinePresenter != null) {
            mMinePresenter.cancleOrder(orderId);
        }
    }

}
