// Stand-in for the payment SDK's com.pay.sdk.common.PayAPI (Alipay / WeChat Pay behind one interface).
package com.pay.sdk.common;

import com.pay.sdk.common.entity.PayParameter;

public interface PayAPI {
    /** The outcome arrives later on the main thread through the PayResultListener. */
    void pay(PayParameter parameter);

    /** Releases the API; no outcome is reported after this. */
    void cancle();
}
