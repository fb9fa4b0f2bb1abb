/*
 * Holds a plain list of strings returned for home goods.
 */
package com.quatavex.bz.goods.bean;

import com.quatavex.bz.base.BaseBean;

import java.util.List;

public class HomeGoodsBean extends BaseBean {

    public List<String> list;
}
