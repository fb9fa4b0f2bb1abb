/*
 * Home screen that fills a banner, a tips strip, a recent-trades list and a function zone from
 * three presenter requests, above three GoodsFragment pages switched by tabs. initData sets up the
 * pager and banner and then calls loadData, and each result comes back through onNetSuccess, which
 * shows its own section. While the fragment is resumed, a CountDownTimer posts EventUpdateHome
 * every ten seconds. onReceiveDoRequest receives it while the fragment is started and re-requests
 * only the tips and trades sections that have already answered once. The third tab needs a login,
 * and the login result is handled in onActivityResult.
 */
package com.quatavex.bz.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.quatavex.bz.R;
import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.account.activity.LoginActivity;
import com.quatavex.bz.base.AppFragment;
import com.quatavex.bz.base.BaseFragmentAdapter;
import com.quatavex.bz.base.interf.INetRespones;
import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.common.utils.SchemeUtil;
import com.quatavex.bz.goods.fragment.GoodsFragment;
import com.quatavex.bz.goods.view.TradeCompletionView;
import com.quatavex.bz.home.bean.GoodsInfoBean;
import com.quatavex.bz.home.bean.HomeBanner;
import com.quatavex.bz.home.bean.HomeDisplayModule;
import com.quatavex.bz.home.bean.HomeResult;
import com.quatavex.bz.home.event.EventUpdateHome;
import com.quatavex.bz.home.presenter.HomePresenterImpl;
import com.quatavex.bz.home.view.HomeFunctionZoneView;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.widget.ErrorLayout;
import com.quatavex.bz.widget.TipBannerView;
import com.quatavex.bz.widget.banner.GlideImageLoader;
import com.quatavex.bz.widget.tab.TabLayoutExt;
import com.dramero.commonlib.log.Logger;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeFragment extends AppFragment implements Initable,INetRespones{

    @BindView(R.id.main_content) CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.el_layout) ErrorLayout mErrorLayout;
    //轮播图
    @BindView(R.id.banner) Banner mBanner;
    //微拍头条
    @BindView(R.id.tvb_list) TipBannerView mTipBannerView;
    //最新成交列表
    @BindView(R.id.dealed_Goods_layout) TradeCompletionView mDealedGoodsLayout;
    //功能专区
    @BindView(R.id.ll_function_zone) LinearLayout mLlFunctionZone;
    @BindView(R.id.tl_tabs) TabLayoutExt mTlTabs;
    @BindView(R.id.vp_home) ViewPager mVpHome;
    @BindView(R.id.appbar) AppBarLayout mAppbar;

    /**
     * Pager pages in tab order, where index i matches mTitles[i]. setupViewPager replaces each
     * entry with the instance the adapter actually holds, so the casts in the tab listener and in
     * onActivityResult reach the pages on screen.
     */
    List<Fragment> mFragments;
    String[] mTitles = new String[] { "正在热拍", "拍品推荐", "我在拍" };
    private HomePresenterImpl mHomePresenter;
    //倒计时器
    private CountDownTimer mCountDownTimer;

    private HomeResult mHomeResult;

    //首页接口返回结果
    private boolean isReturnResult_1 = false;
    /**
     * Set when the first tips response arrives. Together with isReturnResult_3 it gates the timer
     * refresh in onReceiveDoRequest, so a section that never loaded is not polled.
     */
    private boolean isReturnResult_2 = false;
    private boolean isReturnResult_3 = false;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only from onStart to onStop, so a timer event posted while the
        // fragment is stopped is delivered to nobody here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        // The timer is tied to the resumed state: it is created here and cancelled and dropped in
        // onPause, so each resume starts a fresh ten-hour run.
        super.onResume();
        //开启倒计时定时器
        startCountDownTime();
    }

    @Override
    public void onPause() {
        super.onPause();
        //暂停倒计时定时器
        stopCountDownTime();
    }

    @Override
    public void initData() {

        // 预先缓存2页
        mVpHome.setOffscreenPageLimit(2);
        // The adapter must be set before setupWithViewPager, which builds the tabs from the
        // adapter's titles.
        setupViewPager(mVpHome);
        mTlTabs.setupWithViewPager(mVpHome);
        // 固定模式
        mTlTabs.setTabMode(1);

        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setBannerAnimation(Transformer.DepthPage);
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        //设置轮播时间
        mBanner.setDelayTime(3000);
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
        mBanner.setOnBannerListener(mOnBannerListener);

        // All three sections are requested together. Any failure shows the shared error layout,
        // and its retry calls this method again.
        loadData();

    }

    private void loadData() {
        // Nothing is requested while the presenter is null, that is, before createPresenter has
        // created it.
        if(mHomePresenter != null){
            //轮播图 + 功能专区
            mHomePresenter.getBannerAndFuctionZone();
            //微拍头条
            mHomePresenter.getTips();
            //最新成交
            mHomePresenter.getRecommedGoods(1);
        }
    }

    private void startCountDownTime(){
        // The null check keeps a second resume without a pause from starting a second timer.
        // stopCountDownTime nulls the field so the next resume can create one again.
        if (mCountDownTimer == null){
            // Total length is 60*1000*60*10 = 36,000,000 ms (ten hours), with a tick every 10,000
            // ms, which gives about 3,600 refreshes. onFinish does nothing, so polling stops after
            // ten hours of continuous resume until the next onResume.
            mCountDownTimer = new CountDownTimer(60*1000*60*10,1000*10) {
                @Override
                public void onTick(long millisUntilFinished) { //每隔 10s 调用一次 onTick，通知首页刷新
                    Logger.i("CountDown","倒计时");
                    // Handled by onReceiveDoRequest on the main thread, which decides which
                    // sections to refresh.
                    EventBus.getDefault().post(new EventUpdateHome());
                }

                @Override
                public void onFinish() {

                }
            };
            mCountDownTimer.start();
        }
    }

    private void stopCountDownTime(){
        if(mCountDownTimer != null){
            mCountDownTimer.cancel(); //销毁
            // Clearing the field lets startCountDownTime build a new timer on the next resume.
            mCountDownTimer = null;
        }
    }

    private  void setupViewPager(ViewPager viewPager) {
        mFragments = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            Fragment fragment = new GoodsFragment();
            Bundle args = new Bundle();
            // Each page gets a function_type from its tab index: tab 0 gets 6, tab 1 gets 7, tab 2
            // gets 3.
            if(i == 0){
                args.putInt("function_type",6);
            }else if(i == 1){
                args.putInt("function_type",7);
            }else if(i == 2){
                args.putInt("function_type",3);
            }
            fragment.setArguments(args);
            mFragments.add(fragment);
        }

        // 设置viewPager适配器
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getChildFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(adapter);
        // 使用适配器实际持有的页面（重建后可能是已恢复的页面）
        adapter.startUpdate(viewPager);
        for (int i = 0; i < mFragments.size(); i++) {
            // instantiateItem returns a fragment the child FragmentManager already holds when one
            // exists, so after recreation the list points at restored pages rather than at the
            // unattached new ones.
            mFragments.set(i, (Fragment) adapter.instantiateItem(viewPager, i));
        }
        adapter.finishUpdate(viewPager);
    }

    @Override
    public void initView() {
        // INVISIBLE keeps each section's layout space. onNetSuccess switches each one to VISIBLE
        // when its own response arrives.
        mBanner.setVisibility(View.INVISIBLE);
        mLlFunctionZone.setVisibility(View.INVISIBLE);
        mTipBannerView.setVisibility(View.INVISIBLE);
        mDealedGoodsLayout.setVisibility(View.INVISIBLE);

    }

    @Override
    public void initListener() {
        mErrorLayout.setOnErrorLayoutListener(new ErrorLayout.OnErrorLayoutListener() {
            @Override
            public void onRetry(int type) {
                // type 1 加载中，2 加载错误
                if (type == ErrorLayout.TYPE_NET_ERROR) {
                    // Only the network-error state retries, and it reloads all three sections, not
                    // just the one that failed.
                    loadData();
                }

            }
        });

        // 设置tab选中监听器
        mTlTabs.addOnTabSelectedListener(new TabLayoutExt.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayoutExt.Tab tab) {
                if(tab != null){
                    if(tab.getPosition() == 2){
                        // Only the third tab checks login. A logged-out user is sent to the login
                        // screen, and the outcome arrives in onActivityResult.
                        if (!AccountManager.isLogin()) {
                            LoginActivity.invokeForResult(HomeFragment.this);
                        }else{
                            // Index 2 is "我在拍", and updateData reloads it each time the tab is
                            // selected while logged in. Selecting tab 0 triggers nothing here.
                            GoodsFragment fragment = (GoodsFragment) mFragments.get(tab.getPosition());
                            // "我在拍" 拍品列表
                            if (fragment != null) {
                                fragment.updateData();
                            }
                        }
                    }else if(tab.getPosition() == 1){

                        GoodsFragment fragment = (GoodsFragment) mFragments.get(tab.getPosition());
                        // "拍品推荐" 拍品列表
                        if (fragment != null) {
                            fragment.updateData();
                        }
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayoutExt.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayoutExt.Tab tab) {

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a login started from the third tab, success refreshes that page, and a cancel or
        // failure moves the selection back to tab 0 so the logged-out user does not stay on it.
        if (requestCode == CommonConstants.REQUEST_CODE.LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                // 登录成功，刷新"我在拍"列表
                if (mFragments != null && mFragments.size() == 3) {
                    ((GoodsFragment) mFragments.get(2)).refreshData();
                }
            } else {
                // 未登录，回到第一个tab
                mTlTabs.getTabAt(0).select();
            }
        }
    }

    @Override
    public IPresenter createPresenter() {
        if (null == mHomePresenter) {
            mHomePresenter = new HomePresenterImpl(this);
        }
        return mHomePresenter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveDoRequest(EventUpdateHome answerQuestionEvent){
        //微拍头条，最新成交接口
        Logger.i("CountDown","微拍头条，最新成交");
        // The banner and function zone are not re-polled. Only tips and trades that have already
        // loaded once are requested again.
        if(isReturnResult_2){
            mHomePresenter.getTips();
        }
        if(isReturnResult_3){
            mHomePresenter.getRecommedGoods(1);
        }

    }

    @Override
    public void onNetSuccess(Object data, Object extra, int requestType) {

        Logger.i("Test12345","onNetSuccess = "+requestType);

        if (CommonConstants.REQUEST_ID.GETPERIODGOODS == requestType){

        }else if(CommonConstants.REQUEST_ID.GETBANNERANDFUCTIONZONE == requestType){
            // Every successful response hides the error layout, so one section succeeding clears
            // an error shown by another failed request.
            mErrorLayout.setVisibility(View.GONE);
            mBanner.setVisibility(View.VISIBLE);
            mLlFunctionZone.setVisibility(View.VISIBLE);
            isReturnResult_1 = true;
            HomeResult result = (HomeResult) data;
            if(result != null){
                // Kept so a banner click can look up the banner entry it was built from.
                mHomeResult = result;
                if(result.banner != null){
                    mBanner.update(mHomeResult.toStringList());
                }
                // The function zone is rebuilt only when the response carries display modules, and
                // a null list leaves the previous zone in place.
                if(mHomeResult.displayModule != null){
                    updateFunctionZoneView(mHomeResult.displayModule);
                }
            }
        }else if(CommonConstants.REQUEST_ID.GETTIPS == requestType){
            mErrorLayout.setVisibility(View.GONE);
            mTipBannerView.setVisibility(View.VISIBLE);
            isReturnResult_2 = true;
            updateTipsView((List<GoodsInfoBean>) data);

        }else if(CommonConstants.REQUEST_ID.GETRECOMMEDGOODS == requestType){
            mErrorLayout.setVisibility(View.GONE);
            mDealedGoodsLayout.setVisibility(View.VISIBLE);
            isReturnResult_3 = true;
            updateDealedGoodsView((List<GoodsInfoBean>) data);
        }
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable exception, int requestType) {
        // An error from any of the three requests shows the same network-error layout, whichever
        // section failed.
        Logger.i("Test12345","onError "+requestType);
        // 显示加载错误
        mErrorLayout.showTypeLayout(ErrorLayout.TYPE_NET_ERROR);
    }



    private void updateFunctionZoneView(List<HomeDisplayModule> displayModuleList){

        if(displayModuleList != null){
            int count = displayModuleList.size();
            // Old children are removed first so repeated responses rebuild the zone instead of
            // appending to it.
            mLlFunctionZone.removeAllViews();
            // The weight sum equals the module count. For example, 4 modules give a sum of 4, so
            // children of weight 1 would each take a quarter of the width.
            mLlFunctionZone.setWeightSum(count);
            for(int i = 0; i< count; i++){
                HomeFunctionZoneView funcitonZoneView = new HomeFunctionZoneView(mContext);
                funcitonZoneView.setData(displayModuleList.get(i));
                mLlFunctionZone.addView(funcitonZoneView);
            }
        }

    }

    private void updateTipsView(List<GoodsInfoBean> tipsList){
        mTipBannerView.setTipList(tipsList);
    }

    private void updateDealedGoodsView(List<GoodsInfoBean> dealedGoodsList){
        mDealedGoodsLayout.updateData(dealedGoodsList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    //轮播图监听器
    private OnBannerListener mOnBannerListener = new OnBannerListener() {
        @Override
        public void OnBannerClick(int position) {
            if(mHomeResult != null){
                List<HomeBanner> bannerList = mHomeResult.banner;
                if(bannerList != null){
                    // The click position is used as an index into the same banner list that
                    // update() received through toStringList().
                    HomeBanner banner = bannerList.get(position);
                    SchemeUtil.invokeByScheme(mContext,banner.client_url,banner.title);
                }
            }
        }
    };

    @Override
    public void onClick(View view) {

    }
}
