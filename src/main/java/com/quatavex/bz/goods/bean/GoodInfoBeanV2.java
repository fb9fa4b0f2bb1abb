/*
 * Paged result wrapper: an int page count, a row count kept as a string, and a list of
 * GoodsDetailBeanV2 items.
 */
package com.quatavex.bz.goods.bean;

import com.quatavex.bz.base.BaseBean;

import java.util.List;

public class GoodInfoBeanV2 extends BaseBean{
    public int page_count;
    public String row_count;

    public List<GoodsDetailBeanV2> list;
}
