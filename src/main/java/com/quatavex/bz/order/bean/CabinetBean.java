/*
 * Holds a list of cabinet locations and offers a substring search over them, plus access to the
 * first entry. Each entry's searchable and displayed text is its province and city joined by a
 * space.
 */
package com.quatavex.bz.order.bean;

import com.quatavex.bz.base.BaseBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CabinetBean extends BaseBean {

    public List<ListBean> list;

    /**
     * Returns a new list, which is empty when list is null or nothing matches; a null key makes
     * contains throw once there is an entry.
     */
    public List<ListBean> doSearch(String searchKey) {
        List<ListBean> searchResult = new ArrayList<>();
        if (list != null) {
            for (ListBean listBean : list) {
                if (listBean.getCombineAddress().contains(searchKey)) {
                    searchResult.add(listBean);
                }
            }
        }
        return searchResult;
    }

    /**
     * The first entry counts as the current cabinet, and the result is null when the list is null
     * or empty.
     */
    public ListBean getCurrCabinet() {
        if(list!=null && list.size()>0){
            return list.get(0);
        }
        return null;
    }

    public static class ListBean extends BaseBean implements Serializable {
        /**
         * province : 测试
         * city : 测试
         * address : 测试；详细地址
         * distance:
         */
        public String id;           //充电柜ID
        public String city;
        public String province;
        public String distance;
        public String address;
        public String cabinet_id;   //充电柜地址
        public String cabinetList;

        public BigDecimal freight;  //运费

        public BigDecimal low_price;
        public String cabinet_type;


        /**
         * Plain concatenation means a null province or city shows as the word null, and searches
         * see that text too.
         */
        public String getCombineAddress() {
            return province + " " + city;
        }
    }
}
