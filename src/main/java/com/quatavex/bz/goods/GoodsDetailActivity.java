/*
 * Shows one goods item's detail screen as a RecyclerView whose adapter holds five header views
 * (banner, goods info, comments, description, a title strip) above a two-column staggered grid of
 * recommended goods. The goods id comes from the launching intent. load() asks the home presenter
 * for the detail and the view model for the recommendation list; on detail success the bean is
 * pushed into the headers, and the coupon and comment requests follow. Scroll position decides
 * which of two title bars is shown and which tab is selected, while a tab click scrolls back to
 * that header's offset. Collect, cart and buy actions read the shared mGoodsDetailBeanV2 and
 * report back through onNetSuccess and onError, keyed by request id.
 */
package com.quatavex.bz.goods;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quatavex.bz.R;
import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.base.BaseImmerseActivity;
import com.quatavex.bz.base.interf.INetRespones;
import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.common.utils.LoginUtil;
import com.quatavex.bz.goods.adaper.GoodsRecommendAdapter;
import com.quatavex.bz.goods.bean.GoodInfoBeanV2;
import com.quatavex.bz.goods.bean.GoodsDetailBeanV2;
import com.quatavex.bz.goods.dialog.GoodsSelectDialog;
import com.quatavex.bz.goods.dialog.ServiceDialog;
import com.quatavex.bz.goods.view.GoodsDetailBanner;
import com.quatavex.bz.goods.view.GoodsDetailComment;
import com.quatavex.bz.goods.view.GoodsDetailDesc;
import com.quatavex.bz.goods.view.GoodsDetailGoods;
import com.quatavex.bz.home.HomeActivity;
import com.quatavex.bz.home.HomeViewMode;
import com.quatavex.bz.home.bean.GoodsCommentBeanV2;
import com.quatavex.bz.home.bean.GoodsCouponBean;
import com.quatavex.bz.home.bean.GoodsFormBody;
import com.quatavex.bz.home.contract.HomeContract;
import com.quatavex.bz.home.fragment.TabFragment;
import com.quatavex.bz.home.presenter.HomePresenterImpl;
import com.quatavex.bz.mine.dialog.BottomDialog;
import com.quatavex.bz.mine.presenter.MinePresenterImpl;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.order.GoodsOrderConfirmActivity;
import com.quatavex.bz.shopingCart.presenter.ShoppingCartPresenterImpl;
import com.quatavex.bz.shopingCart.service.ShoppingCartRequestBody;
import com.quatavex.bz.widget.CustomSystemBar;
import com.quatavex.bz.widget.ErrorLayout;
import com.quatavex.bz.widget.tab.TabLayoutExt;
import com.dramero.commonlib.utils.DoubleClickUtil;
import com.dramero.commonlib.utils.ToastUtil;

import java.util.List;

import okhttp3.RequestBody;

public class GoodsDetailActivity extends BaseImmerseActivity implements Initable,INetRespones {
    /**
     * Bundle key read by parseIntent; its value must be a decimal integer string, because
     * Integer.valueOf throws NumberFormatException on anything else, including a missing key.
     */
    public static final String INTENT_PRODUCT_ID ="product_id" ;
    private static final String TAG = "GoodsDetailActivity";

