/*
 * Lists goods comments in one of three modes chosen by the bundle_ui_type argument: one product's
 * comments, home-page comments, or the user's own comments. The mode decides which presenter
 * createPresenter builds, GoodsPresenterImpl for the product mode and HomePresenterImpl for the
 * other two. It also decides which request refreshData and loadmoreData send, and whether
 * pull-to-refresh and load-more are turned on. Results for any of the three comment request ids
 * replace the list on page 1 and are appended on later pages. Tapping a row opens that comment's
 * detail screen.
 */
package com.quatavex.bz.mine.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quatavex.bz.base.AbsRefreshRecyclerFragment;
import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.goods.GoodsCommentDetailActivity;
import com.quatavex.bz.goods.bean.GoodsCommentBean;
import com.quatavex.bz.goods.presenter.GoodsPresenterImpl;
import com.quatavex.bz.home.presenter.HomePresenterImpl;
import com.quatavex.bz.mine.adapter.GoodsCommentAdapter;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.widget.ErrorLayout;

import java.util.List;

public class GoodsCommentFragment extends AbsRefreshRecyclerFragment {

    /**
     * Comments of a single product named by bundle_product_id; this is the only mode whose
     * requests use the product id.
     */
    public static final int UI_GOODS_DETAIL_COMMENT = 1;

    public static final int UI_HOME_GOODS_COMMENT = 2;

    public static final int UI_MY_GOODS_COMMENT = 3;

    public static final String BUNDLE_PRODUCT_ID = "bundle_product_id";
    public static final String BUNDLE_UI_TYPE = "bundle_ui_type";

    private String mProductID;
    /**
     * Falls back to the product mode only when there are no arguments at all. With arguments but
     * no ui type, getInt yields 0, which matches no mode, so no presenter is built and nothing
     * loads.
     */
    private int mUIType = UI_GOODS_DETAIL_COMMENT;
    private GoodsPresenterImpl mGoodsPresenter;

    private HomePresenterImpl mHomePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both arguments are read before super.onCreate, so mUIType and mProductID are already set
        // for any override the base onCreate runs. createPresenter in particular chooses its
        // presenter by mUIType.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mProductID = arguments.getString(BUNDLE_PRODUCT_ID);
            mUIType = arguments.getInt(BUNDLE_UI_TYPE);
        }
        super.onCreate(savedInstanceState);
    }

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
        return new GoodsCommentAdapter(mContext);
    }

    @Override
    public void onNetSuccess(Object data, Object extra, int requestCode) {
        super.onNetSuccess(data, extra, requestCode);
        // Accepts all three comment request ids, since which one arrives depends on the mode.
        // Other request codes and null data leave the list untouched.
        if ((requestCode == CommonConstants.REQUEST_ID.GETGOODSCOMMENTLIST
                || requestCode == CommonConstants.REQUEST_ID.GETHOMEGOODSCOMMENTLIST
                || requestCode == CommonConstants.REQUEST_ID.GETMYGOODSCOMMENTLIST)
                && data != null) {
            List<GoodsCommentBean> newlist = (List<GoodsCommentBean>) data;
            // The page number decides between replacing and appending; for example, page 3 appends
            // its comments below the existing ones.
            if (getPage() == 1) {
                mAdapter.setNewData(newlist);
            } else {
                mAdapter.addData(newlist);
            }
        }
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable e, int requestCode) {
        super.onError(e, requestCode);

    }

    @Override
    public void onRetry(int requestType) {
        super.onRetry(requestType);
        // Only a network error triggers a reload here; other error-layout types are left to the
        // base class.
        if (requestType == ErrorLayout.TYPE_NET_ERROR) {
            refreshData(mProductID);
        }
    }

    @Override
    public void initData() {
        super.initData();
        refreshData(mProductID);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The product mode keeps the base class's refresh and load-more settings; the home and
        // own-comment modes switch both on.
        if (mUIType == UI_GOODS_DETAIL_COMMENT) {

        } else if (mUIType == UI_HOME_GOODS_COMMENT || mUIType == UI_MY_GOODS_COMMENT) {
            setRefreshEnabled(true);
            setEnableLoadMore(true);
        }

        getSwipeTarget().addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // BaseQuickAdapter's getItem returns null for a position outside its data, and in
                // that case no screen is opened.
                GoodsCommentBean commentBean = (GoodsCommentBean) adapter.getItem(position);
                if (commentBean != null) {
                    GoodsCommentDetailActivity.invoke(mContext, String.valueOf(commentBean.id));
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        refreshData(mProductID);
    }

    @Override
    public void onLoadMoreRequested() {
        super.onLoadMoreRequested();
        loadmoreData(mProductID);
    }

    /**
     * Sends the current mode's request with the current count and page. The null checks skip the
     * call when createPresenter built no presenter for this mode.
     */
    private void refreshData(String productID) {
        if (mUIType == UI_GOODS_DETAIL_COMMENT) {
            if (mGoodsPresenter != null) {
                mGoodsPresenter.getGoodsCommentList(productID, getCount(), getPage());
            }
        } else if (mUIType == UI_HOME_GOODS_COMMENT) {
            if (mHomePresenter != null) {
                mHomePresenter.getHomeGoodsCommentList(getCount(), getPage());
            }
        } else if (mUIType == UI_MY_GOODS_COMMENT) {
            if (mHomePresenter != null) {
                mHomePresenter.getMyGoodsCommentList(getCount(), getPage());
            }
        }
    }

    /**
     * Sends the same per-mode requests as refreshData, using whatever getPage returns at the
     * moment load-more is handled.
     */
    private void loadmoreData(String productID) {
        if (mUIType == UI_GOODS_DETAIL_COMMENT) {
            if (mGoodsPresenter != null) {
                mGoodsPresenter.getGoodsCommentList(productID, getCount(), getPage());
            }
        } else if (mUIType == UI_HOME_GOODS_COMMENT) {
            if (mHomePresenter != null) {
                mHomePresenter.getHomeGoodsCommentList(getCount(), getPage());
            }
        } else if (mUIType == UI_MY_GOODS_COMMENT) {
            if (mHomePresenter != null) {
                mHomePresenter.getMyGoodsCommentList(getCount(), getPage());
            }
        }
    }

    @Override
    public IPresenter createPresenter() {
        // Builds at most one presenter, picked by mUIType. On a second call, or for a mode that
        // matches none of the three, the base class's presenter is returned instead.
        if (mGoodsPresenter == null && (mUIType == UI_GOODS_DETAIL_COMMENT)) {
            mGoodsPresenter = new GoodsPresenterImpl(this);
            return mGoodsPresenter;
        } else if (mHomePresenter == null && (mUIType == UI_HOME_GOODS_COMMENT || mUIType == UI_MY_GOODS_COMMENT)) {
            mHomePresenter = new HomePresenterImpl(this);
            return mHomePresenter;
        }
        return super.createPresenter();
    }
}
