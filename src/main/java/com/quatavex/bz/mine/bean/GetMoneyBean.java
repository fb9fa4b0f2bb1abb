/*
 * Three amounts, total_amount, withdraw and already_withdraw, each kept as text rather than as a
 * number.
 */
package com.quatavex.bz.mine.bean;

import com.quatavex.bz.base.BaseBean;

public class GetMoneyBean extends BaseBean {


    /**
     * total_amount : 1
     * withdraw : 1
     * already_withdraw : 1
     */

    public String total_amount;
    public String withdraw;
    public String already_withdraw;
}
