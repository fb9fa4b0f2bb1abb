/*
 * Collects a recipient's name, phone, a province/city/district chosen on a three-level picker
 * wheel, a detail address and a postal code, and submits them through MinePresenterImpl. A caller
 * starts it with invokeAddressActivity, passing an optional AddressInfo that pre-fills name and
 * phone. onCreate runs initView, initData and initListener in that order. The picker listener
 * stores the chosen beans, canAllow turns every field into the shared mAddressMap, submit sends
 * that map, and onNetSuccess reads the same map back to return an AddressInfo to the caller before
 * finishing.
 */
package com.quatavex.bz.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.quatavex.bz.R;
import com.quatavex.bz.base.BaseImmerseActivity;
import com.quatavex.bz.base.interf.INetRespones;
import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.common.utils.InputMethodUtil;
import com.quatavex.bz.mine.bean.AddressInfo;
import com.quatavex.bz.mine.presenter.MinePresenterImpl;
import com.quatavex.bz.net.ExceptionHandle;
import com.dramero.commonlib.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的地址
 */

public class AddressActivity extends BaseImmerseActivity implements INetRespones,Initable {
    /**
     * Intent extra key used both for the incoming pre-fill and for the AddressInfo handed back in
     * the result.
     */
    public static final String ADDRESS_INFO = "address_info";

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.et_address_detail)
    EditText mEtAddressDetail;
    @BindView(R.id.et_email)
    EditText mEtEmail;
    @BindView(R.id.tv_save_address)
    TextView mTvSaveAddress;

    private MinePresenterImpl mIMinePresenter;
    private AddressInfo mAddressInfo;
    /**
     * Request parameters built by canAllow; onNetSuccess later reads them again to compose the
     * returned AddressInfo, so they must not change between submit and the response.
     */
    private Map<String, String> mAddressMap;

    /**
     * 省份数据bean
     */
    ProvinceBean mProvinceBean;
    /**
     * 城市数据bean
     */
    CityBean mCityBean;
    /**
     * 县份(地区)数据bean
     */
    DistrictBean mDistrictBean;
    /**
     * 三级联动控件
     */
    CityPickerView mPicker = new CityPickerView();

    /**
     * Starts for result with request code PAYORDERACTIVITY; after a successful save the caller
     * receives RESULT_OK with an AddressInfo under ADDRESS_INFO. A null info is allowed and simply
     * leaves the form blank.
     */
    public static void invokeAddressActivity(Activity activity, AddressInfo info) {
        Intent intent = new Intent(activity, AddressActivity.class);
        intent.putExtra(ADDRESS_INFO, info);
        activity.startActivityForResult(intent, CommonConstants.REQUEST_CODE.PAYORDERACTIVITY);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);

        initView();
        initData();
        initListener();
    }

    @Override
    public void initData() {
        setMiddleTitle("我的地址");
        Intent intent = getIntent();
        if (intent != null) {
            // Only name and phone are pre-filled; the address text and picker beans stay empty, so
            // the user must pick a region again before saving.
            mAddressInfo = (AddressInfo) intent.getSerializableExtra(ADDRESS_INFO);
            if (mAddressInfo != null) {
                mEtName.setText(mAddressInfo.username);
                mEtPhone.setText(mAddressInfo.telephone);
            }
        }

        // The map is created here, so canAllow depends on initData having run first.
        mAddressMap = new HashMap<>();

        /*-------------地址三级联动数据-------------*/
        mPicker.init(this);
        // Sets the wheel's starting selection to Beijing/Haidian; it does not assign
        // mDistrictBean, so canAllow still refuses to save until the user confirms a pick.
        CityConfig config = new CityConfig.Builder()
                .province("北京市")
                .city("北京市")
                .district("海淀区")
                .build();
        mPicker.setConfig(config);
    }

    @Override
    public void initListener() {
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                //返回结果
                mProvinceBean = province;
                // All three beans are assigned together, which is why canAllow checks only
                // mDistrictBean before reading the province and city names.
                mCityBean = city;
                mDistrictBean = district;

                mTvAddress.setText(province.getName() + " " + city.getName() + " " + district.getName());
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void initView() {
    }

    /**
     * Creates the presenter once and caches it; submit only sends when this field has been set.
     */
    @Override
    public IPresenter createPresenter() {
        if (mIMinePresenter == null) {
            mIMinePresenter = new MinePresenterImpl(this);
        }
        return mIMinePresenter;
    }

    @OnClick({R.id.ll_address, R.id.tv_save_address})
    public void onViewClicked(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.ll_address:
                // Hides the soft keyboard before the picker opens.
                InputMethodUtil.showOrHideInputMethod(mContext, mEtPhone, false);
                mPicker.showCityPicker();
                break;
            case R.id.tv_save_address:
                if (canAllow()) {
                    showLoadingDialog();
                    submit();
                }
                break;
        }
    }

    /**
     * 界面所有数据的校验
     */
    private boolean canAllow() {
        // Rebuilt on every call; validation stops at the first empty field with a single toast, so
        // the map is complete only when this returns true.
        mAddressMap.clear();

        String name = mEtName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast(mContext, "请填写收件人姓名");
            return false;
        } else {
            mAddressMap.put("user_name", name);
        }

        String phone = mEtPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast(mContext, "请填写收件人手机号码");
            return false;
        } else {
            mAddressMap.put("telephone", phone);
        }

        if (mDistrictBean == null) {
            ToastUtil.showToast(mContext, "请选择收件地址");
            return false;
        } else {
            mAddressMap.put("province", mProvinceBean.getName());
            mAddressMap.put("city", mCityBean.getName());
            mAddressMap.put("area", mDistrictBean.getName());
        }

        String address = mEtAddressDetail.getText().toString();
        if (TextUtils.isEmpty(address)) {
            ToastUtil.showToast(mContext, "请填写收件详细地址");
            return false;
        } else {
            mAddressMap.put("detail_address", address);
        }


        // The value from the field bound as et_email is sent under key postal, and its prompt asks
        // for a postal code.
        String email = mEtEmail.getText().toString();
        if (TextUtils.isEmpty(email)) {
            ToastUtil.showToast(mContext, "请填写邮编");
            return false;
        } else {
            mAddressMap.put("postal", email);
        }

        // Every saved address is sent with is_default set to 1.
        mAddressMap.put("is_default", "1");

        return true;
    }

    private void submit() {
        showLoadingDialog();
        if (mIMinePresenter != null) {
            mIMinePresenter.submitAddress(mAddressMap);
        }
    }

    /**
     * The returned AddressInfo is built from the submitted map, not from result; address joins the
     * four parts with spaces, e.g. 北京市, 北京市, 海淀区 and 1号 become "北京市 北京市 海淀区 1号". Nothing is
     * returned unless isValid() is true.
     */
    @Override
    public void onNetSuccess(Object result, Object tag, int requsetCode) {
        dissmissLoadingDialog();

        if (isValid()) {
            //返回刷新数据
            Intent intent = new Intent();

            AddressInfo info = new AddressInfo();
            info.username = mAddressMap.get("user_name");
            info.telephone = mAddressMap.get("telephone");
            info.address = mAddressMap.get("province") + " "
                    + mAddressMap.get("city") + " "
                    + mAddressMap.get("area") + " "
                    + mAddressMap.get("detail_address");

            intent.putExtra(ADDRESS_INFO, info);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable e, int requsetCode) {
        dissmissLoadingDialog();

        ToastUtil.showToast(mContext, "提交地址失败，请重新提交");
    }

    @Override
    public void onClick(View view) {
    }
}
