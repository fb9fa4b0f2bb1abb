/*
 * Wraps the single integer status returned for a bidding request.
 */
package com.quatavex.bz.goods.bean;

import com.quatavex.bz.base.BaseBean;

public class BiddingBean extends BaseBean {

    /**
     * status : 3
     */

    public int status;
}
