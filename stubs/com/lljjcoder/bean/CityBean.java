// Stand-in for the city picker's CityBean: one city by name, with its districts.
package com.lljjcoder.bean;

import java.util.ArrayList;
import java.util.List;

public class CityBean {

    private final String mName;
    private final List<DistrictBean> mDistricts = new ArrayList<>();

    public CityBean(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public List<DistrictBean> getDistrictList() {
        return mDistricts;
    }
}
