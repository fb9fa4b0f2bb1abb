/*
 * User profile with id, nickname, avatar, int status and register_type, and creation time. It also
 * has four currency balances kept as decimal strings such as 0.0000.
 */
package com.quatavex.bz.mine.bean;

import com.quatavex.bz.base.BaseBean;

public class UserInfo extends BaseBean {

    /**
     * user_id : 1
     * status : 1
     * register_type : 1
     * created_at : 2017-11-11 06:00:24
     * bid_currency : 0.0000
     * shopping_currency : 1.0000
     * invite_currency : 0.0000
     */

    public String user_id;
    public String nickname;
    public String avatar;
    public int status;
    public int register_type;
    public String created_at;
    public String bid_currency;
    public String shopping_currency;
    public String gift_currency;
    public String invite_currency;
}
