/*
 * Product shown by ShopZoneAdapter: id, sell price text, cover image address and title.
 */
package com.quatavex.bz.mine.bean;

import com.quatavex.bz.base.BaseBean;

public class ShopBean extends BaseBean {
    /**
     * product_id : 100
     * sell_price : 100.00
     * title : 中国太平洋保险(集团)股份有限公司
     */

    public String product_id;
    public String sell_price;
    public String img_cover;
    public String title;
}
