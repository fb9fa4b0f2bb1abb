/*
 * Data holder wrapping a list of keyword entries, each with string id, store id, keyword and
 * number fields.
 */
package com.quatavex.bz.search.bean;

import com.quatavex.bz.base.BaseBean;

import java.util.List;

public class SearchWord extends BaseBean{

    public List<ListBean> list;

    public static class ListBean {

        public String id;
        public String store_id;
        public String keyword;
        public String number;
    }
}