    @BindView(R.id.seat_bar)
    CustomSystemBar mSeatBar;
    @BindView(R.id.second_seat_bar)
    CustomSystemBar mSecondSeatBar;
    @BindView(R.id.iv_first_back)
    ImageView mIvFirstBack;
    @BindView(R.id.iv_first_share)
    ImageView mIvFirstShare;
    /**
     * Title bar shown while the banner is still under the top edge; onScrolled swaps it with
     * mLlSecondTitle once the banner has scrolled past.
     */
    @BindView(R.id.rl_first_title)
    RelativeLayout mRlFirstTitle;
    @BindView(R.id.iv_second_back)
    ImageView mIvSecondBack;
    @BindView(R.id.iv_second_share)
    ImageView mIvSecondShare;
    @BindView(R.id.ll_second_title)
    LinearLayout mLlSecondTitle;
    @BindView(R.id.rv_goods_detail)
    RecyclerView mRvGoodsDetail;
    @BindView(R.id.tl_tabs)
    TabLayoutExt mTlTabs;
    @BindView(R.id.iv_bottom_collect)
    TextView mIvBottomCollect;
    @BindView(R.id.tv_add_shop)
    TextView mTvAddShop;
    @BindView(R.id.btn_add_shop_cart)
    SuperButton mBtnAddShopCart;
    @BindView(R.id.btn_buy)
    SuperButton mBtnBuy;
    @BindView(R.id.el_layout)
    ErrorLayout mElLayout;
    @BindView(R.id.main_root)
    RelativeLayout mMainRoot;
    /**
     * Int extra key for invoke(Context, int); parseIntent falls back to 0 when it is absent.
     */
    public static final String INTENT_ID="id";
    /**
     * Tab labels. Index i must match both the i-th scroll range in onScrolled and position i in
     * mTabClickListener: goods, comments, description, recommendations.
     */
    String mSecondTiltes[] = {"商品", "评价", "详情", "推荐"};
    /**
     * Two-column vertical grid. The tab logic treats adapter position 0 as the block that holds
     * all the header views.
     */
    StaggeredGridLayoutManager mStaggeredGridLayoutManager;

    private MinePresenterImpl mMinePresenter;
    /**
     * header
     **/
    GoodsDetailGoods headerOfGoods;
    /**
     * Plain inflated view with no data bound; only its height matters, as part of the header
     * stack.
     */
    View headerOfTitle;
    GoodsDetailDesc headerOfDesc;
    GoodsDetailComment headerOfComment;
    GoodsDetailBanner headerOfBanner;
    /**
     * data
     **/
    private GoodsRecommendAdapter mGoodsRecommendAdapter;
    /**
     * Assigned only in onNetSuccess for the detail request. The collect, share, SKU, cart and buy
     * handlers all read it.
     */
    GoodsDetailBeanV2 mGoodsDetailBeanV2;
    HomeContract.HomePresenter mHomePresenter;
    ShoppingCartPresenterImpl mCartPresenter;
    /**
     * Goods id taken from the intent; it stays 0 when neither extra is present, and load()
     * requests the detail with that value.
     */
    int mId;

    //modeView
    private HomeViewMode mHomeViewModel;


    /**
     * The bundle travels under the "bundle" extra and must contain INTENT_PRODUCT_ID as a string.
     */
    public static void invoke(Context context, Bundle bundle){
        Intent intent = new Intent(context,GoodsDetailActivity.class);
        intent.putExtra("bundle",bundle);
        context.startActivity(intent);
    }
    /**
     * Also used by recommended-item clicks, so each tap stacks a new detail screen on top of this
     * one.
     */
    public static void invoke(Context context, int id){
        Intent intent = new Intent(context,GoodsDetailActivity.class);
        intent.putExtra(INTENT_ID,id);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is obtained before initData, because getGoodList (reached from load)
        // observes it.
        mHomeViewModel =ViewModelProviders.of(this).get(HomeViewMode.class);
        setContentView(R.layout.activity_good_detail);
        // Binding must come before initView, which adds tabs to mTlTabs and sets up
        // mRvGoodsDetail.
        ButterKnife.bind(this);
        // initView creates the header views that initListener later attaches listeners to, so
        // these calls must stay in this order.
        initView();
        initData();
        initListener();
    }

