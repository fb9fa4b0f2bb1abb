/*
 * Holds a category's id and title plus a selection flag that starts false.
 */
package com.quatavex.bz.category.bean;

import com.quatavex.bz.base.BaseBean;

public class CategoryFirstBean extends BaseBean {

    public int id;
    public String title;
    public boolean isSelected = false;
}
