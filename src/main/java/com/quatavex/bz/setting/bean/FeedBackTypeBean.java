/*
 * Holds the feedback types returned to the app, each as an id, a type name and a status string.
 */
package com.quatavex.bz.setting.bean;

import com.quatavex.bz.base.BaseBean;

import java.util.List;

public class FeedBackTypeBean extends BaseBean {

    public java.util.List<ListBean> list;

    public static class ListBean {

        public String id;
        public String type_name;
        public String status;
    }
}
