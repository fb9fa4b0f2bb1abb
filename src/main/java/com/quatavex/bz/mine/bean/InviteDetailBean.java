/*
 * Wraps a single HomeBanner under get_invite_currency.
 */
package com.quatavex.bz.mine.bean;

import com.quatavex.bz.base.BaseBean;
import com.quatavex.bz.home.bean.HomeBanner;

public class InviteDetailBean extends BaseBean {
    public HomeBanner get_invite_currency;
}
