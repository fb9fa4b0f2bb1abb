/*
 * Same shape as CollectBean: a page of GoodsDetailBeanV2 with an int page_count and a string
 * row_count.
 */
package com.quatavex.bz.mine.bean;

import com.quatavex.bz.base.BaseBean;
import com.quatavex.bz.goods.bean.GoodsDetailBeanV2;

import java.util.List;

public class TraceBean extends BaseBean {

    /**
     * page_count : 1
     * row_count : 1
     */
    public int page_count;
    public String row_count;
    public List<GoodsDetailBeanV2> list;

}
