/*
 * Holds a list of tag strings for a category, parsed from a response.
 */
package com.quatavex.bz.goods.bean;

import com.quatavex.bz.base.BaseBean;

import java.util.List;

public class CategoryTagsBean extends BaseBean{
    public List<String> list;
}
