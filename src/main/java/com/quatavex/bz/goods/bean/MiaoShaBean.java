/*
 * Paged list of goods detail items, with the page and row counts kept as strings rather than ints.
 */
package com.quatavex.bz.goods.bean;

import com.quatavex.bz.base.BaseBean;

import java.util.List;

public class MiaoShaBean extends BaseBean{

    /**
     * page_count : 1
     * row_count : 2
     */

    public String page_count;
    public String row_count;
    public List<GoodsDetailBeanV2> list;
}