    @Override
    public void onNetSuccess(Object data, Object param, int request_id) {
      // Detail response. Null data shows the empty layout. Otherwise the bean is stored first,
      // because updateGoodsCoupon and getCommentList both read its id.
      if(request_id == CommonConstants.REQUEST_ID.LOADGOODSDETAIL){
          if(data==null){
              mElLayout.showTypeLayout(ErrorLayout.TYPE_EMPTY);
          }else {
              mElLayout.showTypeLayout(ErrorLayout.TYPE_SUCCESS);
              mGoodsDetailBeanV2 = (GoodsDetailBeanV2) data;
              updateView();
              updateGoodsCoupon();
              getCommentList();
          }
      }else if(request_id== CommonConstants.REQUEST_ID.ADDCARTLIST){
        // Cart adds show no loading dialog in the shown handlers, so there is nothing to dismiss
        // here.
        ToastUtil.showToast(mContext,"添加购物车成功");
      }else if(request_id==CommonConstants.REQUEST_ID.ADDMYCOLLECTGOODS){
          dissmissLoadingDialog();
          ToastUtil.showToast(mContext,"收藏成功");
          // The local flag is flipped so updateView redraws the bottom collect icon without
          // reloading the detail; the next tap then takes the opposite branch.
          mGoodsDetailBeanV2.is_favorite=1;
          updateView();
      }else if(request_id==CommonConstants.REQUEST_ID.REMOVEMYCOLLECTGOODS){
          dissmissLoadingDialog();
          ToastUtil.showToast(mContext,"取消收藏");
          mGoodsDetailBeanV2.is_favorite=0;
          updateView();
      }else if(request_id==CommonConstants.REQUEST_ID.ISMYCOLLECTGOODS){

      }
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable responeThrowable, int request_id) {
        // A failed detail load closes the screen, since none of the headers have data to show.
        if(request_id == CommonConstants.REQUEST_ID.LOADGOODSDETAIL){
            ToastUtil.showToast(mContext,responeThrowable.getMsg());
            finish();
        }else if(request_id== CommonConstants.REQUEST_ID.ADDCARTLIST){
            ToastUtil.showToast(mContext,responeThrowable.getMsg());
        }else if(request_id==CommonConstants.REQUEST_ID.ADDMYCOLLECTGOODS){
            dissmissLoadingDialog();
            ToastUtil.showToast(mContext,responeThrowable.getMsg());
        }else if(request_id==CommonConstants.REQUEST_ID.REMOVEMYCOLLECTGOODS){
            dissmissLoadingDialog();
            ToastUtil.showToast(mContext,responeThrowable.getMsg());
        }else if(request_id==CommonConstants.REQUEST_ID.ISMYCOLLECTGOODS){

        }
    }

    @Override
    public void initData() {
        // parseIntent must run first, because load sends mId with the detail request.
        parseIntent();
        load();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The headers only exist after initView, hence the null check before releasing the banner.
        if(headerOfBanner!=null){
            headerOfBanner.destory();
        }
    }

    @Override
    public void initView() {
        // The base activity's own status and tool bars are hidden; the two title bars in the
        // layout take their place.
        setStatusBarVisibility(false);
        setToolBarVisibility(false);
        setStatusBarDarkMode(true);
        for (int i = 0; i < mSecondTiltes.length; i++) {
            TabLayoutExt.Tab tab = mTlTabs.newTab().setText(mSecondTiltes[i]);
            // Only the first tab starts selected.
            mTlTabs.addTab(tab, i == 0);
        }
        headerOfBanner = new GoodsDetailBanner(mContext);
        headerOfGoods = new GoodsDetailGoods(mContext);
        headerOfComment = new GoodsDetailComment(mContext);
        headerOfDesc = new GoodsDetailDesc(mContext);
        // Inflated without a parent, so the adapter's header container decides its layout params.
        headerOfTitle = LayoutInflater.from(mContext).inflate(R.layout.view_goods_detail_part_of_title, null);
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRvGoodsDetail.setLayoutManager(mStaggeredGridLayoutManager);
        mGoodsRecommendAdapter = new GoodsRecommendAdapter(mContext);
        mGoodsRecommendAdapter.bindToRecyclerView(mRvGoodsDetail);
        // The header order is fixed: both onScrolled and the tab click offsets sum header heights
        // in exactly this order, so reordering or inserting a header shifts every section range.
        mGoodsRecommendAdapter.addHeaderView(headerOfBanner);
        mGoodsRecommendAdapter.addHeaderView(headerOfGoods);
        mGoodsRecommendAdapter.addHeaderView(headerOfComment);
        mGoodsRecommendAdapter.addHeaderView(headerOfDesc);
        mGoodsRecommendAdapter.addHeaderView(headerOfTitle);
        mRvGoodsDetail.setAdapter(mGoodsRecommendAdapter);
    }


