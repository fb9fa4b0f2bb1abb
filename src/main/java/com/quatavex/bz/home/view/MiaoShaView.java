/*
 * A frame layout that shows a flash-sale section. It asks a HomePresenterImpl for the flash-sale
 * list on creation and on refresh, and gets the result back through onNetSuccess or onError. A
 * successful list is split into pages of three goods, each page a three-column RecyclerView. The
 * pages go into a ViewPager, and each page change moves the ViewIndicator. The section hides
 * itself when the list is empty or absent. Detaching from the window calls destory, which removes
 * the fragments of mBaseFragmentAdapter through the FragmentManager supplied by
 * setFragmentManager, when such an adapter is set.
 */
package com.quatavex.bz.home.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quatavex.bz.R;
import com.quatavex.bz.base.BaseFragmentAdapter;
import com.quatavex.bz.base.interf.INetRespones;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.goods.GoodsDetailActivity;
import com.quatavex.bz.goods.bean.GoodsDetailBeanV2;
import com.quatavex.bz.goods.bean.MiaoShaBean;
import com.quatavex.bz.home.HomeMiaoShaActivity;
import com.quatavex.bz.home.adapter.MiaoShaAdapter;
import com.quatavex.bz.home.presenter.HomePresenterImpl;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.widget.refresh.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   :   秒杀view
 * </pre>
 */
public class MiaoShaView extends FrameLayout implements Initable, INetRespones, OnRefreshListener {

    /**
     * Created in initData with this view as its callback, so results arrive in onNetSuccess and
     * onError.
     */
    HomePresenterImpl mHomePresenter;

    CountdownView mCdvClock;

    ViewPager mVpMiaoSha;

    /**
     * Only destory reads this, so it must be set through setFragmentManager before detaching
     * whenever a fragment adapter exists.
     */
    private FragmentManager mFragmentManager;

    Context mContext;

    private BaseFragmentAdapter mBaseFragmentAdapter;

    ViewIndicator mViewIndicator;

    TextView mTvMsMore;

    public MiaoShaView(@NonNull Context context) {
        this(context, null);
    }

