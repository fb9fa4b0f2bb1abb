/*
 * Holds the prepay parameters for an order: the WeChat Pay fields, or for Alipay only signContent.
 */
package com.quatavex.bz.order.bean;

import com.google.gson.annotations.SerializedName;
import com.quatavex.bz.base.BaseBean;

/**
 * 微信支付预下单参数；支付宝时只有 signContent（订单串）。
 */
public class PayOrderBean extends BaseBean {

    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * "package" is a Java keyword, so Gson maps that JSON key here.
     */
    @SerializedName("package") public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;

    public String signContent;
}
