/*
 * Describes one city entry for CityDialog's list, with its parent and level, a visibility flag and
 * a selection flag held on the client.
 */
package com.quatavex.bz.home.bean;

import com.quatavex.bz.base.BaseBean;

public class CityBean extends BaseBean {

    public String id;
    public String name;
    public String parent_id;
    public String level;
    public int is_show;

    public boolean isSelected;


}
