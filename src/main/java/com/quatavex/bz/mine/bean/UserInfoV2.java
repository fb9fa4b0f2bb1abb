/*
 * Profile with nickname, avatar url, money as text, integral as an int, and contact way.
 */
package com.quatavex.bz.mine.bean;

import com.quatavex.bz.base.BaseBean;

public class UserInfoV2 extends BaseBean {


    /**
     * money : 0.00
     * integral : 0
     * contact_way : 187xxxxxxxx
     */

    public String nickname;
    public String avatar_url;
    public String money;
    public int integral;
    public String contact_way;
}
