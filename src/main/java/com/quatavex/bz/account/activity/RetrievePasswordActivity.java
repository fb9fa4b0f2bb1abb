/*
 * Runs the password reset screen through AccountPresenterImpl. The send button requests an SMS
 * code. The submit button first checks the code and, once the server accepts it, sends the new
 * password. Results come back through onNetSuccess and onError, told apart by request id, so each
 * step starts the next one from a callback. On success the returned account is cached and a
 * LoginEvent is posted before the screen closes.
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
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.net.ExceptionHandle;
import com.dramero.businesslib.CaptchaHoldAsyncTask;
import com.dramero.commonlib.utils.DoubleClickUtil;
import com.dramero.commonlib.utils.ToastUtil;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 忘记密码：发送验证码、校验验证码，再重置密码
 */
public class RetrievePasswordActivity extends BaseImmerseActivity implements IAccountContract.Forget, INetRespones {
    /**
     * Created lazily by createPresenter(); the request methods below dereference it, so that
     * method must have run before any click.
     */
    private AccountPresenterImpl mAccountPresenter;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.tv_send_code)
    TextView mTvSendCode;
    @BindView(R.id.et_login_password)
    EditText mEtLoginPassword;
    @BindView(R.id.btn_retrieve)
    SuperButton mBtnRetrieve;

    /**
     * Started with startActivityForResult, so the caller receives the outcome under requestCode.
     */
    public static void invoke(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, RetrievePasswordActivity.class), requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve_password);
        setMiddleTitle("忘记密码");
    }

    @OnClick({R.id.tv_send_code, R.id.btn_retrieve})
    public void onViewClicked(View view) {
        // DoubleClickUtil keeps one app-wide timestamp, so this also drops a click made within 500
        // ms of any other doubleClick() call.
        if (DoubleClickUtil.doubleClick()) {
            return;
        }
        // The phone check runs for both buttons, so an invalid number blocks both resending the
        // code and submitting.
        if (!MobileHelper.validPhone(mEtPhone.getText().toString())) return;
        switch (view.getId()) {
            case R.id.tv_send_code:
                // 倒计时中不重复发送
                if (mTvSendCode.getText().equals("发送验证码") || mTvSendCode.getText().equals("重新获取")) {
                    // If the label shows any other text, as during the countdown, the tap sends
                    // nothing.
                    sendCode("api/passport/get-code", AccountRequestBody.sendCode(mEtPhone.getText().toString()));
                }
                break;
            case R.id.btn_retrieve:
                if (TextUtils.isEmpty(mEtVerificationCode.getText().toString())) {
                    ToastUtil.showToast(mContext, "请填写验证码!");
                    return;
                }
                if (!MobileHelper.validPassword(mEtLoginPassword.getText().toString())) return;
                // The dialog spans both the code check and the password request; it is dismissed
                // on FORGET success or on a VAILDCODE or FORGET error.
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
        mAccountPresenter.forgetPassword(url, body);
    }

    @Override
    public void bindPhone(String url, RequestBody body) {
        //不需实现
    }

    @Override
    public IPresenter createPresenter() {
        if (mAccountPresenter == null) {
            mAccountPresenter = new AccountPresenterImpl(this);
        }
        return mAccountPresenter;
    }

    @Override
    public void onNetSuccess(Object obj, Object other, int requestId) {
        if (requestId == CommonConstants.REQUEST_ID.SENDCODE) {
            // Runs only after the server accepts the send, so a failed request leaves the label as
            // it was and the button usable.
            new CaptchaHoldAsyncTask(this, mTvSendCode).execute(60);
        } else if (requestId == CommonConstants.REQUEST_ID.VAILDCODE) {
            // The phone and password fields are read again at this moment, so edits made while the
            // code was being checked are what get sent.
            forgetPassword("api/passport/forget-password", AccountRequestBody.forgetPassword(mEtPhone.getText().toString(), mEtLoginPassword.getText().toString()));
        } else if (requestId == CommonConstants.REQUEST_ID.FORGET) {
            dissmissLoadingDialog();
            // obj is cast to AccountBean, so the FORGET response must carry one.
            AccountManager.cacheAccount((AccountBean) obj);
            EventBus.getDefault().post(new LoginEvent());
            ToastUtil.showToast(mContext, "密码重置成功");
            // RESULT_OK 让登录页一并关闭
            finishActvitiy();
        }
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable throwable, int requestId) {
        if (requestId == CommonConstants.REQUEST_ID.SENDCODE) {
            // Only code 101 is shown; other send failures give no message.
            if (throwable.code == 101) {
                ToastUtil.showToast(mContext, "手机号格式不正确");
            }
        } else if (requestId == CommonConstants.REQUEST_ID.VAILDCODE) {
            dissmissLoadingDialog();
            if (throwable.code == 1) {
                ToastUtil.showToast(mContext, "短信验证失败");
            }
        } else if (requestId == CommonConstants.REQUEST_ID.FORGET) {
            dissmissLoadingDialog();
            // Unlike the other steps, any FORGET failure shows the server's message.
            ToastUtil.showToast(mContext, throwable.getMsg());
        }
    }
}
