/*
 * Builds the personal page: a two-column staggered grid of recommended goods under a MyHeaderView
 * header. The header shows user info, index figures and common features from a fragment-scoped
 * MineViewModel. The goods come from a HomeViewMode shared through the activity. Each
 * onFragmentVisiable call runs loadData, which observes all four LiveData sources. Tapping a goods
 * row opens its detail screen. Its cart button posts an add-to-cart request through the
 * ShoppingCartPresenterImpl registered in createPresenter, and the outcome arrives in onNetSuccess
 * or onError as a toast.
 */
package com.quatavex.bz.mine.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.quatavex.bz.R;
import com.quatavex.bz.base.AppFragment;
import com.quatavex.bz.base.BaseBean;
import com.quatavex.bz.base.interf.INetRespones;
import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.goods.GoodsDetailActivity;
import com.quatavex.bz.goods.adaper.GoodsRecommendAdapter;
import com.quatavex.bz.goods.bean.GoodInfoBeanV2;
import com.quatavex.bz.goods.bean.GoodsDetailBeanV2;
import com.quatavex.bz.home.HomeViewMode;
import com.quatavex.bz.home.bean.GoodsFormBody;
import com.quatavex.bz.mine.bean.CommonFeatureBean;
import com.quatavex.bz.mine.bean.UserInfoIndex;
import com.quatavex.bz.mine.bean.UserInfoV2;
import com.quatavex.bz.mine.view.MyHeaderView;
import com.quatavex.bz.mine.viewmodle.MineViewModel;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.setting.SettingAcivity;
import com.quatavex.bz.shopingCart.presenter.ShoppingCartPresenterImpl;
import com.quatavex.bz.shopingCart.service.ShoppingCartRequestBody;
import com.quatavex.bz.widget.ErrorLayout;
import com.dramero.commonlib.utils.ToastUtil;

import java.util.List;

import okhttp3.RequestBody;

/**
 * 我的页面
 */
public class MineFragmentV2 extends AppFragment implements Initable, INetRespones {

    final String TAG = "MineFragmentV2";

    @BindView(R.id.rv_mine)
    RecyclerView mRvMine;

    /**
     * Not bound by Butter Knife; initView creates it and installs it as the adapter's header, and
     * the observers write into it.
     */
    MyHeaderView mMyHeaderView;
    @BindView(R.id.iv_my_setting)
    ImageView mIvMySetting;
    @BindView(R.id.el_layout)
    ErrorLayout mElLayout;

    /**
     * Scoped to this fragment, so it survives configuration changes of the fragment but is not
     * shared with the activity's other fragments.
     */
    private MineViewModel mMineViewModel;
    /**
     * Scoped to the activity, so fragments of the same activity receive the same instance.
     */
    private HomeViewMode mHomeViewMode;
    private GoodsRecommendAdapter mGoodsRecommendAdapter;

