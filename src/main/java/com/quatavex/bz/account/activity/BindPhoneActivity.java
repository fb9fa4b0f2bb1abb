/*
 * Screen that binds a phone number to the current account in three network steps, chained by
 * request id in onNetSuccess: send an SMS code, verify the entered code, then bind the phone with
 * the cached account's openid. The presenter makes each call and reports back through onNetSuccess
 * or onError. On a successful bind the returned account replaces the cached one and a LoginEvent
 * is posted on EventBus. The user is then routed home or to the enterprise screens based on
 * account type and review state.
 */
package com.quatavex.bz.account.activity;

import android.app.Activity;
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
import com.quatavex.bz.account.AccountBean;
import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.account.MobileHelper;
import com.quatavex.bz.account.contract.IAccountContract;
import com.quatavex.bz.account.event.LoginEvent;
import com.quatavex.bz.account.presenter.AccountPresenterImpl;
import com.quatavex.bz.account.service.AccountRequestBody;
import com.quatavex.bz.base.BaseImmerseActivity;
import com.quatavex.bz.base.interf.INetRespones;
import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.home.HomeActivity;
import com.quatavex.bz.net.ExceptionHandle;
import com.dramero.businesslib.CaptchaHoldAsyncTask;
import com.dramero.commonlib.utils.DoubleClickUtil;
import com.dramero.commonlib.utils.ToastUtil;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BaseImmerseActivity implements IAccountContract.Forget, Initable, INetRespones {
    private AccountPresenterImpl mAccountPresenter;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.tv_send_code)
    TextView mTvSendCode;
    @BindView(R.id.btn_retrieve)
    SuperButton mBtnRetrieve;

    /**
     * Started for a result with the caller's request code.
     */
    public static void invoke(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        initView();
        initListener();
        initData();
    }


    @OnClick({R.id.tv_send_code, R.id.btn_retrieve})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                // Taps that follow each other closely are ignored.
                if (DoubleClickUtil.doubleClick()) {
                    return;
                }
                if (!MobileHelper.validPhone(mEtPhone.getText().toString())) return;
                // A code is sent only while the label shows one of these two texts; with any other
                // label text the tap does nothing.
                if (mTvSendCode.getText().equals("发送验证码") || mTvSendCode.getText().equals("重新获取")) {
                    sendCode("api/passport/get-code", AccountRequestBody.sendCode(mEtPhone.getText().toString()));
                }
                break;
            case R.id.btn_retrieve:
                if (DoubleClickUtil.doubleClick()) {
                    return;
                }
                if (!MobileHelper.validPhone(mEtPhone.getText().toString())) return;
                if (TextUtils.isEmpty(mEtVerificationCode.getText().toString())) {
                    ToastUtil.showToast(mContext, "请填写验证码!");
                    return;
                }
                // The dialog stays up through verification and binding. A verification error, a
                // bind error or a bind success closes it, but a verification success does not,
                // because binding follows.
                showLoadingDialog("加载中....");
                validCode("api/passport/check-valcode", AccountRequestBody.vaildCode(mEtPhone.getText().toString(), mEtVerificationCode.getText().toString()));
                break;
        }
    }


    @Override
    public void sendCode(String url, RequestBody body) {
        mAccountPresenter.sendCode(url, body);
    }

    @Override
    public void validCode(String url, RequestBody body) {
        mAccountPresenter.validCode(url, body);
    }

    @Override
    public void forgetPassword(String url, RequestBody body) {
        //不需实现
    }

    private void bindPhone() {
        // Reads the phone and code from the fields again and the openid from the persisted
        // account. This needs a cached account, and edits made after verifying are what gets sent.
        bindPhone("api/usernew/user-newappbinding", AccountRequestBody.bindPhone(mEtPhone.getText().toString(), AccountManager.getAccountBean().openid, mEtVerificationCode.getText().toString()));
    }

    @Override
    public void bindPhone(String url, RequestBody body) {
        mAccountPresenter.bindPhone(url, body);
    }

    @Override
    public void initView() {
        setMiddleTitle("绑定手机号");
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {

    }

    @Override
    public IPresenter createPresenter() {
        // Created once and reused; every request goes through mAccountPresenter, so this must run
        // before the first click sends anything.
        if (mAccountPresenter == null) {
            mAccountPresenter = new AccountPresenterImpl(this);
        }
        return mAccountPresenter;
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onNetSuccess(Object obj, Object other, int requestId) {
        if (requestId == CommonConstants.REQUEST_ID.SENDCODE) {
            // Starts the captcha hold task on the send-code label with 60 only after the server
            // accepted the send, so a failed send does not start it.
            CaptchaHoldAsyncTask myCountTimer = new CaptchaHoldAsyncTask(this, mTvSendCode);
            myCountTimer.execute(60);
        } else if (requestId == CommonConstants.REQUEST_ID.VAILDCODE) {
            // A successful code check leads straight into the bind request.
            bindPhone();
        } else if (requestId == CommonConstants.REQUEST_ID.BIND_PHONE) {
            dissmissLoadingDialog();
            // The bind response is cast to AccountBean, so the presenter must deliver that type
            // for this request id.
            AccountBean accountBean = (AccountBean) obj;
            //登录除了缓存数据到本地还需要更新用户信息
            AccountManager.cacheAccount(accountBean);
            ToastUtil.showToast(mContext, "绑定成功");
            EventBus.getDefault().post(new LoginEvent());
            // Account type 1, also the default, goes home. Other types are routed by review state:
            // -1 to registration, 0 or 2 to the status screen, and 1 home.
            if (AccountManager.getAccountType() == 1) {
                HomeActivity.invokeWithClearTast(this, 0);
            } else {
                if (accountBean.is_examine == -1) {
                    RegisterCompanyActivity.invoke(this);
                    // finish removes this screen from the stack; the home routes clear the task
                    // instead.
                    finish();
                } else if (accountBean.is_examine == 0) {
                    ApplyCompanyActivity.invoke(this);
                    finish();
                } else if (accountBean.is_examine == 2) {
                    ApplyCompanyActivity.invoke(this);
                    finish();
                } else if (accountBean.is_examine == 1) {
                    HomeActivity.invokeWithClearTast(this, 0);
                }
            }
        }
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable throwable, int requestId) {
        if (requestId == CommonConstants.REQUEST_ID.SENDCODE) {
            if (throwable != null) {
                // Only code 101 shows a message on a send failure; other codes fail silently.
                if (throwable.code == 101) {
                    ToastUtil.showToast(mContext, "手机号格式不正确");
                }
            }
        } else if (requestId == CommonConstants.REQUEST_ID.VAILDCODE) {
            dissmissLoadingDialog();
            if (throwable != null) {
                // Only code 1 shows the SMS failure message; other verification errors just close
                // the dialog.
                if (throwable.code == 1) {
                    ToastUtil.showToast(mContext, "短信验证失败");
                }
            }
        } else if (requestId == CommonConstants.REQUEST_ID.BIND_PHONE) {
            dissmissLoadingDialog();
            // Shows the error handler's message as it is.
            ToastUtil.showToast(mContext, throwable.getMsg());
        }
    }
}
