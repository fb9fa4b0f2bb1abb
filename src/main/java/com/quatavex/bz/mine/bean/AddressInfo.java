/*
 * Serializable address record of recipient name, phone, address text and id, all strings;
 * LogisticsDetailBean nests one.
 */
package com.quatavex.bz.mine.bean;

import com.quatavex.bz.base.BaseBean;

import java.io.Serializable;

public class AddressInfo extends BaseBean implements Serializable {

    /**
     * username : asd
     * address : desds
     * address_id : 1
     */
    public String username;
    public String telephone;
    public String address;
    public String address_id;
}
