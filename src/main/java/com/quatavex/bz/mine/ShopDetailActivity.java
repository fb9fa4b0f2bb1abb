/*
 * Shows one shop product. The activity fetches the product's detail by the id passed in the launch
 * intent, shows its cover, title, price and picture list, and lets the buy button start the
 * pay-order flow. invoke puts the id in the intent; onCreate reads it, adds a
 * GoodsPictureShowFragment and calls loadData, which sends the id with the account token through
 * the presenter. updateView keeps the GoodsDetailBean that the buy click needs, and a network
 * error repeats loadData.
 */
package com.quatavex.bz.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;
import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.base.BaseErrorLayoutActivity;
import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.common.utils.SchemeUtil;
import com.quatavex.bz.goods.bean.GoodsDetailBean;
import com.quatavex.bz.mine.fragment.GoodsPictureShowFragment;
import com.quatavex.bz.mine.presenter.MinePresenterImpl;
import com.quatavex.bz.widget.NetImageView;

/**
 * 通宝店商品详情
 */
public class ShopDetailActivity extends BaseErrorLayoutActivity {

    /**
     * Intent extra key shared by invoke and onCreate.
     */
    private static final String INTENT_PRODUCT_ID = "intent_product_id";

    @BindView(R.id.niv_shop_img)
    NetImageView mNivShopImg;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.tv_shop_price)
    TextView mTvShopPrice;
    @BindView(R.id.btn_buy)
    SuperButton mBtnBuy;

    private MinePresenterImpl mMinePresenter;
    private GoodsPictureShowFragment mPictureFragment;
    /**
     * Null until the detail reply arrives; the buy click checks it.
     */
    private GoodsDetailBean mGoodsDetailBean;
    private String mProductId;

    public static void invoke(Context context, String productId) {
        Intent intent = new Intent(context, ShopDetailActivity.class);
        intent.putExtra(INTENT_PRODUCT_ID, productId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);
        setMiddleTitle("商品详情");
        // getStringExtra returns null when the activity was started without this extra, and that
        // null is passed on to the request.
        mProductId = getIntent().getStringExtra(INTENT_PRODUCT_ID);
        // Created before loadData so updateView always has a fragment to hand the pictures to.
        mPictureFragment = new GoodsPictureShowFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_pictures, mPictureFragment)
                .commitAllowingStateLoss();
        loadData();
    }

    @Override
    public IPresenter createPresenter() {
        if (mMinePresenter == null)
            mMinePresenter = new MinePresenterImpl(this);
        return mMinePresenter;
    }

    private void loadData() {
        // Sends the current account token with the product id; the reply comes back through
        // updateView as GETSHOPDETAIL.
        mMinePresenter.getShopDetail(AccountManager.getToken(), mProductId);
    }

    @Override
    protected void onNetError() {
        loadData();
    }

    @Override
    protected void updateView(Object data, Object extra, int requestId) {
        if (requestId == CommonConstants.REQUEST_ID.GETSHOPDETAIL && data != null) {
            mGoodsDetailBean = (GoodsDetailBean) data;
            mNivShopImg.setImageUrl(mGoodsDetailBean.img_cover);
            mTvShopName.setText(mGoodsDetailBean.title);
            // The price is formatted through the R.string.money format resource with sell_price as
            // its argument.
            mTvShopPrice.setText(getString(R.string.money, mGoodsDetailBean.sell_price));
            // desc_imgs is turned into a list by the bean's getPicsList before the fragment gets
            // it.
            mPictureFragment.updateData(mGoodsDetailBean.getPicsList(mGoodsDetailBean.desc_imgs));
        }
    }

    @OnClick(R.id.btn_buy)
    public void onViewClicked(View view) {
        // 详情未到时不响应；id 即期号
        if (mGoodsDetailBean != null) {
            // Integer.parseInt throws NumberFormatException when product_id is not a plain decimal
            // integer, such as an empty string.
            SchemeUtil.invokePayOrder(mContext, Integer.parseInt(mGoodsDetailBean.product_id), mGoodsDetailBean.id, null);
        }
    }
}
