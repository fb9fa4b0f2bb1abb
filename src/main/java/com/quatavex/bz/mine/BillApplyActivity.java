/*
 * Electronic-invoice issuing screen that sets its title and switches the error layout straight to
 * its success state. It registers no listeners and loads no data. It is opened from
 * BillCheckActivity's next button.
 */
package com.quatavex.bz.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.quatavex.bz.R;
import com.quatavex.bz.base.BaseErrorLayoutActivity;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.widget.ErrorLayout;

public class BillApplyActivity extends BaseErrorLayoutActivity implements Initable {

    public static void invoke(Context context) {
        Intent intent = new Intent(context, BillApplyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getBackgroundColor() {
        return mContext.getResources().getColor(R.color.color_F6F6F6);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs initView, initListener and initData in that order; only initData does any work.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_apply);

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
        setMiddleTitle("开具电子发票");

        // Shows the content state at once, since nothing is fetched that could fail or be loading.
        showTypeLayout(ErrorLayout.TYPE_SUCCESS);
    }

    @Override
    public void onClick(View view) {

    }
}
