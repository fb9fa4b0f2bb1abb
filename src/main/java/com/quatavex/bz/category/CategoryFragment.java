/*
 * Shows the products of one top-level entry of a category tree: a title popup picks the top-level
 * entry, a vertical list holds its sub-entries, a horizontal tag row narrows the choice, and a
 * paged product list supports pull-to-refresh and load-more. loadData reads the tree and position
 * passed to setData; with no tree, nothing is requested. The selection lives in the isSelected
 * flags of the tree's items, while mPageIndicator, mCatId and mGoodSign describe the latest
 * product request. onNetSuccess and onError use the current page to choose between replacing and
 * appending. Cart adds collect in mSelectedGoodslist, and their summed quantities drive the cart
 * badge.
 */
package com.quatavex.bz.category;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.quatavex.bz.R;
import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.account.event.AccountTypeEvent;
import com.quatavex.bz.base.AppFragment;
import com.quatavex.bz.base.interf.INetRespones;
import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.category.adapter.CategoryFirstAdapter;
import com.quatavex.bz.category.adapter.CategorySecondAdapter;
import com.quatavex.bz.category.adapter.CategoryTagAdapter;
import com.quatavex.bz.category.bean.CategoryBean;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.common.utils.LoginUtil;
import com.quatavex.bz.goods.GoodsDetailActivity;
import com.quatavex.bz.goods.bean.CategoryTagsBean;
import com.quatavex.bz.goods.bean.GoodInfoBeanV2;
import com.quatavex.bz.goods.bean.GoodsDetailBeanV2;
import com.quatavex.bz.goods.dialog.GoodsSelectDialog;
import com.quatavex.bz.home.HomeActivity;
import com.quatavex.bz.home.fragment.TabFragment;
import com.quatavex.bz.home.presenter.HomePresenterImpl;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.net.bean.PageIndicator;
import com.quatavex.bz.search.SearchActivity;
import com.quatavex.bz.shopingCart.presenter.ShoppingCartPresenterImpl;
import com.quatavex.bz.shopingCart.service.ShoppingCartRequestBody;
import com.quatavex.bz.widget.BadgeView;
import com.quatavex.bz.widget.ErrorLayout;
import com.quatavex.bz.widget.popup.ListPopup;
import com.quatavex.bz.widget.refresh.OnRefreshListener;
import com.quatavex.bz.widget.refresh.RefreshHeaderView;
import com.quatavex.bz.widget.refresh.SwipeToLoadLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 二级分类页fragment
 */

public class CategoryFragment extends AppFragment implements Initable, INetRespones {

