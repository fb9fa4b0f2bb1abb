/*
 * Hosts the main screen: a five-page pager of lazily created fragments under a separate tab bar
 * fragment. Tab taps arrive through onTab, which puts some pages behind login and account checks
 * before it moves the pager. The pager's page-change listener then tells the tab bar which tab to
 * highlight, which keeps the two in step. Callers can choose a page from outside with
 * invokeWithClearTast and an index, which onNewIntent reads. Results from child screens such as
 * login go to every fragment created so far, and onResume refreshes user data for one account
 * type.
 */
package com.quatavex.bz.home;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.quatavex.bz.R;
import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.account.AccoutModel;
import com.quatavex.bz.account.activity.ApplyCompanyActivity;
import com.quatavex.bz.account.activity.LoginActivity;
import com.quatavex.bz.account.event.LoginEvent;
import com.quatavex.bz.base.AppFragment;
import com.quatavex.bz.base.BaseImmerseActivity;
import com.quatavex.bz.category.CategoryMainFragment;
import com.quatavex.bz.common.utils.SchemeUtil;
import com.quatavex.bz.home.fragment.TabFragment;
import com.quatavex.bz.mine.fragment.MineFragmentV2;
import com.quatavex.bz.recipe.RecipeFragment;
import com.quatavex.bz.shopingCart.ShoppingCartFragment;
import com.quatavex.bz.web.NormalWebActivity;
import com.quatavex.bz.widget.ScrollViewPager;
import com.dramero.commonlib.log.Logger;
import com.dramero.commonlib.var.LazyVarHandle;
import com.dramero.commonlib.var.VarHandle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeActivity extends BaseImmerseActivity implements TabFragment.onTabListener {
    public static final String TAG = "HomeActivity";
    /**
     * Extra key for the page index; onNewIntent maps 0 to 4 onto tabs and treats a missing key as
     * 0.
     */
    public static final String PAGE_INDEX = "page_index";
    /**
     * Extra keys read once in onCreate; a non-empty URL opens a web page above this screen, using
     * the given title.
     */
    public static final String INTENT_URL = "intent_url";
    public static final String INTENT_TITLE = "intent_title";

    private TabPageAdapter mTabPageAdapter;

    private TabFragment mTabFragment;

    private ScrollViewPager mTabViewPage;

    public static void invokeWithClearTast(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Only onNewIntent reads the page index, not onCreate, so the index selects a page only when
     * an existing instance receives this intent there.
     */
    public static void invokeWithClearTast(Context context, int pageIndex) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(PAGE_INDEX, pageIndex);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        enableDoubleClickQuit(true);
        // parseIntent may start the web page before this screen's views exist; initListener must
        // come after initView because it uses the pager that initView finds.
        parseIntent();
        initView();
        initListener();
        initData();
        requestSDPermission();
        setStatusBarVisibility(false);
    }

    private void initData() {
        setToolBarVisibility(false);
    }

    private void parseIntent() {
        Intent intent = getIntent();
        if (intent != null){
            String url = intent.getStringExtra(INTENT_URL);
            String title = intent.getStringExtra(INTENT_TITLE);
            Logger.i(TAG, "----------------" + url);
            Logger.i(TAG, "----------------" + title);
            // A missing or empty URL does nothing, and onNewIntent does not repeat this check.
            if (!TextUtils.isEmpty(url)) {
                NormalWebActivity.invoke(this, url, true, title);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Intentionally does not save instance state.
    }


    /**
     * Turns a pager position back into the tab whose tabId equals it and highlights that tab; a
     * position that matches no tabId leaves the tab bar unchanged.
     */
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void
        onPageSelected(int position) {
            if (mTabFragment != null) {
                if (position == TabFragment.TabAction.HOME.tabId) {
                    mTabFragment.setCurrentTab(TabFragment.TabAction.HOME);
                } else if (position == TabFragment.TabAction.CATEGORY.tabId) {
                    mTabFragment.setCurrentTab(TabFragment.TabAction.CATEGORY);
                } else if (position == TabFragment.TabAction.MYSPACE.tabId) {
                    mTabFragment.setCurrentTab(TabFragment.TabAction.MYSPACE);
                } else if (position == TabFragment.TabAction.MESSAGE.tabId) {
                    mTabFragment.setCurrentTab(TabFragment.TabAction.MESSAGE);
                } else if (position == TabFragment.TabAction.RECIPE.tabId) {
                    mTabFragment.setCurrentTab(TabFragment.TabAction.RECIPE);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // A missing PAGE_INDEX gives 0, the home tab, and values outside 0 to 4 change
            // nothing. Example: index 2 moves the pager to RECIPE's tabId and marks RECIPE in the
            // tab bar. Unlike onTab, these cases move the pager without the login and account
            // checks.
            int i = intent.getIntExtra(PAGE_INDEX, 0);
            switch (i) {
                case 0:
                    mTabViewPage.setCurrentItem(TabFragment.TabAction.HOME.tabId, true);
                    mTabFragment.setCurrentTab(TabFragment.TabAction.HOME);
                    setTitleVisibility(View.GONE,View.VISIBLE,View.GONE);
                    break;
                case 1:
                    mTabViewPage.setCurrentItem(TabFragment.TabAction.CATEGORY.tabId, true);
                    mTabFragment.setCurrentTab(TabFragment.TabAction.CATEGORY);
                    setTitleVisibility(View.GONE,View.VISIBLE,View.GONE);
                    break;
                case 2:
                    mTabViewPage.setCurrentItem(TabFragment.TabAction.RECIPE.tabId, true);
                    mTabFragment.setCurrentTab(TabFragment.TabAction.RECIPE);
                    setTitleVisibility(View.GONE,View.VISIBLE,View.VISIBLE);
                    break;
                case 3:
                    mTabViewPage.setCurrentItem(TabFragment.TabAction.MESSAGE.tabId, true);
                    mTabFragment.setCurrentTab(TabFragment.TabAction.MESSAGE);
                    setTitleVisibility(View.GONE,View.VISIBLE,View.GONE);
                    break;
                case 4:
                    mTabViewPage.setCurrentItem(TabFragment.TabAction.MYSPACE.tabId, true);
                    mTabFragment.setCurrentTab(TabFragment.TabAction.MYSPACE);
                    setTitleVisibility(View.GONE,View.VISIBLE,View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    private void initView() {
        setContentView(R.layout.activity_home);
        // The tab bar is a layout fragment, so it exists once setContentView returns; the page
        // listener and onNewIntent reach it through this field.
        mTabFragment = (TabFragment) getSupportFragmentManager()
                .findFragmentById(R.id.tab_fragment);
        mTabPageAdapter = new TabPageAdapter(getSupportFragmentManager());
        mTabViewPage = findViewById(R.id.vp_content);
        mTabViewPage.setAdapter(mTabPageAdapter);
        // The pager is given setCanScroll(false); the page changes made in this class come from
        // setCurrentItem in onTab and onNewIntent.
        mTabViewPage.setCanScroll(false);
        setRightDrawable(getResources().getDrawable(R.drawable.ic_setting));
    }

    private void initListener() {
        mTabViewPage.setOnPageChangeListener(onPageChangeListener);
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        SchemeUtil.invokeSetting(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onTab(TabFragment.TabAction tab) {
        Log.i("TabHome", tab.tabId + " name = " + tab.name());
        // HOME turns status bar dark mode off and the other tabs turn it on, except where RECIPE
        // or MYSPACE opens the company application screen instead.
        switch (tab) {
            case HOME: {
                mTabViewPage.setCurrentItem(tab.tabId, true);
                if (isStatusBarDarkMode()){
                    setStatusBarDarkMode(false);
                }
            }
            break;
            case CATEGORY: {
                mTabViewPage.setCurrentItem(tab.tabId, true);
                if (!isStatusBarDarkMode()){
                    setStatusBarDarkMode(true);
                }
            }
            break;
            case MESSAGE: {
                // Without a login, the login screen opens for a result and the pager stays where
                // it is, but the status bar mode still changes.
                if (!AccountManager.isLogin()) {
                    LoginActivity.invokeForResult(this);
                } else {
                    mTabViewPage.setCurrentItem(tab.tabId, true);
                }
                if (!isStatusBarDarkMode()){
                    setStatusBarDarkMode(true);
                }
            }
            break;
            case RECIPE:
            case MYSPACE: {
                if (!AccountManager.isLogin()) {
                    LoginActivity.invokeForResult(this);
                } else {
                    // Account type 1 goes straight to the page; any other type needs examine to
                    // equal 1.
                    if(AccountManager.getAccountType() == 1){
                        mTabViewPage.setCurrentItem(tab.tabId, true);
                    }else {
                        int examine = AccountManager.getExamine();
                        // Examine values -1, 0 and 2 open the company application screen, and
                        // break leaves the whole switch, so the status bar update below is
                        // skipped. Example: a type 2 account with examine 0 that taps MYSPACE
                        // stays on its current page with the status bar unchanged. Any other
                        // unhandled examine value changes no page but still sets dark mode.
                        if(examine== -1){
                            ApplyCompanyActivity.invoke(this);
                            break;
                        }else if(examine==0){
                            ApplyCompanyActivity.invoke(this);
                            break;
                        }else if(examine==2){
                            ApplyCompanyActivity.invoke(this);
                            break;
                        }else if(examine==1){
                            mTabViewPage.setCurrentItem(tab.tabId, true);
                        }
                    }
                }
                if (!isStatusBarDarkMode()){
                    setStatusBarDarkMode(true);
                }
            }
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result, including the login result started from onTab, to each fragment
        // cached in the adapter. Fragments for pages that have never been shown do not exist yet
        // and receive nothing.
        if (mTabPageAdapter != null) {
            SparseArray<AppFragment> fragments = mTabPageAdapter.getFragments();
            final int size = fragments.size();
            for (int i = 0; i < size; i++) {
                AppFragment fragment = fragments.get(fragments.keyAt(i));
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUserIndex();
    }

    private void getUserIndex() {
        // Only account type 2 refreshes the user index. The ViewModel is scoped to this activity,
        // so repeated resumes reuse the same AccoutModel.
        if(AccountManager.getAccountType() == 2){
            ViewModelProviders.of(this).get(AccoutModel.class).getUserIndex();
        }
    }

    /**
     * Creates each page's fragment once, keeps it in a cache keyed by position, and shows or hides
     * it instead of letting the pager detach it.
     */
    private static class TabPageAdapter extends FragmentPagerAdapter {

        /**
         * The cache is built on the first get; onActivityResult reads the same array through
         * getFragments.
         */
        private VarHandle<SparseArray<AppFragment>> mFragmentCacheVar
                = new LazyVarHandle<SparseArray<AppFragment>>() {
            @Override
            protected SparseArray<AppFragment> constructor() {
                return new SparseArray<>();
            }
        };

        private final FragmentManager fragmentManager;

        TabPageAdapter(FragmentManager fm) {
            super(fm);
            fragmentManager = fm;
        }

        public SparseArray<AppFragment> getFragments() {
            return mFragmentCacheVar.get();
        }

        @Override
        public Fragment getItem(int position) {
            return obtainFragment(position);
        }

        @Override
        public int getCount() {
            return 5;
        }

        @NonNull
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Shows the fragment again after destroyItem has hidden it. commitAllowingStateLoss
            // lets this run even after the state is saved, but the transaction is then lost if
            // that state is restored.
            fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // super is not called, so the fragment stays attached with its view and is only hidden
            // while it is off screen.
            fragmentManager.beginTransaction().hide((Fragment) object).commitAllowingStateLoss();
        }

        AppFragment obtainFragment(int position) {
            AppFragment fragment = obtainFragmentByType(position);
            return fragment;
        }

        private AppFragment obtainFragmentByType(int position) {
            AppFragment fragment = null;
            SparseArray<AppFragment> AppFragments = mFragmentCacheVar.get();
            // A cache hit returns the same instance, so each page keeps one fragment for the
            // adapter's whole life.
            fragment = AppFragments.get(position);
            if (fragment != null) {
                return fragment;
            }
            // getCount limits positions to 0 to 4, and each of them has a branch. The page
            // listener compares this position order with the tabIds.
            if (position == 0) {
                fragment = HomeFragmentV2.newInstance();
            } else if (position == 1) {
                fragment = CategoryMainFragment.newInstance();
            } else if (position == 2) {
                fragment = RecipeFragment.newInstance();
            } else if (position == 3) {
                fragment = ShoppingCartFragment.newInstance();
            } else if (position == 4) {
                fragment = MineFragmentV2.newInstance();
            }
            fragment.setIsAdapterPage(true);
            mFragmentCacheVar.get().put(position, fragment);
            return fragment;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogin(LoginEvent event) {

    }
}
