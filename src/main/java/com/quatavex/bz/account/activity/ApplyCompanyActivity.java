/*
 * Screen for a logged-in user who is not yet an approved enterprise account. It reads the stored
 * review state from AccountManager and sets the title, description and main button for -1 (not
 * applied), 0 (pending) or 2 (rejected, showing the account's reason). The main button reads the
 * same state to open registration again or go home. The second button logs out, either by clearing
 * the local account at once or after the social login SDK finishes, and then opens the login
 * screen for a result.
 */
package com.quatavex.bz.account.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;
import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.base.BaseImmerseActivity;
import com.quatavex.bz.home.HomeActivity;
import com.social.SociaLoginProxy;

public class ApplyCompanyActivity extends BaseImmerseActivity {

    @BindView(R.id.tv_tip_title)
    TextView mTvTipTitle;
    @BindView(R.id.tv_tip_desc)
    TextView mTvTipDesc;
    @BindView(R.id.btn_login)
    SuperButton mBtnLogin;
    @BindView(R.id.btn_logout)
    SuperButton mBtnLogout;

    /**
     * Starts the screen with no extras; everything it shows comes from AccountManager.
     */
    public static void invoke(Context context) {
        Intent intent = new Intent(context, ApplyCompanyActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_apply_company);
        ButterKnife.bind(this);
        setMiddleTitle("申请成为企业用户");
        // Any other value, such as 1, keeps the texts from the layout.
        int is_examlie = AccountManager.getExamine();
        if (is_examlie == -1) {
            mTvTipTitle.setText("温馨提示");
            mTvTipDesc.setText("您还不是企业用户,请先完成企业认证");
            mBtnLogin.setText("申请认证");
        } else if (is_examlie == 0) {
            mTvTipTitle.setText("认证审核中");
            mTvTipDesc.setText("请耐心等待平台审核");
            mBtnLogin.setText("去商城逛逛");
        } else if (is_examlie == 2) {
            mTvTipTitle.setText("审核状态");
            // Reads the rejection reason from the account in preferences, so a cached account must
            // exist when the state is 2.
            mTvTipDesc.setText(AccountManager.getAccountBean().reason);
            mBtnLogin.setText("重新申请");
        }
        // The logout button is shown in every state.
        mBtnLogout.setVisibility(View.VISIBLE);
        mBtnLogout.setText("退出登录");
    }


    @OnClick({R.id.btn_login, R.id.btn_logout})
    public void onViewClicked(View view) {
        // Read again on each click instead of taken from onCreate, so a state that changed in the
        // meantime is used.
        int is_examlie = AccountManager.getExamine();
        switch (view.getId()) {
            case R.id.btn_login:
                if (is_examlie == -1) {
                    RegisterCompanyActivity.invoke(this);
                } else if (is_examlie == 0) {
                    // A pending user goes to the home screen with the task cleared.
                    HomeActivity.invokeWithClearTast(this, 0);
                } else if (is_examlie == 2) {
                    RegisterCompanyActivity.invoke(this);
                }

                break;
            case R.id.btn_logout:
                // Logout only acts for the three states this screen handles, and only while a
                // token exists.
                if (is_examlie == 2 || is_examlie == 0 || is_examlie == -1) {
                    if (AccountManager.isLogin()) {
                        // Login types 4 and 5 end the session locally; types 1 and 6 sign out of
                        // the social SDK first. Any other type leaves the session as it is.
                        if (AccountManager.getLoginType() == 4
                                || AccountManager.getLoginType() == 5) {
                            AccountManager.clearAccount();

                            LoginActivity.invokeForResult(this);
                        } else if (AccountManager.getLoginType() == 1
                                || AccountManager.getLoginType() == 6) {
                            // The loading dialog stays up until onComplete closes it.
                            showLoadingDialog("退出中...");
                            SociaLoginProxy.newInstance(this).logout(mContext, 1, new SociaLoginProxy.LoginOutCallBack() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onComplete() {
                                    // The account is cleared only after the SDK reports
                                    // completion, and then the login screen is opened for a
                                    // result.
                                    dissmissLoadingDialog();
                                    AccountManager.clearAccount();
                                    LoginActivity.invokeForResult(ApplyCompanyActivity.this);
                                }
                            });

                        }
                    }
                }
                break;
        }
    }

}
