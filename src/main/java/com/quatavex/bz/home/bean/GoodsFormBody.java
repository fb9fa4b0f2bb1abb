/*
 * Collects goods search and filter parameters: keyword, category, goods id, price range, and
 * paging and sort settings.
 */
package com.quatavex.bz.home.bean;

import com.quatavex.bz.base.BaseBean;

public class GoodsFormBody extends BaseBean{

    public String keyword;
    public String cat_id;
    public String goods_id;
    public String good_sign;
    public String mimi_price;
    public String max_price;

    /**
     * These four start at -1 rather than Java's default 0, so a value the caller never set differs
     * from an explicit zero page, limit or sort.
     */
    public int limit = -1;
    public int page = -1;
    public int sort = -1;
    public int sort_type = -1;

}
