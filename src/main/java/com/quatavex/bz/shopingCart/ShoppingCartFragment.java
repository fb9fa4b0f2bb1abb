/*
 * Runs the shopping cart screen, where one RecyclerView shows recommended goods in a two-column
 * grid. The cart list view and a recommendation title sit above them as headers. Cart requests go
 * through the presenter, and results arrive in onNetSuccess or onError keyed by request id. Add,
 * edit and delete outcomes mostly lead to a fresh cart load. Recommended goods come as LiveData
 * from an activity-scoped HomeViewMode. The toolbar's right button flips an edit flag, and in edit
 * mode the bottom button deletes the selected cart ids instead of opening order confirmation with
 * them.
 */
package com.quatavex.bz.shopingCart;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.quatavex.bz.R;
import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.account.event.AccountTypeEvent;
import com.quatavex.bz.base.AppFragment;
import com.quatavex.bz.base.interf.INetRespones;
import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.common.utils.LoginUtil;
import com.quatavex.bz.goods.GoodsDetailActivity;
import com.quatavex.bz.goods.adaper.GoodsRecommendAdapter;
import com.quatavex.bz.goods.bean.GoodInfoBeanV2;
import com.quatavex.bz.goods.bean.GoodsDetailBeanV2;
import com.quatavex.bz.home.HomeViewMode;
import com.quatavex.bz.home.bean.GoodsFormBody;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.order.GoodsOrderConfirmActivity;
import com.quatavex.bz.shopingCart.bean.CartBean;
import com.quatavex.bz.shopingCart.contract.IShoppingCartContact;
import com.quatavex.bz.shopingCart.presenter.ShoppingCartPresenterImpl;
import com.quatavex.bz.shopingCart.service.ShoppingCartRequestBody;
import com.quatavex.bz.shopingCart.view.ShoppingCartView;
import com.quatavex.bz.widget.CustomToolBar;
import com.quatavex.bz.widget.ErrorLayout;
import com.dramero.commonlib.log.Logger;
import com.dramero.commonlib.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车
 */

public class ShoppingCartFragment extends AppFragment implements INetRespones, Initable, IShoppingCartContact.IShoppingCardPresenter {
    private static final String TAG = "ShoppingCartFragment";

    @BindView(R.id.tb_shopping_car_title)
    CustomToolBar mTbShoppingCarTitle;
    @BindView(R.id.rv_shopping_car)
    RecyclerView mRvShoppingCar;
    @BindView(R.id.cb_select_all)
    CheckBox mCbSelectAll;
    @BindView(R.id.btn_buy)
    SuperButton mBtnBuy;
    @BindView(R.id.el_shopping_cart)
    ErrorLayout mElShoppingCart;
    @BindView(R.id.tv_sum_price)
    TextView mTvSumPrice;
    @BindView(R.id.tv_deliver_price)
    TextView mTvDeliverPrice;
    /**
     * Created once and reused across view recreations, so it is moved onto each new adapter as a
     * header.
     */
    ShoppingCartView mShoppingCartView;

    ShoppingCartPresenterImpl mCartPresenter;
    private GoodsRecommendAdapter mRecommendAdapter;
    /**
     * Title shown above the recommendations; hidden when the goods result is null.
     */
    private View mRcommendTitleView;

    /**
     * False means the bottom button checks out; true means it deletes the selected items.
     */
    private boolean isCartEdited = false;

    /**
     * Taken from the activity's ViewModel store, so it is shared with other fragments of the same
     * activity.
     */
    private HomeViewMode mHomeViewMode;

