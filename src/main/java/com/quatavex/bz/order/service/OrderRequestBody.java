/*
 * Builds the URL-encoded form bodies sent with the order requests, each as a fresh OkHttp FormBody
 * holding only the fields that request needs. The preview and submit builders leave out empty
 * optional strings, so the server sees those keys only when they have a value. The other builders
 * add their arguments without checking them. Only the order-detail body reads shared state: the
 * current access token from AccountManager.
 */
package com.quatavex.bz.order.service;

import android.text.TextUtils;

import com.quatavex.bz.account.AccountManager;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class OrderRequestBody {

    /**
     * Sends order_id and pay_type as form fields, with no empty check. With two empty strings the
     * form would still carry both keys with empty values.
     */
    public static RequestBody payRequestBody(String order_id, String pay_type) {
        FormBody.Builder body = new FormBody.Builder();
        body.add("order_id", order_id);
        body.add("pay_type", pay_type);
        return body.build();
    }

    /**
     * 空的参数不会加入表单
     * @param goodsinfo 直接购买的商品信息
     * @param cartidlist 购物车购买的列表
     * @return 表单请求体
     */
    public static RequestBody getSubmitPreviewRequestBody(String goodsinfo, String cartidlist) {
        // If both arguments are empty, this yields an empty form body.
        FormBody.Builder body = new FormBody.Builder();
        if (!TextUtils.isEmpty(goodsinfo)) {
            body.add("goods_info", goodsinfo);
        }
        if (!TextUtils.isEmpty(cartidlist)) {
            // The cart list goes under "cart_list" here, but under "cart_id_list" in the
            // submit-order body.
            body.add("cart_list", cartidlist);
        }
        return body.build();
    }

    /**
     * 空的字符串参数不会加入表单（address_id 除外）
     * @param goodsinfo 直接购买的商品信息
     * @param cartidlist 购物车购买的列表
     * @param cabinetid 货柜ID
     * @param service_day 服务日期
     * @param service_time_id 服务时间
     * @param user_coupon_id 用户优惠券ID
     * @param content 留言
     * @param useIntegral 使用的积分数量
     * @param useMoney 是否使用余额（1是，2否）
     * @param payment 支付方式
     * @param address_id 用户地址ID
     * @return 表单请求体
     */
    public static RequestBody getSubmitOrderRequestBody(String goodsinfo, String cartidlist,String cabinetid,String service_day,
                                                        String service_time_id,String user_coupon_id,String content,int useIntegral,
                                                        int useMoney,int payment,String address_id) {
        // Each optional string is skipped when null or empty, so an order that has no cabinet,
        // day, coupon or message sends only the always-present numeric fields plus address_id.
        FormBody.Builder body = new FormBody.Builder();
        if (!TextUtils.isEmpty(goodsinfo)) {
            body.add("goods_info", goodsinfo);
        }
        if (!TextUtils.isEmpty(cartidlist)) {
            body.add("cart_id_list", cartidlist);
        }
        if (!TextUtils.isEmpty(cabinetid)) {
            body.add("cabinet_id", cabinetid);
        }
        if (!TextUtils.isEmpty(service_day)) {
            body.add("service_day", service_day);
        }
        if (!TextUtils.isEmpty(service_time_id)) {
            // The parameter service_time_id is sent under the key "service_time".
            body.add("service_time", service_time_id);
        }
        if (!TextUtils.isEmpty(user_coupon_id)) {
            body.add("user_coupon_id", user_coupon_id);
        }
        if (!TextUtils.isEmpty(content)) {
            body.add("content", content);
        }
        // The integral, balance and payment values are always sent, even when 0; concatenation
        // turns 0 into "0".
        body.add("use_integral", "" + useIntegral);
        body.add("use_money", "" + useMoney);
        body.add("pay_ment", "" + payment);
        // address_id is added with no empty check, so an empty id still sends the key.
        body.add("address_id", address_id);
        return body.build();
    }


    /**
     * Joins the two coordinates as "log,lat" in that order. For example "120.1" and "30.2" give
     * locations=120.1,30.2.
     */
    public static RequestBody getCabinetListRequestBody(String log, String lat) {
        FormBody.Builder body = new FormBody.Builder();
        body.add("locations", log+","+lat);
        return body.build();
    }

    public static RequestBody getCabinetSearchListRequestBody(String log, String lat,String keyword) {
        FormBody.Builder body = new FormBody.Builder();
        body.add("locations", log+","+lat);
        // The keyword is added even when empty, unlike the optional fields in the order bodies.
        body.add("keyword", keyword);
        return body.build();
    }


    public static RequestBody getMyOrdertRequestBody(String status) {
        FormBody.Builder body = new FormBody.Builder();
        body.add("status", status);
        return body.build();
    }

    /**
     * The token is read when the body is built, so the body carries whatever token AccountManager
     * holds at that moment. This is the only builder here that adds access_token.
     */
    public static RequestBody getOrderDetailRequestBody(String orderId) {
        FormBody.Builder body = new FormBody.Builder();
        body.add("order_id", orderId);
        body.add("access_token", AccountManager.getToken());
        return body.build();
    }

    public static RequestBody getCancleOrdeRequestBody(String orderId) {
        FormBody.Builder body = new FormBody.Builder();
        body.add("order_id", orderId);
        return body.build();
    }


}
