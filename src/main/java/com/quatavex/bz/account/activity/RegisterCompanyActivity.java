/*
 * Collects a company's certification details (name, contact, 11-character contact phone, area,
 * street detail, a license photo and a storefront photo), then uploads both photos and submits the
 * form. Photo taps launch the picker and set record_flag, which onActivityResult reads to choose
 * which slot gets the first returned image. The submit tap validates the text fields, opens a
 * loading dialog and runs an UploadImagesTask. Its success callback splits the returned paths and
 * passes them to submit, which posts the form through the AccoutModel view model. The running task
 * is cancelled and released on back press, on destroy and when the loading dialog is cancelled.
 */
package com.quatavex.bz.account.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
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
import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.account.AccoutModel;
import com.quatavex.bz.account.AddressBean;
import com.quatavex.bz.account.dialog.AddressDialog;
import com.quatavex.bz.base.BaseImmerseActivity;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.home.HomeActivity;
import com.quatavex.bz.widget.NetImageView;
import com.quatavex.bz.widget.photopick.PhotoPickActivity;
import com.quatavex.bz.widget.photopick.UploadImagesTask;
import com.quatavex.bz.widget.photopick.beans.ImgBean;
import com.dramero.commonlib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;

/**
 * 注册界面  商家认证，个人没有这一步骤
 */
