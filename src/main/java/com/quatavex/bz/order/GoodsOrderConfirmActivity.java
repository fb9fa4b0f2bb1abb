/*
 * Shows an order confirmation screen for the ids and attributes passed in the launching Intent,
 * where the user picks a delivery cabinet or address, a delivery slot, a coupon, and balance and
 * points use, then submits the order. On start it requests an order preview and delivery slots
 * back to back. The preview fills the goods list and local totals and then starts a price
 * calculation through OrderPresenterImpl.submitJs, whose reply becomes the price the order is
 * submitted with. Every server reply comes back through onNetSuccess or onError, told apart by a
 * request flag. After a successful submit, a nonzero total opens the payment screen, while a zero
 * total pays from balance and opens the result screen.
 */
package com.quatavex.bz.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;
import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.base.BaseErrorLayoutActivity;
import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.mine.bean.CouponBean;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.order.adapter.OrderConfirmAdapter;
import com.quatavex.bz.order.bean.CabinetBean;
import com.quatavex.bz.order.bean.DeliveryTimeBean;
import com.quatavex.bz.order.bean.OrderPreviewBean;
import com.quatavex.bz.order.bean.OrderSubmitBean;
import com.quatavex.bz.order.bean.SubmitJSBean;
import com.quatavex.bz.order.presenter.OrderPresenterImpl;
import com.quatavex.bz.order.service.OrderRequestBody;
import com.quatavex.bz.shopingCart.dialog.DeliveryTimeDialog;
import com.quatavex.bz.widget.roundwidget.RoundFrameLayout;
import com.quatavex.bz.widget.ErrorLayout;
import com.dramero.commonlib.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 商品提交订单界面
 */

