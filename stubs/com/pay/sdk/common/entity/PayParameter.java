// Stand-in for the payment SDK's com.pay.sdk.common.entity.PayParameter: order data for Alipay / WeChat Pay.
package com.pay.sdk.common.entity;

public class PayParameter {

    /** WeChat Pay fields. */
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;

    private String mBody;
    private String mSubject;
    private String mPrice;
    /** Alipay order string. */
    private String mSignContent;

    public void setBody(String body) {
        mBody = body;
    }

    public void setSubject(String subject) {
        mSubject = subject;
    }

    public void setPrice(String price) {
        mPrice = price;
    }

    public void setSignContent(String signContent) {
        mSignContent = signContent;
    }
}
