/*
 * Shows a five-column grid of category entries loaded through HomePresenterImpl, with this view
 * acting as the presenter's response callback. A successful non-empty reply replaces the grid data
 * and stores the whole CategoryBean. A tap then opens CategoryActivity with that bean and the
 * tapped index. Errors are ignored, refresh asks for the list again, and the presenter's onDestroy
 * runs when the view leaves the window.
 */
package com.quatavex.bz.home.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quatavex.bz.R;
import com.quatavex.bz.base.interf.INetRespones;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.category.CategoryActivity;
import com.quatavex.bz.category.bean.CategoryBean;
import com.quatavex.bz.home.adapter.FirstGridAdapter;
import com.quatavex.bz.home.presenter.HomePresenterImpl;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.widget.refresh.OnRefreshListener;

/**
 * @desc <五个按钮区域>
 */
public class FirstFunctionZoneView extends FrameLayout implements Initable, INetRespones<CategoryBean, Void>, OnRefreshListener {
    private Context mContext;
    HomePresenterImpl mHomePresenter;
    CategoryBean mCategoryBean;
    private RecyclerView mRecyclerView;

    public FirstFunctionZoneView(@NonNull Context context) {
        this(context, null);
    }

    public FirstFunctionZoneView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FirstFunctionZoneView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
        initListener();
        initData();
    }

    @Override
    public void onReset() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        // The presenter is created in initData, which the constructor calls after initView and
        // initListener, so the grid exists before any reply can arrive.
        mHomePresenter = new HomePresenterImpl(this);
        //加载分类列表
        loadData();
    }

    private void loadData() {
        // Guards any load attempted before initData has created the presenter.
        if (mHomePresenter != null) {
            // The route string is handed to the presenter, which reports back through onNetSuccess
            // or onError.
            mHomePresenter.loadCategoryList("api/default/cat-list");
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Lets the presenter release its work once the view is detached.
        if (mHomePresenter != null)
            mHomePresenter.onDestroy();
    }

    @Override
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_first_grid, this, true);
        mRecyclerView = findViewById(R.id.rv_fist_gird);
        // Five columns laid out vertically, so a list of 10 entries shows as two rows.
        GridLayoutManager linearLayout = new GridLayoutManager(mContext, 5);
        linearLayout.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayout);
        FirstGridAdapter adapter = new FirstGridAdapter(mContext);
        adapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CategoryBean.ListItem item = (CategoryBean.ListItem) adapter.getData().get(position);
                //进入分类页面
                if (item != null) {
                    // mCategoryBean is the bean whose list the adapter shows, so the position
                    // indexes that same list.
                    CategoryActivity.invoke(mContext, mCategoryBean, position, true);
                }
            }
        });
    }


    @Override
    public void onNetSuccess(CategoryBean data, Void info, int requestType) {
        // A null or empty reply leaves the grid and mCategoryBean as they were.
        if (data != null && data.list != null && data.list.size() > 0) {
            ((FirstGridAdapter) mRecyclerView.getAdapter()).setNewData(data.list);
            mCategoryBean = data;
        }
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable throwable, int requestType) {

    }

    @Override
    public void onRefresh() {
        loadData();
    }
}
