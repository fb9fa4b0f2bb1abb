/*
 * Plain data holder for one hot-search entry, pairing its text with an integer.
 */
package com.quatavex.bz.search.bean;

import com.quatavex.bz.base.BaseBean;

public class HotSearchBean extends BaseBean {

    public String hotContent;
    public int hotNum;
}
