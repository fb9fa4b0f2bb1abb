/*
 * Shows the activity zone list from HomeViewMode and opens a tapped entry's link in a web page
 * titled with the entry's title. initData gets the ViewModel before the first loadData. Refresh,
 * load-more and error retry all go back through loadData, which observes the ViewModel's list and
 * passes each delivered list to the base class as a successful response.
 */
package com.quatavex.bz.home;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quatavex.bz.base.AbsRefreshRecycleActivity;
import com.quatavex.bz.home.adapter.ActivityZoneAdapter;
import com.quatavex.bz.home.bean.HomeActivityListBean;
import com.quatavex.bz.web.NormalWebActivity;
import com.dramero.commonlib.utils.ActivityUtils;

import java.util.List;

public class HomeActivityActivity extends AbsRefreshRecycleActivity {
    /**
     * Set in initData; onRefresh and the retry path dereference it, so they rely on initData
     * having run first.
     */
    private HomeViewMode mHomeViewMode;

    public static void invoke(Context context) {
        context.startActivity(new Intent(context, HomeActivityActivity.class));
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        ActivityZoneAdapter activityZoneAdapter =  new ActivityZoneAdapter(mContext);
        activityZoneAdapter.setFlag(1);
        return activityZoneAdapter;
    }

    @Override
    public void initData() {
        super.initData();
        setMiddleTitle("活动专区");
        mHomeViewMode = ViewModelProviders.of(this).get(HomeViewMode.class);
        // The list comes whole, so there is no next page to load.
        setEnableLoadMore(false);
        loadData();
    }

    @Override
    public void initListener() {
        getSwipeTarget().addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeActivityListBean homeActivityListBean = (HomeActivityListBean) adapter.getData().get(position);
                // Reads the bean at the tapped adapter position and opens its link with its title
                // as the page title.
                NormalWebActivity.invoke(mContext,homeActivityListBean.link, false, homeActivityListBean.title);
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadData();
    }

    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        loadData();
    }

    private void loadData(){
        // Each call adds an observer tied to this activity's lifecycle. Refresh and retry come
        // through here.
        mHomeViewMode.getActivityList().observe(this, new Observer<List<HomeActivityListBean>>() {
            @Override
            public void onChanged(@Nullable final List<HomeActivityListBean> homeActivityListBeans) {
                // Drops any data that arrives after the activity is no longer alive.
                if (!ActivityUtils.validActivityLiving(HomeActivityActivity.this)) {
                    return;
                }
                // Passes the list, which may be null, to the base onNetSuccess with request id 0
                // and no message.
                HomeActivityActivity.super.onNetSuccess(homeActivityListBeans, null, 0);
            }
        });
    }

    @Override
    protected void onNetErrorByRetry() {
        // Runs the base retry handling first, then observes the list again.
        super.onNetErrorByRetry();
        loadData();
    }

    @Override
    protected RecyclerView.ItemDecoration getDecoration() {
        return null;
    }
}
