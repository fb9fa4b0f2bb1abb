/*
 * Holds a list of coupons and filters them by a numeric type in getCouponListByType. That method
 * builds a new list on each call, so changing its result never changes list.
 */
package com.quatavex.bz.mine.bean;

import com.quatavex.bz.base.BaseBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CouponBean extends BaseBean {


    public List<ListBean> list;

    /**
     * Serializable on its own, unlike the outer CouponBean. min_price and sub_price are
     * BigDecimal, so the amounts stay exact.
     */
    public static class ListBean implements Serializable {
        /**
         * 优惠券 ID
         */
        public String user_coupon_id;

        /**
         * 0  : 不马上使用     1：马上使用
         */
        public int status;

        /**
         * 优惠券满减条件，满多少
         */
        public BigDecimal min_price;

        /**
         * 优惠券面值
         */
        public BigDecimal sub_price;

        public String begin_time;
        public String end_time;
        public String event_desc;

        /**
         * 1 系统优惠券  2 有召而有来优惠券
         */
        public String type;

        /**
         * 0 全场通用  1 指定购买商品
         */
        public String appoint_type;

        /**
         * 1 已过期
         */
        public int is_expire;

        /**
         * 0 未使用  1 已使用
         */
        public int is_use;

        /**
         * 事件ID
         */
        public int event;


    }

    /**
     * Type 0 keeps coupons with is_use 0, type 1 those with is_use 1, and type 2 those with
     * is_expire 1; any other type gives an empty list. Each type's test is separate, so an
     * expired, unused coupon shows up under both 0 and 2. Example: items {is_use 0, is_expire 1}
     * and {is_use 1, is_expire 0} give two items for type 0+2 combined and one for type 1.
     */
    public List<ListBean> getCouponListByType(int type) {

        List<ListBean> dataList = new ArrayList<>();
        if (list == null ||list.size() == 0 ) {
            return dataList;
        }

        for (int i = 0; i < list.size(); i++) {
            if (type == 0 && list.get(i).is_use == 0) {
                dataList.add(list.get(i));
            } else if (type == 1 && list.get(i).is_use == 1){
                dataList.add(list.get(i));
            } else if (type == 2 && list.get(i).is_expire == 1) {
                dataList.add(list.get(i));
            }
        }

        return dataList;
    }
}
