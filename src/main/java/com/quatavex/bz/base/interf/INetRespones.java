/*
 * View callback that receives a network success or error, each tagged with its request code.
 */
package com.quatavex.bz.base.interf;

import com.quatavex.bz.net.ExceptionHandle;

public interface INetRespones<T, K> extends IView {

    void onNetSuccess(T bean, K k, int requestCode);

    void onError(ExceptionHandle.ResponeThrowable errorMsg, int requestCode);
}
