// Stand-in for the city picker's ProvinceBean: one province by name, with its cities.
package com.lljjcoder.bean;

import java.util.ArrayList;
import java.util.List;

public class ProvinceBean {

    private final String mName;
    private final List<CityBean> mCities = new ArrayList<>();

    public ProvinceBean(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public List<CityBean> getCityList() {
        return mCities;
    }
}
