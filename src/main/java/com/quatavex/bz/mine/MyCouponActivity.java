/*
 * Shows the user's coupons in three pager tabs. Each tab is a CouponFragment that gets its tab
 * index and the caller's "from" value through its arguments. onCreate reads the "from" extra
 * before it builds the pager, so every fragment receives it, and then asks the presenter for the
 * coupon list once. The presenter answers through updateView, which gives each fragment the slice
 * of the result for its tab, or null when nothing usable came back. A network error sends the same
 * request again.
 */
package com.quatavex.bz.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.quatavex.bz.R;
import com.quatavex.bz.base.BaseErrorLayoutActivity;
import com.quatavex.bz.base.BaseFragmentAdapter;
import com.quatavex.bz.base.interf.INetRespones;
import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.mine.bean.CouponBean;
import com.quatavex.bz.mine.fragment.CouponFragment;
import com.quatavex.bz.mine.presenter.MinePresenterImpl;
import com.quatavex.bz.widget.tab.TabLayoutExt;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表
 */
public class MyCouponActivity extends BaseErrorLayoutActivity implements Initable, INetRespones {

    @BindView(R.id.tl_tabs)
    TabLayoutExt mTlTabs;
    @BindView(R.id.vp_coupon)
    ViewPager mVpCoupon;

    /**
     * The order of these titles fixes each fragment's index, and updateFragments passes that same
     * index to getCouponListByType, so reordering them changes which coupons a tab shows.
     */
    String[] mTitles = new String[]{"未使用", "已使用", "已过期"};
    /**
     * Filled by setupViewPager; updateFragments walks this list, so a response must not arrive
     * before initView has run.
     */
    List<Fragment> mFragments;

    /**
     * Assigned in createPresenter; loadCoupon sends nothing while it is still null.
     */
    MinePresenterImpl mMinePresenter;

    public static final String CURRENT_COUPON = "current_coupon";

    private CouponBean mCouponbean;

    /**
     * Used both as the intent extra key and as the argument key handed on to each fragment.
     */
    public static final String FROM = "from_activity";
    /**
     * Stays 0 when the screen was opened through the invoke overload without a from value.
     */
    private int mFrom;

    public static void invoke(Activity activity) {
        Intent intent = new Intent(activity, MyCouponActivity.class);
        activity.startActivityForResult(intent, CommonConstants.REQUEST_CODE.CURRENT_COUPON_CODE);
    }

    public static void invoke(Activity activity, int from) {
        Intent intent = new Intent(activity, MyCouponActivity.class);
        intent.putExtra(FROM, from);
        activity.startActivityForResult(intent, CommonConstants.REQUEST_CODE.CURRENT_COUPON_CODE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        // Must be read before initView, because setupViewPager copies mFrom into every fragment's
        // arguments.
        mFrom = getIntent().getIntExtra(FROM, 0);
        initView();
        initListener();
        initData();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initData() {
        loadCoupon();
    }

    @Override
    public void initView() {
        setMiddleTitle("我的优惠券");
        // With three pages, a limit of 2 keeps all of them attached from any position, so
        // switching tabs never destroys one.
        mVpCoupon.setOffscreenPageLimit(2);
        setupViewPager(mVpCoupon);
        mTlTabs.setupWithViewPager(mVpCoupon);
        // fixed tab mode
        mTlTabs.setTabMode(1);
    }

    @Override
    public void initListener() {

    }

    private void setupViewPager(ViewPager viewPager) {
        // One fragment per title; the loop counter i becomes both the tab position and the "index"
        // argument.
        mFragments = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            CouponFragment fragment = new CouponFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            bundle.putInt(FROM, mFrom);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        viewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), mFragments, mTitles));
    }

    private void loadCoupon() {
        if (mMinePresenter != null) {
            mMinePresenter.getMyCoupon("api/coupon/index");
        }
    }

    /**
     * Keeps the instance in mMinePresenter so loadCoupon can reach it, and returns that same
     * object.
     */
    @Override
    public IPresenter createPresenter() {
        mMinePresenter = new MinePresenterImpl(this);
        return mMinePresenter;
    }

    @Override
    public void updateView(Object data, Object extra, int requestCode) {
        // The cast assumes the result is a CouponBean; extra and requestCode are not used.
        mCouponbean = (CouponBean) data;
        updateFragments(mCouponbean);
    }

    private void updateFragments(CouponBean couponBean) {
        for (int i = 0; i < mFragments.size(); i++) {
            CouponFragment fragment = (CouponFragment) mFragments.get(i);
            // A null bean, a null list or an empty list all send null to every tab. For example,
            // an empty list gives three calls of setData(null).
            if (couponBean == null||couponBean.list == null || couponBean.list.size() == 0) {
                fragment.setData(null);
            } else {
                fragment.setData(couponBean.getCouponListByType(i));

            }
        }
    }

    @Override
    protected void onNetError() {
        super.onNetError();
        // After the base error handling, the coupon request is simply issued again.
        loadCoupon();
    }
}
