/*
 * Data holder whose only field carries a response error from ExceptionHandle.
 */
package com.quatavex.bz.base;

import com.quatavex.bz.net.ExceptionHandle;

public class BaseBean {
  public ExceptionHandle.ResponeThrowable mResponeThrowable;
}
