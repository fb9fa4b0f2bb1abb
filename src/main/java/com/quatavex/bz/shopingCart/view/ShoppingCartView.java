/*
 * Shows the cart inside a FrameLayout as either an empty panel or a RecyclerView of items with
 * controls for quantity, selection, editing and deletion. The host injects a presenter and a
 * selection listener. setData pushes a CartBean into the adapter, and the item handlers send edit
 * or delete requests back through the presenter. Selection is kept on each item's isSelected flag
 * and mirrored in a map keyed by cart id, so a reload keeps the user's choices. calculateSumPrice
 * and setAllGoodsSelect read and write that same adapter data.
 */
package com.quatavex.bz.shopingCart.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.JsonArray;
import com.quatavex.bz.R;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.goods.GoodsDetailActivity;
import com.quatavex.bz.home.HomeActivity;
import com.quatavex.bz.shopingCart.adapter.ShoppingCartAdapter;
import com.quatavex.bz.shopingCart.bean.CartBean;
import com.quatavex.bz.shopingCart.contract.IShoppingCartContact;
import com.quatavex.bz.shopingCart.dialog.EditDialog;
import com.quatavex.bz.shopingCart.service.ShoppingCartRequestBody;
import com.quatavex.bz.widget.dialog.CustomAlertDialog;
import com.quatavex.bz.widget.roundwidget.RoundLinearLayout;
import com.dramero.commonlib.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车view
 */
public class ShoppingCartView extends FrameLayout implements Initable {

    Context mContext;
    IShoppingCartContact.IShoppingCardPresenter mIShoppingCardPresenter;
    CartBean mCartBean;
    /**
     * Maps cart id to selected flag; the map outlives each setData call, which is how a deselected
     * item stays deselected after the list is reloaded.
     */
    Map<Integer, Boolean> mLocalCache = new HashMap<>();
    ShoppingCartAdapter mCartAdapter;
    @BindView(R.id.ll_shop_car_empty)
    RoundLinearLayout mLlShopCarEmpty;
    @BindView(R.id.tv_buy_another)
    TextView mTvBuyAnother;
    @BindView(R.id.tv_deilivery)
    TextView mTvDeilivery;
    @BindView(R.id.rv_shopping_car)
    RecyclerView mRvShoppingCar;
    @BindView(R.id.ll_shop_car_content)
    RoundLinearLayout mLlShopCarContent;
    @BindView(R.id.btn_gg)
    SuperButton mBtnGg;

    IGoodsSelect mIGoodsSelect;

    public ShoppingCartView(@NonNull Context context) {
        this(context,null);
    }

