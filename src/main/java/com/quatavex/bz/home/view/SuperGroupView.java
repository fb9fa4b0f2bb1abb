/*
 * A frame layout that shows at most three group-buy goods in a three-column grid, with a countdown
 * to the sale's start or end. initView binds the child views and sets up the grid, and initData
 * creates the presenter and requests the list. onNetSuccess fills the adapter, keeps the data and
 * starts the timer, while onError hides the section. The timer is stopped on detach and restarted
 * from the kept data on re-attach. When a countdown to the start finishes, it switches to a
 * countdown to the end.
 */
package com.quatavex.bz.home.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.CustomCountDownTimer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quatavex.bz.R;
import com.quatavex.bz.base.interf.INetRespones;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.goods.GoodsDetailActivity;
import com.quatavex.bz.goods.bean.GoodsDetailBeanV2;
import com.quatavex.bz.home.HomeSuperGroupActivity;
import com.quatavex.bz.home.adapter.SuperGroupAdapter;
import com.quatavex.bz.home.bean.SuperGroupBean;
import com.quatavex.bz.home.contract.HomeContract;
import com.quatavex.bz.home.presenter.HomePresenterImpl;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.widget.refresh.OnRefreshListener;

/**
 * <pre>
 *     desc   :   超级团view
 * </pre>
 */
public class SuperGroupView extends FrameLayout implements Initable, INetRespones<SuperGroupBean, Void>, OnRefreshListener {

    @BindView(R.id.tv_ms_title)
    TextView mTvMsTitle;

    @BindView(R.id.tv_super_group_subtitle)
    TextView mTvSuperGroupSubtitle;

    @BindView(R.id.tv_more_group)
    TextView mTvMoreGroup;

    @BindView(R.id.rv_super_group)
    RecyclerView mRvSuperGroup;

    @BindView(R.id.cdv_super_clock)
    CountdownView mCdvSuperClock;

    /**
     * Created in initData with this view as the result callback.
     */
    HomeContract.HomePresenter mHomePresenter;

    SuperGroupAdapter mSuperGroupAdapter;

    /**
     * At most one timer is kept live; startCountTime stops the previous one before creating
     * another.
     */
    CustomCountDownTimer mCustomCountDownTimer;

    /**
     * Kept so that onAttachedToWindow can restart the countdown after a detach.
     */
    SuperGroupBean mSuperGroupBean;

    public SuperGroupView(@NonNull Context context) {
        this(context, null);
    }

    public SuperGroupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView binds the RecyclerView that initListener attaches to, and initData runs last
     * because its result fills that RecyclerView.
     */
    public SuperGroupView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initListener();
        initData();
    }

    @Override
    public void initData() {
        mHomePresenter = new HomePresenterImpl(this);
        loadData();
    }

    private void loadData() {
        //超级团
        if (mHomePresenter != null) {
            mHomePresenter.loadSuperGroupList("api/app/appxianshilist", 1, 3);
        }
    }

    @Override
    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_super_group, this, true);
        // The inflated root is this layout, so this binds this view's annotated fields and the
        // "more" click. It must run before the RecyclerView is used below.
        ButterKnife.bind(view);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mSuperGroupAdapter = new SuperGroupAdapter(getContext());
        mSuperGroupAdapter.bindToRecyclerView(mRvSuperGroup);
        mRvSuperGroup.setLayoutManager(gridLayoutManager);
        mRvSuperGroup.setAdapter(mSuperGroupAdapter);
    }

    @Override
    public void initListener() {
        mRvSuperGroup.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailBeanV2 goodsDetailBeanV2 = (GoodsDetailBeanV2) adapter.getData().get(position);
                GoodsDetailActivity.invoke(view.getContext(), goodsDetailBeanV2.id);
            }
        });
    }

    @Override
    public void onNetSuccess(SuperGroupBean superGroupBean, Void aVoid, int requestId) {
        // A null bean, a null list or an empty list hides the whole section.
        if (superGroupBean != null && superGroupBean.list != null && superGroupBean.list.size() > 0) {
            setVisibility(VISIBLE);
            if (superGroupBean.list.size() > 3) {
                // Lists longer than three are cut to their first three items, matching the
                // three-column grid.
                superGroupBean.list = superGroupBean.list.subList(0, 3);
            }
            mSuperGroupAdapter.setNewData(superGroupBean.list);
            mSuperGroupBean = superGroupBean;
            startCountTime(superGroupBean);
        } else {
            setVisibility(GONE);
        }
    }

    private void startCountTime(SuperGroupBean superGroupBean) {
        int is_begin = superGroupBean.is_begin;
        long timeDuration = 0L;
        if (is_begin == 0) {
            //未开始
            mTvSuperGroupSubtitle.setText("距离开始：");
            // Times are whole seconds, so the current time is divided by 1000 and the difference
            // is turned back into milliseconds. For example, a begin_time 90 seconds from now
            // gives a duration of 90000. Long.valueOf throws if the string is not a number.
            long _second = Long.valueOf(superGroupBean.begin_time) - System.currentTimeMillis() / 1000;
            timeDuration = _second * 1000;
        } else {
            //进行中
            mTvSuperGroupSubtitle.setText("距离结束：");
            long _second = Long.valueOf(superGroupBean.end_time) - System.currentTimeMillis() / 1000;
            timeDuration = _second * 1000;
        }
        Log.i("Test1234", "timeDuration = " + timeDuration);
        Log.i("Test1234", "currTime = " + System.currentTimeMillis());
        Log.i("Test1234", "is_begin = " + is_begin);
        Log.i("Test1234", "begin_time = " + superGroupBean.begin_time);
        Log.i("Test1234", "end_time = " + superGroupBean.end_time);
        // Stops the old timer so two timers never update the same clock.
        if (mCustomCountDownTimer != null) {
            mCustomCountDownTimer.stop();
        }
        // Ticks once per 1000 ms, and each tick redraws the remaining time.
        mCustomCountDownTimer = new CustomCountDownTimer(timeDuration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mCdvSuperClock.updateShow(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // is_begin is the value captured when this timer was created, not the bean's
                // current field.
                if (is_begin == 1) {
                    mTvSuperGroupSubtitle.setText("抢购已结束");
                    mCdvSuperClock.setVisibility(INVISIBLE);
                } else {
                    // When the countdown to the start ends, the bean is marked as started and the
                    // countdown restarts toward end_time. The field is cleared first, and
                    // startCountTime then replaces it.
                    mCustomCountDownTimer = null;
                    superGroupBean.is_begin = 1;
                    startCountTime(superGroupBean);
                }
            }
        };
        mCustomCountDownTimer.start();
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable e, int requestId) {
        // Any failed request hides the section, whatever its request id.
        setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onReset() {

    }

    @OnClick(R.id.tv_more_group)
    public void onViewClicked() {
        HomeSuperGroupActivity.invoke(getContext());
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A restart happens only when a detach cleared the timer and data has already arrived.
        if (mCustomCountDownTimer == null && mSuperGroupBean != null) {
            startCountTime(mSuperGroupBean);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping and clearing here lets onAttachedToWindow tell that a restart is needed.
        if (mCustomCountDownTimer != null) {
            mCustomCountDownTimer.stop();
            mCustomCountDownTimer = null;
        }
    }
}
