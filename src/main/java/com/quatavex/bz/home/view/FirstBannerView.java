/*
 * Runs the home banner carousel and a service logo image, fed by two LiveData streams of the
 * shared HomeViewMode. Each non-empty banner list is kept, and its image URLs are handed to the
 * Banner widget in the same order. A tap on position p therefore opens the link of the p-th kept
 * banner in NormalWebActivity, with the token appended for logged-in users on home H5 hosts. The
 * context must be a FragmentActivity, since it is cast to one for the ViewModel and for the
 * lifecycle owner.
 */
package com.quatavex.bz.home.view;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.quatavex.bz.R;
import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.home.HomeViewMode;
import com.quatavex.bz.home.bean.HomeBannerV2;
import com.quatavex.bz.home.fragment.FirstFragment;
import com.quatavex.bz.web.NormalWebActivity;
import com.quatavex.bz.widget.NetImageView;
import com.quatavex.bz.widget.banner.GlideImageLoader;
import com.quatavex.bz.widget.refresh.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc <banner>
 */
public class FirstBannerView extends FrameLayout implements Initable, OnRefreshListener {
    private Context mContext;
    private Banner mBanner;
    /**
     * Holds the last non-empty list; its indexes match the images given to the Banner, so a click
     * position maps straight to a bean.
     */
    private List<HomeBannerV2> mHomeBannerList;
    NetImageView mServiceLogo;
    HomeViewMode mHomeViewMode;
    private OnBannerListener mOnBannerListener = new OnBannerListener() {
        @Override
        public void OnBannerClick(int position) {
            // Before any data arrives the list is null, so taps are ignored; the bounds check
            // guards positions outside the current list.
            if (mHomeBannerList != null && position < mHomeBannerList.size() && position >= 0) {
                HomeBannerV2 banner = mHomeBannerList.get(position);
                String url = banner.link;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(url);
                if (AccountManager.isLogin() && FirstFragment.isHomeH5Host(Uri.parse(url))) {
                    //  有问号
                    if (url.contains("?")) {
                        stringBuilder.append("&");
                    }
                    // 无问号
                    else {
                        stringBuilder.append("?");
                    }
                    stringBuilder.append("token=" + AccountManager.getToken());
                }
                NormalWebActivity.invoke(mContext, stringBuilder.toString(), false, banner.title);
            }
        }
    };

    public FirstBannerView(@NonNull Context context) {
        this(context, null);
    }

    public FirstBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FirstBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
        initListener();
        initData();
    }

    @Override
    public void initView() {
        // Created inside initView so that the ViewModel exists before getBanner and getRule
        // subscribe a few lines below.
        mHomeViewMode = ViewModelProviders.of(((FragmentActivity) mContext)).get(HomeViewMode.class);
        LayoutInflater.from(mContext).inflate(R.layout.view_first_banner, this, true);
        mBanner = findViewById(R.id.first_banner);
        mServiceLogo = findViewById(R.id.niv_service_log);
        //Glide 图片加载
        mBanner.setImageLoader(new GlideImageLoader(9));
        //设置banner样式
        mBanner.setBannerAnimation(Transformer.DepthPage);
        // 指示器的位置
        mBanner.setIndicatorGravity(6);
        // 时间间隔
        mBanner.setDelayTime(3000);
        //设置点击事件
        mBanner.setOnBannerListener(mOnBannerListener);
        // Both subscriptions start from initView, which is why initData and initListener have
        // nothing to do.
        getBanner();
        getRule();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onReset() {

    }

    private void getBanner() {
        mHomeViewMode.getbanner().observe((FragmentActivity) mContext, new Observer<List<HomeBannerV2>>() {
            @Override
            public void onChanged(@Nullable List<HomeBannerV2> homeBannerV2s) {
                // A null or empty list hides the whole banner, and the previously kept list stays
                // in mHomeBannerList.
                if (homeBannerV2s != null && !homeBannerV2s.isEmpty()) {
                    setVisibility(VISIBLE);
                    List<String> bannerList = new ArrayList<>();
                    for (int i = 0; i < homeBannerV2s.size(); i++) {
                        // Only pic_url is passed to the carousel, in list order, which keeps click
                        // positions aligned with mHomeBannerList.
                        bannerList.add(homeBannerV2s.get(i).pic_url);
                    }
                    mHomeBannerList = homeBannerV2s;
                    //设置图片集合
                    mBanner.update(bannerList);
                } else {
                    setVisibility(GONE);
                }

            }
        });
    }

    private void getRule() {
        mHomeViewMode.loadHomeRule().observe((FragmentActivity) mContext, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String url) {
                // The rule stream's string is used as the logo image URL.
                mServiceLogo.setImageUrl(url);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Only the banner is observed again here; the logo subscription is not repeated.
        getBanner();
    }


}
