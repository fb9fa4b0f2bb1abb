/*
 * Shows the account balance and the recharge records for one month at a time, with arrows to step
 * back or forward a month. Every month change goes through getDate, which moves the shared
 * mCalendar, writes the month label and returns a yyyy-MM string. getRechargeIndex passes that
 * string to MineViewModel. The observed result fills in the ad image, the balance and the record
 * list, or shows the network error layout when it is null. The balance first comes from the
 * caller's price extra and is later replaced by the money field of each response.
 */
package com.quatavex.bz.mine;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;
import com.quatavex.bz.base.BaseErrorLayoutActivity;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.mine.adapter.MyMoneyAdapter;
import com.quatavex.bz.mine.bean.RechargeIndexBean;
import com.quatavex.bz.mine.viewmodle.MineViewModel;
import com.quatavex.bz.widget.CustomToolBar;
import com.quatavex.bz.widget.NetImageView;
import com.quatavex.bz.widget.ErrorLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 我的余额
 */
public class MyMoneyActivity extends BaseErrorLayoutActivity implements Initable {

    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tb_money)
    CustomToolBar mTbMoney;
    @BindView(R.id.tv_my_money)
    TextView mTvMyMoney;
    @BindView(R.id.btn_charge_money)
    SuperButton mBtnChargeMoney;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.iv_right)
    ImageView mIvRight;
    @BindView(R.id.rv_money_record)
    RecyclerView mRvMoneyRecord;
    @BindView(R.id.iv_ad_img)
    NetImageView mIvAdImg;
    /**
     * 跳转标识
     */
    public static final String INTENT_PRICE = "intent_price";
    /**
     * 当前金额
     */
    private String mCurrPrice;
    /**
     * Obtained in onCreate before initData, which needs it for the first request.
     */
    MineViewModel mMineViewModel;

    /**
     * 充值记录的adapter
     */
    private MyMoneyAdapter mMyMoneyAdapter;

    /**
     * The context is cast to Activity, so passing any other kind of context throws
     * ClassCastException.
     */
    public static void invoke(Context context, String price) {
        Intent intent = new Intent(context, MyMoneyActivity.class);
        intent.putExtra(INTENT_PRICE, price);
        ((Activity) context).startActivityForResult(intent, CommonConstants.REQUEST_CODE.RECHARGE_CENTER);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_money);
        // Binding must happen before initView, which uses the toolbar and the RecyclerView.
        ButterKnife.bind(this);
        setToolBarVisibility(false);
        setStatusBarVisibility(false);
        mMineViewModel = ViewModelProviders.of(this).get(MineViewModel.class);
        initView();
        initListener();
        initData();
    }

    @Override
    public void initData() {
        String price = getIntent().getStringExtra(INTENT_PRICE);
        mTvMyMoney.setText(price);
        // State 0 formats mCalendar without moving it; on first entry that is the month the
        // calendar was created in.
        getRechargeIndex(getDate(0));
    }

    @Override
    public void onClick(View view) {

    }


    @Override
    public void initView() {
        mTbMoney.setTitleVisibility(View.VISIBLE, View.VISIBLE, View.INVISIBLE);
        mTbMoney.setMiddleTitle("账户余额");
        mTbMoney.setOnToolBarListener(new CustomToolBar.OnToolBarListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onMiddleClick() {

            }

            @Override
            public void onRightClick() {

            }
        });
        //初始化recyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvMoneyRecord.setLayoutManager(linearLayoutManager);
        mMyMoneyAdapter = new MyMoneyAdapter(mContext);
        mMyMoneyAdapter.bindToRecyclerView(mRvMoneyRecord);
        mRvMoneyRecord.setAdapter(mMyMoneyAdapter);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for a RECHARGE result with RESULT_OK. getDate(0) keeps whatever month the
        // user is viewing rather than resetting to the current one.
        if (requestCode == CommonConstants.REQUEST_CODE.RECHARGE && resultCode == RESULT_OK) {
            Log.i("TEST12312", "onActivityResult");
            getRechargeIndex(getDate(0));
        }
    }

    @Override
    protected void onNetError() {
        super.onNetError();
        // After the base handling it only shows the loading layout; no request is sent from here.
        showTypeLayout(ErrorLayout.TYPE_LOADING);
    }


    @Override
    public void initListener() {

    }


    /**
     * Shared month cursor, set to the current time when the activity is created. Every nonzero
     * getDate call moves it permanently, so later reloads stay on that month.
     */
    private Calendar mCalendar = Calendar.getInstance();


    @OnClick({R.id.btn_charge_money, R.id.iv_right, R.id.iv_left, R.id.iv_ad_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The charge button and the ad image both fall through to the same action and pass the
            // currently displayed balance text.
            case R.id.btn_charge_money:
            case R.id.iv_ad_img:
                VipActivity.invokeForResult(this, mTvMyMoney.getText().toString());
                break;
            case R.id.iv_left:
                // -1 reaches the default branch of getDate, which steps one month back.
                getRechargeIndex(getDate(-1));
                break;
            case R.id.iv_right:
                getRechargeIndex(getDate(1));
                break;
        }
    }

    /**
     * 获取时间
     *
     * @param state 0 代表当前月 1 代表下个月 ， 其他代表上个月
     * @return 格式为 yyyy-MM 的月份
     */
    private String getDate(int state) {
        String res = "";
        String formatter = "yyyy-MM";
        SimpleDateFormat format = new SimpleDateFormat(formatter);
        // Example: if the label shows month M, state 1 adds one month and gives M+1, and any other
        // nonzero value gives M-1. Calendar carries a December step forward into January of the
        // next year.
        switch (state) {
            case 0:
                res = format.format(mCalendar.getTime());
                break;
            case 1:
                mCalendar.add(Calendar.MONTH, 1);
                res = format.format(mCalendar.getTime());
                break;
            default:
                mCalendar.add(Calendar.MONTH, -1);
                res = format.format(mCalendar.getTime());
                break;
        }
        // The label changes before the request is made, so it shows the new month even if loading
        // then fails.
        mTvDate.setText(res);
        return res;
    }


    /**
     * 获取当前月的充值记录
     */
    private void getRechargeIndex(String time) {
        // Each call observes the LiveData returned for that month string, bound to this activity's
        // lifecycle.
        mMineViewModel.getRechargeIndex(time)
                .observe(this, new Observer<RechargeIndexBean>() {
                    @Override
                    public void onChanged(@Nullable RechargeIndexBean myMoney) {
                        // A null value is treated as a failed load; any non-null bean counts as
                        // success, even with an empty list.
                        if (myMoney != null) {
                            showTypeLayout(ErrorLayout.TYPE_SUCCESS);
                            udpateView(myMoney.setting);
                            // The server's money value replaces the price the caller passed in.
                            mTvMyMoney.setText(myMoney.money);
                            mMyMoneyAdapter.setNewData(myMoney.list);
                        } else {
                            showTypeLayout(ErrorLayout.TYPE_NET_ERROR);
                        }
                    }
                });
    }

    private void udpateView(RechargeIndexBean.SettingBean setting) {
        // Without a setting block, the previously loaded ad image stays as it was.
        if (setting == null) return;
        mIvAdImg.setImageUrl(setting.ad_pic_url);
    }


}
