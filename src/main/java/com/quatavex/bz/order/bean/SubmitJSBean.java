package com.quatavex.bz.order.bean;

import com.quatavex.bz.base.BaseBean;

import java.math.BigDecimal;

/**
 * Money fields are BigDecimal, so decimal amounts are held exactly.
 */
public class SubmitJSBean extends BaseBean {
    public int pay_ment;  //支付方式 1货到付款2微信支付3支付宝 4 显示借电费￥000.00

    public BigDecimal total_price; // BigDecimal 支付金额。如果三个开关都没有打开，则就是overall.total_price
    //使用优惠券后的钱

    public String use_integral;    //是否使用积分

    public String use_money;       //是否使用余额

    public BigDecimal yedk_money;  //借电费 单位元
}
