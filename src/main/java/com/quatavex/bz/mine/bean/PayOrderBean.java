/*
 * One payment summary held entirely as strings. In the sample, sell_price 100.00 and
 * discount_amount 1 go with pay_amount 99.
 */
package com.quatavex.bz.mine.bean;

import com.quatavex.bz.base.BaseBean;

public class PayOrderBean extends BaseBean {

    /**
     * sn : 4988114002913951
     * sell_price : 100.00
     * product_id : 30
     * period_id : 94
     * discount_amount : 1
     * pay_amount : 99
     */

    public String sn;
    public String img_cover;
    public String sell_price;
    public String product_id;
    public String period_id;
    public String discount_amount;
    public String pay_amount;
}
