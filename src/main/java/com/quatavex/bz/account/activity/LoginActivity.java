/*
 * Drives the login screen for two account types kept in AccountManager: 1, and any other value,
 * which the toggle sets to 2. Phone-and-password login checks the input and sends a request.
 * WeChat login starts the social SDK, and handleWxLogin then turns a WxLoginEvent's code into a
 * request. Both paths go through login(url, body), which records a login type from the account
 * type and the URL and passes the request to the presenter. onNetSuccess and onError handle the
 * result by request id. EventBus registration lasts from onCreate to onDestroy, and a child screen
 * that returns RESULT_OK closes this one too.
 */
package com.quatavex.bz.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.quatavex.bz.account.event.AccountTypeEvent;
import com.quatavex.bz.account.event.LoginEvent;
import com.quatavex.bz.account.event.WxLoginEvent;
import com.quatavex.bz.account.presenter.AccountPresenterImpl;
import com.quatavex.bz.account.service.AccountRequestBody;
import com.quatavex.bz.base.BaseImmerseActivity;
import com.quatavex.bz.base.interf.INetRespones;
import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.home.HomeActivity;
import com.quatavex.bz.net.ExceptionHandle;
import com.social.SociaLoginProxy;
import com.dramero.commonlib.utils.ToastUtil;

