/*
 * Loads the performance summary on create, again after a successful withdrawal and on retry from
 * the error layout, and fills three amount labels from it. The withdraw and set-account forms
 * check only that their fields are non-empty, then show a loading dialog and send the request. For
 * both ids that dialog is closed either in updateView or in onError. Only a failed summary load
 * goes to the base error handling; a failed submission just shows the server's message. The two
 * tab pages are GetMoneyInfoFragment instances told apart by an index argument.
 */
package com.quatavex.bz.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;
import com.quatavex.bz.base.BaseErrorLayoutActivity;
import com.quatavex.bz.base.BaseFragmentAdapter;
import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.mine.bean.GetMoneyBean;
import com.quatavex.bz.mine.fragment.GetMoneyInfoFragment;
import com.quatavex.bz.mine.presenter.MinePresenterImpl;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.widget.tab.TabLayoutExt;
import com.dramero.commonlib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 提取优惠金：业绩汇总、提现、设置提现账户，以及收入/提现记录
 */
public class GetMoneyActivity extends BaseErrorLayoutActivity {

    @BindView(R.id.tv_total_amount)
    TextView mTvTotalAmount;
    @BindView(R.id.tv_withdraw_amount)
    TextView mTvWithdrawAmount;
    @BindView(R.id.tv_already_withdraw)
    TextView mTvAlreadyWithdraw;
    @BindView(R.id.et_withdraw_amount)
    EditText mEtWithdrawAmount;
    @BindView(R.id.et_withdraw_password)
    EditText mEtWithdrawPassword;
    @BindView(R.id.btn_withdraw)
    SuperButton mBtnWithdraw;
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_username)
    EditText mEtUsername;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.et_confirm_password)
    EditText mEtConfirmPassword;
    @BindView(R.id.btn_set_account)
    SuperButton mBtnSetAccount;
    @BindView(R.id.tl_tabs_get_money)
    TabLayoutExt mTlTabsGetMoney;
    @BindView(R.id.vp_get_money)
    ViewPager mVpGetMoney;

    private MinePresenterImpl mMinePresenter;
    /**
     * Its length decides how many pages onCreate builds, and the same array supplies the tab
     * labels, giving one title per page.
     */
    private String[] mTitles = {"收入明细", "提现记录"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_money);
        setMiddleTitle("提取优惠金");
        List<Fragment> fragments = new ArrayList<>();
        // Indexes follow the title order: the page with index 0 sits under 收入明细 and index 1 under
        // 提现记录.
        for (int index = 0; index < mTitles.length; index++) {
            GetMoneyInfoFragment fragment = new GetMoneyInfoFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // The adapter gets the same titles array, so its length always matches the fragment list.
        mVpGetMoney.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragments, mTitles));
        mTlTabsGetMoney.setupWithViewPager(mVpGetMoney);
        mTlTabsGetMoney.setTabMode(1);
        // The reply arrives in updateView under GETMYPERFORMANCE.
        mMinePresenter.getMyPerformance();
    }

    @Override
    public IPresenter createPresenter() {
        if (mMinePresenter == null)
            mMinePresenter = new MinePresenterImpl(this);
        return mMinePresenter;
    }

    @Override
    protected void onNetError() {
        // Retry from the error layout repeats only the summary load; form submissions are not
        // resent.
        mMinePresenter.getMyPerformance();
    }

    @Override
    protected void updateView(Object data, Object extra, int requestId) {
        // A null summary leaves the labels as they were; the three bean fields are shown as text
        // unchanged.
        if (requestId == CommonConstants.REQUEST_ID.GETMYPERFORMANCE && data != null) {
            GetMoneyBean bean = (GetMoneyBean) data;
            mTvTotalAmount.setText(bean.total_amount);
            mTvWithdrawAmount.setText(bean.withdraw);
            mTvAlreadyWithdraw.setText(bean.already_withdraw);
        } else if (requestId == CommonConstants.REQUEST_ID.WITHDRAW) {
            dissmissLoadingDialog();
            ToastUtil.showToast(mContext, "提现申请已提交");
            mEtWithdrawAmount.setText("");
            mEtWithdrawPassword.setText("");
            mMinePresenter.getMyPerformance();
        } else if (requestId == CommonConstants.REQUEST_ID.SETWITHDRAWACCOUNT) {
            dissmissLoadingDialog();
            ToastUtil.showToast(mContext, "设置成功");
        }
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable e, int requestId) {
        // The submission branch must close the dialog itself, because showLoadingDialog ran before
        // the request was sent.
        if (requestId == CommonConstants.REQUEST_ID.GETMYPERFORMANCE) {
            super.onError(e, requestId);
        } else {
            // 提交失败只提示，保留页面内容
            dissmissLoadingDialog();
            ToastUtil.showToast(mContext, e.getMsg());
        }
    }

    @OnClick({R.id.btn_withdraw, R.id.btn_set_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_withdraw:
                // Validation returns before showLoadingDialog, so a rejected tap never leaves a
                // dialog open; TextUtils.isEmpty rejects only empty text, so a field holding
                // spaces passes.
                if (TextUtils.isEmpty(mEtWithdrawAmount.getText()) || TextUtils.isEmpty(mEtWithdrawPassword.getText())) {
                    ToastUtil.showToast(mContext, "请填写提现金额和密码!");
                    return;
                }
                showLoadingDialog();
                mMinePresenter.withdraw(mEtWithdrawAmount.getText().toString(), mEtWithdrawPassword.getText().toString());
                break;
            case R.id.btn_set_account:
                // All four account fields are only checked for emptiness before the dialog and
                // request.
                if (TextUtils.isEmpty(mEtAccount.getText()) || TextUtils.isEmpty(mEtUsername.getText())
                        || TextUtils.isEmpty(mEtPassword.getText()) || TextUtils.isEmpty(mEtConfirmPassword.getText())) {
                    ToastUtil.showToast(mContext, "请填写完整的账户信息!");
                    return;
                }
                showLoadingDialog();
                // 依次为 account, username, password, confirm_password
                mMinePresenter.setWithdrawAccount(mEtAccount.getText().toString(), mEtUsername.getText().toString(),
                        mEtPassword.getText().toString(), mEtConfirmPassword.getText().toString());
                break;
        }
    }
}
