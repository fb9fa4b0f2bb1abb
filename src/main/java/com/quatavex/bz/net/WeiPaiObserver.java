/*
 * Wraps CommonObserver so that subclasses implement three hooks, _onSubscribe, _onSuccess and
 * _onError, while the parent callbacks stay final here and cannot be overridden. A success is
 * logged and passes the bean and the extra object on unchanged. An error is logged with its code
 * and message. A few known server codes then get a private handler, and the exception goes to
 * _onError whichever code matched.
 */
package com.quatavex.bz.net;

import com.dramero.commonlib.log.Logger;

import io.reactivex.disposables.Disposable;

/**
 * 服务端错误提示 回调类
 */

public abstract class WeiPaiObserver<T, K> extends CommonObserver<T, K> {
    public static final String TAG = "WeiPaiObserver";

    public static final int INVALID_TOKEN = -1 ;//无效令牌
    public final static int ACCOUT_WAS_CLOSURE = 3000;//账号被封
    public final static int INVALID_NO_DATA = 2000; // 数据为空
    public final static int INVALID_SIGN = 60001;// 签名错误
    public final static int USERNAME_CHECK_FAILED = 80004;//用户名检测失败
    public final static int HEADURL_CHECK_FAILED = 80005;//头像检测失败
    public final static int SIGNATURE_CHECK_FAILED = 80006;//签名简介检测失败
    public final static int ANSWER_CHECK_FAILED = 80007;//回答内容检测失败


    @Override
    public final void onSubscribe(Disposable d) {
        _onSubscribe(d);
    }

    @Override
    public final void onCommonSuccess(T bean, K obj) {
        Logger.d(TAG, "onCommonSuccess");
        _onSuccess(bean, obj);
    }

    @Override
    public final void onCommonError(ExceptionHandle.ResponeThrowable e) {
        if (null != e) {
            e.printStackTrace();
        }
        Logger.d(TAG, "onCommonError errorCode = " + e.getCode() +
                "Error Message: " + e.getMsg());
        // Only the codes -1, 3000 and 2000 have a handler of their own. Every other code,
        // including 60001 and 80004 to 80007, goes straight on to _onError.
        switch (e.getCode()) {
            case INVALID_TOKEN:
                //登录状态失效
                onTokenInvalid();
                break;
            case ACCOUT_WAS_CLOSURE:
                onAccountClosure();
                break;
            case INVALID_NO_DATA:
                onNoData();
            default:
                break;
        }
        // This runs after the case handler, so subclasses also see token and closed-account errors
        // and can react to them.
        _onError(e);
    }

    private void onNoData() {

    }

    private void onAccountClosure() {
        Logger.d(TAG, "token is invalid, logout !!!");
    }

    private void onTokenInvalid() {
        Logger.d(TAG, "token is invalid, logout !!!");
        Logger.d(TAG, "token is invalid, logout !!!");
    }

    /**
     * Receives the same Disposable passed to onSubscribe; a subclass that keeps it can dispose the
     * subscription later.
     */
    public abstract void _onSubscribe(Disposable d);

    public abstract void _onError(ExceptionHandle.ResponeThrowable e);

    public abstract void _onSuccess(T bean, K obj);
}
