// Stand-in for the payment SDK's com.pay.sdk.PayFactory. No payment app or server is reached: every payment
// answers unpaid (fail) unless a test has set paidForTests.
package com.pay.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pay.sdk.common.PayAPI;
import com.pay.sdk.common.PayResultListener;
import com.pay.sdk.common.entity.PayParameter;

public class PayFactory {

    /** Tests only: true makes every payment report success. Default false (unpaid); the app never sets it. */
    public static boolean paidForTests;

    /**
     * @param payType 1 Alipay, 4 WeChat Pay
     */
    public static PayAPI createPayAPI(Context context, int payType, final PayResultListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        return new PayAPI() {
            @Override
            public void pay(PayParameter parameter) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (paidForTests) {
                            listener.success();
                        } else {
                            listener.fail();
                        }
                    }
                });
            }

            @Override
            public void cancle() {
                handler.removeCallbacksAndMessages(null);
            }
        };
    }
}
