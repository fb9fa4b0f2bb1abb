/*
 * Shows the invite-earnings screen. onCreate sets the layout and title, and initData then builds a
 * one-page ViewPager of TuDiFragment, links the tab strip to it and fires two presenter requests.
 * Both answers come back through onNetSuccess, which routes them by request id: one goes to
 * updateView for the three counts, the other to updateView2 for the invite description. The
 * invite-detail bean is kept so a later tap on the description row can open its web page.
 * onNetError sends both requests again. The requests do nothing while mIMinePresenter is still
 * null, which it stays until createPresenter runs.
 */
package com.quatavex.bz.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatavex.bz.R;
import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.base.BaseErrorLayoutActivity;
import com.quatavex.bz.base.BaseFragmentAdapter;
import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.home.bean.HomeBanner;
import com.quatavex.bz.mine.bean.InviteDetailBean;
import com.quatavex.bz.mine.bean.MakeMoneyBean;
import com.quatavex.bz.mine.fragment.TuDiFragment;
import com.quatavex.bz.mine.presenter.MinePresenterImpl;
import com.quatavex.bz.web.NormalWebActivity;
import com.quatavex.bz.widget.tab.TabLayoutExt;
import com.social.ShareInfo;

import java.util.ArrayList;
import java.util.List;

public class MakeMoneyActivity extends BaseErrorLayoutActivity implements Initable {

    @BindView(R.id.tv_invite_desc)
    TextView mTvInviteDesc;
    @BindView(R.id.ll_make_money_desc)
    RelativeLayout mLlMakeMoneyDesc;
    @BindView(R.id.tv_total_count)
    TextView mTvTotalCount;
    @BindView(R.id.tv_tu_di_count)
    TextView mTvTuDiCount;
    @BindView(R.id.tv_sun_tu_di_count)
    TextView mTvSunTuDiCount;
    @BindView(R.id.tv_invite_friend)
    TextView mTvInviteFriend;
    @BindView(R.id.tl_tabs_make_money)
    TabLayoutExt mTlTabsMakeMoney;
    @BindView(R.id.vp_makemone)
    ViewPager mVpMakemone;
    private MinePresenterImpl mIMinePresenter;
    /**
     * Null until the invite-detail response arrives; both updateView2 and the description click
     * check it before use.
     */
    private InviteDetailBean mInviteDetailBean;
    /**
     * One title means one tab and one fragment; setupViewPager creates a fragment per entry, so
     * adding a title adds a page.
     */
    private String[] mTitles = {"徒弟"};
    private List<Fragment> mFragments;


    public static void invoke(Context context) {
        Intent intent = new Intent(context, MakeMoneyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_money);
        setMiddleTitle("赚钱");
        initView();
        // initData uses the pager and tab views, so it runs after setContentView.
        initData();
        initListener();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The pager gets its adapter before the tab layout is linked to it.
        setupViewPager(mVpMakemone);
        mTlTabsMakeMoney.setupWithViewPager(mVpMakemone);
        // fixed tab mode
        mTlTabsMakeMoney.setTabMode(1);
        // The two requests are independent and may answer in either order; each result is handled
        // on its own in onNetSuccess.
        getMakeMoneyIndex();
        getMakeMoneyInviteDetail();

    }

    @Override
    public void initListener() {

    }


    @Override
    public IPresenter createPresenter() {
        // Created on the first call and reused afterwards, so repeated calls return the same
        // presenter.
        if (null == mIMinePresenter)
            mIMinePresenter = new MinePresenterImpl(this);
        return mIMinePresenter;
    }

    private void getMakeMoneyIndex() {
        if (null != mIMinePresenter) {
            mIMinePresenter.getMakeMoneyIndex();
        }
    }

    private void getMakeMoneyInviteDetail() {
        if (null != mIMinePresenter) {
            mIMinePresenter.getMakeMoneyInviteDetail();
        }
    }


    @Override
    protected void onNetError() {
        // After the base error handling, both requests are sent again; neither depends on the
        // other having succeeded.
        super.onNetError();
        getMakeMoneyIndex();
        getMakeMoneyInviteDetail();
    }

    @Override
    public void onNetSuccess(Object resObj, Object extraObj, int requestId) {
        super.onNetSuccess(resObj, extraObj, requestId);
        if (requestId == CommonConstants.REQUEST_ID.GETMAKEMONEYINDEX) {
            // The cast relies on the request id; a result of another type under this id would
            // throw ClassCastException.
            MakeMoneyBean bean = (MakeMoneyBean) resObj;
            updateView(bean);
        } else if (requestId == CommonConstants.REQUEST_ID.GETMAKEMONEYINVITEDETAIL) {
            mInviteDetailBean = (InviteDetailBean) resObj;
            updateView2();
        }
    }

    private void updateView(MakeMoneyBean bean) {
        mTvTotalCount.setText(bean.total_users);
        mTvTuDiCount.setText(bean.first_level);
        mTvSunTuDiCount.setText(bean.second_level);
    }

    private void updateView2() {
        // A missing bean or a missing get_invite_currency leaves the description text unchanged.
        if (null != mInviteDetailBean && null != mInviteDetailBean.get_invite_currency) {
            mTvInviteDesc.setText(mInviteDetailBean.get_invite_currency.title);
        }

    }

    /**
     * 分配ViewPager
     */
    private void setupViewPager(ViewPager viewPager) {
        mFragments = new ArrayList<>();
        // Each fragment gets its position as "index"; the single title, for example, yields one
        // fragment with index 0.
        for (int index = 0; index < mTitles.length; index++) {
            TuDiFragment fragment = new TuDiFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        // Fragments and titles are passed as parallel sequences, one title per fragment.
        BaseFragmentAdapter baseFragmentAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(baseFragmentAdapter);
    }


    @OnClick({R.id.ll_make_money_desc, R.id.tv_invite_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_make_money_desc:
                // Before the invite-detail response arrives, this tap does nothing.
                if (null != mInviteDetailBean && null != mInviteDetailBean.get_invite_currency) {
                    HomeBanner mInviteCurrencyBean = mInviteDetailBean.get_invite_currency;
                    if (mInviteCurrencyBean != null) {
                        NormalWebActivity.invoke(mContext, mInviteCurrencyBean.getUrl(), false, mInviteCurrencyBean.title);
                    }
                }
                break;
            case R.id.tv_invite_friend:
                share();
                break;
        }
    }


    @Override
    public void onClick(View v) {

    }

    private void share() {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.defaultImage = R.mipmap.ic_launcher;
        shareInfo.targetUrl = AccountManager.getShareUrl();
        String shareContent = AccountManager.getShareContent();
        // TextUtils.isEmpty treats null and "" alike, so a missing stored share text falls back to
        // the app name; the title below falls back to the save_deal string the same way.
        if (TextUtils.isEmpty(shareContent)) {
            shareInfo.content = getResources().getString(R.string.app_name);
        } else {
            shareInfo.content = shareContent;
        }
        String shareTitle = AccountManager.getShareTitle();
        if (TextUtils.isEmpty(shareTitle)) {
            shareInfo.title = getResources().getString(R.string.save_deal);
        } else {
            shareInfo.title = shareTitle;
        }
    }
}
