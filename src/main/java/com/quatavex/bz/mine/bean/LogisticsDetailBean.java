/*
 * Shipping details of one order: product, address, carrier, delivery number and the time of each
 * stage. getStatusStr turns the numeric status into a Chinese label.
 */
package com.quatavex.bz.mine.bean;

import com.quatavex.bz.base.BaseBean;
import com.quatavex.bz.home.bean.GoodsInfoBean;

public class LogisticsDetailBean extends BaseBean {

    /**
     * delivery_company : 韵达快递
     * delivery_at :
     * sn :
     * amount : 3231.0000
     * status : 25
     * begin_at : 2017-08-01 11:28:12
     * prepare : 2017-08-01 11:29:23
     * audit_at : 2017-08-01 11:31:56
     * signed_at : 2017-08-01 11:41:40
     */

    public GoodsInfoBean product_info;
    public AddressInfo address_info;
    public String delivery_company;
    public String delivery_number;
    public String delivery_at;
    public String sn;
    public String amount;
    public int status;
    public String begin_at;
    public String prepare;
    public String audit_at;
    public String signed_at;

    public GoodsInfoBean getGoodsInfoBean() {
        return product_info;
    }

    public AddressInfo getAddressInfoBean() {
        return address_info;
    }

    /**
     * Maps the codes 10, 15, 20, 25, 50 and 100 to their labels. Any other code, including the
     * unset default 0, gives an empty string. Example: the sample's status 25 yields 已发货.
     */
    public String getStatusStr() {
        if(status == 10) {
            return "未支付";
        } else if(status == 15) {
            return "已付款";
        } else if(status == 20) {
            return "待发货";
        } else if(status == 25) {
            return "已发货";
        } else if(status == 50) {
            return "买家已签收";
        } else if(status == 100) {
            return "已完成";
        } else {
            return "";
        }
    }
}
