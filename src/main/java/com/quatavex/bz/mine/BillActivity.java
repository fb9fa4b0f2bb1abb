/*
 * Invoice menu screen with four rows: the own-invoice and third-party rows both open
 * BillCheckActivity, and the history row opens BillHistoryActivity. It is started with a plain
 * startActivity and returns no result.
 */
package com.quatavex.bz.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatavex.bz.R;
import com.quatavex.bz.base.BaseImmerseActivity;

public class BillActivity extends BaseImmerseActivity {

    /**
     * Launches with no extras, so the screen carries no state from its caller.
     */
    public static void invoke(Context context) {
        Intent intent = new Intent(context, BillActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.rl_bill_mine)
    RelativeLayout mRlBillMine;
    @BindView(R.id.rl_bill_third)
    RelativeLayout mRlBillThird;
    @BindView(R.id.rl_bill_history)
    RelativeLayout mRlBillHistory;
    @BindView(R.id.rl_bill_help)
    RelativeLayout mRlBillHelp;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);

        setMiddleTitle("申请发票");
    }

    /**
     * Overrides the base activity's background with the color_F6F6F6 resource.
     */
    @Override
    protected int getBackgroundColor() {
        return mContext.getResources().getColor(R.color.color_F6F6F6);
    }

    @OnClick({R.id.rl_bill_mine, R.id.rl_bill_third, R.id.rl_bill_history, R.id.rl_bill_help})
    public void onViewClicked(View view) {
        // The mine and third rows both call BillCheckActivity.invoke with no extra, so the next
        // screen cannot tell which row was pressed.
        switch (view.getId()) {
            case R.id.rl_bill_mine:
                BillCheckActivity.invoke(mContext);
                break;
            case R.id.rl_bill_third:
                BillCheckActivity.invoke(mContext);
                break;
            case R.id.rl_bill_history:
                BillHistoryActivity.invoke(mContext);
                break;
            case R.id.rl_bill_help:
                break;
        }
    }
}
