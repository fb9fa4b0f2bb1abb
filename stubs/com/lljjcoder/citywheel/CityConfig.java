// Stand-in for the city picker's CityConfig: the province, city and district the picker starts on.
package com.lljjcoder.citywheel;

/**
 * Immutable start province, city and district filled by its Builder; any name the Builder never
 * sets stays null.
 */
public class CityConfig {

    private final String mProvince, mCity, mDistrict;

    private CityConfig(Builder builder) {
        mProvince = builder.mProvince;
        mCity = builder.mCity;
        mDistrict = builder.mDistrict;
    }

    public String getDefaultProvinceName() {
        return mProvince;
    }

    public String getDefaultCityName() {
        return mCity;
    }

    public String getDefaultDistrict() {
        return mDistrict;
    }

    public static class Builder {
        private String mProvince, mCity, mDistrict;

        public Builder province(String province) {
            mProvince = province;
            return this;
        }

        public Builder city(String city) {
            mCity = city;
            return this;
        }

        public Builder district(String district) {
            mDistrict = district;
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
