/*
 * Records an order's payment summary: order type and serial number, pay status and time, the real
 * bids, gift bids and money used, bids returned to the shop, and amounts still to pay. Every field
 * is a String except is_buy_differential_able, which is an int flag.
 */
package com.quatavex.bz.goods.bean;

import com.quatavex.bz.base.BaseBean;

public class ExpendedBean extends BaseBean{

    /**
     * order_type : auction
     * order_sn : 2019072116302442482888
     * pay_status : 1
     * pay_time : 1563697976
     * used_real_bids : 0
     * used_gift_bids : 0
     * used_money : 0
     * return_shop_bids :
     * need_to_bided_pay : 10
     * need_to_bided_pay_price : 10
     * is_buy_differential_able : 1
     * buy_differential_money : 40.00000000
     */

    public String order_type;
    public String order_sn;
    public String pay_status;
    public String pay_time;
    public String used_real_bids;
    public String used_gift_bids;
    public String used_money;
    public String return_shop_bids;
    public String need_to_bided_pay;
    public String need_to_bided_pay_price;
    /**
     * An int flag (sample 1), while its companion amount buy_differential_money stays a decimal
     * string such as 40.00000000.
     */
    public int is_buy_differential_able;
    public String buy_differential_money;
}
