/*
 * Second home screen, whose tabs come from a ViewModel's LiveData, plus a city label and a
 * one-time ad dialog fed by presenter requests. initData starts the tab observer and asks the
 * presenter for the city list and the app list. The observer shows error, empty or content states
 * and builds one page per tab. The city list ends in a saved city or a selection dialog, and the
 * city can also come from the city picker activity or from an AMap location fix. Location
 * callbacks reach the label through mHandler messages. Views are bound with ButterKnife in
 * onCreateView and unbound in onDestroyView.
 */
package com.quatavex.bz.home;

import android.Manifest;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.quatavex.bz.R;
import com.quatavex.bz.WPApplication;
import com.quatavex.bz.base.AppFragment;
import com.quatavex.bz.base.BaseFragmentAdapter;
import com.quatavex.bz.base.interf.INetRespones;
import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.common.SpConstants;
import com.quatavex.bz.goods.bean.AppListBean;
import com.quatavex.bz.home.bean.CityBean;
import com.quatavex.bz.home.bean.HomeTabBean;
import com.quatavex.bz.home.dialog.CityDialog;
import com.quatavex.bz.home.dialog.HomeAdDialog;
import com.quatavex.bz.home.fragment.FirstFragment;
import com.quatavex.bz.home.fragment.ListFragment;
import com.quatavex.bz.home.presenter.HomePresenterImpl;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.search.SearchActivity;
import com.quatavex.bz.widget.ErrorLayout;
import com.quatavex.bz.widget.tab.TabLayoutExt;
import com.dramero.commonlib.log.Logger;
import com.dramero.commonlib.utils.ScreenUtil;
import com.dramero.commonlib.utils.SharePrefUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

public class HomeFragmentV2 extends AppFragment implements Initable, INetRespones, CityDialog.ICitySelect {


