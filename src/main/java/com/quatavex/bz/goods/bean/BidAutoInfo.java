/*
 * Carries automatic-bid counters as ints: remaining times, total times and a percent value; the
 * sample shows 6 of 10 alongside 60.
 */
package com.quatavex.bz.goods.bean;

import com.quatavex.bz.base.BaseBean;

public class BidAutoInfo extends BaseBean{

    /**
     * remain_times : 6
     * total_times : 10
     * percent : 60
     */

    public int remain_times;
    public int total_times;
    public int percent;
}