    @Override
    public void initListener() {
        // These header children route to this activity's onClick(View) rather than to the
        // ButterKnife handler.
        headerOfGoods.findViewById(R.id.fl_service_desc).setOnClickListener(this);
        headerOfGoods.findViewById(R.id.fl_sku_select).setOnClickListener(this);
        headerOfGoods.findViewById(R.id.tv_collect).setOnClickListener(this);
        mRvGoodsDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Switch title bars and select the tab matching the header section currently under the title
                int[] location = new int[2];
                headerOfBanner.getLocationInWindow(location);
                // Distance the banner top has moved from the window top, plus the second title's
                // height, so each section counts as reached when it passes under the title bar.
                // Example: banner at y = -500 with a 120-pixel title gives 620.
                int heightOfBannerScroll = Math.abs(location[1]) + mLlSecondTitle.getHeight();
                // Range checks apply only while the header block is the first visible item; once
                // recommendations fill the top, the second bar is forced visible below.
                if (mStaggeredGridLayoutManager.findFirstVisibleItemPositions(null)[0] == 0) {
                    // Example heights: banner 800, goods 600, comments 400, desc 1000. A value of
                    // 620 (< 800) shows the first bar; 1000 selects tab 0; 1500 selects tab 1
                    // (range 1400–1800); 2000 selects tab 2 (range 1800–2800); 2900 selects tab 3.
                    if (heightOfBannerScroll >= headerOfBanner.getHeight() && heightOfBannerScroll < headerOfBanner.getHeight() + headerOfGoods.getHeight()) {
                        mLlSecondTitle.setVisibility(View.VISIBLE);
                        mRlFirstTitle.setVisibility(View.INVISIBLE);
                        // The isSelected guard keeps select() from firing again on every scroll
                        // frame inside the same range.
                        if (!mTlTabs.getTabAt(0).isSelected()) {
                            mTlTabs.getTabAt(0).select();
                        }
                    } else if (heightOfBannerScroll >= headerOfBanner.getHeight() + headerOfGoods.getHeight() &&
                            heightOfBannerScroll < headerOfBanner.getHeight() + headerOfGoods.getHeight() + headerOfComment.getHeight()) {
                        mLlSecondTitle.setVisibility(View.VISIBLE);
                        mRlFirstTitle.setVisibility(View.INVISIBLE);
                        if (!mTlTabs.getTabAt(1).isSelected()) {
                            mTlTabs.getTabAt(1).select();
                        }
                    } else if (heightOfBannerScroll >= headerOfBanner.getHeight() + headerOfGoods.getHeight() + headerOfComment.getHeight() &&
                            heightOfBannerScroll < headerOfBanner.getHeight() + headerOfGoods.getHeight() + headerOfComment.getHeight() + headerOfDesc.getHeight()) {
                        mLlSecondTitle.setVisibility(View.VISIBLE);
                        mRlFirstTitle.setVisibility(View.INVISIBLE);
                        if (!mTlTabs.getTabAt(2).isSelected()) {
                            mTlTabs.getTabAt(2).select();
                        }
                    } else if (heightOfBannerScroll >= headerOfBanner.getHeight() + headerOfGoods.getHeight() + headerOfComment.getHeight() + headerOfDesc.getHeight()) {
                        mLlSecondTitle.setVisibility(View.VISIBLE);
                        mRlFirstTitle.setVisibility(View.INVISIBLE);
                        if (!mTlTabs.getTabAt(3).isSelected()) {
                            mTlTabs.getTabAt(3).select();
                        }
                    } else if (heightOfBannerScroll < headerOfBanner.getHeight()){
                        mLlSecondTitle.setVisibility(View.INVISIBLE);
                        mRlFirstTitle.setVisibility(View.VISIBLE);
                    }
                } else {
                    mLlSecondTitle.setVisibility(View.VISIBLE);
                    mRlFirstTitle.setVisibility(View.INVISIBLE);
                }

            }
        });

        for (int i = 0; i < mTlTabs.getTabCount(); i++) {
            // Each tab view is tagged with its index so the single shared listener can tell which
            // section was tapped.
            mTlTabs.getTabAt(i).getTabView().setTag(i);
            mTlTabs.getTabAt(i).getTabView().setOnClickListener(mTabClickListener);
        }
        mElLayout.setOnErrorLayoutListener(new ErrorLayout.OnErrorLayoutListener() {
            @Override
            public void onRetry(int status) {
                // Retry reruns the whole load. The presenters are not recreated because of load's
                // null checks, but the recommendation list is requested again.
                load();

            }
        });
        mRvGoodsDetail.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Opens a fresh detail screen for the tapped recommended item's id.
                GoodsDetailBeanV2 beanV2 = (GoodsDetailBeanV2) baseQuickAdapter.getItem(i);
                invoke(mContext, beanV2.id);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                super.onItemChildClick(baseQuickAdapter, view, i);
                // Child clicks need a logged-in user, and sold-out items (num 0) are rejected
                // before the cart check.
                if(!AccountManager.isLogin()){
                    LoginUtil.showLoginDialog();
                    return;
                }
                GoodsDetailBeanV2 beanV2 = (GoodsDetailBeanV2) baseQuickAdapter.getItem(i);
                if(beanV2.num ==0){
                    ToastUtil.showToast(mContext,"商品已售罄!");
                    return;
                }
                if (view.getId() == R.id.iv_add_shopping_car) {
                    addShopCart(beanV2);
                }
            }
        });
    }

    /**
     * Each position scrolls item 0 by the negative sum of the headers above that section minus the
     * title height, so the section top lands just under mLlSecondTitle. Example, tab 1: banner 800
     * and goods 600 with title 120 gives offset -1280.
     */
    private View.OnClickListener mTabClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            Log.i("Test11111", "position =" + position);
            if (position == 0) {
                // The scroll is posted to the RecyclerView's queue instead of running inside the
                // tab click.
                mRvGoodsDetail.post(new Runnable() {
                    @Override
                    public void run() {
                        mStaggeredGridLayoutManager.scrollToPositionWithOffset(0, 0);
                    }
                });
            } else if (position == 1) {
                mRvGoodsDetail.post(new Runnable() {
                    @Override
                    public void run() {
                        mStaggeredGridLayoutManager.scrollToPositionWithOffset(0, -
                                (headerOfBanner.getHeight() + headerOfGoods.getHeight() - mLlSecondTitle.getHeight()));
                    }
                });
            } else if (position == 2) {
                mRvGoodsDetail.post(new Runnable() {
                    @Override
                    public void run() {
                        mStaggeredGridLayoutManager.scrollToPositionWithOffset(0, -
                                (headerOfBanner.getHeight() + headerOfGoods.getHeight() + headerOfComment.getHeight() - mLlSecondTitle.getHeight()));
                    }
                });
            } else if (position == 3) {
                mRvGoodsDetail.post(new Runnable() {
                    @Override
                    public void run() {
                        mStaggeredGridLayoutManager.scrollToPositionWithOffset(0, -
                                (headerOfBanner.getHeight() + headerOfGoods.getHeight() + headerOfComment.getHeight() + headerOfDesc.getHeight() - mLlSecondTitle.getHeight()));
                    }
                });
            }
        }
    };


    /**
     * Receives clicks only from the three header children registered in initListener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_service_desc:
                ServiceDialog serviceDialog = new ServiceDialog(this);
                serviceDialog.setData(mGoodsDetailBeanV2.service_info);
                serviceDialog.show();
                break;
            case R.id.fl_sku_select:
                // The dialog receives the same bean object that addShopCart() and buy() later read
                // for isSelected flags and selectedGoodNums, so whatever the dialog leaves on that
                // bean is what gets submitted.
                GoodsSelectDialog goodsSelectDialog = new GoodsSelectDialog(this);
                goodsSelectDialog.setISKUCallBack(new GoodsSelectDialog.ISKUCallBack() {
                    @Override
                    public void onAddShopCart() {
                        addShopCart();
                    }

                    @Override
                    public void onBuy() {
                        buy();
                    }
                });
                goodsSelectDialog.setData(mGoodsDetailBeanV2);
                goodsSelectDialog.show();
                break;
            case R.id.tv_collect:
                // The double-tap guard runs before the login check. The loading dialog shown below
                // is dismissed in onNetSuccess or onError under the add or remove collect request
                // id.
                if (DoubleClickUtil.doubleClick()) {
                    return;
                }
                if(!AccountManager.isLogin()){
                    LoginUtil.showLoginDialog();
                    return;
                }
                showLoadingDialog();
                if (mGoodsDetailBeanV2.is_favorite==0) {
                    addMyCollect();
                } else {
                    removeMyCollect();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public IPresenter createPresenter() {
        // Created lazily and reused. load() only requests the detail once this has produced
        // mHomePresenter.
        if (mHomePresenter == null) {
            mHomePresenter = new HomePresenterImpl(this);
        }
        return mHomePresenter;
    }

    private void parseIntent(){
        Intent intent = getIntent();
        // When both extras are present, the bundle's product id overrides the int extra.
        if(intent!=null){
            mId = intent.getIntExtra(INTENT_ID,0);
            // invoke(Context, Bundle) passes the goods id as the bundle's product_id string.
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                mId = Integer.valueOf(bundle.getString(INTENT_PRODUCT_ID));
            }
        }
    }
    private void load() {
        // A null home presenter skips the detail request, yet the cart and mine presenters and the
        // recommendation list are still set up.
        if (mHomePresenter != null) {
         mHomePresenter.loadGoodsDetail("api/default/goods",mId);
        }
        // Each presenter is created and registered with addPresenter at most once, however many
        // times load runs.
        if (mCartPresenter == null) {
            mCartPresenter = new ShoppingCartPresenterImpl(this);
            addPresenter(mCartPresenter);
        }
        if(mMinePresenter ==null){
            mMinePresenter = new MinePresenterImpl(this);
            addPresenter(mMinePresenter);
        }
        getGoodList();
    }

    private void getGoodList(){
        // An empty form body is sent, so the recommendation request carries no filters set here.
        GoodsFormBody goodsFormBody = new GoodsFormBody();
        mHomeViewModel.getGoodsList(goodsFormBody).observe(this, new Observer<GoodInfoBeanV2>() {
            @Override
            public void onChanged(@Nullable GoodInfoBeanV2 goodInfoBean) {
                // A null result leaves the adapter's current list untouched.
                if(goodInfoBean!=null){
                    List<GoodsDetailBeanV2> goodsDetailBeans = goodInfoBean.list;
                    mGoodsRecommendAdapter.setNewData(goodsDetailBeans);
                }
            }
        });
    }
    private void updateView(){
        // is_favorite 0 draws the normal collect icon above the text; any other value draws the
        // selected one.
        if(mGoodsDetailBeanV2.is_favorite ==0){
            mIvBottomCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(null,mContext.getResources().getDrawable(R.drawable.ic_detail_collect_normal),null,null);
        }else {
            mIvBottomCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(null,mContext.getResources().getDrawable(R.drawable.ic_detail_collect_selected),null,null);
        }
        List<GoodsDetailBeanV2.AttrGroupListBean> attrGroupListBeans = mGoodsDetailBeanV2.getAttrGroupList();
        headerOfBanner.setData(mGoodsDetailBeanV2);
        headerOfDesc.setData(mGoodsDetailBeanV2);
        headerOfGoods.setData(mGoodsDetailBeanV2);
        // Stock 0 disables the add-to-cart button and changes its label.
        if(mGoodsDetailBeanV2.num ==0){
            mBtnAddShopCart.setEnabled(false);
            mBtnAddShopCart.setText("抢光了");
        }else {
            mBtnAddShopCart.setEnabled(true);
        }

    }

    private void updateGoodsCoupon(){
        // Coupons are looked up by the detail's id and handed to the goods header.
        mHomeViewModel.getGoodCoupon(mGoodsDetailBeanV2.id).observe(this, new Observer<GoodsCouponBean>() {
            @Override
            public void onChanged(@Nullable GoodsCouponBean goodsCouponBean) {
                if (null != headerOfGoods) {
                    headerOfGoods.setData(goodsCouponBean);
                }
            }
        });
    }

    @OnClick({R.id.iv_first_back, R.id.iv_first_share,
            R.id.iv_second_back, R.id.iv_second_share,
            R.id.iv_bottom_collect,
            R.id.tv_add_shop,R.id.btn_add_shop_cart,R.id.btn_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_first_back:
            case R.id.iv_second_back:
                finish();
                break;
            case R.id.iv_first_share:
            case R.id.iv_second_share:
                // The share dialog receives the whole detail bean.
                BottomDialog bottomDialog = new BottomDialog(mContext);
                bottomDialog.setGoodsDetailBeanV2(mGoodsDetailBeanV2);
                bottomDialog.show();
                break;
            case R.id.iv_bottom_collect:
                if (DoubleClickUtil.doubleClick()) {
                    return;
                }
                if(!AccountManager.isLogin()){
                    LoginUtil.showLoginDialog();
                    return;
                }
                showLoadingDialog();
                if (mGoodsDetailBeanV2.is_favorite==0) {
                    addMyCollect();
                } else {
                    removeMyCollect();
                }
                break;
                case R.id.tv_add_shop:
                    if(!AccountManager.isLogin()){
                        LoginUtil.showLoginDialog();
                    }else {
                        // Opens HomeActivity on the tab given by TabAction.MESSAGE.tabId.
                        HomeActivity.invokeWithClearTast(this, TabFragment.TabAction.MESSAGE.tabId);

                    }
                    break;
                    case R.id.btn_add_shop_cart:
                    case R.id.btn_buy:
                        if(!AccountManager.isLogin()){
                            LoginUtil.showLoginDialog();
                            return;
                        }else {
                            // Cart and buy both open the SKU dialog by simulating a click on
                            // fl_sku_select; the real add or purchase happens in that dialog's
                            // callbacks.
                            headerOfGoods.findViewById(R.id.fl_sku_select).performClick();
                        }
                    break;
        }
    }

    /**
     * Used for recommended-item cart taps. Only the first attribute group is scanned, and attr
     * keeps the JSON of the last selected entry, so with entries A (unselected) and B (selected)
     * it becomes B's JSON. With nothing selected or no groups it stays the empty string.
     */
    private void addShopCart(GoodsDetailBeanV2 beanV2){
        List<GoodsDetailBeanV2.AttrGroupListBean> attrGroupListBeans = beanV2.getAttrGroupList() ;
        String attr ="";
        if(attrGroupListBeans !=null){
            if(attrGroupListBeans.size()>0){
                List<GoodsDetailBeanV2.AttrGroupListBean.AttrListBean> attrListBeans = attrGroupListBeans.get(0).attr_list;
                for (int i = 0; i <attrListBeans.size(); i++) {
                    if(attrListBeans.get(i).isSelected){
                        attr = new Gson().toJson(attrListBeans.get(i));
                    }
                }
            }
        }
        Log.i(TAG,"attr = "+attr);
        // The quantity comes from the item's own selectedGoodNums, not from the detail bean.
        RequestBody requestBody = ShoppingCartRequestBody.addCardList(beanV2.id,attr,beanV2.selectedGoodNums);
        mCartPresenter.addCartList(requestBody);
    }

    /**
     * Same attribute scan as the list-item variant, applied to the detail bean after the SKU
     * dialog's add callback.
     */
    private void addShopCart(){
        List<GoodsDetailBeanV2.AttrGroupListBean> attrGroupListBeans = mGoodsDetailBeanV2.getAttrGroupList() ;
        String attr ="";
        if(attrGroupListBeans !=null){
           if(attrGroupListBeans.size()>0){
               List<GoodsDetailBeanV2.AttrGroupListBean.AttrListBean> attrListBeans = attrGroupListBeans.get(0).attr_list;
               for (int i = 0; i <attrListBeans.size(); i++) {
                   if(attrListBeans.get(i).isSelected){
                      attr = new Gson().toJson(attrListBeans.get(i));
                   }
               }
           }
        }
        Log.i(TAG,"attr = "+attr);
        RequestBody requestBody = ShoppingCartRequestBody.addCardList(mGoodsDetailBeanV2.id,attr,mGoodsDetailBeanV2.selectedGoodNums);
        mCartPresenter.addCartList(requestBody);
    }

    /**
     * Builds the order payload passed to the confirm screen, for example
     * {"goods_id":12,"attr":[{"attr_id":3,"attr_name":"红"}],"num":2}.
     */
    private void buy(){
        List<GoodsDetailBeanV2.AttrGroupListBean> attrGroupListBeans = mGoodsDetailBeanV2.getAttrGroupList();
        JsonObject goodInfo = new JsonObject();
        goodInfo.addProperty("goods_id",mGoodsDetailBeanV2.id);//商品ID
        JsonArray attrList = new JsonArray();
        // Only the first attribute group is read, but unlike addShopCart every selected entry in
        // it is added to the array; with no groups the array stays empty.
        if(attrGroupListBeans !=null){
            if(attrGroupListBeans.size()>0){
                List<GoodsDetailBeanV2.AttrGroupListBean.AttrListBean> attrListBeans = attrGroupListBeans.get(0).attr_list;
                for (int i = 0; i <attrListBeans.size(); i++) {
                    if(attrListBeans.get(i).isSelected){
                        JsonObject attrJson = new JsonObject();
                        attrJson.addProperty("attr_id",attrListBeans.get(i).attr_id);
                        attrJson.addProperty("attr_name",attrListBeans.get(i).attr_name);
                        attrList.add(attrJson);
                    }
                }
            }
            "".toString();
        }
        goodInfo.add("attr",attrList);
        goodInfo.addProperty("num",mGoodsDetailBeanV2.selectedGoodNums);//数量
        String info =goodInfo.toString();
        Log.i(TAG," goodInfo = "+info);
        // The JSON string is handed to the confirm screen with an empty first argument.
        GoodsOrderConfirmActivity.invoke(mContext,"",info);

    }

    private void addMyCollect(){
        // The goods id is sent as its decimal string; the reply comes back under
        // ADDMYCOLLECTGOODS.
        mMinePresenter.addCollectGoods(String.valueOf(mGoodsDetailBeanV2.id));
    }
    private void removeMyCollect(){
        // Reply arrives under REMOVEMYCOLLECTGOODS, which resets is_favorite to 0.
        mMinePresenter.removeCollectGoods(String.valueOf(mGoodsDetailBeanV2.id));
    }

    private void getCommentList(){
        // Requests page 1 with 10 comments per page for this goods id. The comment header's
        // visibility follows whether a result arrived.
        mHomeViewModel.getCommentList(String.valueOf(mGoodsDetailBeanV2.id),1,10).observe(this, new Observer<GoodsCommentBeanV2>() {
            @Override
            public void onChanged(@Nullable GoodsCommentBeanV2 goodsCommentBeanV2) {
                if(null !=goodsCommentBeanV2){
                    headerOfComment.setData(goodsCommentBeanV2,mId);
                    headerOfComment.setVisibility(View.VISIBLE);
                }else {
                    // A GONE header measures zero height, so the comment tab's scroll range in
                    // onScrolled collapses.
                    headerOfComment.setVisibility(View.GONE);
                }
            }
        });

    }
}