    public static MineFragmentV2 newInstance() {
        return new MineFragmentV2();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMineViewModel = ViewModelProviders.of(this).get(MineViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getActivity is needed for the shared view model, so it is fetched here. initView must
        // run before the others because the header view and adapter it creates are what the
        // listener and the observers use.
        mHomeViewMode = ViewModelProviders.of(getActivity()).get(HomeViewMode.class);
        initView();
        initListener();
        initData();


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_v2;
    }

    @Override
    public void onFragmentVisiable(boolean visiable) {
        super.onFragmentVisiable(visiable);
        Log.i(TAG, "------ onFragmentVisiable");
        // Reloads whether the visiable flag is true or false.
        loadData();
    }

    @Override
    public void initData() {
        // Shows the content state at once; the data itself arrives later through the observers.
        mElLayout.showTypeLayout(ErrorLayout.TYPE_SUCCESS);
    }

    private void loadData() {
        getUserInfoIndex();
        getUserInfo();
        getGoodList();
        getCommonFeature();
    }

    void getUserInfo() {
        if (mMineViewModel == null) return;
        // Observing with this fragment as lifecycle owner ties the callback to the fragment's
        // lifecycle; a null value leaves the header unchanged.
        mMineViewModel.getUserInfoV2().observe(this, new Observer<UserInfoV2>() {
            @Override
            public void onChanged(@Nullable UserInfoV2 userInfoV2) {
                if (userInfoV2 != null) {
                    mMyHeaderView.setData(userInfoV2);
                }
            }
        });
    }

    void getUserInfoIndex() {
        if (mMineViewModel == null) return;
        mMineViewModel.getUserInfoIndex().observe(this, new Observer<UserInfoIndex>() {
            @Override
            public void onChanged(@Nullable UserInfoIndex userInfoIndex) {
                if (userInfoIndex != null) {
                    mMyHeaderView.setData(userInfoIndex);
                }
            }


        });
    }

    @Override
    public void initView() {
        mMyHeaderView = new MyHeaderView(mContext);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(
                2, StaggeredGridLayoutManager.VERTICAL);//瀑布流
        mRvMine.setLayoutManager(layoutManager);
        mGoodsRecommendAdapter = new GoodsRecommendAdapter(mContext);
        mGoodsRecommendAdapter.bindToRecyclerView(mRvMine);
        // The header takes the first adapter row, above the goods items.
        mGoodsRecommendAdapter.addHeaderView(mMyHeaderView);
        mRvMine.setAdapter(mGoodsRecommendAdapter);
    }

    private void getGoodList() {
        if (mHomeViewMode == null) return;
        GoodsFormBody goodsFormBody = new GoodsFormBody();
        // The request body is a fresh GoodsFormBody with no fields set here.
        mHomeViewMode.getGoodsList(goodsFormBody).observe(this, new Observer<GoodInfoBeanV2>() {
            @Override
            public void onChanged(@Nullable GoodInfoBeanV2 goodInfoBeanV2) {
                if (goodInfoBeanV2 != null) {
                    List<GoodsDetailBeanV2> list = goodInfoBeanV2.list;
                    // Each emission replaces the whole goods list rather than appending.
                    mGoodsRecommendAdapter.setNewData(list);
                }
            }
        });
    }

    private void getCommonFeature() {
        if (mMineViewModel == null) return;
        mMineViewModel.getCommonFeature().observe(this, new Observer<List<CommonFeatureBean>>() {
            @Override
            public void onChanged(@Nullable List<CommonFeatureBean> commonFeatureBeans) {
                if (commonFeatureBeans != null) {
                    mMyHeaderView.setData(commonFeatureBeans);
                }
            }
        });
    }

    private void getMyPoints() {
        if (mMineViewModel == null) return;
        mMineViewModel.getMyPoints().observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean baseBean) {

            }
        });

    }

    @Override
    public void initListener() {
        mRvMine.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);

                GoodsDetailBeanV2 item = (GoodsDetailBeanV2) adapter.getItem(position);
                int id = view.getId();
                if (id == R.id.iv_add_shopping_car) {
                    // A stock num of 0 only shows a sold-out toast; any other value goes on to
                    // addShopCart.
                    if (item.num == 0) {
                        ToastUtil.showToast(mContext,"商品已售罄!");
                    } else {
                        addShopCart(item);
                    }

                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailBeanV2 goodsDetailBeanV2 = (GoodsDetailBeanV2) adapter.getData().get(position);
                GoodsDetailActivity.invoke(mContext, goodsDetailBeanV2.id);
            }
        });
    }

    /**
     * Only the first attribute group is examined. Each selected entry in its attr_list is
     * serialized to JSON, so when several are selected the last one wins. With no group or no
     * selection, attr stays the empty string. For example, entries [S unselected, M selected] give
     * attr as the JSON of the M entry. The request then carries the goods id, attr and
     * selectedGoodNums.
     */
    private void addShopCart(GoodsDetailBeanV2 item) {
        List<GoodsDetailBeanV2.AttrGroupListBean> selectedList = item.getAttrGroupList();
        String attr = "";
        Gson gson;
        if (selectedList != null) {
            if (selectedList.size() > 0) {
                List<GoodsDetailBeanV2.AttrGroupListBean.AttrListBean> attr_list = selectedList
                        .get(0).attr_list;
                for (int i = 0; i < attr_list.size(); i++) {
                    if (attr_list.get(i).isSelected) {
                        gson = new Gson();
                        attr = gson.toJson(attr_list.get(i));
                    }
                }
            }
        }
        Log.i(TAG, "attr = " + attr);
        RequestBody addCard = ShoppingCartRequestBody.addCardList(item.id,
                attr, item.selectedGoodNums);

        // mCartPresenter is assigned only in createPresenter.
        mCartPresenter.addCartList(addCard);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onNetSuccess(Object data, Object extra, int requestCode) {
        // Only the add-to-cart request is reported; other request codes are ignored.
        if (requestCode == CommonConstants.REQUEST_ID.ADDCARTLIST) {
            ToastUtil.showToast(mContext,"添加购物车成功");
        }
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable e, int requestCode) {
        if (requestCode == CommonConstants.REQUEST_ID.ADDCARTLIST) {
            ToastUtil.showToast(mContext,"添加购物车失败");
        }
    }

    @OnClick(R.id.iv_my_setting)
    public void onViewClicked() {
        Intent intent = new Intent(mContext, SettingAcivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the recharge center fetches user info again so the header shows updated
        // data.
        if (requestCode == CommonConstants.REQUEST_CODE.RECHARGE_CENTER) {
            getUserInfo();
        }
    }

    private ShoppingCartPresenterImpl mCartPresenter;

    @Override
    public IPresenter createPresenter() {
        // Creates the cart presenter once and registers it through addPresenter. The method then
        // returns whatever the base class provides, not the cart presenter.
        if(mCartPresenter==null){
            mCartPresenter=new ShoppingCartPresenterImpl(this);
            addPresenter(mCartPresenter);
        }
        return super.createPresenter();
    }


}
