/*
 * Invoice detail screen whose layout holds the amount, time, invoice number, invoice title, email,
 * content and a send button. Code here only sets the title and switches the error layout to its
 * success state. None of the bound text fields are filled, and the send button has no handler.
 */
package com.quatavex.bz.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;
import com.quatavex.bz.base.BaseErrorLayoutActivity;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.widget.ErrorLayout;

public class BillDetailActivity extends BaseErrorLayoutActivity implements Initable {

    /**
     * Launches with no extras, so there is no invoice data passed in to display.
     */
    public static void invoke(Context context) {
        Intent intent = new Intent(context, BillDetailActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.rl_bill_mine)
    RelativeLayout mRlBillMine;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_bill_number)
    TextView mTvBillNumber;
    @BindView(R.id.tv_tai_tou)
    TextView mTvTaiTou;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    @BindView(R.id.tv_bill_content)
    TextView mTvBillContent;
    @BindView(R.id.btn_send)
    SuperButton mBtnSend;

    /**
     * Overrides the base activity's background with the color_F6F6F6 resource.
     */
    @Override
    protected int getBackgroundColor() {
        return mContext.getResources().getColor(R.color.color_F6F6F6);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs initView, initListener and initData in that order; only initData does any work.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);

        initView();
        initListener();
        initData();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {
        setMiddleTitle("发票详情");

        // Shows the content state immediately, since nothing is loaded that could fail.
        showTypeLayout(ErrorLayout.TYPE_SUCCESS);
    }

    @Override
    public void onClick(View view) {

    }
}
