/*
 * Lists the user's orders in five pager tabs, each a MyOrderFragment that gets its tab index
 * through its arguments. invoke passes the tab to open, and initData selects it after it has set
 * up the pager and the tab strip. Reselecting the tab that is already selected asks that tab's
 * fragment to refresh. The activity itself requests no data; loading is left to the fragments.
 */
package com.quatavex.bz.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.quatavex.bz.R;
import com.quatavex.bz.base.BaseFragmentAdapter;
import com.quatavex.bz.base.BaseImmerseActivity;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.mine.fragment.MyOrderFragment;
import com.quatavex.bz.widget.tab.TabLayoutExt;
import com.dramero.commonlib.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class MyOrdersActivity extends BaseImmerseActivity implements Initable {

    @BindView(R.id.tl_tabs_all_deal)
    TabLayoutExt mTlTabsAllDeal;
    @BindView(R.id.vp_all_deal)
    ViewPager mVpAllDeal;
    /**
     * The order fixes each position. VIEW_PAGE_INDEX values refer to it: 0 is the "全部" tab and 4
     * is the "已完成" tab.
     */
    String[] mTitles = new String[]{"全部", "待付款", "待发货", "待自提", "已完成"};
    List<Fragment> mFragments;
    private int mIndex = 0;

    public static final String VIEW_PAGE_INDEX = "view_page_index";

    /**
     * index is a tab position; ViewPager clamps values outside 0 to 4 to the nearest page.
     */
    public static void invoke(int index, Context context) {
        Intent intent = new Intent(context, MyOrdersActivity.class);
        intent.putExtra(VIEW_PAGE_INDEX, index);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_all_deal);
        initView();
        initData();
        initListener();
    }

    @Override
    protected int getBackgroundColor() {
        // Light grey page background taken from resources.
        return mContext.getResources().getColor(R.color.color_F6F6F6);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initData() {
        setMiddleTitle("我的订单");
        // The pager needs its adapter before the tab strip is linked to it, or there would be no
        // tabs to create.
        setupViewPager(mVpAllDeal);
        mTlTabsAllDeal.setupWithViewPager(mVpAllDeal);
        // scrollable tab mode
        mTlTabsAllDeal.setTabMode(0);
        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is missing, the value is 0 and the first tab opens.
            mIndex = intent.getIntExtra(VIEW_PAGE_INDEX, 0);
            mVpAllDeal.setCurrentItem(mIndex);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        mTlTabsAllDeal.addOnTabSelectedListener(new TabLayoutExt.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayoutExt.Tab tab) {
                // Selecting a different tab only logs a message; it triggers no refresh.
                Logger.i("MyOrdersActivity", "onTabReselected");
            }

            @Override
            public void onTabUnselected(TabLayoutExt.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayoutExt.Tab tab) {
                Logger.i("onTabReselected", "onTabReselected");
                int index = tab.getPosition();
                // Guards against a position beyond the fragment list, for example a tab added
                // without a fragment.
                if (mFragments != null && index < mFragments.size()) {
                    MyOrderFragment fragment = (MyOrderFragment) mFragments.get(index);
                    if (fragment != null) {
                        fragment.refreshData();
                    }
                }
            }
        });
    }


    private void setupViewPager(ViewPager viewPager) {
        mFragments = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            MyOrderFragment fragment = new MyOrderFragment();
            Bundle bundle = new Bundle();
            // The fragment reads this position to know which group of orders it lists.
            bundle.putInt("index", i);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }
        viewPager.setAdapter(new BaseFragmentAdapter(getSupportFragmentManager(), mFragments, mTitles));

    }

}
