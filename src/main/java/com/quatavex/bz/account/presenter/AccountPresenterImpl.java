/*
 * Account presenter that sends login, verification-code, registration, password-reset and
 * phone-binding requests through the account service and reports each result to one INetRespones
 * listener. Every method follows the same path: it builds the request from an action key and a
 * prepared body, runs the network call on the RxJava io scheduler, and delivers callbacks on the
 * Android main thread. Each result or error is tagged with its own CommonConstants.REQUEST_ID, so
 * a view that shares one listener across several requests can tell which call finished. Each
 * subscription is added to the presenter's composite disposable as soon as it starts.
 */
package com.quatavex.bz.account.presenter;

import com.quatavex.bz.account.AccountBean;
import com.quatavex.bz.account.contract.IAccountContract;
import com.quatavex.bz.base.BaseBean;
import com.quatavex.bz.base.BasePresenter;
import com.quatavex.bz.base.interf.INetRespones;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.net.ServiceFactory;
import com.quatavex.bz.net.WeiPaiObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * Function:账号presenter
 */
public class AccountPresenterImpl extends BasePresenter<INetRespones> implements IAccountContract.Login,
        IAccountContract.Forget, IAccountContract.Register {

    /**
     * Listener that receives every success and error callback; it stays null when the presenter is
     * built with null.
     */
    private INetRespones mNetRespones;

    public AccountPresenterImpl(INetRespones netRespones) {
        // The base presenter also receives the listener, so both this class and BasePresenter hold
        // the same reference.
        super(netRespones);
        // The instanceof test is false only for null, so this assignment happens just for a
        // non-null listener.
        if (netRespones instanceof INetRespones) mNetRespones = netRespones;
    }

    /**
     * 登录
     */
    @Override
    public void login(String action, RequestBody requestBody) {
        // The action string becomes the "r" query parameter of the POST, and the form body comes
        // from AccountRequestBody.loginByMobile or loginByWX.
        ServiceFactory.getAccountService().login(action, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<AccountBean, Void>() {
                    // Errors arrive already wrapped as ResponeThrowable by WeiPaiObserver.
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable throwable) {
                        // The null check lets a presenter built without a listener drop results
                        // instead of throwing.
                        if (mNetRespones != null)
                            mNetRespones.onError(throwable, CommonConstants.REQUEST_ID.LOGIN);
                    }

                    // The login payload is an AccountBean; the second generic type is Void, so
                    // aVoid carries no data.
                    @Override
                    public void _onSuccess(AccountBean baseBean, Void aVoid) {
                        if (mNetRespones != null)
                            mNetRespones.onNetSuccess(baseBean, aVoid, CommonConstants.REQUEST_ID.LOGIN);
                    }

                    // This runs when the subscription starts, before any result arrives.
                    @Override
                    public void _onSubscribe(Disposable disposable) {
                        // Keeping the disposable in the shared composite lets it be disposed
                        // together with the presenter's other requests.
                        getCompositeDisposable().add(disposable);
                    }
                });
    }

    /**
     * 发送验证码
     */
    @Override
    public void sendCode(String action, RequestBody requestBody) {
        // The body usually comes from AccountRequestBody.sendCode, holding only contact_way; the
        // success payload is a plain BaseBean.
        ServiceFactory.getAccountService().sendCode(action, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<BaseBean, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable throwable) {
                        if (mNetRespones != null)
                            mNetRespones.onError(throwable, CommonConstants.REQUEST_ID.SENDCODE);
                    }

                    @Override
                    public void _onSuccess(BaseBean baseBean, Void aVoid) {
                        if (mNetRespones != null)
                            mNetRespones.onNetSuccess(baseBean, aVoid, CommonConstants.REQUEST_ID.SENDCODE);
                    }

                    @Override
                    public void _onSubscribe(Disposable disposable) {
                        getCompositeDisposable().add(disposable);
                    }
                });
    }

    /**
     * 校验验证码
     */
    @Override
    public void validCode(String action, RequestBody requestBody) {
        // This checks an SMS code, with a body from AccountRequestBody.vaildCode; the result is
        // reported under VAILDCODE.
        ServiceFactory.getAccountService().validCode(action, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<BaseBean, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable throwable) {
                        if (mNetRespones != null)
                            mNetRespones.onError(throwable, CommonConstants.REQUEST_ID.VAILDCODE);
                    }

                    @Override
                    public void _onSuccess(BaseBean baseBean, Void aVoid) {
                        if (mNetRespones != null)
                            mNetRespones.onNetSuccess(baseBean, aVoid, CommonConstants.REQUEST_ID.VAILDCODE);
                    }

                    @Override
                    public void _onSubscribe(Disposable disposable) {
                        getCompositeDisposable().add(disposable);
                    }
                });
    }

    /**
     * 注册
     */
    @Override
    public void register(String action, RequestBody requestBody) {
        // Registration returns an AccountBean like login does, but the listener sees it under the
        // REGISTER request id.
        ServiceFactory.getAccountService().register(action, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<AccountBean, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable throwable) {
                        if (mNetRespones != null)
                            mNetRespones.onError(throwable, CommonConstants.REQUEST_ID.REGISTER);
                    }

                    @Override
                    public void _onSuccess(AccountBean baseBean, Void aVoid) {
                        if (mNetRespones != null)
                            mNetRespones.onNetSuccess(baseBean, aVoid, CommonConstants.REQUEST_ID.REGISTER);
                    }

                    @Override
                    public void _onSubscribe(Disposable disposable) {
                        getCompositeDisposable().add(disposable);
                    }
                });
    }

    /**
     * 忘记密码
     */
    @Override
    public void forgetPassword(String action, RequestBody requestBody) {
        // A password reset also returns an AccountBean, and the result is reported under FORGET.
        ServiceFactory.getAccountService().forgetPassword(action, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<AccountBean, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable throwable) {
                        if (mNetRespones != null)
                            mNetRespones.onError(throwable, CommonConstants.REQUEST_ID.FORGET);
                    }

                    @Override
                    public void _onSuccess(AccountBean baseBean, Void aVoid) {
                        if (mNetRespones != null)
                            mNetRespones.onNetSuccess(baseBean, aVoid, CommonConstants.REQUEST_ID.FORGET);
                    }

                    @Override
                    public void _onSubscribe(Disposable disposable) {
                        getCompositeDisposable().add(disposable);
                    }
                });
    }

    /**
     * 绑定手机号
     */
    @Override
    public void bindPhone(String action, RequestBody requestBody) {
        // Phone binding sends the binding, openid and phone_code fields from
        // AccountRequestBody.bindPhone; the result comes back as an AccountBean under BIND_PHONE.
        ServiceFactory.getAccountService().bindPhone(action, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WeiPaiObserver<AccountBean, Void>() {
                    @Override
                    public void _onError(ExceptionHandle.ResponeThrowable throwable) {
                        if (mNetRespones != null)
                            mNetRespones.onError(throwable, CommonConstants.REQUEST_ID.BIND_PHONE);
                    }

                    @Override
                    public void _onSuccess(AccountBean baseBean, Void aVoid) {
                        if (mNetRespones != null)
                            mNetRespones.onNetSuccess(baseBean, aVoid, CommonConstants.REQUEST_ID.BIND_PHONE);
                    }

                    @Override
                    public void _onSubscribe(Disposable disposable) {
                        getCompositeDisposable().add(disposable);
                    }
                });
    }
}
