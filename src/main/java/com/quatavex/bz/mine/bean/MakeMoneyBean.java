/*
 * Five string fields for referral figures; in the sample, invite_code holds a path rather than a
 * short code.
 */
package com.quatavex.bz.mine.bean;

import com.quatavex.bz.base.BaseBean;

public class MakeMoneyBean extends BaseBean {


    /**
     * make_money : me
     * first_level : 5
     * second_level : 6
     * total_users : 8
     * invite_code : /u4/hello.html
     */

    public String make_money;
    public String first_level;
    public String second_level;
    public String total_users;
    public String invite_code;
}
