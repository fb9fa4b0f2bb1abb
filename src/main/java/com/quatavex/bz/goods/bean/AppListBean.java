/*
 * Holds one app-list entry parsed from a response: an int id plus sort, picture URL, link and
 * title strings.
 */
package com.quatavex.bz.goods.bean;

import com.quatavex.bz.base.BaseBean;

public class AppListBean extends BaseBean{
    /**
     * id : 1
     * sort : 0
     * link :
     * title : 体检卡
     */

    public int id;
    public String sort;
    public String pic_url;
    public String link;
    public String title;

}
