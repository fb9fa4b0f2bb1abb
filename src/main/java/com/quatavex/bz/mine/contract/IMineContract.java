/*
 * Declares the presenter calls for the "mine" screens. Each method returns void; as
 * MyPropertyActivity shows for getMyProperty, a result comes back later through the view's
 * updateView with a request id.
 */
package com.quatavex.bz.mine.contract;

import com.quatavex.bz.base.interf.IPresenter;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 我的 相关
 */
public interface IMineContract {

    /**
     * Extends IPresenter, which is the type activities return from createPresenter, so
     * MinePresenterImpl can serve as the screen presenter.
     */
    interface IMinePresenter extends IPresenter {

        /**
         * Paged lists take a page number and a page size; the refresh-list activities pass the
         * base class's current values.
         */
        void getShopList(int page, int pageSize);

        void getShopDetail(String token, String goods_id);

        void confirmOrder(String token, String address_id, String goods_list, String remark);

        /**
         * Sends the order id, the payment type, a wallet-payment flag as an int, and the pay
         * password.
         */
        void pay(String token, String order_id, String pay_type, int wallet_pay, String pay_passwd);

        void recharge(String amount);

        void getRechargeCenter();

        void getUserCenter();

        void getMyProperty();

        void getPropertyIncome(int page, int pageSize);

        void getPropertyExpend(int page, int pageSize);

        void getMyPerformance();

        void getMyPerformanceIncome(int page, int pageSize);

        void getMyPerformanceWithdraw(int page, int pageSize);

        void setWithdrawAccount(String bankNo, String bankName, String bankUser, String password);

        void withdraw(String amount, String password);

        /**
         * Sends a prebuilt OkHttp RequestBody instead of separate fields, together with the token.
         */
        void getMyAllDeal(RequestBody rb, String token);

        void getOrderDetail(String id, String token);

        void cancleOrder(String order_id);

        void confirmGoods(String order_id);

        void getLogisticsdetail(String expCode);

        void getEvaluateRule();

        void evaluateSubmit(RequestBody rb);

        void getMakeMoneyIndex();

        /**
         * Paged like the other lists, with an extra int named recursion passed along as given.
         */
        void getMakeMoneyInviteList(int page, int pageSize, int recursion);

        void getMakeMoneyInviteDetail();

        /**
         * Sends the address fields as a map of string keys to string values.
         */
        void submitAddress(Map<String, String> map);

        void getDefaultAddress();

        void getGoodsTrace(int page, int pageSize);

        void getMyCollectGoods();

        void confirmSend(String order_id);
    }

    /**
     * 收藏与优惠券
     */
    interface IMinePresenterV2 {

        /**
         * This second contract does not extend IPresenter, so an implementation of it cannot be
         * returned from createPresenter by itself.
         */
        void addCollectGoods(String goodsId);

        void removeCollectGoods(String goodsId);

        void isCollectGoods(String goodsId);

        void getMyCoupon(String status);
    }
}