public class RegisterCompanyActivity extends BaseImmerseActivity implements Initable {


    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.iv_license)
    NetImageView mIvLicense;
    @BindView(R.id.et_contract)
    EditText mEtContract;
    @BindView(R.id.et_contract_phone)
    EditText mEtContractPhone;
    @BindView(R.id.tv_address)
    TextView mTvAddress;
    @BindView(R.id.et_address_detail)
    EditText mEtAddressDetail;
    @BindView(R.id.iv_door)
    NetImageView mIvDoor;
    @BindView(R.id.btn_submit)
    SuperButton mBtnSubmit;
    /**
     * Picked images for the license and storefront slots. They are uploaded in this order, which
     * submit relies on when it reads paths[0] and paths[1].
     */
    ImgBean mLienseBean;
    ImgBean mDoorBean;
    /**
     * Obtained through ViewModelProviders in onCreate, scoped to this activity; submit observes
     * the LiveData it returns.
     */
    AccoutModel mAccoutModel;

    public static void invoke(Context context) {
        Intent intent = new Intent(context, RegisterCompanyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_company);
        ButterKnife.bind(this);
        mAccoutModel = ViewModelProviders.of(this).get(AccoutModel.class);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results for request code 4 that carry data are handled. A null or empty photo
        // list leaves both slots unchanged.
        if (requestCode == 4 && resultCode == RESULT_OK && data != null) {
            List<ImgBean> selectedImages = (List<ImgBean>) data.getSerializableExtra("photolist");
            if (selectedImages == null) return;
            if (selectedImages.size() <= 0) return;
            // The record_flag set by the last photo tap picks the slot; with 0 the result is
            // dropped.
            if (record_flag == 1) {
                mLienseBean = selectedImages.get(0);
                mIvLicense.setImageUrl(mLienseBean.getPath());


            } else if (record_flag == 2) {
                mDoorBean = selectedImages.get(0);
                mIvDoor.setImageUrl(mDoorBean.getPath());

            }

        }
    }

    /**
     * Kept so the three teardown paths can cancel the upload. It is null when no upload has
     * started or after teardown.
     */
    private UploadImagesTask mUploadImagesTask;

    /**
     * 0 means no photo tap yet, 1 the license slot and 2 the storefront slot.
     */
    int record_flag = 0;

    /**
     * Dispatches on the clicked view's id; an id with no matching case falls through and does
     * nothing.
     */
    @OnClick({2131230922, 2131230912, 2131231424, 2131230906, 2131230810, 2131231036, 2131231022})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_submit:
                if (TextUtils.isEmpty(mEtName.getText())) {
                    ToastUtil.showToast(RegisterCompanyActivity.this, "请输入店铺名称!");
                    return;
                }

                if (TextUtils.isEmpty(mEtContract.getText())) {
                    ToastUtil.showToast(RegisterCompanyActivity.this, "请输入联系人!");
                    return;
                }

                if (TextUtils.isEmpty(mEtContractPhone.getText())) {
                    ToastUtil.showToast(RegisterCompanyActivity.this, "请输入联系人电话!");
                    return;
                }

                // Length must be exactly 11 characters, with no digit check: a 10-character entry
                // is rejected, while any 11 characters pass.
                if (mEtContractPhone.getText().length() != 11) {
                    ToastUtil.showToast(RegisterCompanyActivity.this, "请输入正确的联系人电话!");
                    return;
                }
                if (TextUtils.isEmpty(mTvAddress.getText())) {
                    ToastUtil.showToast(RegisterCompanyActivity.this, "请输入地址!");
                    return;
                }
                if (TextUtils.isEmpty(mEtAddressDetail.getText())) {
                    ToastUtil.showToast(RegisterCompanyActivity.this, "请输入详细地址!");
                    return;
                }
                //先上传图片
                showLoadingDialog("上传中，请稍等", false);

                UploadImagesTask task = new UploadImagesTask(new UploadImagesTask.IUploadImagesCallBack() {

                    @Override
                    public void onUploadSuccess(String orderedPaths) {
                        // The result is used only while isValid() returns true; otherwise the
                        // callback does nothing.
                        if (isValid()) {
                            // The upload reports its paths as one '|'-joined string; for example
                            // "a.jpg|b.jpg" gives license "a.jpg" and door "b.jpg".
                            String[] paths = orderedPaths.split("\\|");
                            submit(paths);
                        }
                    }

                    @Override
                    public void onUploadFailed() {
                        dissmissLoadingDialog();
                        ToastUtil.showToast(mContext, "上传失败，请重新上传");
                    }

                });
                // License first, then door: this order fixes which uploaded path submit sends for
                // each form field.
                List images = new ArrayList<>();
                images.add(mLienseBean);
                images.add(mDoorBean);
                task.execute(images);
                mUploadImagesTask = task;

                break;
            case R.id.iv_license:
                PhotoPickActivity.invokeForResult(this, 1);
                // The flag is set right after launching the picker. The result arrives later in
                // onActivityResult, so the flag is already in place.
                record_flag = 1;
                break;
            case R.id.iv_door:
                PhotoPickActivity.invokeForResult(this, 1);
                record_flag = 2;
                break;
            case R.id.tv_address:
                //弹窗选择地址
                AddressDialog dialog = new AddressDialog(this);
                dialog.show();
                // Only the string form of the selection is used. It fills the address label that
                // the submit check requires.
                dialog.setIAddressSelectedCallBack(new AddressDialog.IAddressSelectedCallBack() {
                    @Override
                    public void onSelectedCallBack(AddressBean provinceBean, AddressBean cityBean, AddressBean areaBean) {

                    }

                    @Override
                    public void onSelectedCallBack(String address) {
                        mTvAddress.setText(address);
                    }
                });
                break;

        }

    }

    private void submit(String[] paths) {
        String market_name = mEtName.getText().toString();
        String market_contact_name = mEtContract.getText().toString();
        String market_contact_phone = mEtContractPhone.getText().toString();
        // Area and detail are joined with a comma; for example area "X District" and detail "No.
        // 5" give "X District,No. 5".
        String market_address = mTvAddress.getText() + "," + mEtAddressDetail.getText();
        String lice = paths[0];
        String door = paths[1];

        FormBody formBody = new FormBody.Builder()
                .add("enterprise_name",market_name)
                .add("enterprise_contacts", market_contact_name)
                .add("enterprise_mobile", market_contact_phone)
                .add("enterprise_address", market_address)
                .add("enterprise_license", lice)
                .add("enterprise_door_photos", door)
                .build();


        // Each call registers a new observer tied to this activity's lifecycle.
        mAccoutModel.enterpriseSubmit(formBody).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                dissmissLoadingDialog();
                // Result 1 counts as success: the local examine status becomes 0 and
                // invokeWithClearTast opens the home screen. Any other value closes the dialog and
                // keeps the form for another try.
                if (integer == 1) {
                    ToastUtil.showToast(mContext, "提交资料成功");
                    AccountManager.setExamine(0);
                    HomeActivity.invokeWithClearTast(mContext,0);

                } else {
                    ToastUtil.showToast(mContext, "提交资料失败,请再试一次!");
                }
            }
        });
    }

    @Override
    public void initView() {
        setMiddleTitle("商家注册");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The same teardown runs in all three exit paths. Nulling the field makes any later path
        // skip it.
        if (mUploadImagesTask != null) {
            mUploadImagesTask.cancel(true);
            mUploadImagesTask.destory();
            mUploadImagesTask = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUploadImagesTask != null) {
            mUploadImagesTask.cancel(true);
            mUploadImagesTask.destory();
            mUploadImagesTask = null;
        }
    }

    @Override
    protected void onLoadingDialogCancle() {
        // Cancelling the loading dialog also stops and releases the upload, so no submit follows a
        // cancelled wait.
        super.onLoadingDialogCancle();
        if (mUploadImagesTask != null) {
            mUploadImagesTask.cancel(true);
            mUploadImagesTask.destory();
            mUploadImagesTask = null;
        }
    }
}
