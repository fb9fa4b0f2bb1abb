/*
 * Declares the presenter contract for the order screen. It covers the order preview, cabinet
 * lists, submitting the order, payment data and the amount update. Every method returns void, so
 * results must reach the caller some other way than a return value.
 */
package com.quatavex.bz.order.contract;

import com.quatavex.bz.base.interf.IPresenter;

import okhttp3.RequestBody;

public interface IOrderContract {
    /**
     * Urls and request bodies built by the caller are passed through as they are. The other
     * methods take plain values and leave the implementation to build the request.
     */
    interface IGoodsOrderPresenter extends IPresenter {
        /*商品订单预览*/
        void submitPreview(String url, RequestBody body);

        /*加载机柜*/
        void loadCabinetList(String url, RequestBody body, boolean isSearch);

        /*加载常用机柜*/
        void loadCommonCabinetList(String locations);

        /*提交订单*/
        void submitOrder(String url, RequestBody body);

        /*支付订单*/
        void payOrder(int paytype, String orderNo, String tbOrWX);

        /*加载是否有配送时间*/
        void getDeliveryTime();

        /*加载微信支付信息*/
        void payData(String url, String orderNo);

        /*提交金额信息*/
        void submitJs(int useMoney, int useIntegral, String forehead, String foreheadIntegral, String cabinetId, String totalPrice,String userCouponId);
    }
}
