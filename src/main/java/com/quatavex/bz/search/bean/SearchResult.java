/*
 * Data holder for a titled search result whose items each carry an id, a title and an images
 * string.
 */
package com.quatavex.bz.search.bean;

import com.quatavex.bz.base.BaseBean;

import java.util.List;

public class SearchResult extends BaseBean {

    public String title;
    public List<SearchVideoInfo> items;

    public static class SearchVideoInfo extends BaseBean {

        public String images;
        public String id;
        public String title;
    }
}
