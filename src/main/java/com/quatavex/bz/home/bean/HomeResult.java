/*
 * Holds the home-page payload, banners and display modules, and turns the banners into a list of
 * image URLs.
 */
package com.quatavex.bz.home.bean;

import com.google.gson.annotations.SerializedName;
import com.quatavex.bz.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class HomeResult extends BaseBean {

    @SerializedName("banner")
    public List<HomeBanner> banner;

    /**
     * Gson fills this field from the JSON key "display_module", which does not match the Java
     * field name.
     */
    @SerializedName("display_module")
    public List<HomeDisplayModule> displayModule;

    /**
     * Copies each banner's img in order; two banners give a two-item list. A null banner list
     * gives an empty list, never null, and a null img is added as null.
     */
    public List<String> toStringList() {
        List<String> list = new ArrayList<>();
        if (banner != null) {
            int size = banner.size();
            for (int i = 0; i < size; i++) {
                list.add(banner.get(i).img);
            }
        }
        return list;
    }
}
