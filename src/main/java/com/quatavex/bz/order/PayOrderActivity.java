/*
 * Lets the user pay for an existing order through one of two third-party channels, and starts a
 * five-minute countdown on entry. The order id and price arrive as intent extras. A tap on a
 * channel sends a pay request through the order presenter. The reply, delivered to onNetSuccess or
 * onError, carries the signed parameters that thirdPay hands to the payment library. The chosen
 * channel is kept in mCurrentPayType between the request and the payment callbacks, and a loading
 * dialog stays up from the tap until an outcome arrives.
 */
package com.quatavex.bz.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.quatavex.bz.R;
import com.quatavex.bz.base.BaseImmerseActivity;
import com.quatavex.bz.base.interf.INetRespones;
import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.order.bean.PayOrderBean;
import com.quatavex.bz.order.presenter.OrderPresenterImpl;
import com.pay.sdk.PayFactory;
import com.pay.sdk.common.PayAPI;
import com.pay.sdk.common.PayResultListener;
import com.pay.sdk.common.entity.PayParameter;
import com.dramero.commonlib.utils.ActivityUtils;
import com.dramero.commonlib.utils.ToastUtil;

public class PayOrderActivity extends BaseImmerseActivity implements Initable,INetRespones{
    /**
     * Extra keys read by initData. Both values are strings, and the price must parse as a decimal
     * number for thirdPay.
     */
    public static final String INTENT_ORDER_ID="intent_order_id";
    public static final String INTENT_PRICE="intent_price";

    @BindView(R.id.cdv_clock)
    CountdownView mCdvClock;
    @BindView(R.id.ll_pay_ali)
    TextView mLlPayAli;
    @BindView(R.id.ll_pay_wx)
    TextView mLlPayWx;
    @BindView(R.id.tv_price)
    TextView mTvPrice;

    private OrderPresenterImpl mOrderPresenter;
    /**
     * Channel code of the pay request in flight, 1 or 4, and -1 until the first tap. It is read
     * again when the payment result arrives.
     */
    private int mCurrentPayType=-1;
    /**
     * Kept so the result callbacks can call cancle on the same payment instance that was started.
     */
    private PayAPI mPayAPI;
    String mOrderId;
    String mPrice;

    public static void invoke(Context context,String orderId,String price){
        Intent intent =new Intent(context,PayOrderActivity.class);
        intent.putExtra(INTENT_ORDER_ID,orderId);
        intent.putExtra(INTENT_PRICE,price);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        // Binding comes before initView and initData because both use bound views: the countdown
        // and the price text.
        ButterKnife.bind(this);
        initView();
        initListener();
        initData();
    }

    // pay type 1 is Alipay, 4 is WeChat Pay
    @OnClick({R.id.ll_pay_ali, R.id.ll_pay_wx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pay_ali:
                getPayInfo(1);
                break;
            case R.id.ll_pay_wx:
                getPayInfo(4);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        Intent intent =getIntent();
        if(intent!=null){
            mOrderId=intent.getStringExtra(INTENT_ORDER_ID);
            mPrice=intent.getStringExtra(INTENT_PRICE);
            mTvPrice.setText(mPrice);
            Log.i("PayOrder", "mOrderId = "+mOrderId+" mPrice = "+mPrice);
        }
    }

    @Override
    public IPresenter createPresenter() {
        mOrderPresenter=new OrderPresenterImpl(this);
        return mOrderPresenter;
    }

    @Override
    public void initView() {
        setMiddleTitle("支付订单");
        // 5 * 60 * 1000 = 300000 ms, a five-minute countdown started as soon as the screen is
        // built.
        mCdvClock.start(5*60*1000);
    }

    /**
     * Only codes 1 and 4 send a request, each paired with its channel name. The reply reaches
     * onNetSuccess with requestID PAYORDER. mOrderPresenter is set only in createPresenter.
     */
    private void getPayInfo(int payType){
        showLoadingDialog();
        mCurrentPayType=payType;
        if(payType== 1){
            mOrderPresenter.payOrder(payType,mOrderId,"ALIPAY");
        }else if(payType==4){
            mOrderPresenter.payOrder(payType,mOrderId,"WECHAT_PAY");
        }
    }

    @Override
    public void onNetSuccess(Object pSender, Object object, int requestID) {
        // Only the pay request is handled here, and its response object arrives in pSender, not in
        // object.
        if(requestID== CommonConstants.REQUEST_ID.PAYORDER){
            PayOrderBean payOrderBean= (PayOrderBean) pSender;
            thirdPay(payOrderBean,mCurrentPayType);
        }
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable pException, int requestID) {
        if(requestID==CommonConstants.REQUEST_ID.PAYORDER){
            // On failure the loading dialog is closed here. On success it stays open until a
            // payment callback closes it.
            dissmissLoadingDialog();
            ToastUtil.showToast(this,pException.getMsg());
        }
    }

    private void thirdPay(PayOrderBean bean,int type) {
        // Scales the price by 100 and rounds it: "12.34" becomes 1234.0, and String.valueOf then
        // passes "1234.0" as the price.
        double sumPrice= Math.round(Double.valueOf(mPrice) * 100);
        PayParameter parameter=new PayParameter();
        parameter.setBody("支付");
        parameter.setPrice(String.valueOf(sumPrice));
        parameter.setSubject("支付");
        // The remaining fields are copied unchanged from the server's pay response.
        parameter.appId=bean.appid;
        parameter.partnerId=bean.partnerid;
        parameter.prepayId=bean.prepayid;
        parameter.packageValue=bean.packageValue;
        parameter.nonceStr=bean.noncestr;
        parameter.timeStamp=bean.timestamp;
        parameter.sign=bean.sign;
        parameter.setSignContent(bean.signContent);

        // type picks the channel implementation. Each of the three outcomes releases the payment
        // instance and closes the loading dialog.
        mPayAPI= PayFactory.createPayAPI(mContext, type, new PayResultListener() {
            @Override
            public void success() {
                ToastUtil.showToast(mContext,"支付成功");
                if (mPayAPI != null) {
                    mPayAPI.cancle();
                }
                dissmissLoadingDialog();
                // The result screen opens only while this activity is still alive, and it receives
                // the same channel code and price string.
                if(ActivityUtils.validActivityLiving((Context) mContext)){
                    PayResultActivity.invoke(mContext,mCurrentPayType,mPrice);
                    ((BaseImmerseActivity)ActivityUtils.getActivity(mContext)).finishActvitiy();
                }
            }

            @Override
            public void fail() {
                ToastUtil.showToast(mContext,"支付失败");
                if (mPayAPI != null) {
                    mPayAPI.cancle();
                }
                dissmissLoadingDialog();
            }

            @Override
            public void cancle() {
                ToastUtil.showToast(mContext,"支付取消");
                if (mPayAPI != null) {
                    mPayAPI.cancle();
                }
                dissmissLoadingDialog();
            }
        });
        // pay starts the payment, and the listener above receives its outcome.
        mPayAPI.pay(parameter);
    }
}
