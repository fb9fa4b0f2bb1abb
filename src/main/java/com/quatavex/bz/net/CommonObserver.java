/*
 * Adapts an RxJava observer of Result wrappers into two callbacks. A result with code 0 goes to
 * onCommonSuccess with its data and extra data. A nonzero code, a null result or a stream error
 * goes to onCommonError as a ResponeThrowable. Stream errors are translated by
 * ExceptionHandle.handleException, and a null result becomes code 1000 "unknow error".
 * Subscription and completion events are ignored.
 */
package com.quatavex.bz.net;

import android.support.annotation.NonNull;

import com.dramero.commonlib.http.Result;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class CommonObserver<T, K> implements Observer<Result<T, K>> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        ExceptionHandle.ResponeThrowable responeThrowable = ExceptionHandle.handleException(e);
        onCommonError(responeThrowable);
    }

    @Override
    public void onNext(@NonNull Result<T, K> result) {
        if (result != null) {
            if (result.getCode() == 0) {
                onCommonSuccess(result.getData(), result.getExtData());
            } else {
                onCommonError(new ExceptionHandle.ResponeThrowable(result.getCode(), result.getMsg()));
            }
        } else {
            onCommonError(new ExceptionHandle.ResponeThrowable(1000, "unknow error"));
        }
    }

    @Override
    public void onComplete() {}


    public abstract void onCommonSuccess(T data, K extData);

    public abstract void onCommonError(ExceptionHandle.ResponeThrowable ex);

}
