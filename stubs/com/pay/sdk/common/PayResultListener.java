// Stand-in for the payment SDK's com.pay.sdk.common.PayResultListener: exactly one of these is called per payment.
package com.pay.sdk.common;

public interface PayResultListener {
    void success();

    void fail();

    void cancle();
}
