/*
 * Carries a type, key and value triple attached to a banner; HomeBanner.getUrl returns its value
 * as the banner link.
 */
package com.quatavex.bz.home.bean;

import com.quatavex.bz.base.BaseBean;

public class BannerParams extends BaseBean {

    public String type;
    public String key;
    public String value;

}
