/*
 * Holds a response whose only field is an order id string.
 */
package com.quatavex.bz.order.bean;

import com.quatavex.bz.base.BaseBean;

public class OrderSubmitBean extends BaseBean {

    /**
     * order_id : 12  订单ID
     */

    public String order_id;


}
