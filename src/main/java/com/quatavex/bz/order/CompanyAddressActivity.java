/*
 * Screen where the user enters a contact name, a phone number, a region and a street detail, then
 * saves them to the server. Callers start it through invoke for a result. Tapping the address
 * label opens AddressDialog, whose callbacks fill in the label text and keep the chosen province,
 * city and district beans. Submit checks the four inputs, shows a loading dialog, posts a form
 * through AccoutModel.addAddress and observes the reply. On code 0 it finishes with a result
 * intent; on any other code it shows the server message.
 */
package com.quatavex.bz.order;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;
import com.quatavex.bz.account.AccoutModel;
import com.quatavex.bz.account.AddressBean;
import com.quatavex.bz.account.dialog.AddressDialog;
import com.quatavex.bz.base.BaseImmerseActivity;
import com.quatavex.bz.order.bean.AddressSaveBean;
import com.dramero.commonlib.utils.ToastUtil;

import okhttp3.FormBody;

public class CompanyAddressActivity extends BaseImmerseActivity {

    /**
     * Extra key whose value in the result intent is the province, city and district names joined
     * by spaces.
     */
    public static final String ADDRESS = "address";
    /**
     * Extra key whose value in the result intent is the street detail text as typed.
     */
    public static final String DETAIL = "detail";
    /**
     * The requestCode is passed unchanged to startActivityForResult, so the caller can match the
     * reply to this launch.
     */
    public static void invoke(Activity activity,int requestCode) {
        activity.startActivityForResult(new Intent(activity, CompanyAddressActivity.class), requestCode);
    }

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_contract_phone)
    EditText mEtContractPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.et_address_detail)
    EditText mEtAddressDetail;
    @BindView(R.id.btn_submit)
    SuperButton mBtnSubmit;

    /**
     * These are set only by the dialog's three-argument callback. submit reads their id and name
     * fields, so they must be non-null before submit runs.
     */
    AddressBean mProvince;
    AddressBean mCity;
    AddressBean mDis;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_address);
        // Binding must come after setContentView so that the generated binding can find the
        // layout's view ids.
        ButterKnife.bind(this);
        setMiddleTitle("保存地址");

    }

    @OnClick({R.id.tv_address, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                // Each tap creates a new dialog and callback. The label text and the three beans
                // arrive through two separate callback methods.
                AddressDialog mAddressDialog = new AddressDialog(this);
                mAddressDialog.show();
                mAddressDialog.setIAddressSelectedCallBack(new AddressDialog.IAddressSelectedCallBack() {
                    @Override
                    public void onSelectedCallBack(String address) {
                        mTvAddress.setText(address);
                    }

                    @Override
                    public void onSelectedCallBack(AddressBean province, AddressBean city, AddressBean dis) {
                        mProvince = province;
                        mCity = city;
                        mDis = dis;
                    }
                });
                break;
            case R.id.btn_submit:
                // The checks run in order and stop at the first empty field, so one tap shows at
                // most one toast. The region counts as chosen only by the label text.
                if (TextUtils.isEmpty(mEtName.getText())) {
                    ToastUtil.showToast(this, "请输入联系人!");
                    return;
                }
                if (TextUtils.isEmpty(mEtContractPhone.getText())) {
                    ToastUtil.showToast(this, "请输入联系人电话!");
                    return;
                }
                if (TextUtils.isEmpty(mTvAddress.getText())) {
                    ToastUtil.showToast(this, "请输入地址!");
                    return;
                }
                if (TextUtils.isEmpty(mEtAddressDetail.getText())) {
                    ToastUtil.showToast(this, "请输入详细地址!");
                    return;
                }
                // The loading dialog stays up until the observer receives a reply and dismisses
                // it.
                showLoadingDialog();
                submit();
                break;
        }
    }

    private void submit() {
        String name =mEtName.getText().toString();
        String phone =mEtContractPhone.getText().toString();
        String detail =mEtAddressDetail.getText().toString();
        // Form values must be strings, so each bean id is converted with String.valueOf.
        String province_id = String.valueOf(mProvince.id);
        String city_id = String.valueOf(mCity.id);
        String district_id = String.valueOf(mDis.id);

        FormBody build = new FormBody.Builder()
                .add("name", name)
                .add("mobile", phone)
                .add("detail", detail)
                .add("province_id", province_id)
                .add("city_id", city_id)
                .add("district_id", district_id)
                .build();
        // ViewModelProviders.of(this) gives a model scoped to this activity, and the same instance
        // is reused while the activity lives.
        ViewModelProviders.of(this).get(AccoutModel.class).addAddress(build).observe(this, new Observer<AddressSaveBean>() {
            @Override
            public void onChanged(@Nullable AddressSaveBean addressSaveBean) {
                dissmissLoadingDialog();
                // Code 0 means success. For example, the names "P", "C" and "D" are stored as "P C
                // D" under ADDRESS, with the detail text under DETAIL. Any other code shows the
                // server msg and keeps the screen open.
                if (addressSaveBean.code ==0){
                    ToastUtil.showToast(mContext,"地址保存成功");
                    Intent intent =new Intent();
                    intent.putExtra(ADDRESS,mProvince.name+" "+mCity.name+" "+mDis.name);
                    intent.putExtra(DETAIL,mEtAddressDetail.getText().toString());
                    finishActvitiy(intent);
                }else {
                    ToastUtil.showToast(mContext,addressSaveBean.msg);
                }

            }
        });

    }
}