    public static ShoppingCartFragment newInstance() {
        ShoppingCartFragment fragment = new ShoppingCartFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHomeViewMode = ViewModelProviders.of(getActivity()).get(HomeViewMode.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTbShoppingCarTitle.setMiddleTitle("购物车");
        mTbShoppingCarTitle.setRightTitle("编辑");
        // initView must run before initListener, which attaches listeners to the cart view created
        // there.
        initView();
        initListener();
        initData();
        // Registered with the view and unregistered in onDestroyView. EventBus throws if the same
        // subscriber is registered twice, so the two calls must stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountTypeEvent(AccountTypeEvent accountTypeEvent) {
        // Both branches reload the cart and the recommendations, so every account type change is
        // handled alike.
        if (accountTypeEvent.accountType == 1) {
            loadCartList();
            getGoodList();
        } else {
            loadCartList();
            getGoodList();
        }
    }

    @Override
    public void onFragmentVisiable(boolean isVisiableToUser) {
        super.onFragmentVisiable(isVisiableToUser);
        Logger.i("Test12345", "onFragmentVisiable" + isVisiableToUser);
        // Reloads on every call, whether the fragment became visible or hidden.
        loadCartList();
        getGoodList();
    }

    @Override
    public void onFragmentInvisiable() {
        super.onFragmentInvisiable();
    }


    @Override
    public void initView() {
        mTbShoppingCarTitle.setTitleVisibility(View.INVISIBLE, View.VISIBLE, View.VISIBLE);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvShoppingCar.setLayoutManager(gridLayoutManager);
        mRecommendAdapter = new GoodsRecommendAdapter(mContext);
        mRecommendAdapter.bindToRecyclerView(mRvShoppingCar);
        mRvShoppingCar.setAdapter(mRecommendAdapter);
        // Creates the cart view only the first time and hands it this fragment, so the cart view
        // can reach the request methods below, which forward to the presenter.
        if (mShoppingCartView == null) {
            mShoppingCartView = new ShoppingCartView(mContext);
            mShoppingCartView.setIShoppingCardPresenter(this);
        }
        // A view can have only one parent, and the reused header may still sit in the previous
        // view's adapter, so it is detached before being added again.
        detachFromParent(mShoppingCartView);
        // The cart view is added first so it sits above the recommendation title.
        mRecommendAdapter.addHeaderView(mShoppingCartView);
        if (mRcommendTitleView == null) {
            mRcommendTitleView = LayoutInflater.from(mContext).inflate(R.layout.view_recommend_goods_title, null);
        }
        detachFromParent(mRcommendTitleView);
        mRecommendAdapter.addHeaderView(mRcommendTitleView);
        // Restores the toolbar and button labels for an edit flag kept from before the view was
        // recreated.
        updateCartState();
    }

    /**
     * Removes the view from its current parent when that parent is a ViewGroup; a view with no
     * parent is left unchanged.
     */
    private static void detachFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initListener() {
        mShoppingCartView.setGoodsSelectListener(new ShoppingCartView.IGoodsSelect() {
            @Override
            public void onGoodsSelect(CartBean.ListBean item) {
                // Any selection change recomputes the total price and the select-all box.
                updateBottomUI(null);
            }
        });
        // Uses a click listener rather than a checked-change listener, so setChecked in
        // updateBottomUI does not loop back into selecting all goods.
        mCbSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCbSelectAll.isChecked()) {
                    mShoppingCartView.setAllGoodsSelect(true);
                } else {
                    mShoppingCartView.setAllGoodsSelect(false);
                }
                updateBottomUI(null);
            }
        });
        mCbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            }
        });
        mTbShoppingCarTitle.setOnToolBarListener(new CustomToolBar.OnToolBarListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onMiddleClick() {

            }

            @Override
            public void onRightClick() {
                // Each tap flips between checkout mode and edit mode.
                isCartEdited = !isCartEdited;
                updateCartState();
            }
        });
        mRvShoppingCar.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used as an index into the recommended goods list.
                GoodsDetailBeanV2 item = (GoodsDetailBeanV2) adapter.getData().get(position);
                GoodsDetailActivity.invoke(mContext, item.id);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                GoodsDetailBeanV2 item = (GoodsDetailBeanV2) adapter.getItem(position);
                switch (view.getId()) {
                    // Adding requires a logged-in user and stock. With num at zero the item is
                    // reported sold out and nothing is sent.
                    case R.id.iv_add_shopping_car:
                        if (!AccountManager.isLogin()) {
                            LoginUtil.showLoginDialog();
                            return;
                        }
                        if (item.num == 0) {
                            ToastUtil.showToast(mContext, "商品已售罄!");
                            return;
                        }
                        addShopCart(item);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * Reads only the first attribute group and sends the last selected attribute in it as JSON.
     * With no group or no selection, attr stays empty. For example, with attributes a and b where
     * only b is selected, attr becomes b serialized by Gson.
     */
    private void addShopCart(GoodsDetailBeanV2 selectedItem) {
        String attr = "";
        List<GoodsDetailBeanV2.AttrGroupListBean> attrGroupList = selectedItem.getAttrGroupList();
        if (attrGroupList != null) {
            if (attrGroupList.size() > 0) {
                List<GoodsDetailBeanV2.AttrGroupListBean.AttrListBean> attr_list = attrGroupList.get(0).attr_list;
                for (int i = 0; i < attr_list.size(); i++) {
                    if (attr_list.get(i).isSelected) {
                        Gson gson = new Gson();
                        attr = gson.toJson(attr_list.get(i));
                    }
                }
            }
        }

        Log.i(TAG, "attr = " + attr);
        // Sent with the quantity selected on the item itself.
        RequestBody requestBody = ShoppingCartRequestBody.addCardList(selectedItem.id, attr, selectedItem.selectedGoodNums);
        mCartPresenter.addCartList(requestBody);
    }

    /**
     * In edit mode the toolbar offers to finish and the bottom button deletes; otherwise they
     * offer editing and checkout.
     */
    private void updateCartState() {
        if (isCartEdited) {
            mTbShoppingCarTitle.setRightTitle("完成");
            mBtnBuy.setText("删除");
        } else {
            mTbShoppingCarTitle.setRightTitle("编辑");
            mBtnBuy.setText("去结算");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // loadCartList does nothing until createPresenter has set mCartPresenter, so a visibility
        // call before then is ignored.
        if (isVisibleToUser) {
            loadCartList();
        }
    }

    @Override
    public IPresenter createPresenter() {
        // Builds the presenter once with this fragment and returns the same instance afterwards.
        if (mCartPresenter == null) {
            mCartPresenter = new ShoppingCartPresenterImpl(this);
        }
        return mCartPresenter;
    }

    @Override
    public void onNetSuccess(Object response, Object extras, int requestId) {
        if (requestId == CommonConstants.REQUEST_ID.LOADCARTLIST) {
            // The success layout is shown first; a null body then switches it to the empty layout.
            mElShoppingCart.showTypeLayout(ErrorLayout.TYPE_SUCCESS);
            CartBean cartBean = (CartBean) response;
            if (cartBean != null) {
                mShoppingCartView.setData(cartBean);
            } else {
                mElShoppingCart.showTypeLayout(ErrorLayout.TYPE_EMPTY);
            }
            if (cartBean != null) {
                // The delivery text formats low_price into the shopping_car_transport string
                // resource.
                mTvDeliverPrice.setText(mContext.getString(R.string.shopping_car_transport, cartBean.low_price));
            }
        } else if (requestId == CommonConstants.REQUEST_ID.DELETECARTLIST) {
            // Closes the loading dialog opened by deleteCartList, then reloads so the removed
            // items disappear.
            dissmissLoadingDialog();
            loadCartList();
        } else if (requestId == CommonConstants.REQUEST_ID.EDITCARTLIST) {
            loadCartList();
        }

        // Adding shows a confirmation toast and reloads so the new item appears.
        if(requestId == CommonConstants.REQUEST_ID.ADDCARTLIST){
            ToastUtil.showToast(mContext,"添加购物车成功");
            loadCartList();
        }
    }

    /**
     * A failed load clears the cart view and the delivery price. A failed add or edit shows the
     * server's message and reloads the cart, so a count changed ahead of the request is restored.
     */
    @Override
    public void onError(ExceptionHandle.ResponeThrowable responeThrowable, int requestId) {
        if (requestId == CommonConstants.REQUEST_ID.LOADCARTLIST) {
            mElShoppingCart.showTypeLayout(ErrorLayout.TYPE_SUCCESS);
            mShoppingCartView.setData(null);

            mTvDeliverPrice.setText("");
        } else if (requestId == CommonConstants.REQUEST_ID.DELETECARTLIST) {
            // Delete failures close the loading dialog and report the message but do not reload.
            dissmissLoadingDialog();
            ToastUtil.showToast(mContext, responeThrowable.getMsg());
        } else {
            ToastUtil.showToast(mContext, responeThrowable.getMsg());
            loadCartList();
        }
    }

    @Override
    public void loadCartList() {
        // Each request method below does nothing until createPresenter has run.
        if (mCartPresenter == null) {
            return;
        }
        mCartPresenter.loadCartList();
    }

    @Override
    public void addCartList(RequestBody requestBody) {
        if (mCartPresenter == null) {
            return;
        }
        mCartPresenter.addCartList(requestBody);
    }

    @Override
    public void deleteCartList(String cardIds) {
        if (mCartPresenter == null) {
            return;
        }
        // The dialog is closed in onNetSuccess or onError under DELETECARTLIST.
        showLoadingDialog("删除中....");
        mCartPresenter.deleteCartList(cardIds);
    }

    @Override
    public void editCartList(RequestBody requestBody) {
        if (mCartPresenter == null) {
            return;
        }
        mCartPresenter.editCartList(requestBody);
    }

    /**
     * Takes the total and the all-selected state from the cart view. stripTrailingZeros then
     * toPlainString prints 12.50 as 12.5 and 100.00 as 100 rather than 1E+2.
     */
    private void updateBottomUI(CartBean cartBean) {
        ShoppingCartView.GoodsResult result = mShoppingCartView.calculateSumPrice();
        BigDecimal sumPrice = result.sumPrice;
        mTvSumPrice.setText(sumPrice.stripTrailingZeros().toPlainString());
        // setChecked does not fire the click listener, so this does not reapply select-all to the
        // goods.
        mCbSelectAll.setChecked(result.isSelectAll);
    }


    private void editCardList() {
        List<CartBean.ListBean> data = mShoppingCartView.getData();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
            }
        }
    }


    /**
     * Builds a JSON array of the selected items' cart ids as integers. It returns an empty string
     * when nothing is selected or the list is null or empty. For example, with id 3 selected, 5
     * not and 8 selected it returns [3,8].
     */
    private String getCardIds() {
        List<CartBean.ListBean> data = mShoppingCartView.getData();
        if (data == null || data.isEmpty()) {
            return "";
        }
        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelected) {
                // cart_id must hold a decimal integer; otherwise Integer.valueOf throws
                // NumberFormatException.
                jsonArray.add(Integer.valueOf(data.get(i).cart_id));
            }
        }
        return jsonArray.size() == 0 ? "" : jsonArray.toString();
    }

    private void getGoodList() {
        if (mHomeViewMode == null) {
            return;
        }
        // Requests goods with a freshly constructed GoodsFormBody.
        GoodsFormBody requestBody = new GoodsFormBody();

        // Observed with the fragment as lifecycle owner, so updates stop once it is destroyed.
        mHomeViewMode.getGoodsList(requestBody).observe(this, new Observer<GoodInfoBeanV2>() {
            @Override
            public void onChanged(@Nullable GoodInfoBeanV2 goodInfoBeanV2) {
                if (goodInfoBeanV2 != null) {
                    mRcommendTitleView.setVisibility(View.VISIBLE);
                    List<GoodsDetailBeanV2> data = goodInfoBeanV2.list;
                    // A non-null result shows the title and replaces the whole recommendation
                    // list.
                    mRecommendAdapter.setNewData(data);
                } else {
                    mRcommendTitleView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Bound to the bottom button by the generated binding class.
     */
    @OnClick(R.id.btn_buy)
    public void onViewClicked() {
        String cardIds = getCardIds();
        // Neither mode proceeds without at least one selected cart id.
        if (TextUtils.isEmpty(cardIds)) {
            ToastUtil.showToast(mContext, "您还没有选择商品!");
            return;
        }
        // Edit mode deletes the selected ids; otherwise they are passed to order confirmation as
        // the JSON array string.
        if (isCartEdited) {
            deleteCartList(cardIds);
        } else {
            GoodsOrderConfirmActivity.invoke(mContext, cardIds);
        }
    }
}