    private final String TAG = "CategoryFragment";
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.iv_shopping_car)
    ImageView mIvShoppingCar;
    @BindView(R.id.tv_shopping_car)
    BadgeView mTvShoppingCar;
    @BindView(R.id.fl_second_title)
    FrameLayout mFlSecondTitle;
    @BindView(R.id.rv_category_first)
    RecyclerView mRvCategoryFirst;
    @BindView(R.id.swipe_refresh_header)
    RefreshHeaderView mSwipeRefreshHeader;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.rv_good_tags)
    RecyclerView mRvGoodTags;
    @BindView(R.id.el_second_error_layout)
    ErrorLayout mElSecondErrorLayout;
    @BindView(R.id.tv_second_back)
    TextView mTvSecondBack;
    @BindView(R.id.tv_second_title)
    TextView mTvSecondTitle;
    /**
     * When set, the back title calls this listener instead of finishing the host activity.
     */
    private onBackListener mOnBackListener;

    /**
     * Created in createPresenter; loadProductList sends nothing while it is still null.
     */
    private HomePresenterImpl mHomePresenter;
    /**
     * Tree passed through setData; getLeftData and getCatId write the isSelected flags of its
     * items.
     */
    private CategoryBean mCategoryBean;
    /**
     * Created in initFirst as page 1, count 20. The refresh paths reset page to 1, load-more adds
     * 1, and a failed later page takes 1 back; count is sent as the limit and is also the
     * threshold for ending load-more.
     */
    private PageIndicator mPageIndicator;
    /**
     * Obtained in onViewCreated before initData, because loadData calls getCategoryTags, which
     * reads it.
     */
    CategoryViewModel mCategoryViewModel;
    private CategoryFirstAdapter mCategoryFirstAdapter;
    private CategorySecondAdapter mCategorySecondAdapter;
    /**
     * Written only in getRequestBody; a tag click reuses it so the tag applies to the category
     * last requested.
     */
    int mCatId;//当前选中的种类id
    /**
     * Empty means no tag filter. Load-more and refresh send it again, so paging keeps the current
     * filter.
     */
    private String mGoodSign = "";//当前选中的标签
    /**
     * Index into mCategoryBean.list of the top-level entry on screen; changed by setData and by a
     * popup selection.
     */
    private int mFirstCatrgoryPosition;
    /**
     * Created together with mHomePresenter and registered through addPresenter; addShopCart sends
     * through it.
     */
    private ShoppingCartPresenterImpl mCartPresenter;
    /**
     * initView reads this only once, so the title's arrow is removed only if setData passes false
     * before the view is created. The title click checks it on every tap.
     */
    private boolean mIsShowPopUp = true;//是否显示二级菜单
    /**
     * Returns an empty fragment; the category data arrives later through setData.
     */
    public static CategoryFragment newInstance() {
        return new CategoryFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: the view model must exist before initData, and initView creates the
        // adapters that initListener and loadData use.
        mCategoryViewModel = ViewModelProviders.of(this).get(CategoryViewModel.class);
        initView();
        initListener();
        initData();
        // Registration is paired with the unregister in onDestroyView, so each created view
        // subscribes once.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 身份变更事件
     *
     * @param event 变更事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountTypeEvent(AccountTypeEvent event) {
        // Both branches reload the same way, so any account type change refreshes the current
        // category and its tags.
        if (event.accountType == 1) {
            loadData();
        } else {
            loadData();
        }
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
        // Builds the sub-entry list, then the product list and the tag row; the arrow is dropped
        // when the popup is disabled.
        initFirst();
        initSecond();
        if (!mIsShowPopUp) {
            mTvSecondTitle.setCompoundDrawablesWithIntrinsicBounds(null
                    , null
                    , null, null);
        }
    }

    /**
     * Leaves mIsShowPopUp unchanged, so the popup stays enabled unless the three-argument form set
     * it to false.
     */
    public void setData(CategoryBean categoryBean, int position) {
        mCategoryBean = categoryBean;
        mFirstCatrgoryPosition = position;
    }


    /**
     * 设置需要显示的数据
     */
    public void setData(CategoryBean categoryBean, int position, boolean isShowPopUp) {
        mCategoryBean = categoryBean;
        mFirstCatrgoryPosition = position;
        mIsShowPopUp = isShowPopUp;
    }

    /**
     * getLeftData flags the top-level entry and shows either the loading or the empty layout. The
     * sub-entries then fill the left list. When there is at least one sub-entry, page 1 of its
     * products is requested without a tag, and its tags are loaded.
     */
    private void loadData() {
        CategoryBean.ListItem leftData = getLeftData(mFirstCatrgoryPosition);
        //设置标题
        if (leftData != null) {
            setSecondTitle(leftData.name);
            List<CategoryBean.ListItem> list = leftData.list;
            mCategoryFirstAdapter.setNewData(list);
            if (list != null && list.size() > 0) {
                //一级分离默认选中第一个二级分类
                int catId = getCatId(mFirstCatrgoryPosition);
                Log.i(TAG, "catId = " + catId);
                // Needed after getCatId, which may have just set the first item's flag that the
                // adapter has to redraw.
                mCategoryFirstAdapter.notifyDataSetChanged();
                simpleLoadProductlist(catId);
                getCategoryTags(String.valueOf(catId));
            }

        }
    }

    private void setSecondTitle(String title) {
        mTvSecondTitle.setText(title);
    }

    private void initFirst() {
        // Must exist before any request body is built, which is why initView runs before initData.
        mPageIndicator = new PageIndicator(1, 20);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvCategoryFirst.setLayoutManager(layoutManager);
        mCategoryFirstAdapter = new CategoryFirstAdapter(mContext);
        mRvCategoryFirst.setAdapter(mCategoryFirstAdapter);
        mRvCategoryFirst.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CategoryBean.ListItem listItem = (CategoryBean.ListItem) adapter.getItem(position);
                // Tapping the entry that is already selected sends no new request unless a tag
                // filter is active. The tag selection below is still cleared.
                if (!listItem.isSelected) {
                    // Clearing every flag before setting one keeps a single flagged sub-entry,
                    // which getCatId relies on for refresh and load-more.
                    List<CategoryBean.ListItem> data = adapter.getData();
                    if (data != null) {
                        int size = data.size();
                        for (int i = 0; i < size; i++) {
                            data.get(i).isSelected = false;
                        }
                    }
                    listItem.isSelected = true;
                    mCategoryFirstAdapter.notifyDataSetChanged();
                    // Unlike simpleLoadProductlist, this does not show the loading layout, and it
                    // sends an empty tag, so mGoodSign becomes empty.
                    loadRefreshProductList(listItem.id);
                    getCategoryTags(String.valueOf(listItem.id));
                } else if (!"".equals(mGoodSign)) {
                    // Reloads page 1 without the tag filter, matching the tag reset below.
                    loadRefreshProductList(listItem.id);
                }
                //标签也重置一下
                CategoryTagAdapter adapter1 = (CategoryTagAdapter) mRvGoodTags.getAdapter();
                // initSecond always sets this adapter, so requireNonNull only guards against it
                // being missing.
                Objects.requireNonNull(adapter1).setSelected("");
            }
        });
    }

    /**
     * Product taps open the detail page by goods id. A tap on the add-to-cart button opens the
     * goods selection dialog for a logged-in user, or the login dialog otherwise.
     */
    private void initSecond() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSwipeTarget.setLayoutManager(layoutManager);
        mCategorySecondAdapter = new CategorySecondAdapter(mContext);
        mSwipeTarget.setAdapter(mCategorySecondAdapter);
        mSwipeTarget.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<GoodsDetailBeanV2> data = adapter.getData();
                GoodsDetailActivity.invoke(mContext, data.get(position).id);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                super.onItemChildClick(quickAdapter, view, position);
                // Captured so the dialog callback adds exactly the goods whose button was tapped.
                GoodsDetailBeanV2 detailBean = (GoodsDetailBeanV2) quickAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.iv_add_shopping_car:
                        if (AccountManager.isLogin()) {
                            GoodsSelectDialog dialog = new GoodsSelectDialog(mContext);
                            dialog.setISKUCallBack(new GoodsSelectDialog.ISKUCallBack() {
                                @Override
                                public void onBuy() {

                                }

                                @Override
                                public void onAddShopCart() {
                                    // onBuy is empty, so only the add-to-cart choice in the dialog
                                    // has an effect.
                                    addShopCart(detailBean);
                                }
                            });
                            dialog.setData(detailBean);
                            dialog.show();
                        } else {
                            LoginUtil.showLoginDialog();
                        }
                        break;
                }
            }
        });

        // The tag row scrolls horizontally; bindToRecyclerView ties the tag adapter to mRvGoodTags
        // before it is set as that view's adapter.
        LinearLayoutManager tagManager = new LinearLayoutManager(mContext);
        tagManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        CategoryTagAdapter tagAdapter = new CategoryTagAdapter(mContext);
        tagAdapter.bindToRecyclerView(mRvGoodTags);
        mRvGoodTags.setLayoutManager(tagManager);
        mRvGoodTags.setAdapter(tagAdapter);
    }

    @Override
    public void initListener() {
        mSwipeToLoadLayout.setRefreshEnabled(true);
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh and load-more rebuild the request from the flagged left entry and keep
                // the tag of the latest request.
                int catId = getCatId(mFirstCatrgoryPosition);
                loadRefreshProductList(catId, mGoodSign);
            }

            @Override
            public void onReset() {

            }
        });
        // Each load-more asks for the next page of the flagged sub-entry, keeping the current tag.
        mCategorySecondAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                int catId = getCatId(mFirstCatrgoryPosition);
                loadMoreProductList(catId);
            }
        }, mSwipeTarget);

        mRvGoodTags.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped tag and reloads page 1 of the last requested category filtered
                // by that tag; mCatId always matches the flagged sub-entry, since every request
                // path writes it.
                CategoryTagAdapter tagAdapter = (CategoryTagAdapter) adapter;
                List<String> data = adapter.getData();
                String s = data.get(position);
                tagAdapter.setSelected(s);
                loadRefreshProductList(mCatId, s);
            }
        });
    }

    /**
     * 获取当前二级的数据
     */
    private CategoryBean.ListItem getLeftData(int position) {
        // Returns null for no tree, an empty tree or an out-of-range position; with 3 entries,
        // position 3 returns null.
        if (mCategoryBean == null || mCategoryBean.list == null || mCategoryBean.list.size() == 0
                || position < 0 || position >= mCategoryBean.list.size()) {
            return null;
        }
        List<CategoryBean.ListItem> list = mCategoryBean.list;
        int size = list.size();

        //重置所有数据
        for (int i = 0; i < size; i++) {
            CategoryBean.ListItem leftTitle = list.get(i);
            leftTitle.isSelected = false;
        }
        CategoryBean.ListItem currentLeftItem = mCategoryBean.list.get(position);
        currentLeftItem.isSelected = true;
        List<CategoryBean.ListItem> secondList = currentLeftItem.list;
        // With no sub-entries, the empty layout is shown and the left list is hidden; loadData
        // then sends no request.
        if (secondList == null || secondList.size() == 0) {
            mElSecondErrorLayout.showTypeLayout(ErrorLayout.TYPE_EMPTY);
            mRvCategoryFirst.setVisibility(View.GONE);
        } else {
            mRvCategoryFirst.setVisibility(View.VISIBLE);
            mElSecondErrorLayout.showTypeLayout(ErrorLayout.TYPE_LOADING);
        }
        return currentLeftItem;
    }

    /**
     * 从初始化的二级数据中获取第一次的当前选中的id,默认选中第一个
     */
    private int getCatId(int pos) {
        // There is no range check here; callers must pass a valid position of a loaded tree.
        // Returns -1 when the entry has no sub-entries.
        List<CategoryBean.ListItem> list = mCategoryBean.list.get(pos).list;
        if (list == null || list.size() == 0) return -1;
        CategoryBean.ListItem result;
        int selectePos = 0;
        for (int i = 0; i < list.size(); i++) {
            CategoryBean.ListItem listItem = list.get(i);
            if (listItem.isSelected) {
                selectePos = i;
                break;
            }
        }
        result = list.get(selectePos);
        // Flagging the result makes the default choice stick, so later refreshes and load-mores
        // use the same sub-entry.
        result.isSelected = true;
        return result.id;
    }

    /**
     * 获取当前二级的默认位置
     */
    private int getDefaultPosition(int position) {
        // Returns an id, not a position: the flagged sub-entry's id, -1 for no sub-entries, and 0
        // when none is flagged.
        List<CategoryBean.ListItem> list = mCategoryBean.list.get(position).list;
        if (list == null || list.size() == 0) return -1;
        for (CategoryBean.ListItem listItem : list) {
            if (listItem.isSelected) {
                return listItem.id;
            }
        }
        return 0;
    }

    /**
     * 获取当前二级 标签
     */
    private void getCategoryTags(String catId) {
        // Each call observes a new LiveData from the view model, with this fragment as the owner.
        mCategoryViewModel.getCategoryTags(catId).observe(this, new Observer<CategoryTagsBean>() {
            @Override
            public void onChanged(@Nullable CategoryTagsBean categoryTagsBean) {
                CategoryTagAdapter tagAdapter = (CategoryTagAdapter) mRvGoodTags.getAdapter();
                // A null answer or an empty tag list hides the whole tag row instead of showing it
                // empty.
                if (categoryTagsBean != null && categoryTagsBean.list != null && categoryTagsBean.list.size() > 0) {
                    mRvGoodTags.setVisibility(View.VISIBLE);
                    tagAdapter.setNewData(categoryTagsBean.list);
                } else {
                    mRvGoodTags.setVisibility(View.GONE);
                }
            }
        });
    }

    /******************************************获取二级分类产品列表*******开始**********************************************/
    private void simpleLoadProductlist(int catId) {
        //重置页码
        mPageIndicator.page = 1;
        // The same page-1 request as the one-argument loadRefreshProductList, plus the loading
        // layout; it serves the first load of a top-level entry.
        mElSecondErrorLayout.showTypeLayout(ErrorLayout.TYPE_LOADING);
        RequestBody requestBody = getRequestBody(catId);
        loadProductList(requestBody);
    }

    //请求二级分类产品列表
    private void loadRefreshProductList(int catId, String keys) {
        // Resetting the page makes onNetSuccess replace the list instead of appending to it.
        mPageIndicator.page = 1;
        RequestBody requestBody = getRequestBody(catId, keys);
        loadProductList(requestBody);
    }

    /**
     * Sends an empty tag, so it also clears the active tag filter.
     */
    private void loadRefreshProductList(int catId) {
        mPageIndicator.page = 1;
        RequestBody requestBody = getRequestBody(catId);
        loadProductList(requestBody);
    }

    private void loadMoreProductList(int catId) {
        // Advanced before the request so the body carries the new page. If that page fails,
        // onError steps back: from 2 to 3 and, on failure, back to 2.
        mPageIndicator.page++;
        RequestBody requestBody = getRequestBody(catId, mGoodSign);
        loadProductList(requestBody);
    }

    private RequestBody getRequestBody(int catId) {
        // An empty tag means unfiltered.
        return getRequestBody(catId, "");
    }

    private RequestBody getRequestBody(int catId, String good_sign) {
        // Every product request passes through here, so mCatId and mGoodSign always hold the
        // category and tag of the latest request. Tag clicks and paging rely on them.
        this.mCatId = catId;
        this.mGoodSign = good_sign;
        FormBody.Builder builder = new FormBody.Builder();
        // For example, page 2 of category 15 with no tag sends page=2, limit=20, cat_id=15 and an
        // empty good_sign.
        builder.add("page", String.valueOf(mPageIndicator.page));
        builder.add("limit", String.valueOf(mPageIndicator.count));
        builder.add("cat_id", String.valueOf(catId));
        builder.add("good_sign", good_sign);
        return builder.build();
    }

    private void loadProductList(RequestBody body) {
        // The page and count are passed along with the body, which already holds the same values.
        if (mHomePresenter != null) {
            mHomePresenter.getProductList("api/default/goods-list", body, mPageIndicator.page, mPageIndicator.count);
        }
    }


    /**
     * 请求成功
     */

    public void onNetSuccess(Object data, Object msg, int what) {
        // what tells apart the product-list reply from the cart-add reply.
        if (what == CommonConstants.REQUEST_ID.GETPRODUCTLIST) {
            // The product-list reply is cast to GoodInfoBeanV2 before its list is read.
            GoodInfoBeanV2 goodsDetailBeans = (GoodInfoBeanV2) data;
            List<GoodsDetailBeanV2> list = goodsDetailBeans.list;
            if (list != null) {
                int size = list.size();
                if (size > 0) {
                    // The current page decides the case: page 1 replaces the list and stops the
                    // refresh spinner, while later pages append and finish the load-more.
                    if (mPageIndicator.page == 1) {
                        mSwipeToLoadLayout.setRefreshing(false);
                        mElSecondErrorLayout.showTypeLayout(ErrorLayout.TYPE_SUCCESS);
                        mCategorySecondAdapter.setNewData(list);
                    } else {
                        mCategorySecondAdapter.addData(list);
                        mCategorySecondAdapter.loadMoreComplete();
                    }

                    // A short page means no more data. With count 20, 13 items end load-more, and
                    // 20 items allow another request.
                    if (size < mPageIndicator.count) {
                        mCategorySecondAdapter.loadMoreEnd();
                    }
                } else {
                    if (mPageIndicator.page == 1) {
                        mSwipeToLoadLayout.setRefreshing(false);
                        mElSecondErrorLayout.showTypeLayout(ErrorLayout.TYPE_EMPTY);
                    } else {
                        mCategorySecondAdapter.loadMoreEnd();
                    }
                }

            } else {
                if (mPageIndicator.page == 1) {
                    mElSecondErrorLayout.showTypeLayout(ErrorLayout.TYPE_EMPTY);
                    mSwipeToLoadLayout.setRefreshing(false);
                } else {
                    mCategorySecondAdapter.loadMoreEnd();
                }
            }
        } else if (what == CommonConstants.REQUEST_ID.ADDCARTLIST) {
            //增加购物车
            updateBottomCartShop();
        }
    }

    /**
     * 请求失败
     */

    @SuppressWarnings("ConstantConditions")
    public void onError(ExceptionHandle.ResponeThrowable exception, int what) {
        if (what == CommonConstants.REQUEST_ID.GETPRODUCTLIST) {
            // A failed first page shows type 2; a failed later page is offered again by load-more.
            if (mPageIndicator.page == 1) {
                mSwipeToLoadLayout.setRefreshing(false);
                mElSecondErrorLayout.showTypeLayout(ErrorLayout.TYPE_NET_ERROR);
            } else {
                // Stepping back keeps the page number in step with what has loaded, so the retry
                // offered by loadMoreFail asks for the same page again.
                mPageIndicator.page--;
                mCategorySecondAdapter.loadMoreFail();
            }
        } else if (what == CommonConstants.REQUEST_ID.ADDCARTLIST && !mSelectedGoodslist.isEmpty()) {
            // An add that did not reach the cart is not counted in the badge.
            mSelectedGoodslist.remove(mSelectedGoodslist.size() - 1);
        }
    }

    @Override
    public IPresenter createPresenter() {
        // Null checks keep repeated calls from creating or registering a second presenter. Both
        // presenters report to this fragment; only the home presenter is returned.
        if (mHomePresenter == null) mHomePresenter = new HomePresenterImpl(this);
        if (mCartPresenter == null) {
            mCartPresenter = new ShoppingCartPresenterImpl(this);
            addPresenter(mCartPresenter);
        }
        return mHomePresenter;
    }

    /******************************************获取二级分类产品列表*******结束**********************************************/

    @OnClick({R.id.iv_search, R.id.iv_shopping_car, R.id.tv_second_back, R.id.tv_second_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                SearchActivity.invoke(mContext);
                break;
            case R.id.iv_shopping_car:
                if (AccountManager.isLogin()) {
                    // Cart access needs login; otherwise the login dialog is shown instead of
                    // switching to the home tab.
                    HomeActivity.invokeWithClearTast(getActivity(), TabFragment.TabAction.MESSAGE.tabId);
                } else {
                    LoginUtil.showLoginDialog();
                }
                break;
            case R.id.tv_second_back:
                if (mOnBackListener != null) {
                    mOnBackListener.onBack();
                } else {
                    getActivity().finish();
                }
                break;
            case R.id.tv_second_title:
                // With the popup disabled, the title does nothing when tapped.
                if (!mIsShowPopUp) {
                    return;
                }
                List<ListPopup.PopupItem> descItem = getPopList();
                if (descItem != null && !descItem.isEmpty()) {
                    // The arrow points up while the popup is open and turns back down on dismiss
                    // or on a selection.
                    mTvSecondTitle.setCompoundDrawablesWithIntrinsicBounds(null
                            , null
                            , mContext.getResources().getDrawable(R.drawable.ic_black_up), null);
                    //设置二级菜单
                    ListPopup popup = new ListPopup(mContext);
                    popup.setData(descItem);
                    popup.showAsDropDown(mTvSecondTitle);
                    popup.setOnItemClickListener(mOnItemClickListener);
                    popup.setOnDismissListener2(new ListPopup.onDismissListener2() {
                        @Override
                        public void onDismiss() {
                            mTvSecondTitle.setCompoundDrawablesWithIntrinsicBounds(null
                                    , null
                                    , mContext.getResources().getDrawable(R.drawable.ic_black_down), null);
                        }
                    });
                }
                break;
        }
    }

    /**
     * 筛选条件监听回调
     */
    ListPopup.onItemClickListener mOnItemClickListener = new ListPopup.onItemClickListener() {
        @Override
        public void onItemClick(Object obj, int selectPosition) {
            mTvSecondTitle.setCompoundDrawablesWithIntrinsicBounds(null
                    , null
                    , mContext.getResources().getDrawable(R.drawable.ic_black_down), null);
            mFirstCatrgoryPosition = selectPosition;
            // The new top level loads without a tag, so no tag stays marked.
            ((CategoryTagAdapter) mRvGoodTags.getAdapter()).setSelected("");
            // Reloads from the new top-level entry: loadData flags it, fills its sub-entries and
            // requests page 1 without a tag.
            loadData();
        }
    };

    /**
     * 二级组装菜单
     */
    private List<ListPopup.PopupItem> getPopList() {
        // Returns null for no tree, so the title tap then opens nothing.
        if (mCategoryBean == null || mCategoryBean.list == null || mCategoryBean.list.size() <= 0) {
            return null;
        }
        List<CategoryBean.ListItem> data = mCategoryBean.list;
        List<ListPopup.PopupItem> list = new ArrayList<>();
        ListPopup.PopupItem item;
        for (int i = 0; i < data.size(); i++) {
            CategoryBean.ListItem listItem = data.get(i);
            item = new ListPopup.PopupItem();
            item.name = listItem.name;
            // Copies the flag set by getLeftData, so the top-level entry on screen appears
            // selected.
            item.isSelected = listItem.isSelected;
            item.target = listItem;
            list.add(item);
        }
        return list;
    }

    public void setOnBackListener(onBackListener onBackListener) {
        mOnBackListener = onBackListener;
    }

    /**
     * Lets a host replace the default back action, which finishes the activity.
     */
    public interface onBackListener {
        void onBack();
    }

    /**
     * Holds every goods added here, repeats included, minus failed adds; updateBottomCartShop sums
     * over it for the badge.
     */
    private List<GoodsDetailBeanV2> mSelectedGoodslist = new ArrayList<>();

    /**
     * 添加
     */
    private void addShopCart(GoodsDetailBeanV2 current) {
        // Every add is kept unless its request fails, including repeats of the same goods.
        // updateBottomCartShop sums over all of them.
        mSelectedGoodslist.add(current);
        //所有被选择的产品
        String attr = "";
        //判断是否有属性
        List<GoodsDetailBeanV2.AttrGroupListBean> attrGroupList = current.getAttrGroupList();
        if (attrGroupList != null) {
            if (attrGroupList.size() > 0) {
                List<GoodsDetailBeanV2.AttrGroupListBean.AttrListBean> attr_list = attrGroupList.get(0).attr_list;
                for (int i = 0; i < attr_list.size(); i++) {
                    if (attr_list.get(i).isSelected) {
                        GoodsDetailBeanV2.AttrGroupListBean.AttrListBean attrListBean = attr_list.get(i);
                        Gson gson = new Gson();
                        attr = gson.toJson(attrListBean);
                    }
                }

            }
        }
        Log.i(TAG, "attr = " + attr);
        // The quantity sent is the selectedGoodNums chosen in the dialog.
        RequestBody addCardList = ShoppingCartRequestBody.addCardList(current.id, attr, current.selectedGoodNums);
        mCartPresenter.addCartList(addCardList);
    }

    /**
     * 获取数量
     */
    private void updateBottomCartShop() {
        // Sums quantities and price times quantity. For "12.5" x2 and "3" x1: price 28, count 3,
        // so the badge shows 3. Double.valueOf throws on a non-numeric price.
        if (mSelectedGoodslist != null) {
            double price = 0d;
            int count = 0;
            for (int i = 0; i < mSelectedGoodslist.size(); i++) {
                int selectedGoodNums = mSelectedGoodslist.get(i).selectedGoodNums;
                price += (Double.valueOf(mSelectedGoodslist.get(i).price) * selectedGoodNums);
                count += selectedGoodNums;
            }
            // The price is used only for this zero check; the badge shows the summed quantity.
            if (count == 0 || price == 0) return;
            mTvShoppingCar.setBadgeCount(count);

        }
    }

    @Override
    public void onDetach() {
        // Clears the sub-entry flags in the left adapter's data so that getCatId falls back to the
        // first sub-entry on the next load; the top-level flags stay as they are.
        List<CategoryBean.ListItem> data = mCategoryFirstAdapter.getData();
        for (CategoryBean.ListItem datum : data) {
            datum.isSelected = false;
        }
        mCategoryFirstAdapter.notifyDataSetChanged();
        super.onDetach();
    }
}
