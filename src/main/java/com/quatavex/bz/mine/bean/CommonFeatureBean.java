/*
 * Entry with id, display name, url and icon, all kept as strings.
 */
package com.quatavex.bz.mine.bean;

import com.quatavex.bz.base.BaseBean;

public class CommonFeatureBean extends BaseBean {

    /**
     * id : 1
     * name : 我的订单
     */

    public String id;
    public String name;
    public String url;
    public String icon;
}
