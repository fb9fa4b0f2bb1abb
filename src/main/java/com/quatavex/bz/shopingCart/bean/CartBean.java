/*
 * Holds one page of a cart listing (row and page counts, a low-price string, an edit flag and the
 * item list) and derives totals from the items. getCount adds up each item's num, and getPrice
 * adds up price times num per item, returning a BigDecimal rounded to two places with HALF_UP.
 */
package com.quatavex.bz.shopingCart.bean;

import com.quatavex.bz.base.BaseBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class CartBean extends BaseBean {

    public int row_count;
    public int page_count;
    public String low_price;
    public boolean isEdited = false;
    public List<ListBean> list;

    public static class ListBean extends BaseBean implements Serializable {

        public int cart_id;
        public int goods_id;
        public String goods_name;
        public String good_sign_show;
        public int num;
        public BigDecimal price;
        public int is_ms;
        public String ms;
        public BigDecimal unitPrice;
        public int max_num;
        public String market;
        public boolean isSelected;
        public boolean isEdited;
        public boolean disabled;
        public String goods_pic;
    }

    /**
     * A null list gives 0. Every entry counts, duplicates included: items with num 2 and 3 give 5.
     */
    public int getCount() {
        if (list == null) return 0;
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            count+=list.get(i).num;

        }
        return count;
    }

    /**
     * A null list gives null, not zero. The sum is built in double and rounded at the end: 1.50 ×
     * 2 plus 0.99 × 1 gives 3.99.
     */
    public BigDecimal getPrice() {
        if (list == null) return null;
        double price = 0;
        for (int i = 0; i < list.size(); i++) {
            price+=list.get(i).price.doubleValue()*list.get(i).num;

        }
        return new BigDecimal(price).setScale(2, RoundingMode.HALF_UP);
    }

}