import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseImmerseActivity implements Initable, IAccountContract.Login,INetRespones{


    public final static String ACCOUNT_TYPE = "account_type";

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_pswd)
    EditText mEtPswd;
    @BindView(R.id.tv_forget_password)
    TextView mTvForgetPassword;
    @BindView(R.id.btn_login)
    SuperButton mBtnLogin;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.btn_wechat_login)
    TextView mBtnWechatLogin;
    /**
     * Both overloads start this screen with the LOGIN request code, so the caller's
     * onActivityResult can recognise the return.
     */
    public static final void invokeForResult(Activity pActivity){
        pActivity.startActivityForResult(new Intent(pActivity,LoginActivity.class),CommonConstants.REQUEST_CODE.LOGIN);
    }

    public static final void invokeForResult(Fragment pFragment){
        pFragment.startActivityForResult(new Intent(pFragment.getContext(),LoginActivity.class),CommonConstants.REQUEST_CODE.LOGIN);
    }
    @BindView(R.id.tv_change_account)
    TextView mTvChangeAccount;

    private SociaLoginProxy mSociaLoginProxy;
    /**
     * Created on first use in createPresenter; login(url, body) calls it directly, so it must
     * exist before any request is sent.
     */
    AccountPresenterImpl mAccountPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Views must be bound before initData writes to mTvChangeAccount, and registration must
        // come before any WeChat login so the WxLoginEvent reaches this screen.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initListener();
        initData();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        mSociaLoginProxy = SociaLoginProxy.newInstance(this);
        // Account type 1 gets the personal-login title and an offer to switch to merchant; every
        // other value is treated as the company type.
        if (AccountManager.getAccountType() == 1){
            mTvChangeAccount.setText("切换至商家用户");
            setMiddleTitle("个人登录");
        }else {
            mTvChangeAccount.setText("切换至个人用户");
            setMiddleTitle("企业登录");
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreate; without it the bus would keep holding this
        // destroyed activity and delivering events to it.
        EventBus.getDefault().unregister(this);
        if (mDisposable != null){
            mDisposable.dispose();
            mDisposable = null;
        }
        if (mSociaLoginProxy != null){
            mSociaLoginProxy = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Register, forgot-password and bind-phone are opened for a result, and RESULT_OK from any
        // of them closes this screen as well; any other code or result leaves it open.
        if (requestCode == CommonConstants.REQUEST_CODE.REISTER && resultCode == Activity.RESULT_OK){
            finishActvitiy();
        }else if (requestCode == CommonConstants.REQUEST_CODE.FORGET && resultCode == Activity.RESULT_OK){
            finishActvitiy();
        }else if (requestCode == CommonConstants.REQUEST_CODE.BIND_PHONE && resultCode == Activity.RESULT_OK){
            finishActvitiy();
        }
    }

    @Override
    public void onClick(View pView) {

    }



    private Disposable mDisposable;


    private void loginByWeiXin(){
        // Without WeChat installed the user only gets a hint to install it, and no loading dialog
        // is shown.
        if (!mSociaLoginProxy.isInstalledWeChat()){
            ToastUtil.showToast(this,"请您先安装微信，谢谢");
            return;
        }
        showLoadingDialog("登录中...");
        // Nothing comes back from this call; the login request is sent later from handleWxLogin
        // when a WxLoginEvent arrives.
        mSociaLoginProxy.wechatLogin(this,null);

    }

    @OnClick({R.id.tv_forget_password, R.id.btn_login, R.id.tv_register, R.id.btn_wechat_login, R.id.tv_change_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_password://忘记密码
                RetrievePasswordActivity.invoke(this,CommonConstants.REQUEST_CODE.FORGET);
                break;
            case R.id.btn_login://普通登录
                login();
                break;
            case R.id.tv_register:
                // Passes the current account type so registration matches the selected mode; if it
                // ends with RESULT_OK, onActivityResult closes this screen.
                RegisterActivity.invoke(this,CommonConstants.REQUEST_CODE.REISTER,AccountManager.getAccountType());
                break;
            case R.id.btn_wechat_login:
                loginByWeiXin();
                break;
            case R.id.tv_change_account:
                // Switches between types 1 and 2, updating the title and label to match initData's
                // mapping, and posts AccountTypeEvent so other subscribers can follow the change.
                if (AccountManager.getAccountType() == 1){
                    setMiddleTitle("企业登录");
                    AccountManager.setAccountType(2);
                    mTvChangeAccount.setText("切换至个人用户");
                    EventBus.getDefault().post(new AccountTypeEvent(2));
                }else {
                    AccountManager.setAccountType(1);
                    setMiddleTitle("个人登录");
                    mTvChangeAccount.setText("切换至商家用户");
                    EventBus.getDefault().post(new AccountTypeEvent(1));
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleWxLogin(WxLoginEvent pEvent){
        if (pEvent == null){
            return;
        }
        showLoadingDialog("登录中.....");
        // The WeChat endpoint is any URL other than the phone one, which login(url, body) uses to
        // mark this request as WeChat type 1 or 6.
        login("api/wx/loginnew",AccountRequestBody.loginByWX(pEvent.code));
    }

    private void login(){
        // Invalid phone or password stops here, before the loading dialog is shown or a request is
        // sent.
        if (!MobileHelper.validPhone(mEtPhone.getText().toString())){
            return;
        }
        if (!MobileHelper.validPassword(mEtPswd.getText().toString())){
            return;
        }
        showLoadingDialog("登录中.....");
        login("api/passport/login-by-mobile",AccountRequestBody.loginByMobile(mEtPhone.getText().toString(),mEtPswd.getText().toString()));
    }

    /**
     * Written in login(url, body) and read back in onNetSuccess, so it describes the request in
     * flight: 4 and 5 are phone logins, 1 and 6 are WeChat logins.
     */
    int mLoginType;

    @Override
    public void login(String pUrl, RequestBody pRequestBody) {
        // Example: account type 2 with the WeChat URL gives 6, and type 1 with the phone URL gives
        // 4.
        if (AccountManager.getAccountType() == 1){
            if ("api/passport/login-by-mobile".equals(pUrl)){
                mLoginType = 4;
            }else {
                mLoginType = 1;
            }
        }else {
            if ("api/passport/login-by-mobile".equals(pUrl)){
                mLoginType = 5;
            }else {
                mLoginType = 6;
            }
        }
        mAccountPresenter.login(pUrl,pRequestBody);
    }

    @Override
    public IPresenter createPresenter() {
        if (mAccountPresenter == null){
            mAccountPresenter = new AccountPresenterImpl(this);
        }
        return mAccountPresenter;
    }

    @Override
    public void onNetSuccess(Object pData, Object pTag, int pRquestId) {
        // Only the LOGIN request id is handled here.
        if (pRquestId == CommonConstants.REQUEST_ID.LOGIN){
            if (pData != null){
                dissmissLoadingDialog();
                // The result is stamped with mLoginType and cached before any routing, so the
                // screens opened next can read how the user logged in.
                AccountBean lBean = (AccountBean) pData;
                lBean.loginType = mLoginType;

                AccountManager.cacheAccount(lBean);
                //个人用户登录
                if (mLoginType == 4) {
                    EventBus.getDefault().post(new LoginEvent());
                    HomeActivity.invokeWithClearTast(this,0);
                }
                //商家用户登录
                else if (mLoginType == 5){
                    EventBus.getDefault().post(new LoginEvent());
                    // For a merchant, is_examine picks the next screen: -1 opens company
                    // registration, 0 and 2 open the application screen, and 1 goes home; any
                    // other value opens nothing.
                    if (lBean.is_examine == -1) {
                        //商家注册
                        RegisterCompanyActivity.invoke(this);
                    } else if (lBean.is_examine == 0) {
                        //商家申请入驻审核中
                        ApplyCompanyActivity.invoke(this);
                    } else if (lBean.is_examine == 2) {
                        //商家审核失败
                        ApplyCompanyActivity.invoke(this);
                    }else if (lBean.is_examine == 1){
                        //商家审核通过
                        HomeActivity.invokeWithClearTast(this, 0);
                    }
                }

                //微信登录个人用户
                else if (mLoginType == 1){
                    //未绑定
                    if (lBean.is_binding == 0){
                        // An unbound WeChat account must link a phone first, so LoginEvent is not
                        // posted yet; a BIND_PHONE result of RESULT_OK later closes this screen.
                        BindPhoneActivity.invoke(this,CommonConstants.REQUEST_CODE.BIND_PHONE);
                    }else {
                        EventBus.getDefault().post(new LoginEvent());
                        finishActvitiy();
                    }
                }

                //微信登录商家用户
                else if (mLoginType == 6){
                    //未绑定
                    if (lBean.is_binding == 0){
                        BindPhoneActivity.invoke(this,CommonConstants.REQUEST_CODE.BIND_PHONE);
                    }else {
                        EventBus.getDefault().post(new LoginEvent());
                        // Same is_examine routing as merchant phone login, except that approval
                        // (1) just finishes this screen instead of opening home.
                        if (lBean.is_examine == -1){
                            RegisterCompanyActivity.invoke(this);
                        }else if (lBean.is_examine == 0){
                            ApplyCompanyActivity.invoke(this);
                        }else if (lBean.is_examine == 2){
                            ApplyCompanyActivity.invoke(this);
                        } else if (lBean.is_examine == 1){
                            finishActvitiy();
                        }
                    }
                }

            }
        }
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable pThrowable, int pReqId) {
        if (pReqId == CommonConstants.REQUEST_ID.LOGIN){
            dissmissLoadingDialog();
            if (pThrowable != null){
                // Only codes 101 to 103 get a toast (bad phone format, bad password format, wrong
                // phone or password); any other error just closes the dialog.
                if(pThrowable.code == 101){
                    ToastUtil.showToast(mContext,"手机号格式不正确");
                }else if (pThrowable.code == 102){
                    ToastUtil.showToast(mContext,"密码格式不正确");
                }else if (pThrowable.code == 103){
                    ToastUtil.showToast(mContext,"手机号或密码错误");
                }
            }
        }
    }
}
