/*
 * Collects a product's deal chart: an image, the max, average, min and present prices and the
 * title, all as strings, the chart points as DealedChartCodeInfoBean items, and a per-day detail
 * list that reuses GoodsInfoBean. Prices stay strings, so callers must parse them before any
 * arithmetic.
 */
package com.quatavex.bz.goods.bean;

import com.quatavex.bz.base.BaseBean;
import com.quatavex.bz.home.bean.GoodsInfoBean;

import java.util.List;

public class DealedChartResultBean extends BaseBean{

    /**
     * max_price : 0
     * average_price : 0
     * min_price : 0
     * title : 测试RM6512
     * present_price : 15
     * list : [{"price":1,"code":"2017-09-26"}]
     * detail : [{"date":"2017-09-26","day_amount":"1","day_max":"8.0","day_min":"8.0","day_avg":"8.00000000","day_quantity":"1"}]
     */

    public String img;
    public String max_price;
    public String average_price;
    public String min_price;
    public String title;
    public String present_price;
    public List<DealedChartCodeInfoBean> list;
    public List<GoodsInfoBean> detail;
}
