/*
 * Shows the outcome of a finished payment in a PayResultView built in code, using the channel code
 * and price passed as extras by invoke. The right title action closes the screen.
 */
package com.quatavex.bz.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.quatavex.bz.base.BaseImmerseActivity;

public class PayResultActivity extends BaseImmerseActivity {
    public static final String PAY_PRICE = "pay_price";
    public static final String PAY_TYPE = "pay_type";

    public static void invoke(Context context, int payType, String payPrice) {
        Intent intent = new Intent(context, PayResultActivity.class);
        intent.putExtra(PAY_PRICE, payPrice);
        intent.putExtra(PAY_TYPE, payType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // With no intent, type stays 0, which PayResultView shows as balance payment, and price
        // stays null.
        int type = 0;
        String price = null;
        if (intent != null) {
            // defaults to WeChat Pay (4)
            type = intent.getIntExtra(PAY_TYPE, 4);
            price = intent.getStringExtra(PAY_PRICE);
        }
        PayResultView resultView = new PayResultView(this);
        resultView.setData(type, price);
        setContentView(resultView);
        setMiddleTitle("支付订单");
        setRightTitle("完成");
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // finish runs after the base handling, so the screen closes on the right-title tap.
        finish();
    }
}
