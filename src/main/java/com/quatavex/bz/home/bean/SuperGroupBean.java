/*
 * Holds one page of super-group goods: row, page and page counts, a begin flag, begin and end
 * times, and the goods details.
 */
package com.quatavex.bz.home.bean;

import com.quatavex.bz.base.BaseBean;
import com.quatavex.bz.goods.bean.GoodsDetailBeanV2;

import java.util.List;

public class SuperGroupBean extends BaseBean {

    public int row_count;
    public int page;
    public int page_count;
    public int is_begin;
    public String begin_time;
    public String end_time;
    public List<GoodsDetailBeanV2> list;

}
