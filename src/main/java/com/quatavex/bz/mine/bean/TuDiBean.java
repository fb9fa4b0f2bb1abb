/*
 * Record with a nickname and its created_at time as text.
 */
package com.quatavex.bz.mine.bean;

import com.quatavex.bz.base.BaseBean;

public class TuDiBean extends BaseBean {

    /**
     * created_at : 2017-11-16 01:34:44
     */

    public String created_at;
    public String nickname;
}
