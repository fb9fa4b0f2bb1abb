/*
 * Paged list of goods as parsed from a response: int page_count, row_count and page, plus a list
 * of nested ListBean records. Each ListBean holds one product's fields, mostly strings, with ints
 * only for price, virtual sales and original price, so any other numeric field must be parsed by
 * the reader.
 */
package com.quatavex.bz.goods.bean;

import com.quatavex.bz.base.BaseBean;

import java.util.List;

public class GoodsBean extends BaseBean{

    /**
     * page_count : 1
     * row_count : 6
     * page : 1
     */

    public int page_count;
    public int row_count;
    public int page;
    public List<ListBean> list;

    /**
     * One product row. Sample keys such as min_price, max_price and group_list have no field
     * declared here under those names, so this class does not hold them.
     */
    public static class ListBean extends BaseBean{
        /**
         * id : 6
         * video_url :
         * price : 0
         * addtime : 1550744405
         * sort : 1
         * group_num : 3
         * limit_time : 1
         * order_by : 0
         * is_negotiable : 0
         * virtual_sales : 0
         * original_price : 0
         * min_price : 300.00
         * max_price : 0
         * min_share_price : 300.00
         * max_share_price : 0
         * attr : []
         * group_list : [{"id":"5","level":"1","num":"2","price":"300.00","addtime":"1550744405"},{"id":"4","level":"2","num":"3","price":"250.00","addtime":"1550744405"},{"id":"3","level":"3","num":"2","price":"200.00","addtime":"1550744405"}]
         * name : 测试商品
         * violationNum : []
         * good_sign_show : 欢乐星期天
         * is_member_price : false
         * min_member_price : 0.00000000
         * mch : null
         */

        public String id;
        public String video_url;
        /**
         * Declared int, so only whole amounts fit, whereas price-like values in the sample such as
         * min_price carry decimals like 300.00.
         */
        public int price;
        public String addtime;
        public String sort;
        public String group_num;
        public String limit_time;
        public String cover_pic;
        public String detail;
        public int virtual_sales;
        public int original_price;
        public String name;
        public String colonel;//队长1
        public String buy_limit;//购买限制
        public String cat_id;
        public String status;
        public String is_delete;
        public String unit;
        public String store_id;
        public String type;

        public String is_hot;
        public String payment;
        public String service;
        public String attr;
        public String use_attr;
        public String is_only ;
        public String weight ;
        public String freight ;
        public String one_buy_limit ;//单例购买限制
        /**
         * Typed Object, so whatever JSON shape arrives is held without a fixed type; readers must
         * check its runtime type before use.
         */
        public Object is_more;

        public String is_level;

        public String grouptime ;//拼团成功时间

        /**
         * The element type is a wildcard, so entries come back untyped and must be cast by whoever
         * reads them.
         */
        public List<?> groupList;
    }
}
