/*
 * Fragment base that sets up a RecyclerView from three abstract hooks for the adapter, layout
 * manager and item decoration. When the view is created, initView wires the RecyclerView, then
 * initListener and initData run, both empty by default, so the adapter is attached before data
 * loading starts. A null from any hook skips that step.
 */
package com.quatavex.bz.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatavex.bz.R;
import com.quatavex.bz.base.interf.Initable;

public abstract class RecyclerFragment extends AppFragment implements Initable {

    /**
     * Filled by RecyclerFragment_ViewBinding from rv_common_recycler in fragment_recyler.
     */
    @BindView(R.id.rv_common_recycler)
    protected RecyclerView mRvCommonRecycler;

    protected BaseQuickAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyler;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
        initData();
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        if (getLayoutManager() != null) {
            mRvCommonRecycler.setLayoutManager(getLayoutManager());
        }
        // mAdapter is assigned only for a non-null adapter, so it stays null if getAdapter returns
        // none.
        final BaseQuickAdapter adapter = getAdapter();
        if (adapter != null) {
            mAdapter = adapter;
            mRvCommonRecycler.setAdapter(adapter);
            mAdapter.bindToRecyclerView(mRvCommonRecycler);
        }
        final RecyclerView.ItemDecoration decoration = getDecoration();
        if (decoration != null) {
            mRvCommonRecycler.addItemDecoration(decoration);
        }
    }

    protected abstract BaseQuickAdapter getAdapter();
    protected abstract RecyclerView.LayoutManager getLayoutManager();

    protected abstract RecyclerView.ItemDecoration getDecoration();

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {

    }
}
