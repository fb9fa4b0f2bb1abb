/*
 * One income record: title, amount text, creation time and a status sign, such as + in the sample.
 */
package com.quatavex.bz.mine.bean;

import com.quatavex.bz.base.BaseBean;

public class GetMoneyInfoBean extends BaseBean {

    /**
     * title : 域名使用收益
     * amount : 0.05
     * created_at : 2017-12-14 04:17:33
     * status : +
     */

    public String title;
    public String amount;
    public String created_at;
    public String status;
}
