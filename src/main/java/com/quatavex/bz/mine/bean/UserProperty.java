/*
 * Three currency balances held as decimal strings, as in the sample, plus make_money text and a
 * HomeBanner under balance_desc.
 */
package com.quatavex.bz.mine.bean;

import com.quatavex.bz.base.BaseBean;
import com.quatavex.bz.home.bean.HomeBanner;

public class UserProperty extends BaseBean {

    /**
     * bid_currency : 500.0000      抢币
     * shopping_currency : 0.9500   喜币
     * gift_currency : 0.00         彩钻
     */

    public String bid_currency;
    public String shopping_currency;
    public String gift_currency;

    public String make_money;

    public HomeBanner balance_desc;
}
