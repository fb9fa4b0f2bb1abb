/*
 * Shows a grid of top-level categories and swaps in a child CategoryFragment when one is tapped.
 * After the view is created it sets up a four-column grid, registers the item-click and retry
 * listeners, then asks the presenter to load the category list. Results come back through
 * onNetSuccess or onError, which update the error layout and the grid's adapter. Tapping an item
 * hides the first-level panel, shows the second-level container and adds a CategoryFragment with
 * the loaded CategoryBean and the tapped position. That fragment's back callback undoes this, and
 * tapping the search field opens SearchActivity.
 */
package com.quatavex.bz.category;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quatavex.bz.R;
import com.quatavex.bz.base.AppFragment;
import com.quatavex.bz.base.interf.INetRespones;
import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.category.adapter.CategoryMainAdapter;
import com.quatavex.bz.category.bean.CategoryBean;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.home.contract.HomeContract;
import com.quatavex.bz.home.presenter.HomePresenterImpl;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.search.SearchActivity;
import com.quatavex.bz.widget.ErrorLayout;

public class CategoryMainFragment extends AppFragment implements Initable, INetRespones {


    @BindView(R.id.et_search)
    TextView mEtSearch;
    @BindView(R.id.tl_first_title)
    RelativeLayout mTlFirstTitle;
    @BindView(R.id.rv_first_category)
    RecyclerView mRvFirstCategory;
    @BindView(R.id.el_first_layout)
    ErrorLayout mElFirstLayout;
    @BindView(R.id.rl_one_category)
    RelativeLayout mRlOneCategory;
    @BindView(R.id.rl_two_category)
    FrameLayout mRlTwoCategory;
    /**
     * Created lazily by createPresenter, and loadData does nothing while it is still null.
     */
    HomeContract.HomePresenter mHomePresenter;
    CategoryFragment mCategoryFragment;
    /**
     * Holds the last non-empty category list, which is handed to the child fragment together with
     * the tapped position.
     */
    CategoryBean mCategoryBean;
    /**
     * Passed to each new CategoryFragment, so its back action removes the child and shows the
     * first-level panel again.
     */
    private CategoryFragment.onBackListener mOnBackListener = new CategoryFragment.onBackListener() {
        @Override
        public void onBack() {
            removeFragment();
        }
    };

    public static CategoryMainFragment newInstance() {
        CategoryMainFragment fragment = new CategoryMainFragment();
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initView must run before initData because onNetSuccess gets the adapter back from the
        // RecyclerView, and a response that arrived without one would fail.
        initView();
        initListener();
        initData();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        loadData();
    }

    @Override
    public void initView() {
        // Four columns, so position 5 is the second cell of the second row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        mRvFirstCategory.setLayoutManager(manager);
        CategoryMainAdapter adapter = new CategoryMainAdapter(mContext);
        // No adapter field is kept here, and onNetSuccess later gets this instance back through
        // getAdapter.
        adapter.bindToRecyclerView(mRvFirstCategory);
        mRvFirstCategory.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        mRvFirstCategory.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The grid position is used as the index into mCategoryBean's list by the child
                // fragment.
                addFragment(position);
            }
        });

        mElFirstLayout.setOnErrorLayoutListener(new ErrorLayout.OnErrorLayoutListener() {
            @Override
            public void onRetry(int type) {
                // Every retry, whatever its type, simply repeats the category list request.
                loadData();
            }
        });
    }

    /**
     * The panels are switched on every tap, but a child is created only when none is shown, so a
     * second tap while one is open keeps the first position.
     */
    private void addFragment(int position) {
        mRlOneCategory.setVisibility(View.GONE);
        mRlTwoCategory.setVisibility(View.VISIBLE);
        FragmentManager fragmentManager = getChildFragmentManager();
        if (mCategoryFragment == null) {
            mCategoryFragment = new CategoryFragment();
            mCategoryFragment.setData(mCategoryBean, position);
            mCategoryFragment.setOnBackListener(mOnBackListener);
            // commitAllowingStateLoss lets the transaction run even after the state has been
            // saved, at the cost that it may not be restored.
            fragmentManager.beginTransaction().replace(R.id.rl_two_category, mCategoryFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Clearing mCategoryFragment lets the next tap build a new child with its own position.
     */
    private void removeFragment() {
        mRlOneCategory.setVisibility(View.VISIBLE);
        FragmentManager fragmentManager = getChildFragmentManager();
        if (mCategoryFragment != null) {
            fragmentManager.beginTransaction().remove(mCategoryFragment).commitAllowingStateLoss();
            mCategoryFragment = null;
        }
    }

    @OnClick(R.id.et_search)
    public void onViewClicked() {
        SearchActivity.invoke(mContext);
    }

    @Override
    public IPresenter createPresenter() {
        if (mHomePresenter == null) {
            mHomePresenter = new HomePresenterImpl(this);
        }
        return mHomePresenter;
    }

    private void loadData() {
        if (mHomePresenter != null) {
            // The path is passed as is, and the result comes back through onNetSuccess with the
            // LOADCATEGORYLIST request ID.
            mHomePresenter.loadCategoryList("api/default/cat-list");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_category;
    }

    @Override
    public void onNetSuccess(Object data, Object extra, int requestId) {
        // Success for other request IDs is ignored here.
        if (requestId == CommonConstants.REQUEST_ID.LOADCATEGORYLIST) {
            // The success state is shown first and then replaced by the empty state if the list
            // has no items.
            mElFirstLayout.showTypeLayout(ErrorLayout.TYPE_SUCCESS);
            CategoryBean categoryBean = (CategoryBean) data;
            // For a null or empty list the adapter and mCategoryBean keep their previous contents.
            if (data == null || categoryBean == null || categoryBean.list == null || categoryBean.list.size() <= 0) {
                mElFirstLayout.showTypeLayout(ErrorLayout.TYPE_EMPTY);
            } else {
                CategoryMainAdapter adapter = (CategoryMainAdapter) mRvFirstCategory.getAdapter();
                adapter.setNewData(categoryBean.list);
                mCategoryBean = categoryBean;
            }
        }
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable throwable, int requestId) {
        // Any error, for any request ID, shows the network error state, whose retry reloads the
        // list.
        mElFirstLayout.showTypeLayout(ErrorLayout.TYPE_NET_ERROR);
    }
}
