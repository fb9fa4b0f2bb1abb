/*
 * Single image URL, kept as a string.
 */
package com.quatavex.bz.mine.bean;

import com.quatavex.bz.base.BaseBean;

public class EvaluateImgBean extends BaseBean {

    public String url;
}
