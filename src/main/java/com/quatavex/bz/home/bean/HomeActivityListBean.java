/*
 * Describes one home-page activity entry: id, title, sort value, picture URL and link.
 */
package com.quatavex.bz.home.bean;

import com.quatavex.bz.base.BaseBean;

public class HomeActivityListBean extends BaseBean{

    public String id;
    public String title;
    public String sort;
    public String pic_url;
    public String link;
}
