/*
 * Holds the WeChat Pay parameters parsed from a server reply by Gson.
 */
package com.quatavex.bz.mine.bean;

import com.google.gson.annotations.SerializedName;
import com.quatavex.bz.base.BaseBean;

/**
 * 微信支付参数
 */
public class PayBean extends BaseBean {

    public String appid;
    public String partnerid;
    public String prepayid;
    /**
     * The JSON key "package" is a Java keyword, so it is mapped onto this field.
     */
    @SerializedName("package") public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
}
