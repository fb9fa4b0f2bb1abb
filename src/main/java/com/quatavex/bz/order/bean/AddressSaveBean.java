/*
 * Holds a response with a text message and an integer code.
 */
package com.quatavex.bz.order.bean;

import com.quatavex.bz.base.BaseBean;

public class AddressSaveBean extends BaseBean{

    /**
     * msg :
     * code : 1
     */

    public String msg;
    public int code;

}