    @BindView(R.id.tl_home_tabs)
    TabLayoutExt mTlHomeTabs;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_home_title)
    TextView mTvHomeTitle;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.vp_home)
    ViewPager mVpHome;
    @BindView(R.id.el_layout)
    ErrorLayout mElLayout;
    @BindView(R.id.img_home_bg)
    ImageView img_home_bg;
    List<Fragment> mFragments;
    HomePresenterImpl mHomePresenter;
    CityDialog mCityDialog;
    private HomeViewMode mHomeViewMode;
    /**
     * Request code for the city picker started from the city label, checked in onActivityResult.
     */
    private static final int REQUEST_CODE_CITY = 1000;
    /**
     * The three message codes form a small state machine for the city label: locating, located
     * with the city name in msg.obj, or failed.
     */
    private static final int MSG_LOCATION_START = 1;
    private static final int MSG_LOCATION_FINISH = 2;
    private static final int MSG_LOCATION_FAILED = 3;
    AMapLocationClient mAMapLocationClient;
    /**
     * All five permissions are asked for in one runtime request, and the location client is built
     * only in the onGranted callback.
     */
    String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };
    private Unbinder unbinder1;

    public static HomeFragmentV2 newInstance() {
        return new HomeFragmentV2();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ViewModel is scoped to this fragment. It must exist before initData, because
        // getTabList observes its tab list.
        mHomeViewMode = ViewModelProviders.of(this).get(HomeViewMode.class);
        initView();
        initData();
        initListener();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_2;
    }

    @Override
    public void initData() {
        getTabList();
        // The path string is handed to the presenter as given. The answer comes back in
        // onNetSuccess as LOADCITYLIST.
        mHomePresenter.loadCityList("api/default/district-v2");
        // Its answer, APPLIST, feeds showHomeAdDialog.
        mHomePresenter.getAppList();

    }

    /**
     * 初始化tab
     */
    private void getTabList() {
        // Observing with this fragment as lifecycle owner delivers the list only while the
        // fragment is active. Each retry calls this method again and adds another observer.
        mHomeViewMode.getTagList().observe(this, new Observer<List<HomeTabBean>>() {
            @Override
            public void onChanged(@Nullable List<HomeTabBean> homeTabBeans) {
                // 2 错误，3 空数据，4 正常内容
                if (homeTabBeans == null) {
                    mElLayout.showTypeLayout(ErrorLayout.TYPE_NET_ERROR);
                } else if (homeTabBeans.isEmpty()) {
                    mElLayout.showTypeLayout(ErrorLayout.TYPE_EMPTY);
                } else {
                    mElLayout.showTypeLayout(ErrorLayout.TYPE_SUCCESS);
                    // Each non-empty emission rebuilds the pager adapter and tabs from scratch.
                    initTab(homeTabBeans);
                }
            }
        });
    }

    /**
     * 设置fragment
     */
    private void initTab(List<HomeTabBean> homeTabBeans) {
        setupViewPager(mVpHome, homeTabBeans);
        mTlHomeTabs.setupWithViewPager(mVpHome);
        // 可滚动模式
        mTlHomeTabs.setTabMode(0);
    }

    @Override
    public void initView() {
        // Two pages on each side of the current one are kept alive.
        mVpHome.setOffscreenPageLimit(2);
        // 等布局完成后再设置背景高度
        mVpHome.post(new Runnable() {
            @Override
            public void run() {

                setBgImageHeight();
            }
        });

    }

    private void setBgImageHeight() {
        //设置tab 背景
        int[] location = new int[2];
        // Runs from the post in initView, after layout, when the pager's on-screen position is
        // known. The background height becomes the pager's top y. For example, a pager starting at
        // y=420 px gives a 420 px image spanning the screen width.
        mVpHome.getLocationOnScreen(location);
        ViewGroup.LayoutParams lp = img_home_bg.getLayoutParams();
        lp.height = location[1];
        lp.width = ScreenUtil.getScreenWidth(getActivity());
        img_home_bg.setLayoutParams(lp);
    }

    @Override
    public void initListener() {
        mTlHomeTabs.addOnTabSelectedListener(new TabLayoutExt.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayoutExt.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayoutExt.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayoutExt.Tab tab) {
            }
        });
        mElLayout.setOnErrorLayoutListener(new ErrorLayout.OnErrorLayoutListener() {
            @Override
            public void onRetry(int type) {
                // 显示加载中
                mElLayout.showTypeLayout(ErrorLayout.TYPE_LOADING);
                // Retry shows the loading state and asks for the tab list again. The observer then
                // moves the layout to error, empty or content.
                getTabList();
            }
        });

    }

    @Override
    public void onNetSuccess(Object data, Object extra, int requestType) {
        if (CommonConstants.REQUEST_ID.LOADCITYLIST == requestType) {
            // The city list is used only to fill the selection dialog, and showCityDialog skips
            // the dialog when a city is already saved.
            showCityDialog((List<CityBean>) data);
        } else if (CommonConstants.REQUEST_ID.APPLIST == requestType) {
            List<AppListBean> datas = (List<AppListBean>) data;
            // Only the first app list entry is shown, and only once per fragment instance.
            showHomeAdDialog(datas);
        }
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable exception, int requestType) {

    }

    /**
     * 设置fragment
     */
    private void setupViewPager(ViewPager viewPager, List<HomeTabBean> homeTabBeans) {
        // 设置fragment
        mFragments = new ArrayList<>();
        String[] titles = new String[homeTabBeans.size()];
        for (int i = 0; i < homeTabBeans.size(); i++) {
            Fragment fragment;
            HomeTabBean item = homeTabBeans.get(i);
            // Index 0 always gets FirstFragment and every later tab gets a ListFragment. Each page
            // receives its tab title as the "keyword" argument.
            if (i == 0) {
                fragment = new FirstFragment();
            } else {
                fragment = new ListFragment();
            }
            Bundle args = new Bundle();
            args.putString("keyword", item.title);
            fragment.setArguments(args);
            mFragments.add(fragment);
            titles[i] = item.title;
        }
        // 设置viewPager适配器
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getChildFragmentManager(), mFragments, titles);
        viewPager.setAdapter(adapter);
    }

    @Override
    public IPresenter createPresenter() {
        if (null == mHomePresenter) {
            mHomePresenter = new HomePresenterImpl(this);
        }
        return mHomePresenter;
    }

    /**
     * Created on the fragment's thread, so location results posted from the AMap callback update
     * mTvCity there.
     */
    Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOCATION_START:
                    mTvCity.setText("正在定位...");
                    break;
                case MSG_LOCATION_FINISH:
                    String city = (String) msg.obj;
                    mTvCity.setText(city);
                    // A successful fix destroys the client, so each location run yields one city,
                    // and the next startLocation builds a new client.
                    stopLocation();
                    break;
                case MSG_LOCATION_FAILED:
                    mTvCity.setText("定位失败");
                    break;
            }
        }
    };

    private void startLocation() {
        AndPermission.with(this)
                .runtime()
                .permission(needPermissions)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        // A grant while a client already exists does nothing, which keeps
                        // concurrent location runs from overlapping.
                        if (mAMapLocationClient == null) {
                            mAMapLocationClient = new AMapLocationClient(mContext);
                            mAMapLocationClient.setLocationListener(new AMapLocationListener() {
                                @Override
                                public void onLocationChanged(AMapLocation aMapLocation) {
                                    if (aMapLocation != null) {
                                        Logger.i("Test1111", "aMapLocation.getErrorCode()" + aMapLocation.getErrorCode());
                                        // Error code 0 is AMap's success value. Any other code, or
                                        // a null location, shows the failure text.
                                        if (aMapLocation.getErrorCode() == 0) {
                                            String city = aMapLocation.getCity();
                                            Message msg = mHandler.obtainMessage(MSG_LOCATION_FINISH);
                                            msg.obj = city;
                                            mHandler.sendMessage(msg);
                                        } else {
                                            Message msg = mHandler.obtainMessage(MSG_LOCATION_FAILED);
                                            mHandler.sendMessage(msg);
                                        }
                                    } else {
                                        Message msg = mHandler.obtainMessage(MSG_LOCATION_FAILED);
                                        mHandler.sendMessage(msg);
                                    }
                                }
                            });
                            // Default client options are used unchanged.
                            AMapLocationClientOption option = new AMapLocationClientOption();
                            mAMapLocationClient.setLocationOption(option);
                            mAMapLocationClient.startLocation();
                        }
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                    }
                }).start();
    }


    private void stopLocation() {
        if (mAMapLocationClient != null) {
            mAMapLocationClient.onDestroy();
            mAMapLocationClient = null;
        }
    }


    @OnClick({R.id.tv_city, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_city:
                // The current label text goes to the picker, and the choice returns through
                // onActivityResult with REQUEST_CODE_CITY.
                CityActivity.invoke(HomeFragmentV2.this, mTvCity.getText().toString(), REQUEST_CODE_CITY);
                break;
            case R.id.tv_search:
                // 跳转搜索页面
                SearchActivity.invoke(mContext);
                break;
        }
    }



    /**
     * 首页广告
     */
    HomeAdDialog mHomeAd;

    @Override
    public void onClick(View view) {

    }


    /**
     * 城市选择页面返回结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the city picker is handled, and the city is read from the "city"
        // extra. It is kept like a pick from the dialog.
        if (requestCode == REQUEST_CODE_CITY && resultCode == Activity.RESULT_OK) {
            String city = data.getStringExtra("city");
            mTvCity.setText(city);
            SharePrefUtils.putString(WPApplication.getContext(), SpConstants.CITY, city);
        }
    }

    /**
     * 显示首页广告
     */
    private void showHomeAdDialog(List<AppListBean> datas) {
        // 广告
        if (mHomeAd == null && datas != null && datas.size() > 0) {
            // The mHomeAd check shows the ad once per fragment instance, even if the app list
            // arrives again.
            mHomeAd = new HomeAdDialog(mContext);
            mHomeAd.setData(datas.get(0));
            mHomeAd.show();
        }
    }

    /**
     * 显示选择城市对话框
     */
    private void showCityDialog(List<CityBean> data) {

        String city = SharePrefUtils.getString(WPApplication.getContext(), SpConstants.CITY, "");
        // A saved city, from an earlier dialog or picker choice, wins, and no dialog is shown.
        if (!TextUtils.isEmpty(city)) {
            mTvCity.setText(city);
        } else {
            // The dialog is built and shown at most once. Its selection comes back through
            // onCitySelect, which saves the city under the same key.
            if (mCityDialog == null) {
                mCityDialog = new CityDialog(mContext);
                mCityDialog.setICitySelect(this);
                mCityDialog.setData(data);
                mCityDialog.show();
            }
        }

    }

    /**
     * 对话框中选择城市后显示并保存
     */
    @Override
    public void onCitySelect(CityBean cityBean) {
        // A null selection leaves the label and the saved city unchanged.
        if (cityBean != null) {
            mTvCity.setText(cityBean.name);
            SharePrefUtils.putString(WPApplication.getContext(), SpConstants.CITY, cityBean.name);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The binding is kept so onDestroyView can release the view references.
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds the views bound in onCreateView. It relies on onCreateView having run for this
        // view.
        unbinder1.unbind();
    }


}
