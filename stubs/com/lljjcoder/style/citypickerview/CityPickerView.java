// Stand-in for the city picker's CityPickerView: three list dialogs in turn (province, then its cities, then
// that city's districts) over a small built-in table, starting on the configured names; the picked beans go
// to the listener, and backing out or "取消" at any step reports a cancel.
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.util.ArrayList;
import java.util.List;

public class CityPickerView {

    /** province>city:district,district;city:...|province>... */
    private static final String TABLE = "北京市>北京市:东城区,西城区,朝阳区,海淀区,丰台区,石景山区"
            + "|上海市>上海市:黄浦区,徐汇区,长宁区,静安区,浦东新区"
            + "|广东省>广州市:天河区,越秀区,海珠区,白云区;深圳市:福田区,罗湖区,南山区,宝安区"
            + "|浙江省>杭州市:上城区,拱墅区,西湖区,滨江区;宁波市:海曙区,江北区,鄞州区"
            + "|江苏省>南京市:玄武区,秦淮区,鼓楼区,建邺区;苏州市:姑苏区,吴中区,相城区";

    private Context mContext;
    private final List<ProvinceBean> mProvinces = new ArrayList<>();
    private CityConfig mConfig;
    private OnCityItemClickListener mListener;

    public void init(Context context) {
        mContext = context;
        mProvinces.clear();
        for (String province : TABLE.split("\\|")) {
            String[] parts = province.split(">");
            ProvinceBean provinceBean = new ProvinceBean(parts[0]);
            for (String city : parts[1].split(";")) {
                String[] cityParts = city.split(":");
                CityBean cityBean = new CityBean(cityParts[0]);
                for (String district : cityParts[1].split(",")) {
                    cityBean.getDistrictList().add(new DistrictBean(district));
                }
                provinceBean.getCityList().add(cityBean);
            }
            mProvinces.add(provinceBean);
        }
    }

    public void setConfig(CityConfig config) {
        mConfig = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        mListener = listener;
    }

    public void showCityPicker() {
        final String[] names = new String[mProvinces.size()];
        for (int i = 0; i < names.length; i++) names[i] = mProvinces.get(i).getName();
        choose("选择省份", names, mConfig == null ? null : mConfig.getDefaultProvinceName(), new Picked() {
            @Override
            public void onPicked(int index) {
                showCities(mProvinces.get(index));
            }
        });
    }

    private void showCities(final ProvinceBean province) {
        final List<CityBean> cities = province.getCityList();
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) names[i] = cities.get(i).getName();
        choose("选择城市", names, mConfig == null ? null : mConfig.getDefaultCityName(), new Picked() {
            @Override
            public void onPicked(int index) {
                final CityBean city = cities.get(index);
                final List<DistrictBean> districts = city.getDistrictList();
                String[] districtNames = new String[districts.size()];
                for (int i = 0; i < districtNames.length; i++) districtNames[i] = districts.get(i).getName();
                choose("选择区县", districtNames, mConfig == null ? null : mConfig.getDefaultDistrict(), new Picked() {
                    @Override
                    public void onPicked(int index) {
                        if (mListener != null) mListener.onSelected(province, city, districts.get(index));
                    }
                });
            }
        });
    }

    private interface Picked {
        void onPicked(int index);
    }

    /** One list dialog; the entry named like the configured default starts checked. */
    private void choose(String title, String[] names, String checkedName, final Picked picked) {
        // -1 leaves no entry checked when no default is set or the name is not in this list. In
        // the library's picker a wheel always rests on some item.
        int checked = -1;
        for (int i = 0; i < names.length; i++) if (names[i].equals(checkedName)) checked = i;
        new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setSingleChoiceItems(names, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Picking closes this dialog before the next one opens, so an earlier
                        // choice cannot be changed. The library's picker shows all three linked
                        // wheels in one window.
                        dialog.dismiss();
                        picked.onPicked(which);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mListener != null) mListener.onCancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (mListener != null) mListener.onCancel();
                    }
                })
                .show();
    }
}