    public MiaoShaView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters: initView finds the child views that initListener attaches to, and
     * initData starts a request whose result touches those views.
     */
    public MiaoShaView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
        initListener();
        initData();
    }

    @Override
    public void initData() {
        mHomePresenter = new HomePresenterImpl(this);

        loadData();
    }

    /**
     * The null check only matters if onRefresh is called before initData has created the
     * presenter.
     */
    private void loadData() {
        //秒杀列表
        if (mHomePresenter != null) {
            mHomePresenter.loadMiaoShaList();
        }
    }

    @Override
    public void initView() {
        // Attaching to this layout makes the inflated views its children, and the returned view is
        // this layout itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_miao_sha, this, true);
        mCdvClock = view.findViewById(R.id.cdv_clock);
        mVpMiaoSha = view.findViewById(R.id.vp_miao_sha);
        mViewIndicator = view.findViewById(R.id.view_indicator);
        mTvMsMore = view.findViewById(R.id.tv_more_ms);
    }

    @Override
    public void initListener() {
        mVpMiaoSha.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the selected dot in step with the visible page.
                mViewIndicator.setCurrentPosition(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mTvMsMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeMiaoShaActivity.invoke(getContext());
            }
        });
    }

    @Override
    public void onNetSuccess(Object o, Object extra, int requestId) {
        // Results for any other request id are ignored.
        if (requestId == CommonConstants.REQUEST_ID.LOADMS) {
            MiaoShaBean miaoShaBean = (MiaoShaBean) o;
            if (miaoShaBean != null) {
                List<GoodsDetailBeanV2> list = miaoShaBean.list;
                int size = list == null ? 0 : list.size();
                if (size == 0) {
                    setVisibility(GONE);
                    return;
                }
                setVisibility(VISIBLE);
                int unit = 3;
                // Page count is the size divided by three, rounded up. For example, size 7 gives
                // 7/3 = 2.33, so 3 pages covering positions 0 to 2, 3 to 5 and 6 alone.
                int pageNum = (int) Math.ceil(Double.valueOf(size) / Double.valueOf(unit));

                List<View> viewList = new ArrayList<>();

                for (int i = 0; i < pageNum; i++) {
                    int startPos = i * unit;
                    int endPos = (i + 1) * unit;

                    List<GoodsDetailBeanV2> subList = new ArrayList<>();
                    // The loop stops at the end of the list, so only the last page can hold fewer
                    // than three goods.
                    for (int j = startPos; j < endPos; j++) {
                        if (j < size) {
                            subList.add(list.get(j));
                        } else {
                            break;
                        }
                    }
                    // Each page gets its own layout manager and adapter, because a RecyclerView
                    // cannot share a LayoutManager with another RecyclerView.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
                    gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                    RecyclerView recyclerView = new RecyclerView(mContext);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    MiaoShaAdapter recyclerViewAdapter = new MiaoShaAdapter(mContext);
                    recyclerViewAdapter.bindToRecyclerView(recyclerView);
                    recyclerViewAdapter.setNewData(subList);
                    recyclerView.setAdapter(recyclerViewAdapter);
                    recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                        @Override
                        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The position indexes this page's adapter data, which is the page's
                            // sublist, not the full list.
                            GoodsDetailBeanV2 goodsDetailBeanV2 = (GoodsDetailBeanV2) adapter.getData().get(position);
                            GoodsDetailActivity.invoke(view.getContext(), goodsDetailBeanV2.id);
                        }
                    });
                    viewList.add(recyclerView);
                }

                MSPageAdapter msPageAdapter = new MSPageAdapter(viewList);
                // Setting a new adapter replaces every page from an earlier load, so a refresh
                // rebuilds the whole pager.
                mVpMiaoSha.setAdapter(msPageAdapter);
                // With a single page, the indicator hides itself.
                mViewIndicator.setCount(pageNum);
            } else {
                setVisibility(GONE);
            }
        }
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable e, int requestId) {
        // The section hides only if no pages were ever shown, so a failed refresh keeps the
        // earlier result on screen.
        if (requestId == CommonConstants.REQUEST_ID.LOADMS && mVpMiaoSha.getAdapter() == null) {
            setVisibility(GONE);
        }
    }

    @Override
    public void onReset() {

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        destory();
    }

    public void destory() {
        if (mBaseFragmentAdapter != null) {
            if (mBaseFragmentAdapter.getFragmentList() != null) {
                // commitAllowingStateLoss is used because detaching may come after the host has
                // saved its state, where a plain commit would throw.
                FragmentTransaction ft = mFragmentManager.beginTransaction();
                for (int i = 0; i < mBaseFragmentAdapter.getFragmentList().size(); i++) {
                    ft.remove((Fragment) mBaseFragmentAdapter.getFragmentList().get(i));
                }
                ft.commitAllowingStateLoss();
                // Clearing the adapter makes a second call do nothing.
                mBaseFragmentAdapter = null;
            }
        }
    }

    @Override
    public void onClick(View v) {

    }


    /**
     * 秒杀viewpager
     */
    public class MSPageAdapter extends PagerAdapter {

        public List<View> mViewList;

        public MSPageAdapter(List<View> viewList) {
            mViewList = viewList;
        }

        @Override
        public int getCount() {
            return mViewList == null ? 0 : mViewList.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = mViewList.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The view must leave the container, since a view can have only one parent and
            // instantiateItem adds it again when the page comes back.
            container.removeView(mViewList.get(position));
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    @Override
    public void onRefresh() {
        // A successful reload rebuilds all pages in onNetSuccess.
        loadData();
    }

    public FragmentManager getFragmentManager() {
        return mFragmentManager;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
    }
}
