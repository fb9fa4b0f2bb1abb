/*
 * Holds a category tree read from JSON. The top-level list holds ListItem entries, each of which
 * may hold its own child list of the same type. Annotated fields map snake_case keys onto
 * camelCase names. isSelected is client-side state that CategoryFirstAdapter reads to style a row.
 */
package com.quatavex.bz.category.bean;

import com.google.gson.annotations.SerializedName;
import com.quatavex.bz.base.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * notes :商城分类bean类
 */

public class CategoryBean extends BaseBean implements Serializable {
    public List<ListItem> list;

    public static class ListItem extends BaseBean implements Serializable {
        @SerializedName("store_id")
        public String storeId;
        @SerializedName("big_pic_url")
        public String bigPicUrl;
        @SerializedName("parent_id")
        public String parentId;
        @SerializedName("name")
        public String name;
        @SerializedName("pic_url")
        public String picUrl;
        /**
         * id is an int, so a non-numeric id in the JSON fails parsing.
         */
        @SerializedName("id")
        public int id;
        /**
         * Has no annotation, so Gson fills it only if the JSON has an "isSelected" key. Otherwise
         * it stays false.
         */
        public boolean isSelected;
        /**
         * Child categories of the same type, giving a recursive tree, for example first-level
         * items containing second-level items.
         */
        public List<ListItem> list;

        /**
         * Leaves out isSelected and the child list, so nested entries never appear in the output.
         */
        @Override
        public String toString() {
            return "ListItem{" +
                "store_id = '" + storeId + '\'' +
                ",big_pic_url = '" + bigPicUrl + '\'' +
                ",parent_id = '" + parentId + '\'' +
                ",name = '" + name + '\'' +
                ",id = '" + id + '\'' +
                ",pic_url = '" + picUrl + '\'' +
                "}";
        }
    }
}