public class GoodsOrderConfirmActivity extends BaseErrorLayoutActivity implements Initable {
    /**
     * Intent extra keys written by the invoke methods and read back by parseIntent; the values
     * they carry are forwarded unchanged to the preview and submit request bodies.
     */
    public static final String CARDIDS = "cardids";
    public static final String ATTRS = "attrs";
    /**
     * Defaults to empty, but parseIntent replaces both with whatever getStringExtra returns, which
     * is null when the extra was never put, as with the one-argument invoke.
     */
    private String mCardIds = "";
    private String mAttrs = "";
    @BindView(R.id.rv_goods_info)
    RecyclerView mRvGoodsInfo;
    @BindView(R.id.tv_deliver_price)
    TextView mTvDeliverPrice;
    @BindView(R.id.tv_left_money)
    TextView mTvLeftMoney;
    @BindView(R.id.cb_user_money)
    CheckBox mCbUserMoney;
    @BindView(R.id.cb_user_integral)
    CheckBox mCbUserIntegral;
    @BindView(R.id.tv_coupon_number)
    TextView mTvCouponNumber;
    @BindView(R.id.et_customer_msg)
    EditText mEtCustomerMsg;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_sum_price)
    TextView mTvSumPrice;
    @BindView(R.id.btn_submit_order)
    SuperButton mBtnSubmitOrder;
    @BindView(R.id.fl_coupon)
    FrameLayout mFlCoupon;
    @BindView(R.id.ll_cabinet_address)
    LinearLayout mLlCabinetAddress;
    @BindView(R.id.tv_cabinet_number)
    TextView mTvCabinetNumber;
    @BindView(R.id.tv_cabinet_address)
    TextView mTvCabinetAddress;
    OrderPresenterImpl mOrderPresenter;
    @BindView(R.id.tv_goods_info_title)
    TextView mTvGoodsInfoTitle;
    @BindView(R.id.tv_price_title)
    TextView mTvPriceTitle;
    /**
     * Result of the submit-preview request, set only in the SUBMITPREVIEW branch of onNetSuccess;
     * loadPayPrice, updatePayPrice, submitOrder and the address tap handling all read it.
     */
    OrderPreviewBean mOrderPreviewBean;
    @BindView(R.id.fl_delivery_time)
    RoundFrameLayout mFlDeliveryTime;
    @BindView(R.id.tv_delivery_time)
    TextView mTvDeliveryTime;
    @BindView(R.id.tv_cabinet_tip)
    TextView mTvCabinetTip;
    @BindView(R.id.tv_integral)
    TextView mTvIntegral;
    /**
     * Delivery cabinet for account type 1, taken from the preview's old_address, from the first
     * entry of a cabinet list or from the search screen result; its id goes into both the price
     * calculation and the order.
     */
    CabinetBean.ListBean mCurrCabinet ;
    /**
     * Coupon returned by the coupon picker; its user_coupon_id is sent with the price calculation
     * and the order, or an empty string when none is picked.
     */
    private CouponBean.ListBean mCouponBean;
    /**
     * Delivery slot in use, preset to the first slot when the slot reply arrives and replaced from
     * the dialog; submitOrder stops while it is null.
     */
    DeliveryTimeBean.ListBeanApp mDeliveryListBean;
    /**
     * Latest price calculation reply, null until the first SUBMITJS success; submitOrder waits for
     * it because the order carries its pay_ment and the post-submit branch uses its total_price.
     */
    private SubmitJSBean mSubmitJSBean;
    /**
     * Full slot data for the dialog, kept even when it has no slots; the dialog opens only once
     * this is non-null.
     */
    DeliveryTimeBean mDeliveryTimeBean;

    /**
     * Starts the screen with only the card ids; ATTRS is left out of the Intent.
     */
    public static void invoke(Context context, String cardIds) {
        Intent intent = new Intent(context, GoodsOrderConfirmActivity.class);
        intent.putExtra(CARDIDS, cardIds);
        context.startActivity(intent);
    }

    public static void invoke(Context context, String cardIds, String attrs) {
        Intent intent = new Intent(context, GoodsOrderConfirmActivity.class);
        intent.putExtra(CARDIDS, cardIds);
        intent.putExtra(ATTRS, attrs);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Views are bound before initView and initListener touch them, and initData runs last
        // because it fires the requests whose replies write into those views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_order);
        ButterKnife.bind(this);
        initView();
        initListener();
        initData();
    }

    @OnClick({R.id.fl_delivery_time, R.id.btn_submit_order, R.id.fl_coupon, R.id.ll_cabinet_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit_order:
                submitOrder();
                break;
            case R.id.fl_coupon:
                // The coupon list is handed over through a static setter before launch, so the
                // picker opens only when the preview offered at least one coupon; a result under
                // CURRENT_COUPON_CODE is read in onActivityResult.
                if (mOrderPreviewBean != null
                        && mOrderPreviewBean.coupon_list != null
                        && mOrderPreviewBean.coupon_list.size() > 0) {
                    SelectCouponActivity.setData(mOrderPreviewBean.coupon_list);
                    SelectCouponActivity.invoke(this);
                }
                break;
            case R.id.ll_cabinet_address:
                // Account type 1 picks a cabinet in the search screen, seeded with the current
                // one. Other account types can only open the company address form while the
                // preview reports no saved address (is_have_address 0); with an address on file
                // the tap does nothing.
                if (AccountManager.getAccountType()== 1) {
                    SearchAddressActivity.invoke(this,mCurrCabinet);
                }else{
                    if (mOrderPreviewBean.is_have_address  == 0){
                        CompanyAddressActivity.invoke(this,CommonConstants.REQUEST_CODE.ADDRESS_SAVE);
                    }
                }
                break;
            case R.id.fl_delivery_time:
                // The dialog is available only after the delivery slot reply. On a pick the chosen
                // slot is marked selected, the previous one is unmarked, and the label and
                // mDeliveryListBean are updated; no new price calculation is requested.
                if (mDeliveryTimeBean != null){
                    DeliveryTimeDialog dialog = new DeliveryTimeDialog(mContext);
                    dialog.setData(mDeliveryTimeBean);
                    dialog.show();
                    dialog.setISelectDeliveryTime(new DeliveryTimeDialog.ISelectDeliveryTime() {
                        @Override
                        public void onSelectedTime(DeliveryTimeBean.ListBeanApp listBeanApp) {
                            listBeanApp.isSelected = true;
                            if (mDeliveryListBean != null){
                                mDeliveryListBean.isSelected = false;
                            }
                            mTvDeliveryTime.setText(listBeanApp.getDeliveryTime());
                            mDeliveryListBean = listBeanApp;
                        }
                    });
                }
                break;
        }


    }

    /**
     * Checks in order an address for the account type, a delivery slot and a finished price
     * calculation, showing a toast and stopping at the first gap. The loading dialog shown next is
     * closed in the SUBMITORDER branch of onNetSuccess or in onError.
     */
    private void submitOrder() {
        if (AccountManager.getAccountType() == 1){
            if (mCurrCabinet == null){
                ToastUtil.showToast(this,"请选择收货地址!");
                return;
            }
        }else{
            if (mOrderPreviewBean.address == null){
                ToastUtil.showToast(this,"请选择收货地址!");
                return;
            }
        }
        if (mDeliveryListBean == null) {
            ToastUtil.showToast(this,"请选择配送时间!");
            return;
        }
        if (mSubmitJSBean == null) {
            ToastUtil.showToast(this,"请等待价格计算完成!");
            return;
        }
        showLoadingDialog("订单提交中...");
        if (mOrderPresenter != null) {
            String attr = mAttrs;
            String cardIds = mCardIds;
            String id = "";
            String address_id = "";
            // Only one of id and address_id is filled: the cabinet id for account type 1, the
            // preview address id otherwise; the other stays an empty string.
            if (AccountManager.getAccountType()== 1) {
                id = mCurrCabinet.id;
            }else{
                address_id = mOrderPreviewBean.address.id;
            }
            String deliverTimeType = "";
            String deliveryTime = "";
            // The slot's next_day_date is sent as the time type and its id as the delivery time.
            if (mDeliveryListBean != null) {
                deliverTimeType = mDeliveryListBean.next_day_date;
                deliveryTime = mDeliveryListBean.id;
            }
            // Integral and balance flags use 1 for checked and 2 for unchecked, matching
            // loadPayPrice. pay_ment comes from the latest price calculation.
            RequestBody body = OrderRequestBody.getSubmitOrderRequestBody(
                    attr,
                    cardIds,
                    id,
                    deliverTimeType,
                    deliveryTime,
                    mCouponBean!= null?mCouponBean.user_coupon_id:"",
                    mEtCustomerMsg.getText().toString(),
                    mCbUserIntegral.isChecked()?1:2,
                    mCbUserMoney.isChecked()?1:2,
                    mSubmitJSBean != null ?mSubmitJSBean.pay_ment:0,
                    address_id
                    );
            mOrderPresenter.submitOrder("api/order/submit",body);
        }
    }

    @Override
    public void initData() {
        // The cabinet area starts in its empty state and the delivery label shows a prompt until
        // the replies arrive. The null is cast to CabinetBean.ListBean so the compiler can choose
        // between the two updateCabinetView overloads.
        parseIntent();
        loadData();
        updateCabinetView((CabinetBean.ListBean) null);
        mTvDeliveryTime.setText("请选择配送时间!");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch acts only on RESULT_OK with non-null data. A new cabinet carries its own
        // freight and minimum price, which are copied into the preview so later free-delivery
        // checks use them, and then the price is recalculated.
        if (requestCode == CommonConstants.REQUEST_CODE.SEARCH_ADDRESS && resultCode == RESULT_OK) {
            if (data != null) {
                CabinetBean.ListBean listBean = (CabinetBean.ListBean) data.getSerializableExtra("address");
                mCurrCabinet = listBean;
                updateCabinetView(listBean);
                mOrderPreviewBean.freight = listBean.freight;
                mOrderPreviewBean.low_price = listBean.low_price;
                loadPayPrice();
            }
        }else if (requestCode ==  CommonConstants.REQUEST_CODE.CURRENT_COUPON_CODE && resultCode == RESULT_OK){
            if (data != null){
                CouponBean.ListBean couponBean = (CouponBean.ListBean) data.getSerializableExtra("current_coupon");
                // The label shows the coupon's discount as a double, so a sub_price of 5.00 reads
                // 减5.0元; the price is then recalculated with the coupon id.
                if (couponBean != null ){
                    mCouponBean = couponBean;
                    mTvCouponNumber.setText("减"+mCouponBean.sub_price.doubleValue()+"元");
                    loadPayPrice();
                }
            }
        }else if (requestCode == CommonConstants.REQUEST_CODE.ADDRESS_SAVE && resultCode == RESULT_OK){
            if (data != null){
                // After the company address form returns OK, the whole preview is reloaded so its
                // address and is_have_address reflect the new state.
                loadData();
            }
        }
    }

    /**
     * Issues the preview and delivery slot requests back to back; their replies are handled in
     * onNetSuccess under SUBMITPREVIEW and DELIVERYTIME.
     */
    private void loadData() {
        mOrderPresenter.submitPreview("api/order/submit-preview", OrderRequestBody.getSubmitPreviewRequestBody(mAttrs,mCardIds));
        getDeliveryTime();
    }

    /**
     * Pays the order from balance; reached only when the calculated total is zero, with the reply
     * handled under PAYDATA.
     */
    private void payData(String orderId) {
        mOrderPresenter.payData(orderId,"BALANCE_PAY");
    }

    private void getDeliveryTime() {
        mOrderPresenter.getDeliveryTime();
    }

    @Override
    public void onNetSuccess(Object t, Object msg, int flag) {
        // Dispatches each successful reply by its request flag, casting t to the bean type that
        // flag implies.
        if (flag == CommonConstants.REQUEST_ID.SUBMITPREVIEW){
            if (t == null){
                showTypeLayout(ErrorLayout.TYPE_EMPTY);
                return;
            }
            // The preview is stored before updateGoodsOrderView and loadPayPrice run, because both
            // read mOrderPreviewBean.
            OrderPreviewBean bean = (OrderPreviewBean) t;
            mOrderPreviewBean = bean;
            updateGoodsOrderView(bean);
            loadPayPrice();
            showTypeLayout(ErrorLayout.TYPE_SUCCESS);
        }else if (flag == CommonConstants.REQUEST_ID.LOADCABINETLIST){
            // Takes the first cabinet of the list as the current one, or shows the tip when the
            // list is empty.
            CabinetBean bean = (CabinetBean) t;
            updateCabinetView(bean);
        }else if (flag == CommonConstants.REQUEST_ID.SUBMITORDER){
            OrderSubmitBean orderSubmitBean = (OrderSubmitBean) t;
            // Once a calculated price is present, a total of exactly zero skips the payment screen
            // and pays straight from balance.
            dissmissLoadingDialog();
            // Example: a calculated total of 20.00 opens PayOrderActivity with "20" and closes
            // this screen, while a total of 0 keeps the screen open until the PAYDATA reply.
            if (mSubmitJSBean != null ) {
                if (mSubmitJSBean.total_price.doubleValue() != 0){
                    PayOrderActivity.invoke(this,orderSubmitBean.order_id,mSubmitJSBean.total_price.stripTrailingZeros().toPlainString());
                    ToastUtil.showToast(mContext,"提交订单成功");
                    finishActvitiy();
                }else{
                    payData(orderSubmitBean.order_id);
                }
            }
        }else if (flag == CommonConstants.REQUEST_ID.PAYDATA){
            dissmissLoadingDialog();
            // The result screen gets the sum exactly as displayed, including the price_str
            // formatting.
            PayResultActivity.invoke(this,5,mTvSumPrice.getText().toString());
            ToastUtil.showToast(mContext,"支付成功");
            finishActvitiy();
        }else if (flag == CommonConstants.REQUEST_ID.DELIVERYTIME){
            DeliveryTimeBean bean = (DeliveryTimeBean) t;
            if (bean != null){
                // parseData runs before list2 is read. The first slot is preselected so the order
                // can be submitted without opening the dialog.
                bean.parseData();
                if (bean.list2 != null && bean.list2.size()>0){
                    DeliveryTimeBean.ListBeanApp listBeanApp = bean.list2.get(0);
                    listBeanApp.isSelected = true;
                    mTvDeliveryTime.setText(listBeanApp.getDeliveryTime());
                    mDeliveryListBean = listBeanApp;
                }
                mDeliveryTimeBean = bean;
            }

        }else if (flag== CommonConstants.REQUEST_ID.SUBMITJS){
            dissmissLoadingDialog();
            // Storing the reply unlocks submitOrder; a null reply leaves the previous result and
            // displays unchanged.
            if (t != null ) {
                SubmitJSBean submitJSBean = (SubmitJSBean) t;
                mSubmitJSBean = submitJSBean;
                updatePayPrice(submitJSBean);
            }
        }
    }

    /**
     * Redraws the delivery fee, balance row and sum after a price calculation. Delivery is free
     * only when the goods total is strictly above low_price: with low_price 49, a total of 49.01
     * shows 0 and a total of 49 shows the freight.
     */
    private void updatePayPrice(SubmitJSBean submitJSBean) {
        if (mOrderPreviewBean.total_price.compareTo(mOrderPreviewBean.low_price) == 1){
            mTvDeliverPrice.setText(mContext.getString(R.string.price_str,"0"));
        }else{
            mTvDeliverPrice.setText(mContext.getString(R.string.price_str,mOrderPreviewBean.freight.stripTrailingZeros().toPlainString()));
        }
        if (mOrderPreviewBean.money == null){
            mTvLeftMoney.setText("暂无余额");
            mCbUserMoney.setEnabled(false);
        }
        // The balance checkbox is enabled only for a non-null, nonzero balance; the label then
        // shows the yedk_money deduction from the calculation next to the current balance.
        if (mOrderPreviewBean.money != null  && mOrderPreviewBean.money.doubleValue() != 0){
            mCbUserMoney.setEnabled(true);
            mTvLeftMoney.setText("余额抵扣"+submitJSBean.yedk_money.stripTrailingZeros().toPlainString()+"元"+"(当前余额"+mOrderPreviewBean.money+"元"+")");
        }else{
            mTvLeftMoney.setText("暂无余额");
            mCbUserMoney.setEnabled(false);
        }
        // The sum now comes from the server's total_price, replacing the local estimate shown by
        // updateGoodsOrderView.
        mTvSumPrice.setText(mContext.getString(R.string.price_str,submitJSBean.total_price));

    }

    /**
     * Requests a price calculation from the current selections: the balance and points flags
     * become 1 when checked and 2 when not, while the points threshold, points amount, cabinet id,
     * goods total and coupon id are sent as strings, empty when absent. The reply lands in the
     * SUBMITJS branch.
     */
    private void loadPayPrice() {
        String style;
        String use_integral;
        if ( mCbUserMoney.isChecked()){
            style = "1";
        }else{
            style = "2";
        }
        if ( mCbUserIntegral.isChecked()){
            use_integral = "1";
        }else{
            use_integral = "2";
        }
        // Expects mOrderPreviewBean to be set, so this runs only after a
        // successful preview. stripTrailingZeros alone can give "1E+2" for 100; toPlainString
        // keeps it as "100", and 12.50 becomes "12.5".
        String condition = "";
        String integral = "";
        if (mOrderPreviewBean.integral != null){
            condition = mOrderPreviewBean.integral.forehead.stripTrailingZeros().toPlainString();
            integral = mOrderPreviewBean.integral.forehead_integral.stripTrailingZeros().toPlainString();
        }
        String id = "";
        if (mCurrCabinet != null){
            id = mCurrCabinet.id;
        }
        String amount = mOrderPreviewBean.total_price.stripTrailingZeros().toPlainString();
        String user_coupon_id = "";
        if (mCouponBean != null){
            user_coupon_id = mCouponBean.user_coupon_id;
        }
        mOrderPresenter.submitJs(Integer.valueOf(style),Integer.valueOf(use_integral),condition,integral,id,amount,user_coupon_id);
    }

    private void updateGoodsOrderView(OrderPreviewBean bean) {
        // A new adapter and layout manager are attached on each call, so a reloaded preview
        // replaces the goods list rather than adding to it.
        if (bean != null ) {
            List<OrderPreviewBean.ListBean> list = bean.list;
            OrderConfirmAdapter adapter = new OrderConfirmAdapter(mContext);
            adapter.bindToRecyclerView(mRvGoodsInfo);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            mRvGoodsInfo.setLayoutManager(manager);
            mRvGoodsInfo.setAdapter(adapter);
            adapter.setNewData(list);
            if (bean.getCouponCount() <= 0){
                mTvCouponNumber.setText("无可用优惠券");
            }else {
                mTvCouponNumber.setText(bean.getCouponCount()+"张可用");
            }
            // The fee set here is overwritten right away by the free-delivery check below, which
            // uses the same strict greater-than rule as updatePayPrice.
            mTvDeliverPrice.setText(mContext.getString(R.string.price_str,bean.freight.stripTrailingZeros().toPlainString()));
            if (bean.total_price.compareTo(mOrderPreviewBean.low_price) == 1){
                mTvDeliverPrice.setText(mContext.getString(R.string.price_str,"0"));
            }else{
                mTvDeliverPrice.setText(mContext.getString(R.string.price_str,mOrderPreviewBean.freight.stripTrailingZeros().toPlainString()));
            }
            mTvPrice.setText(mContext.getString(R.string.price_str,bean.total_price.stripTrailingZeros().toPlainString()));
            // Local estimate of the sum until the calculation reply arrives: with a total of 30,
            // low_price 49 and freight 5 it shows 35, and with a total of 60 it shows 60.
            BigDecimal purchasMoney ;
            if (bean.total_price.compareTo(bean.low_price) == 1){
                purchasMoney = bean.total_price;
            }else{
                purchasMoney = bean.total_price.add(bean.freight);
            }
            mTvSumPrice.setText(mContext.getString(R.string.price_str,purchasMoney.stripTrailingZeros().toPlainString()));
            // Points can be used only when the preview offers a nonzero forehead_integral; the
            // label then names that many points and the forehead amount they cover.
            if ( bean.integral != null && bean.integral.forehead_integral.doubleValue() != 0 ){
                mCbUserIntegral.setEnabled(true);
                mTvIntegral.setText("使用"+bean.integral.forehead_integral+"积分抵扣"+bean.integral.forehead+"元");
            }else {
                mTvIntegral.setText("暂无积分");
                mCbUserIntegral.setEnabled(false);
            }
            // Account type 2 shows the preview's saved address directly, while account type 1
            // adopts the previously used cabinet from old_address as mCurrCabinet.
            if (bean.is_have_address == 1 && AccountManager.getAccountType() == 2 && bean.address != null){
                mTvCabinetNumber.setVisibility(View.VISIBLE);
                mTvCabinetAddress.setVisibility(View.VISIBLE);
                mTvCabinetTip.setVisibility(View.INVISIBLE);
                mTvCabinetNumber.setText(bean.address.province+" "+bean.address.city+" "+bean.address.district);
                mTvCabinetAddress.setText(bean.address.detail);
            }else if (bean.is_have_address == 1 && AccountManager.getAccountType() == 1 && bean.old_address != null){
                mCurrCabinet = bean.old_address;
                updateCabinetView(mCurrCabinet);
            }
        }else{
            showTypeLayout(ErrorLayout.TYPE_EMPTY);
        }
    }

    /**
     * Applies a cabinet list reply: the first entry becomes mCurrCabinet and is shown with its
     * combined address and cabinetList text; an empty list hides the address row and shows the
     * tip.
     */
    private void updateCabinetView(CabinetBean bean) {
        if (bean != null ) {
            List<CabinetBean.ListBean> list = bean.list;
            if (list.size() > 0){

                mTvCabinetTip.setVisibility(View.GONE);
                mLlCabinetAddress.setVisibility(View.VISIBLE);
                CabinetBean.ListBean listBean = list.get(0);
                mCurrCabinet = listBean;
                mTvCabinetNumber.setText(listBean.getCombineAddress());
                mTvCabinetAddress.setText(listBean.cabinetList);
            }else {
                mTvCabinetTip.setVisibility(View.VISIBLE);
                mLlCabinetAddress.setVisibility(View.GONE);
            }
        }else{
            mLlCabinetAddress.setVisibility(View.GONE);
            mTvCabinetTip.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Shows a single cabinet, or the tip for null. Unlike the list overload, it toggles the text
     * views with INVISIBLE so the row keeps its size, and it leaves mCurrCabinet to the caller.
     */
    private void updateCabinetView(CabinetBean.ListBean bean) {

        if (bean != null){
            mTvCabinetNumber.setVisibility(View.VISIBLE);
            mTvCabinetAddress.setVisibility(View.VISIBLE);
            mTvCabinetTip.setVisibility(View.INVISIBLE);
            mTvCabinetNumber.setText(bean.getCombineAddress());
            mTvCabinetAddress.setText(bean.address);
        }else {
            mTvCabinetTip.setVisibility(View.VISIBLE);
            mTvCabinetNumber.setVisibility(View.INVISIBLE);
            mTvCabinetAddress.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable throwable, int flag) {
        // Maps failures by flag: the submit, pay and calculation requests close the loading dialog
        // and show the server message, and a failed preview switches to the network error layout.
        if (flag == CommonConstants.REQUEST_ID.SUBMITADDRESS){
            ToastUtil.showToast(this,throwable.getMsg());
        }else if (flag == CommonConstants.REQUEST_ID.LOADCABINETLIST){
            mLlCabinetAddress.setVisibility(View.GONE);
            mTvCabinetTip.setVisibility(View.VISIBLE);
        }else if (flag == CommonConstants.REQUEST_ID.SUBMITORDER || flag == CommonConstants.REQUEST_ID.PAYDATA
                || flag == CommonConstants.REQUEST_ID.SUBMITJS){
            dissmissLoadingDialog();
            ToastUtil.showToast(mContext,throwable.getMsg());
        }else if (flag == CommonConstants.REQUEST_ID.SUBMITPREVIEW){
            showTypeLayout(ErrorLayout.TYPE_NET_ERROR);
        }
    }


    @Override
    protected void onNetError() {
        // Retries by reissuing both the preview and the slot requests after the base class handles
        // the error state.
        super.onNetError();
        loadData();
    }

    private void parseIntent() {
        if (getIntent() != null) {
            mCardIds = getIntent().getStringExtra(CARDIDS);
            mAttrs = getIntent().getStringExtra(ATTRS);
        }
    }

    @Override
    public void initView() {
        setMiddleTitle("填写订单");
    }

    @Override
    public void initListener() {
        // Both checkboxes route to onClick in this class, which recalculates the price.
        mCbUserMoney.setOnClickListener(this);
        mCbUserIntegral.setOnClickListener(this);
    }

    @Override
    public IPresenter createPresenter() {
        // Keeps a typed reference for the order-specific calls and hands the same instance to the
        // base class.
        mOrderPresenter = new OrderPresenterImpl(this);
        return mOrderPresenter;
    }

    @Override
    public void onClick(View v) {
        // A CheckBox toggles before its click listener runs, so isChecked inside loadPayPrice
        // already reflects the new state.
        switch (v.getId()){
            case R.id.cb_user_money:
                loadPayPrice();
                break;
            case R.id.cb_user_integral:
                loadPayPrice();
                break;
        }
    }
}
