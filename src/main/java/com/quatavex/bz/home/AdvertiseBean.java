/*
 * Holds one advertisement entry's fields, all as public strings, on a BaseBean.
 */
package com.quatavex.bz.home;

import com.quatavex.bz.base.BaseBean;

public class AdvertiseBean extends BaseBean{
    public String id;
    public String sort;
    public String pic_url;
    public String title;
    public String link;

}
