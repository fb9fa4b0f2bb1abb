/*
 * Holds one bid record: the bidder's nickname, area, price and whether the bid leads.
 */
package com.quatavex.bz.mine.bean;

import com.quatavex.bz.base.BaseBean;

/**
 * 出价记录
 */
public class UserInfoBean extends BaseBean {

    /**
     * 1 领先，其它 出局
     */
    public int bid_type;
    public String nickname;
    public String area;
    public String bid_price;
}
