/*
 * Shows a vertical list of goods pictures held in mPicsList. updateData appends to that list and
 * refreshes the adapter only while the fragment is added. initData binds whatever has collected so
 * far, so pictures handed in before the view exists still appear. onDestroy drops the list, after
 * which updateData does nothing.
 */
package com.quatavex.bz.mine.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatavex.bz.base.RecyclerFragment;
import com.quatavex.bz.mine.adapter.GoodsPictureAdapter;
import com.quatavex.bz.mine.bean.PicsBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsPictureShowFragment extends RecyclerFragment {

    /**
     * Grows with each updateData call and is emptied only in onDestroy.
     */
    private List<PicsBean> mPicsList = new ArrayList<>();

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        return layoutManager;
    }

    @Override
    protected RecyclerView.ItemDecoration getDecoration() {
        return null;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new GoodsPictureAdapter(mContext);
    }

    @Override
    public void initData() {
        super.initData();
        mAdapter.setNewData(mPicsList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once the list is nulled, later updateData calls fail their null check and return without
        // touching the adapter.
        if (mPicsList != null) {
            mPicsList.clear();
            mPicsList = null;
        }

        if (mAdapter != null){
            mAdapter = null;
        }
    }

    /**
     * Appends rather than replaces, so passing the same two pictures twice shows four rows. The
     * adapter is refreshed only while isAdded is true.
     */
    public void updateData(List<PicsBean> picsList){
        if (picsList != null && mPicsList != null){
            mPicsList.addAll(picsList);
            if (isAdded()){
                mAdapter.setNewData(mPicsList);
            }
        }
    }
}
