/*
 * Builds the home screen as a two-column staggered goods list whose headers are assembled from
 * server data. The banner comes first, then one section view for each visible entry of the home
 * order list, then a tab strip of goods tags. Selecting a tab requests that tag's goods and
 * replaces the list. Pull-to-refresh passes the refresh on to headers that implement
 * OnRefreshListener, then reloads the selected tab's goods or the tag list. Item clicks open a
 * detail screen or add to the cart through the cart presenter. EventBus registration lasts from
 * onViewCreated to onDestroyView, and an account type event triggers a refresh.
 */
package com.quatavex.bz.home.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.quatavex.bz.R;
import com.quatavex.bz.WPApplication;
import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.account.event.AccountTypeEvent;
import com.quatavex.bz.base.AbsRefreshRecyclerFragment;
import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.common.utils.LoginUtil;
import com.quatavex.bz.goods.GoodsDetailActivity;
import com.quatavex.bz.goods.adaper.GoodsRecommendAdapter;
import com.quatavex.bz.goods.bean.GoodInfoBeanV2;
import com.quatavex.bz.goods.bean.GoodsDetailBeanV2;
import com.quatavex.bz.goods.bean.HomeGoodsBean;
import com.quatavex.bz.goods.bean.HomeOrderListBean;
import com.quatavex.bz.home.HomeViewMode;
import com.quatavex.bz.home.bean.GoodsFormBody;
import com.quatavex.bz.home.view.ActivityZoneView;
import com.quatavex.bz.home.view.FirstBannerView;
import com.quatavex.bz.home.view.FirstFunctionZoneView;
import com.quatavex.bz.home.view.MiaoShaView;
import com.quatavex.bz.home.view.SuperGroupView;
import com.quatavex.bz.shopingCart.presenter.ShoppingCartPresenterImpl;
import com.quatavex.bz.shopingCart.service.ShoppingCartRequestBody;
import com.quatavex.bz.web.CommonWebView;
import com.quatavex.bz.web.H5InvokeJava;
import com.quatavex.bz.web.NormalWebActivity;
import com.quatavex.bz.widget.refresh.OnRefreshListener;
import com.quatavex.bz.widget.tab.TabLayoutExt;
import com.dramero.commonlib.utils.NetworkUtil;
import com.dramero.commonlib.utils.ToastUtil;

import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("all")
public class FirstFragment extends AbsRefreshRecyclerFragment {
    private final String TAG = "FirstFragment";
    /**
     * Page loaded into the embedded H5 header; its host also decides, through isHomeH5Host, which
     * opened links get the account token appended.
     */
    private static final String HOME_H5_URL = "http://api.shop.example/index2/index.html";
    /**
     * Obtained from the activity's ViewModel store in onCreate, so the same instance outlives this
     * fragment's view and is shared with the host activity; getGoodList and getGoodTagsList return
     * early while it is still null.
     */
    private HomeViewMode mHomeViewMode;//fragment 和actvity旧得使用

    /**
     * Created lazily in createPresenter and reused afterward; addShopCart calls it without a null
     * check.
     */
    private ShoppingCartPresenterImpl mCartPresenter;

    /**
     * Tag strip inflated as the last header once the order list arrives; until then it is null,
     * and onRefresh treats that as nothing to reload.
     */
    private TabLayoutExt mTabLayoutExt;
    private HomeGoodsBean mHomeGoodsBean;

