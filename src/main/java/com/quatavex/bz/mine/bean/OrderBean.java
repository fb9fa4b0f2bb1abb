/*
 * A paged order list in which each ListBean is one order carrying its goods lines as
 * GoodsListBean. getNum and getPrice total those lines and treat a null or empty goods_list as 0.
 * Both nested classes are Serializable, so an order and its lines can be serialized together.
 */
package com.quatavex.bz.mine.bean;

import android.text.TextUtils;

import com.quatavex.bz.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class OrderBean extends BaseBean {

    /**
     * page_count : 1
     * row_count : 1
     */

    public int page_count;
    public String row_count;
    public List<ListBean> list;


    public static class ListBean extends BaseBean implements Serializable {
        /**
         * order_id : 4
         * status : 15
         * total_price : 0.10
         * pay_price : 0.10
         */


        public String order_id;
        public String status;
        public String total_price;
        public String pay_price;
        public String order_no;

        public int self_extracting_method;

        public List<GoodsListBean> goods_list;

        /**
         * Adds up num over all lines; for example, lines with num 2 and 3 give 5.
         */
        public int getNum() {
            if(goods_list == null || goods_list.size() == 0) {
                return 0;
            }
            int num = 0;
            for (int i = 0; i < goods_list.size(); i++) {
                num+= goods_list.get(i).num;
            }
            return num;
        }

        /**
         * Adds each line's price as given, without multiplying by num, in double arithmetic. Lines
         * priced 0.10 and 0.20 give roughly 0.30, not exactly, because of binary rounding.
         */
        public double getPrice() {
            if(goods_list == null || goods_list.size() == 0) {
                return 0;
            }
            double price = 0.0;
            for (int i = 0; i < goods_list.size(); i++) {
                price+= goods_list.get(i).price;
            }
            return price;
        }

    }


    public static class GoodsListBean extends BaseBean implements Serializable {

        /**
         * num : 1
         * price : 0.10
         * goods_id :
         */

        public String goods_pic;
        public int num;
        public double price;
        public String total_price;
        public int goods_id;
        public int order_detail_id;
        public String goods_name;
        public String name;

        /**
         * Prefers name and falls back to goods_name when name is null or empty.
         */
        public String getGoods_name() {
            if (TextUtils.isEmpty(name)) {
                return goods_name;
            } else {
                return name;
            }
        }

        public int is_order_refund;
        public int order_refund_enable;


    }
}
