/*
 * Single picture address held in img as a string.
 */
package com.quatavex.bz.mine.bean;

import com.quatavex.bz.base.BaseBean;

public class PicsBean extends BaseBean {

    public String img;
}
