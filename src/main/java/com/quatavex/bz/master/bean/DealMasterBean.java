/*
 * Carries one record's descriptive text fields and a nested list of GoodsInfoBean items as public
 * fields on a BaseBean subclass, with no behavior of its own.
 */
package com.quatavex.bz.master.bean;

import com.quatavex.bz.base.BaseBean;
import com.quatavex.bz.home.bean.GoodsInfoBean;

import java.util.List;

public class DealMasterBean extends BaseBean {
    
    public int id;

    public List<GoodsInfoBean> list;

    public String img;

    public String name;

    public String unit;

    public String number;

    public String year;

    public String certificate;

    public String tags;
}
