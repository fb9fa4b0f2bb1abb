/*
 * Holds the page number and page size for a paged request. The suggested defaults are page 1 with
 * 20 items, but the no-argument constructor leaves both fields at 0.
 */
package com.quatavex.bz.net.bean;

import com.quatavex.bz.base.BaseBean;

/**
 * 分页参数
 */
public class PageIndicator extends BaseBean {
    public static final int DEFAULT_PAGE = 1;
    public static final int DEFAULT_COUNT = 20;

    public int page;
    public int count;

    public PageIndicator(int page, int count) {
        this.page = page;
        this.count = count;
    }

    public PageIndicator() {
    }
}
