/*
 * Lets the user pick a city from a list loaded through HomePresenterImpl and returns the pick to
 * the calling fragment as an activity result. A fragment starts it with invoke and passes the
 * current city. initData reads that extra before it requests the list, so when the response
 * arrives the matching entry can be flagged as selected before the base class takes the data.
 * Tapping a row finishes the activity with RESULT_OK and sends back the row's name under the same
 * "city" key it was started with. Refresh and load-more are both off, so the list is requested
 * again only on error retry.
 */
package com.quatavex.bz.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quatavex.bz.base.AbsRefreshRecycleActivity;
import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.home.adapter.CityAdapter;
import com.quatavex.bz.home.bean.CityBean;
import com.quatavex.bz.home.presenter.HomePresenterImpl;

import java.util.List;

public class CityActivity extends AbsRefreshRecycleActivity {

    /**
     * Created by the first createPresenter call and reused after that; load dereferences it, so it
     * must be set before initData runs.
     */
    HomePresenterImpl mHomePresenter;


    /**
     * City name passed in by the caller, or null when no extra was given; it is compared with each
     * loaded entry's name.
     */
    private String mCity;

    /**
     * The result comes back to the fragment's onActivityResult with requestCode, and the chosen
     * name is in the "city" extra.
     */
    public static void invoke(Fragment
                                      fragment, String city, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), CityActivity.class);
        intent.putExtra("city", city);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new CityAdapter(mContext);
    }


    @Override
    public void initView() {
        super.initView();
        setEnableLoadMore(false);
        setRefreshEnabled(false);
        setMiddleTitle("选择城市");
    }

    @Override
    public void initData() {
        super.initData();
        praseIntent();
        load();
    }

    @Override
    public void initListener() {
        super.initListener();
        getSwipeTarget().addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CityBean cityBean = (CityBean) adapter.getData().get(position);
                back(cityBean);
            }
        });
    }

    /**
     * 分析传过来的intent
     */
    private void praseIntent() {
        Intent intent = getIntent();
        if (intent != null){
            mCity = intent.getStringExtra("city");
        }
    }

    private void load(){
        mHomePresenter.loadCityList("api/default/district-v2");
    }

    @Override
    public void onNetSuccess(Object response, Object msg, int requestId) {
        // Responses for any other request id are dropped and never reach the base class. The
        // selection flags are set before super.onNetSuccess, so the beans it receives already
        // carry them.
        if (requestId == CommonConstants.REQUEST_ID.LOADCITYLIST){
            updateCityListUI((List<CityBean>)response);
            super.onNetSuccess(response, msg, requestId);
        }
    }

    private void updateCityListUI(List<CityBean> cityBeans) {
        // With a null or empty list nothing is marked, but onNetSuccess still passes the response
        // on to the base class.
        if(cityBeans == null || cityBeans.size() == 0){
            return;
        }
        for (int i = 0; i < cityBeans.size(); i++) {
            CityBean cityBean = cityBeans.get(i);
            // mCity is null without a "city" extra; then no entry is marked.
            if(mCity != null && mCity.equals(cityBean.name)){
               cityBean.isSelected = true;
            }
        }
    }

    private String getSelectedCityName() {
        List<CityBean> cityBeans = ((CityAdapter)getAdapter()).getData();
        String city = "";
        for (int i = 0; i < cityBeans.size(); i++) {
            CityBean cityBean = cityBeans.get(i);
            if(cityBean.isSelected){
                city = cityBean.level;
                break;
            }
        }
        return city;
    }

    private void back(CityBean cityBean) {
        Intent intent = new Intent();
        // Sends back the tapped row's name even if a different row was marked as selected.
        intent.putExtra("city", cityBean.name);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onNetErrorByRetry() {
        load();
    }

    @Override
    public IPresenter createPresenter() {
        if(mHomePresenter == null){
            mHomePresenter = new HomePresenterImpl(this);
        }
        return mHomePresenter;
    }

    @Override
    protected RecyclerView.ItemDecoration getDecoration() {
        return null;
    }
}
