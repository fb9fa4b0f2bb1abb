/*
 * Lists orders for invoicing in a RecyclerView backed by BillCheckAdapter. The list is filled
 * locally with the strings "0" to "19". The next button opens BillApplyActivity. Views are bound
 * explicitly with ButterKnife.bind, and this must happen before initView, which uses them.
 */
package com.quatavex.bz.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;
import com.quatavex.bz.base.BaseErrorLayoutActivity;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.mine.adapter.BillCheckAdapter;
import com.quatavex.bz.widget.ErrorLayout;

import java.util.ArrayList;
import java.util.List;

public class BillCheckActivity extends BaseErrorLayoutActivity implements Initable {

    @BindView(R.id.rv_bill_check)
    RecyclerView mRvBillCheck;
    @BindView(R.id.cb_select_all)
    CheckBox mCbSelectAll;
    @BindView(R.id.btn_next)
    SuperButton mBtnNext;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;


    public static void invoke(Context context) {
        Intent intent = new Intent(context, BillCheckActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getBackgroundColor() {
        return mContext.getResources().getColor(R.color.color_F6F6F6);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_check);

        // Must precede initView, which dereferences mRvBillCheck.
        ButterKnife.bind(this);

        initView();
        initListener();
        initData();
    }

    @Override
    public void initView() {
        setMiddleTitle("按订单开具");
        showTypeLayout(ErrorLayout.TYPE_SUCCESS);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRvBillCheck.setLayoutManager(linearLayoutManager);

        BillCheckAdapter adapter = new BillCheckAdapter(mContext);
        mRvBillCheck.setAdapter(adapter);
        adapter.bindToRecyclerView(mRvBillCheck);

        // Builds twenty items, "0" through "19"; setNewData replaces whatever list the adapter
        // held.
        List<String> data = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            data.add(String.valueOf(i));
        }
        adapter.setNewData(data);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    /**
     * Opens BillApplyActivity without reading the select-all checkbox or the adapter's items.
     */
    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        BillApplyActivity.invoke(mContext);
    }

    @Override
    public void onClick(View view) {

    }
}
