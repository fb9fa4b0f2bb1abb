/*
 * Shows up to four activity entries in a two-column grid, fed by the activity list LiveData of the
 * HomeViewMode that the hosting HomeActivity owns. When the list is null or empty the whole view
 * hides itself. Tapping an entry opens its link in NormalWebActivity; for recognised home H5 hosts
 * the login token is appended to the link. The "more" label opens HomeActivityActivity, and
 * onRefresh repeats the list subscription.
 */
package com.quatavex.bz.home.view;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quatavex.bz.R;
import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.home.HomeActivity;
import com.quatavex.bz.home.HomeActivityActivity;
import com.quatavex.bz.home.HomeViewMode;
import com.quatavex.bz.home.adapter.ActivityZoneAdapter;
import com.quatavex.bz.home.bean.HomeActivityListBean;
import com.quatavex.bz.home.fragment.FirstFragment;
import com.quatavex.bz.web.NormalWebActivity;
import com.quatavex.bz.widget.refresh.OnRefreshListener;
import com.dramero.commonlib.utils.ActivityUtils;

import java.util.List;

/**
 * @desc < 活动专区>
 */
public class ActivityZoneView extends FrameLayout implements Initable, OnRefreshListener {
    Context mContext;
    HomeViewMode mHomeViewMode;
    ActivityZoneAdapter mActivityZoneAdapter;
    @BindView(R.id.rv_activity_zone)
    RecyclerView mRvActivityZone;
    @BindView(R.id.tv_ms_title)
    TextView mTvMsTitle;
    @BindView(R.id.tv_more_activity)
    TextView mTvMoreActivity;

    public ActivityZoneView(@NonNull Context context) {
        this(context, null);
    }

    public ActivityZoneView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityZoneView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // The context must be a HomeActivity, or this cast throws; the ViewModel is scoped to that
        // activity, so other views of the same activity share it.
        mHomeViewMode = ViewModelProviders.of(((HomeActivity) mContext)).get(HomeViewMode.class);
        // initView has to run first: it binds mRvActivityZone, which initListener then uses.
        initView();
        initListener();
        initData();
    }


    @Override
    public void initData() {
        loadActivityList();
    }

    @Override
    public void initView() {
        //绑定View
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_activity_zone, this, true);
        // With attachToRoot true, inflate returns this view itself, so ButterKnife fills this
        // view's fields and wires the "more" click.
        ButterKnife.bind(inflate);
        //设置数据
        mActivityZoneAdapter = new ActivityZoneAdapter(getContext());
        mActivityZoneAdapter.bindToRecyclerView(mRvActivityZone);
        // Two columns, so the cap of four entries below shows as at most two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        mRvActivityZone.setLayoutManager(gridLayoutManager);
        mRvActivityZone.setAdapter(mActivityZoneAdapter);

    }

    @Override
    public void initListener() {
        mRvActivityZone.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                HomeActivityListBean homeActivityListBean = (HomeActivityListBean) adapter.getData().get(position);
                String url = homeActivityListBean.link;
                String token = AccountManager.getToken();
                if (!TextUtils.isEmpty(token) && url != null && FirstFragment.isHomeH5Host(Uri.parse(url))) {
                    url = url + ((url != null && url.contains("?")) ? "&" : "?") + "token=" + token;
                }
                // A null link is passed on unchanged.
                NormalWebActivity.invoke(mContext, url, false, homeActivityListBean.title);
            }
        });

    }

    /**
     * @desc 加载活动列表
     */
    public void loadActivityList() {
        // The observer is tied to the activity's lifecycle, so it gets updates only while that
        // activity is active.
        mHomeViewMode.getActivityList().observe(getActivity(), new Observer<List<HomeActivityListBean>>() {
            @Override
            public void onChanged(@Nullable List<HomeActivityListBean> homeActivityListBeans) {
                // Drops updates that arrive once the activity is no longer alive.
                if (!ActivityUtils.validActivityLiving(getActivity())) {
                    return;
                }
                if (homeActivityListBeans == null || homeActivityListBeans.size() == 0) {
                    setVisibility(GONE);
                } else {
                    // A list of 7 becomes its entries at indices 0 to 3; subList is a view backed
                    // by the original list.
                    if (homeActivityListBeans.size() > 4) {
                        homeActivityListBeans = homeActivityListBeans.subList(0, 4);
                    }
                    setVisibility(VISIBLE);
                    mActivityZoneAdapter.setNewData(homeActivityListBeans);
                }
            }
        });
    }


    public HomeActivity getActivity() {
        return (HomeActivity) getContext();
    }

    @OnClick(R.id.tv_more_activity)
    public void onViewClicked() {
        // Reached through the debounced click listener that the generated binding attaches.
        HomeActivityActivity.invoke(mContext);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onRefresh() {
        // Observes the activity list again to pick up fresh data.
        loadActivityList();
    }


}
