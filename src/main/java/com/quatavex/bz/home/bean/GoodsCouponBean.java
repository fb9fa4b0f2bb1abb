/*
 * Holds a list of coupons for goods. Each coupon carries its store, validity times, amounts,
 * limits, descriptive text, the goods it applies to and whether the user has received it.
 */
package com.quatavex.bz.home.bean;

import com.quatavex.bz.base.BaseBean;

import java.math.BigDecimal;
import java.util.List;

public class GoodsCouponBean extends BaseBean {

    public List<ListBean> list;

    public static class ListBean {

        public int id;
        public String store_id;
        public String begin_time;
        public String end_time;
        /**
         * Both amounts are BigDecimal, so they keep exact decimal values, unlike the price and
         * discount fields, which are kept as strings.
         */
        public BigDecimal sub_price;
        public BigDecimal min_price;
        public String discount;
        public String is_join;
        public String is_integral;
        public String integral;
        public String sort;
        public String addtime;
        public String endtime;
        public String name;
        public String pic_url;
        public String user_num;
        public String total_count;
        public String desc;
        public String price;
        public String appoint_type;
        public String discount_type;
        public String expire_type;
        public String expire_day;
        public String begintime;
        public String total_num;
        public String content;
        public String receive_content;
        /**
         * Only the id of each linked goods item is kept, through the nested GoodsBean.
         */
        public List<GoodsBean> goods;
        public String cat_id_list;
        public String goods_id_list;
        public String is_delete;
        /**
         * Kept as an int, unlike most flags here, which are strings.
         */
        public int is_receive;
        public String rule;

        public static class GoodsBean {

            public String id;
        }
    }
}
