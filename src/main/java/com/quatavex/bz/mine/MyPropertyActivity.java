/*
 * Shows the user's asset screen: four balances from one property request, plus two tabbed pages of
 * income and expense records. onCreate builds one MyPropertyInfoFragment per tab title, hands them
 * to a ViewPager tied to the tab strip, then asks the presenter for the property data. The result
 * arrives in updateView, which fills the balance views and keeps the UserProperty so the
 * balance-description click can open its web page. A network error repeats the same request.
 */
package com.quatavex.bz.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatavex.bz.R;
import com.quatavex.bz.base.BaseErrorLayoutActivity;
import com.quatavex.bz.base.BaseFragmentAdapter;
import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.mine.bean.UserProperty;
import com.quatavex.bz.mine.fragment.MyPropertyInfoFragment;
import com.quatavex.bz.mine.presenter.MinePresenterImpl;
import com.quatavex.bz.web.NormalWebActivity;
import com.quatavex.bz.widget.tab.TabLayoutExt;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的资产：各类余额，以及收入/支出记录
 */
public class MyPropertyActivity extends BaseErrorLayoutActivity {

    @BindView(R.id.tv_bid_currency)
    TextView mTvBidCurrency;
    @BindView(R.id.tv_shopping_currency)
    TextView mTvShoppingCurrency;
    @BindView(R.id.tv_gift_currency)
    TextView mTvGiftCurrency;
    @BindView(R.id.tv_make_money)
    TextView mTvMakeMoney;
    @BindView(R.id.tv_balance_desc)
    TextView mTvBalanceDesc;
    @BindView(R.id.tl_tabs_property)
    TabLayoutExt mTlTabsProperty;
    @BindView(R.id.vp_property)
    ViewPager mVpProperty;

    private MinePresenterImpl mMinePresenter;
    private UserProperty mUserProperty;
    /**
     * Tab titles in page order; the array length decides how many fragments onCreate builds, so
     * adding a title adds a page.
     */
    private String[] mTitles = {"收入明细", "支出明细"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_property);
        setMiddleTitle("我的资产");
        // Each fragment gets its position as the "index" argument, so fragment 0 pairs with the
        // first title and fragment 1 with the second.
        List<Fragment> fragments = new ArrayList<>();
        for (int index = 0; index < mTitles.length; index++) {
            MyPropertyInfoFragment fragment = new MyPropertyInfoFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", index);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // The same mTitles array goes to the adapter for the page titles, which setupWithViewPager
        // then shows as the tabs.
        mVpProperty.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), fragments, mTitles));
        mTlTabsProperty.setupWithViewPager(mVpProperty);
        mTlTabsProperty.setTabMode(1);
        // Relies on createPresenter having already set mMinePresenter; the reply comes back
        // through updateView with the GETMYPROPERTY request id.
        mMinePresenter.getMyProperty();
    }

    @Override
    public IPresenter createPresenter() {
        if (mMinePresenter == null)
            mMinePresenter = new MinePresenterImpl(this);
        return mMinePresenter;
    }

    @Override
    protected void onNetError() {
        // A failed load retries only the property request; the two tab fragments are not reloaded
        // here.
        mMinePresenter.getMyProperty();
    }

    @Override
    protected void updateView(Object data, Object extra, int requestId) {
        // Other request ids and null data are ignored, so mUserProperty stays null and the click
        // handler does nothing until a real reply arrives.
        if (requestId == CommonConstants.REQUEST_ID.GETMYPROPERTY && data != null) {
            mUserProperty = (UserProperty) data;
            mTvBidCurrency.setText(mUserProperty.bid_currency);
            mTvShoppingCurrency.setText(mUserProperty.shopping_currency);
            mTvGiftCurrency.setText(mUserProperty.gift_currency);
            mTvMakeMoney.setText(mUserProperty.make_money);
            // balance_desc can be absent, and the description text is left as it is in that case.
            if (mUserProperty.balance_desc != null) {
                mTvBalanceDesc.setText(mUserProperty.balance_desc.title);
            }
        }
    }

    @OnClick(R.id.tv_balance_desc)
    public void onViewClicked(View view) {
        // 余额说明页，数据未到时不响应
        if (mUserProperty != null && mUserProperty.balance_desc != null) {
            NormalWebActivity.invoke(mContext, mUserProperty.balance_desc.getUrl(), false, mUserProperty.balance_desc.title);
        }
    }
}
