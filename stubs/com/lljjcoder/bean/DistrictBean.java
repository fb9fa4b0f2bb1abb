// Stand-in for the city picker's DistrictBean: one district by name.
package com.lljjcoder.bean;

public class DistrictBean {

    private final String mName;

    public DistrictBean(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}