    public ShoppingCartView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The layout must be inflated into this view before ButterKnife.bind, which looks up the child
     * views by id; initView then creates mCartAdapter, which setData, getData and
     * calculateSumPrice all dereference.
     */
    public ShoppingCartView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.view_shoping_car_header, this, true);
        ButterKnife.bind(this);
        initView();
        initListener();
        initData();
    }

    public void setIShoppingCardPresenter(IShoppingCartContact.IShoppingCardPresenter iShoppingCardPresenter){
        mIShoppingCardPresenter = iShoppingCardPresenter;
    }


    /**
     * A null bean shows the empty panel but leaves the adapter's previous rows in place, and a
     * bean with a null or empty list shows the empty panel too. In every case the listener is then
     * called with null rather than with a single item.
     */
    public void setData(CartBean cartBean) {
        mCartBean = cartBean;
        if (cartBean == null) {
            mLlShopCarEmpty.setVisibility(VISIBLE);
            mLlShopCarContent.setVisibility(GONE);
        } else {
            if (cartBean.list == null || cartBean.list.size() == 0) {
                mLlShopCarEmpty.setVisibility(VISIBLE);
                mLlShopCarContent.setVisibility(GONE);
            } else {
                mLlShopCarEmpty.setVisibility(GONE);
                mLlShopCarContent.setVisibility(VISIBLE);
            }
            // Selection is restored before the list reaches the adapter, so the first bind already
            // shows the right checkboxes.
            updateGoodsSelectStateByCache(cartBean.list);
            mCartAdapter.setNewData(cartBean.list);
        }
        if(mIGoodsSelect!=null){
            mIGoodsSelect.onGoodsSelect(null);
        }
    }

    private void updateGoodsSelectStateByCache(List<CartBean.ListBean> list) {
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            CartBean.ListBean listBean = list.get(i);
            // A missing entry or a cached true marks the item selected. For example, a new cart_id
            // 7 has no entry, so it is selected and 7 to true is stored, while an id cached as
            // false keeps whatever isSelected the bean arrived with.
            if (mLocalCache.get(listBean.cart_id) == null || mLocalCache.get(listBean.cart_id)) {
                listBean.isSelected = true;
                mLocalCache.put(listBean.cart_id, true);
            }
        }
    }

    /**
     * Returns the list the adapter holds, which contains the same item objects that the click
     * handlers change.
     */
    public List<CartBean.ListBean> getData() {
        return mCartAdapter.getData();
    }
    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvShoppingCar.setLayoutManager(linearLayoutManager);
        mCartAdapter = new ShoppingCartAdapter(getContext());
        mCartAdapter.bindToRecyclerView(mRvShoppingCar);
        mRvShoppingCar.setAdapter(mCartAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mRvShoppingCar.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CartBean.ListBean listBean = (CartBean.ListBean) adapter.getData().get(position);
                GoodsDetailActivity.invoke(mContext, listBean.goods_id);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                CartBean.ListBean listBean = (CartBean.ListBean) adapter.getData().get(position);
                if (view.getId() == R.id.tv_add) {
                    // Example: num 3 and max_num 3 give newNum 4, which exceeds the limit, so only
                    // the toast appears and no request is sent.
                    int newNum = listBean.num + 1;
                    //库存为0或超过库存上限时提示售罄
                    if (listBean.max_num == 0 || newNum > listBean.max_num) {
                        ToastUtil.showToast(mContext, "商品已售罄!");
                    } else {
                        listBean.num = newNum;
                        editCart(String.valueOf(listBean.cart_id), listBean.num);
                    }
                } else if (view.getId() == R.id.tv_minus) {
                    // Decreasing stops at 1; a tap at num 1 changes nothing and sends no request.
                    if (listBean.num > 1) {
                        --listBean.num;
                        editCart(String.valueOf(listBean.cart_id), listBean.num);
                    }
                } else if (view.getId() == R.id.cb_goods_select) {
                    // The new flag is also written to mLocalCache so a later setData keeps it, and
                    // the listener receives the changed item.
                    listBean.isSelected = !listBean.isSelected;
                    if (listBean.isSelected) {
                        mLocalCache.put(listBean.cart_id, true);
                    } else {
                        mLocalCache.put(listBean.cart_id, false);
                    }
                    if (mIGoodsSelect != null) {
                        mIGoodsSelect.onGoodsSelect(listBean);
                    }
                } else if (view.getId() == R.id.et_num) {
                    // The number chosen in the dialog goes straight into the edit request;
                    // listBean.num itself is not changed here.
                    EditDialog editDialog = new EditDialog(mContext);
                    editDialog.setData(listBean);
                    editDialog.setOnEditCallBack(new EditDialog.onEditCallBack() {
                        @Override
                        public void onEdit(int num) {
                            editCart(String.valueOf(listBean.cart_id), num);
                        }
                    });
                    editDialog.show();
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemLongClick(adapter, view, position);
                CartBean.ListBean listBean = (CartBean.ListBean) adapter.getData().get(position);
                new CustomAlertDialog.Builder(mContext)
                        .setMessage("是否要删除购物车商品?")
                        .setLeftTitle(mContext.getString(R.string.cancle))
                        .setRightTitle("删除")
                        .setCallBack(new CustomAlertDialog.IDialogCallBack() {
                            @Override
                            public void confirm() {
                                if (mIShoppingCardPresenter != null) {
                                    // A one-element JSON array is built, so cart id 42 is sent as
                                    // [42]; without a presenter, confirming does nothing.
                                    JsonArray jsonArray = new JsonArray();
                                    int cartId = listBean.cart_id;
                                    jsonArray.add(cartId);
                                    mIShoppingCardPresenter.deleteCartList(jsonArray.toString());
                                }
                            }

                            @Override
                            public void cancle() {

                            }
                        })
                        .build()
                        .show();
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildLongClick(adapter, view, position);
            }
        });

    }

    /**
     * Skips the request without any notice when no presenter has been set.
     */
    private void editCart(String cartId, int num) {
        if (mIShoppingCardPresenter != null) {
            mIShoppingCardPresenter.editCartList(ShoppingCartRequestBody.editCardList(cartId, num));
        }
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.btn_gg)
    public void onViewClicked() {
        HomeActivity.invokeWithClearTast(mContext,0);
    }

    /**
     * Result of calculateSumPrice; because it is an inner class, each instance holds a reference
     * to this view.
     */
    public  class GoodsResult {
        public boolean isSelectAll;//是否是全选
        public BigDecimal sumPrice;
    }
    /**
     * Adds each selected item's price field once and reports select-all only when every row is
     * selected. For example, rows priced 10.50 (selected) and 3.00 (not selected) give sumPrice
     * 10.50 and isSelectAll false. A null or empty list gives zero and false.
     */
    public GoodsResult calculateSumPrice() {
        List<CartBean.ListBean> data = mCartAdapter.getData();
        GoodsResult localResult = new GoodsResult();
        if (data == null || data.size() == 0) {
            localResult.isSelectAll = false;
            localResult.sumPrice = BigDecimal.ZERO;
        } else {
            BigDecimal bigDecimalSumPrice = BigDecimal.ZERO;
            int selectCount = 0;
            for (int i = 0; i < data.size(); i++) {
                CartBean.ListBean listBean = data.get(i);
                if (listBean.isSelected) {
                    bigDecimalSumPrice = bigDecimalSumPrice.add(listBean.price);
                    ++selectCount;
                }
            }
            if (selectCount == data.size()) {
                localResult.isSelectAll = true;
            }else{
                localResult.isSelectAll = false;
            }
            localResult.sumPrice = bigDecimalSumPrice;
        }
        return localResult;
    }

    public void setGoodsSelectListener(IGoodsSelect iGoodsSelect) {
        mIGoodsSelect = iGoodsSelect;
    }

    /**
     * Called with the toggled item after a checkbox tap, and with null after setData.
     */
    public interface IGoodsSelect {
        void onGoodsSelect(CartBean.ListBean listBean);
    }


    /**
     * Sets every row and its cache entry to the same flag, then redraws the list; an empty list is
     * left alone, and the IGoodsSelect listener is not called here.
     */
    public void setAllGoodsSelect(boolean isSelect) {
        List<CartBean.ListBean> data = mCartAdapter.getData();
        if (data == null || data.size() == 0) {

        } else {
            for (int i = 0; i < data.size(); i++) {
                CartBean.ListBean listBean = data.get(i);
                listBean.isSelected = isSelect;
                mLocalCache.put(listBean.cart_id, isSelect);
            }
            mCartAdapter.notifyDataSetChanged();
        }
    }
}
