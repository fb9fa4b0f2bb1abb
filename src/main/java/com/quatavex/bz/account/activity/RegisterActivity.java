/*
 * Drives phone-number registration in three network steps: a tap on the send-code label asks the
 * presenter for an SMS code, and a tap on the register button first checks the entered code, then
 * sends the phone and password once that check succeeds. Every request goes through
 * mAccountPresenter. Its outcome comes back to onNetSuccess or onError, which branch on the
 * request id to pick the next step. After registration the cached account decides whether the
 * screen simply closes or hands over to company certification or its review screen.
 */
package com.quatavex.bz.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;
import com.quatavex.bz.account.AccountBean;
import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.account.MobileHelper;
import com.quatavex.bz.account.contract.IAccountContract;
import com.quatavex.bz.account.presenter.AccountPresenterImpl;
import com.quatavex.bz.account.service.AccountRequestBody;
import com.quatavex.bz.base.BaseImmerseActivity;
import com.quatavex.bz.base.interf.INetRespones;
import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.web.NormalWebActivity;
import com.dramero.businesslib.CaptchaHoldAsyncTask;
import com.dramero.commonlib.utils.DoubleClickUtil;
import com.dramero.commonlib.utils.ToastUtil;

import okhttp3.RequestBody;

public class RegisterActivity extends BaseImmerseActivity implements IAccountContract.Register, INetRespones, Initable {


    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.tv_send_code)
    TextView mTvSendCode;
    @BindView(R.id.et_login_password)
    EditText mEtLoginPassword;
    @BindView(R.id.et_invie_code)
    EditText mEtInvieCode;
    @BindView(R.id.cb_i_agree)
    TextView mCbIAgree;
    @BindView(R.id.tv_user_agreement)
    TextView mTvUserAgreement;
    @BindView(R.id.btn_register)
    SuperButton mBtnRegister;
    @BindView(R.id.cb_user_agreement)
    CheckBox mCbUserAgreement;
    /**
     * Created lazily in createPresenter. Every request method below dereferences it, so
     * createPresenter must have run before any click reaches them.
     */
    private AccountPresenterImpl mAccountPresenter;

    /**
     * Starts the screen for a result, so the caller's onActivityResult later receives requestCode.
     * The type travels under the "account_type" extra.
     */
    public static void invoke(Activity activity, int requestCode, int type) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("account_type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Views must be bound before initView and before any click handler runs, since both read
        // the injected fields.
        ButterKnife.bind(this);
        initView();
        initListener();
        initData();
    }

    @OnClick({R.id.tv_send_code, R.id.tv_user_agreement, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                // Rapid repeat taps are dropped here, on top of the debouncing listener installed
                // by the binding class.
                if (DoubleClickUtil.doubleClick()) {
                    return;
                }
                // An invalid phone stops the request here, before any network call is made.
                if (!MobileHelper.validPhone(mEtPhone.getText().toString())) {
                    return;
                }
                // A code is requested only while the label text equals one of these two captions;
                // any other label text sends nothing.
                if (mTvSendCode.getText().equals("发送验证码") || mTvSendCode.getText().equals("重新获取")) {
                    sendCode("api/passport/get-code", AccountRequestBody.sendCode(mEtPhone.getText().toString()));
                }

                break;
            case R.id.btn_register:
                if (DoubleClickUtil.doubleClick()) {
                    return;
                }
                if (!MobileHelper.validPhone(mEtPhone.getText().toString())) {
                    return;
                }
                if (TextUtils.isEmpty(mEtVerificationCode.getText().toString())) {
                    ToastUtil.showToast(mContext, "请填写验证码!");
                    return;
                }
                if (!MobileHelper.validPassword(mEtLoginPassword.getText().toString())) {
                    return;
                }
                if (!mCbUserAgreement.isChecked()) {
                    ToastUtil.showToast(mContext, "请勾选用户协议!");
                    return;
                }

                // The dialog opened here stays up across both the code check and the register
                // call, and onNetSuccess or onError closes it.
                showLoadingDialog("注册中....");
                // Registration is not sent directly: the code is checked first, and register()
                // runs only when that check succeeds.
                validCode("api/passport/check-valcode", AccountRequestBody.vaildCode(mEtPhone.getText().toString(), mEtVerificationCode.getText().toString()));
                break;
            case R.id.tv_user_agreement:
                if (DoubleClickUtil.doubleClick()) {
                    return;
                }
                NormalWebActivity.invoke(mContext, "http://api.registration.example/article1/article.html", false, "用户服务协议");
                break;
            default:
                break;
        }
    }

    /**
     * Builds the register body from the current phone and password fields at the time the code
     * check returns, so edits made while that check is in flight go into the request.
     */
    public void register() {
        mAccountPresenter.register("api/passport/register", AccountRequestBody.register(mEtPhone.getText().toString(), mEtLoginPassword.getText().toString()));

    }

    @Override
    public void initView() {
        setMiddleTitle("注册");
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
    public void sendCode(String requestUrl, RequestBody requestBody) {
        mAccountPresenter.sendCode(requestUrl, requestBody);
    }

    @Override
    public void validCode(String requestUrl, RequestBody requestBody) {
        mAccountPresenter.validCode(requestUrl, requestBody);

    }

    @Override
    public void register(String requestUrl, RequestBody requestBody) {
        mAccountPresenter.register(requestUrl, requestBody);
    }

    /**
     * Returns the same presenter on repeat calls, creating it with this screen as its view on the
     * first call.
     */
    @Override
    public IPresenter createPresenter() {
        if (mAccountPresenter == null) {
            mAccountPresenter = new AccountPresenterImpl(this);
        }
        return mAccountPresenter;
    }

    @Override
    public void onNetSuccess(Object data, Object tag, int requestId) {
        if (requestId == CommonConstants.REQUEST_ID.SENDCODE) {
            // A successful code request hands 60 to a CaptchaHoldAsyncTask bound to the send-code
            // label.
            CaptchaHoldAsyncTask task = new CaptchaHoldAsyncTask(this, mTvSendCode);
            task.execute(60);
        } else if (requestId == CommonConstants.REQUEST_ID.VAILDCODE) {
            //校验成功，注册
            register();
        } else if (requestId == CommonConstants.REQUEST_ID.REGISTER) {
            // Closes the dialog opened by the register click before routing onward.
            dissmissLoadingDialog();
            // The presenter must deliver an AccountBean for this request id, or the cast throws.
            AccountBean accountBean = (AccountBean) data;
            AccountManager.cacheAccount(accountBean);
            // Account type 1 needs no certification, so the screen just closes. For other types
            // is_examine decides: -1 opens company certification, 0 and 2 both open the review
            // screen, and 1 toasts and closes. Any other value leaves this screen open with the
            // dialog already closed.
            if(AccountManager.getAccountType()==1){//个人
                finishActvitiy();
                ToastUtil.showToast(mContext,"注册成功,恭喜");
            }else {
                //判断是否需要商家认证
                if(accountBean.is_examine==-1){//需要商家认证
                    RegisterCompanyActivity.invoke(this);
                    finish();
                }else if(accountBean.is_examine==0){//社核中,跳商家认证审核界面
                    ApplyCompanyActivity.invoke(this);
                    finish();
                }else if(accountBean.is_examine==2){//审核中
                    ApplyCompanyActivity.invoke(this);
                    finish();
                }else if(accountBean.is_examine==1){//通过
                    ToastUtil.showToast(mContext,"注册成功,恭喜");
                    finishActvitiy();
                }
            }
        }
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable responeThrowable, int requestCode) {

        // Send-code failures close no dialog because the send-code tap never opened one, and only
        // code 101 shows a message.
        if (requestCode == CommonConstants.REQUEST_ID.SENDCODE) {
            if (responeThrowable != null) {
                if (responeThrowable.code == 101) {
                    ToastUtil.showToast(mContext, "手机号格式不正确");
                }
            }
        } else if (requestCode == CommonConstants.REQUEST_ID.VAILDCODE) {
            // The code check and register steps share the dialog opened by the register click, so
            // both failure paths close it.
            dissmissLoadingDialog();
            if (responeThrowable != null) {
                if (responeThrowable.code == 1) {
                    ToastUtil.showToast(mContext, "短信验证失败");
                }
            }
        } else if (requestCode == CommonConstants.REQUEST_ID.REGISTER) {
            dissmissLoadingDialog();
            // A null throwable, or a code other than 101, 102, 104 or 106, closes the dialog
            // without any message.
            if (responeThrowable != null) {
                if (responeThrowable.code == 101) {
                    ToastUtil.showToast(mContext, "手机号格式不正确");
                } else if (responeThrowable.code == 102) {
                    ToastUtil.showToast(mContext, "密码格式不正确");
                } else if (responeThrowable.code == 104) {
                    ToastUtil.showToast(mContext, "注册失败");
                } else if (responeThrowable.code == 106) {
                    ToastUtil.showToast(mContext, "该手机号已被注册");
                }
            }
        }
    }
}
