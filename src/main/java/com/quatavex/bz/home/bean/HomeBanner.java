/*
 * Describes one home banner, with its image, title and client URL, plus optional params holding
 * the link.
 */
package com.quatavex.bz.home.bean;

import com.quatavex.bz.base.BaseBean;

public class HomeBanner extends BaseBean {

    public int id;
    public String img;
    public String title;
    public String function;
    public String client_url;
    public BannerParams params;

    /**
     * Returns params.value, or "" when params is null; a null value inside non-null params is
     * returned as null.
     */
    public String getUrl(){
        if(params != null){
            return params.value;
        }else{
            return "";
        }
    }
}
