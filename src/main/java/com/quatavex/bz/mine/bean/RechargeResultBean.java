package com.quatavex.bz.mine.bean;

import com.google.gson.annotations.SerializedName;
import com.quatavex.bz.base.BaseBean;

public class RechargeResultBean extends BaseBean {

    /**
     * partnerid : <PARTNER_ID>
     * appid : <WECHAT_APP_ID>
     * package : Sign=WXPay
     * noncestr : <NONCE>
     * prepayid : <PREPAY_ID>
     * sign : <SIGN>
     * timestamp : 1509686264
     */

    public String partnerid;
    public String appid;
    @SerializedName("package") public String packageX;
    public String noncestr;
    public String prepayid;
    public String sign;
    public String timestamp;

    // 0微信 1支付宝
    public int payType;

    public String payAli;
}
