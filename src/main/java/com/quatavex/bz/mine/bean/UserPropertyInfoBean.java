/*
 * Same fields as GetMoneyInfoBean: title, amount text, creation time and a status sign such as +.
 */
package com.quatavex.bz.mine.bean;

import com.quatavex.bz.base.BaseBean;

public class UserPropertyInfoBean extends BaseBean {

    /**
     * title : 用户注册新用户无限令牌
     * amount : 11.0000
     * created_at : 2017-11-30 10:40:10
     * status : +
     */

    public String title;
    public String amount;
    public String created_at;
    public String status;
}
