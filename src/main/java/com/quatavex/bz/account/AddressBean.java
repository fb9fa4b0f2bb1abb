/*
 * Node of the district list fetched by AccoutModel.getAddress, with its child nodes nested in
 * list.
 */
package com.quatavex.bz.account;

import com.quatavex.bz.base.BaseBean;

import java.util.List;

public class AddressBean extends BaseBean {

    public String name;
    public int id;
    public int parent_id;
    public String level;
    public boolean isSelected;
    public List<AddressBean> list;
}
