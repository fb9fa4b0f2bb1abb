/*
 * Bundles a goods detail response: the period detail, an expended order summary (null in the
 * sample), bid price info, past deals grouped as a list of lists, and guide banners.
 */
package com.quatavex.bz.goods.bean;

import com.quatavex.bz.base.BaseBean;
import com.quatavex.bz.home.bean.GoodsInfoBean;
import com.quatavex.bz.home.bean.HomeBanner;

import java.util.List;

public class GoodsDetailResultBean extends BaseBean{

    /**
     * expended : null
     * price : {}
     * guide : []
     */

    public GoodsDetailBean detail;
    public ExpendedBean expended;
    public BidInfo price;
    public List<List<GoodsInfoBean>> past_deal;
    public List<HomeBanner> guide;
}