    /**
     * 设置网格式布局
     */
    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Staggered rather than a plain grid, so items of different heights pack into the two
        // columns without row alignment.
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        GoodsRecommendAdapter goodsRecommendAdapter = new GoodsRecommendAdapter(mContext);
        // ListFragment builds the same adapter without this call, so anything the adapter keys on
        // this setting differs between the two screens.
        goodsRecommendAdapter.setUIFrom(1);
        return goodsRecommendAdapter;
    }

    @Override
    protected RecyclerView.ItemDecoration getDecoration() {
        // No decoration here, unlike ListFragment, which supplies a divider.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity rather than the fragment, so loaded data survives this fragment's
        // view being recreated.
        mHomeViewMode = ViewModelProviders.of(getActivity()).get(HomeViewMode.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setRefreshEnabled(true);
        // The banner is added next as the first header; the order-driven sections are appended
        // after it once loadOrderList's data arrives, so the banner always stays on top.
        showErrorLayout(false);

        ((GoodsRecommendAdapter) mAdapter).addHeaderView(new FirstBannerView(mContext));

        loadOrderList();
        // Paired with the unregister in onDestroyView, so account events are handled only while
        // the view exists.
        EventBus.getDefault().register(this);
    }

    /**
     * Appends one header for each order entry whose is_show is set, in the order the server lists
     * them; entry types matching none of the five known constants are skipped, and a null result
     * adds nothing, leaving only the banner. The tag strip is inflated and added after all
     * sections, so it is always the last header, and the tag list is loaded only then.
     */
    private void loadOrderList() {
        mHomeViewMode.loadHomeOrderList().observe(this, new Observer<HomeOrderListBean>() {
            @Override
            public void onChanged(@Nullable HomeOrderListBean homeOrderListBean) {
                if (homeOrderListBean != null) {
                    List<HomeOrderListBean.OrderBean> orderLists = homeOrderListBean.getOrderList();
                    GoodsRecommendAdapter goodsRecommendAdapter = (GoodsRecommendAdapter) mAdapter;
                    for (int i = 0; i < orderLists.size(); i++) {
                        HomeOrderListBean.OrderBean orderBean = orderLists.get(i);
                        if (orderBean.is_show) {
                            if (orderBean.type == HomeOrderListBean.TYPE_CLASSIFY) {
                                goodsRecommendAdapter.addHeaderView(new FirstFunctionZoneView(mContext));
                            } else if (orderBean.type == HomeOrderListBean.TYPE_XIANSHI) {
                                goodsRecommendAdapter.addHeaderView(new SuperGroupView(mContext));
                            } else if (orderBean.type == HomeOrderListBean.TYPE_HUODONG) {
                                goodsRecommendAdapter.addHeaderView(new ActivityZoneView(mContext));
                            } else if (orderBean.type == HomeOrderListBean.TYPE_MIAOSHA) {
                                MiaoShaView miaoShaView = new MiaoShaView(mContext);
                                // Handing over the child fragment manager means any fragment the
                                // view adds becomes a child of this fragment.
                                miaoShaView.setFragmentManager(getFM());
                                goodsRecommendAdapter.addHeaderView(miaoShaView);
                            } else if (orderBean.type == HomeOrderListBean.TYPE_PINTU) {
                                goodsRecommendAdapter.addHeaderView(addH5());
                            }
                        }
                    }

                    View detail_tab = LayoutInflater.from(mContext).inflate(R.layout.view_home_goods_tag, null);
                    mTabLayoutExt = (TabLayoutExt) detail_tab.findViewById(R.id.tl_home_goods_tag);
                    mTabLayoutExt.setTabMode(0);

                    goodsRecommendAdapter.addHeaderView(detail_tab);

                    // Must run after mTabLayoutExt is assigned, because getGoodTagsList calls
                    // removeAllTabs on it before any null check.
                    getGoodTagsList();
                }
            }
        });
    }

    private FragmentManager getFM() {
        return getChildFragmentManager();
    }


    /**
     * Inflates the H5 header and loads HOME_H5_URL into it. Navigations inside the page never load
     * in place: URLs H5InvokeJava recognizes are passed to invokeJava, others open in
     * NormalWebActivity, and with no network the click is dropped. The embedded view therefore
     * stays on the home page.
     */
    private View addH5() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_home_h5, null);
        CommonWebView webView = (CommonWebView) view.findViewById(R.id.home_h5);
        webView.setWebViewClient(new WebViewClient() {

            @RequiresApi(api = 21)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Overload used on API 21 and later, where the URL arrives inside a
                // WebResourceRequest.
                boolean isIntecepted = H5InvokeJava.shouldOverrideUrlLoading(request.getUrl());
                Log.i("webview", " shouldOverrideUrlLoading 1 = " + request.getUrl().toString() + " isIntecepted = "+isIntecepted);
                if (NetworkUtil.hasNetwork(WPApplication.getContext())) {
                    if (isIntecepted) {
                        H5InvokeJava.invokeJava(mContext, request.getUrl());
                    } else {
                        // Same-host links get the account token added as a query parameter, e.g. a
                        // link on the home host ending in ?id=5 opens as ?id=5&token=<token>;
                        // links to other hosts open unchanged.
                        if (isHomeH5Host(request.getUrl())) {
                            NormalWebActivity.invoke(mContext, request.getUrl().buildUpon().appendQueryParameter("token", AccountManager.getToken()).build().toString(), false, "");
                        } else {
                            NormalWebActivity.invoke(mContext, request.getUrl().toString(), false, "");
                        }
                    }
                }
                // Returning true stops the WebView from loading the URL itself, even when it is
                // offline and nothing was opened.
                return true;
            }

            // String overload for older platforms; unlike the request overload it never appends
            // the token for same-host links.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);

                Log.i("webview", " shouldOverrideUrlLoading 2= " + url);
                if (NetworkUtil.hasNetwork(WPApplication.getContext())) {
                    if (H5InvokeJava.shouldOverrideUrlLoading(uri)) {
                        H5InvokeJava.invokeJava(mContext, uri);
                    } else {
                        NormalWebActivity.invoke(mContext, url, false, "");
                    }
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling refuses any page with a certificate error instead of loading it.
                handler.cancel();
            }
        });
        webView.loadUrl(HOME_H5_URL);
        return view;
    }

    /**
     * Compares only hosts, ignoring case, so scheme and port don't matter; a URI with no host,
     * such as a relative one, returns false.
     */
    public static boolean isHomeH5Host(Uri uri) {
        String host = uri.getHost();
        String homeHost = Uri.parse(HOME_H5_URL).getHost();
        return host != null && host.equalsIgnoreCase(homeHost);
    }

    /**
     * 下拉去刷新数据
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        GoodsRecommendAdapter mGoodsRecommendAdapter = (GoodsRecommendAdapter) mAdapter;
        if (mGoodsRecommendAdapter != null) {
            // Each header that implements OnRefreshListener is asked to reload itself; other
            // headers are left as they are.
            int headerCount = mGoodsRecommendAdapter.getHeaderLayout().getChildCount();
            for (int i = 0; i < headerCount; i++) {
                View headerView = mGoodsRecommendAdapter.getHeaderLayout().getChildAt(i);
                if (headerView instanceof OnRefreshListener) {
                    ((OnRefreshListener) headerView).onRefresh();
                }
            }
        }

        // Before the order list arrives there is no tag strip and no goods request to wait for, so
        // the spinner is stopped here.
        if (mTabLayoutExt == null) {
            setRefreshing(false);
            return;
        }
        int selectedTabPosition = mTabLayoutExt.getSelectedTabPosition();
        // With a selected tab only that tag's goods reload; with none (-1) the tags are rebuilt,
        // which then loads goods for whichever tab ends up selected.
        if (selectedTabPosition != -1) {
            TabLayoutExt.Tab tabAt = mTabLayoutExt.getTabAt(selectedTabPosition);
            getGoodList(tabAt.getText().toString());
        } else {
            getGoodTagsList();
        }
    }

    /**
     * 条目监听事件
     */
    @Override
    public void initListener() {
        super.initListener();

        getSwipeTarget().addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);

                GoodsDetailBeanV2 goods = (GoodsDetailBeanV2) adapter.getItem(position);
                // Only the add-to-cart button is handled here; other child views get just the base
                // behavior.
                if (view.getId() == R.id.iv_add_shopping_car) {
                    if (!AccountManager.isLogin()) {
                        LoginUtil.showLoginDialog();
                    } else {
                        // Only a stock count of exactly 0 shows the sold-out toast; any other
                        // value goes on to the cart request.
                        if (goods.num == 0) {
                            ToastUtil.showToast(mContext, "商品已售罄!");
                        } else {
                            addShopCart(goods);
                        }
                    }
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailBeanV2 goods = (GoodsDetailBeanV2) adapter.getItem(position);
                // Opens the detail screen by goods id.
                GoodsDetailActivity.invoke(mContext, goods.id);
            }
        });
    }

    /**
     * 首页加入购物车
     */
    private void addShopCart(GoodsDetailBeanV2 goods) {
        // attr stays an empty string when there are no attribute groups or nothing in the first
        // group is selected. Only the first group is read, and when several entries are selected
        // the last one wins because each overwrites attr, e.g. [A unselected, B selected, C
        // selected] yields C's JSON.
        String attr = "";
        //封装attr信息
        List<GoodsDetailBeanV2.AttrGroupListBean> attrGroupList = goods.getAttrGroupList();
        if (attrGroupList != null) {
            if (attrGroupList.size() > 0) {
                List<GoodsDetailBeanV2.AttrGroupListBean.AttrListBean> attrGroupList2 = attrGroupList.get(0).attr_list;
                for (int i = 0; i < attrGroupList2.size(); i++) {
                    if (attrGroupList2.get(i).isSelected) {
                        attr = new Gson().toJson(attrGroupList2.get(i));
                    }
                }
            }
        }

        Log.i(TAG, "attr = " + attr);

        // The quantity comes from selectedGoodNums on the goods item itself.
        RequestBody body = ShoppingCartRequestBody.addCardList(goods.id, attr, goods.selectedGoodNums);
        // The success toast comes from onNetSuccess when the response carries the ADDCARTLIST
        // request id.
        mCartPresenter.addCartList(body);
    }

    /**
     * 加入购物车成功，UI响应反馈
     */
    @Override
    public void onNetSuccess(Object data, Object extra, int what) {
        super.onNetSuccess(data, extra, what);
        // Responses with other request ids get only the base handling.
        if (what == CommonConstants.REQUEST_ID.ADDCARTLIST) {
            ToastUtil.showToast(mContext, "添加购物车成功");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

        GoodsRecommendAdapter goodsRecommendAdapter = (GoodsRecommendAdapter) mAdapter;
        LinearLayout headerLayout = goodsRecommendAdapter.getHeaderLayout();
        // The adapter may have no header layout, so the count falls back to 0 and the loop is
        // skipped.
        int headerCount = headerLayout != null ? headerLayout.getChildCount() : 0;
        for (int i = 0; i < headerCount; i++) {
            View childAt = headerLayout.getChildAt(i);
            // MiaoShaView headers get destory called before removal; other headers are only
            // detached.
            if (childAt instanceof MiaoShaView) {
                ((MiaoShaView) childAt).destory();
            }
        }

        if (headerLayout != null) {
            // Clearing the headers keeps a later onViewCreated, which adds the banner and sections
            // again, from stacking them onto old ones if the same adapter is reused.
            headerLayout.removeAllViews();
        }
    }

    /**
     * Requests goods for one tag through good_sign, with no paging fields set, and replaces the
     * whole list with the result. A null result keeps the current items, and the refresh spinner
     * stops in either case.
     */
    private void getGoodList(final String good_sign) {
        if (mHomeViewMode == null) return;

        GoodsFormBody goodsFormBody = new GoodsFormBody();
        goodsFormBody.good_sign = good_sign;

        mHomeViewMode.getGoodsList(goodsFormBody).observe(this, new Observer<GoodInfoBeanV2>() {
            @Override
            public void onChanged(@Nullable GoodInfoBeanV2 goodsDetailBeanV2List) {
                if (goodsDetailBeanV2List != null) {
                    List<GoodsDetailBeanV2> list = goodsDetailBeanV2List.list;
                    mAdapter.setNewData(list);
                }
                setRefreshing(false);
            }
        });
    }

    /**
     * Rebuilds the tabs from scratch, with one tab for each tag string in response order. If a tab
     * is selected after the rebuild, its goods are loaded directly.
     */
    private void getGoodTagsList() {
        if (mHomeViewMode == null) return;
        mTabLayoutExt.removeAllTabs();
        mHomeViewMode.loadHomeGoodsList().observe(this, new Observer<HomeGoodsBean>() {
            @Override
            public void onChanged(@Nullable HomeGoodsBean homeGoodsBean) {
                if (mTabLayoutExt != null && homeGoodsBean != null) {
                    mHomeGoodsBean = homeGoodsBean;

                    for (int i = 0; i < homeGoodsBean.list.size(); i++) {
                        TabLayoutExt.Tab item = mTabLayoutExt.newTab();
                        item.setText(homeGoodsBean.list.get(i));
                        mTabLayoutExt.addTab(item);
                    }

                    // The selected tab, if any, is loaded explicitly below rather than through
                    // this listener.
                    mTabLayoutExt.addOnTabSelectedListener(mOnTabSelectedListener);

                    int selectedTabPosition = mTabLayoutExt.getSelectedTabPosition();
                    if (selectedTabPosition != -1) {
                        TabLayoutExt.Tab tabAt = mTabLayoutExt.getTabAt(selectedTabPosition);
                        getGoodList(tabAt.getText().toString());
                    }

                }
            }
        });
    }


    @Override
    public IPresenter createPresenter() {
        // Created once and then returned on every call, so addShopCart always uses the same
        // presenter.
        if (mCartPresenter == null) {
            mCartPresenter = new ShoppingCartPresenterImpl(this);
        }

        return mCartPresenter;
    }

    /**
     * 登录状态切换，刷新首页数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountTypeEvent(AccountTypeEvent accountTypeEvent) {
        // Both branches do the same thing, so any account type change reloads the home data.
        if (accountTypeEvent.accountType == 1) {
            onRefresh();
        } else {
            onRefresh();
        }
    }

    /**
     * Only selection loads goods; unselect and reselect do nothing, so tapping the current tab
     * again does not reload it.
     */
    private TabLayoutExt.OnTabSelectedListener mOnTabSelectedListener = new TabLayoutExt.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayoutExt.Tab tab) {
            getGoodList(tab.getText().toString());
        }

        @Override
        public void onTabUnselected(TabLayoutExt.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayoutExt.Tab tab) {

        }
    };
}
