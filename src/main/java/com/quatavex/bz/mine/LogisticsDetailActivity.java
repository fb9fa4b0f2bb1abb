/*
 * Shows one order's progress as a six-step timeline. The logistics detail for the sn from the
 * intent is loaded on create, on retry and after a successful receipt confirmation, and every
 * reply redraws the screen. Confirming receipt shows a loading dialog that either the CONFIRMGOODS
 * success branch or onError closes. The comment link passes the same sn to SchemeUtil, and the
 * copy link puts the shown express number on the clipboard.
 */
package com.quatavex.bz.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatavex.bz.R;
import com.quatavex.bz.base.BaseErrorLayoutActivity;
import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.common.utils.SchemeUtil;
import com.quatavex.bz.home.bean.GoodsInfoBean;
import com.quatavex.bz.mine.bean.AddressInfo;
import com.quatavex.bz.mine.bean.LogisticsDetailBean;
import com.quatavex.bz.mine.presenter.MinePresenterImpl;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.widget.NetCircleImageView;
import com.dramero.commonlib.utils.ToastUtil;

/**
 * 物流详情：按订单号 sn 查询物流进度
 */
public class LogisticsDetailActivity extends BaseErrorLayoutActivity {

    @BindView(R.id.tv_order_status)
    TextView mTvOrderStatus;
    @BindView(R.id.iv_circle_dealed)
    ImageView mIvCircleDealed;
    @BindView(R.id.tv_dealed_status)
    TextView mTvDealedStatus;
    @BindView(R.id.tv_dealed_time)
    TextView mTvDealedTime;
    @BindView(R.id.iv_circle_dealed_price)
    ImageView mIvCircleDealedPrice;
    @BindView(R.id.tv_dealed_price_status)
    TextView mTvDealedPriceStatus;
    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;
    @BindView(R.id.iv_circle_prepare_good)
    ImageView mIvCirclePrepareGood;
    @BindView(R.id.tv_prepare_goods_status)
    TextView mTvPrepareGoodsStatus;
    @BindView(R.id.tv_prepare_time)
    TextView mTvPrepareTime;
    @BindView(R.id.iv_circle_delivery_goods)
    ImageView mIvCircleDeliveryGoods;
    @BindView(R.id.tv_delivery_goods_status)
    TextView mTvDeliveryGoodsStatus;
    @BindView(R.id.tv_express_company)
    TextView mTvExpressCompany;
    @BindView(R.id.tv_express_number)
    TextView mTvExpressNumber;
    @BindView(R.id.tv_delivery_time)
    TextView mTvDeliveryTime;
    @BindView(R.id.iv_circle_sign_goods)
    ImageView mIvCircleSignGoods;
    @BindView(R.id.tv_sign_goods_status)
    TextView mTvSignGoodsStatus;
    @BindView(R.id.tv_confirm_goods)
    TextView mTvConfirmGoods;
    @BindView(R.id.iv_circle_comment_goods)
    ImageView mIvCircleCommentGoods;
    @BindView(R.id.tv_comment_goods_status)
    TextView mTvCommentGoodsStatus;
    @BindView(R.id.tv_comment)
    TextView mTvComment;
    @BindView(R.id.tv_goods_dealed_date)
    TextView mTvGoodsDealedDate;
    @BindView(R.id.niv_goods_logo)
    NetCircleImageView mNivGoodsLogo;
    @BindView(R.id.tv_goods_dealed_market_price)
    TextView mTvGoodsDealedMarketPrice;
    @BindView(R.id.ll_market_price)
    LinearLayout mLlMarketPrice;
    @BindView(R.id.tv_goods_dealed_price)
    TextView mTvGoodsDealedPrice;
    @BindView(R.id.ll_deal_price)
    LinearLayout mLlDealPrice;
    @BindView(R.id.tv_goods_dealed_name)
    TextView mTvGoodsDealedName;
    @BindView(R.id.ll_goods_dealed_person)
    LinearLayout mLlGoodsDealedPerson;
    @BindView(R.id.tv_goods_dealed_save_percent)
    TextView mTvGoodsDealedSavePercent;
    @BindView(R.id.tv_delivery_name)
    TextView mTvDeliveryName;
    @BindView(R.id.tv_delivery_phone)
    TextView mTvDeliveryPhone;
    @BindView(R.id.tv_delivery_address)
    TextView mTvDeliveryAddress;
    @BindView(R.id.tv_copy_express_number)
    TextView mTvCopyExpressNumber;

    private MinePresenterImpl mMinePresenter;
    /**
     * Read once in onCreate from the intent extra named by PayOrderActivity.INTENT_SN, and null if
     * that extra is absent. The same value is used for loading, confirming and commenting.
     */
    private String mSn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_detail);
        setMiddleTitle("物流详情");
        mSn = getIntent().getStringExtra(PayOrderActivity.INTENT_SN);
        loadData();
    }

    @Override
    public IPresenter createPresenter() {
        if (mMinePresenter == null)
            mMinePresenter = new MinePresenterImpl(this);
        return mMinePresenter;
    }

    private void loadData() {
        // The reply comes back through updateView under GETLOGISTICSDETAIL, and a failure through
        // onError.
        mMinePresenter.getLogisticsdetail(mSn);
    }

    @Override
    protected void onNetError() {
        // Retry from the error layout repeats only the detail load, never a failed confirmation.
        loadData();
    }

    @Override
    protected void updateView(Object data, Object extra, int requestId) {
        // Null detail data is ignored, so the screen keeps what it last showed.
        if (requestId == CommonConstants.REQUEST_ID.GETLOGISTICSDETAIL && data != null) {
            updateDetail((LogisticsDetailBean) data);
        } else if (requestId == CommonConstants.REQUEST_ID.CONFIRMGOODS) {
            dissmissLoadingDialog();
            ToastUtil.showToast(mContext, "收货成功");
            // 订单列表据此刷新
            setResult(RESULT_OK);
            // Reloading after confirmation brings in the new status; once that status is no longer
            // 25, the redraw hides the confirm link.
            loadData();
        }
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable e, int requestId) {
        // The base handling runs for every id; for a confirmation it additionally closes the
        // dialog that onViewClicked opened.
        super.onError(e, requestId);
        if (requestId == CommonConstants.REQUEST_ID.CONFIRMGOODS) {
            dissmissLoadingDialog();
        }
    }

    private void updateDetail(LogisticsDetailBean bean) {
        mTvOrderStatus.setText(bean.getStatusStr());
        // 状态 10 未支付 15 已付款 20 待发货 25 已发货 50 已签收 100 已完成
        markStep(mIvCircleDealed, true);
        // The first circle is always marked done, and each later one lights once the status
        // reaches its threshold. Example: status 25 lights the first four circles and greys the
        // sign and comment steps.
        markStep(mIvCircleDealedPrice, bean.status >= 15);
        markStep(mIvCirclePrepareGood, bean.status >= 20);
        markStep(mIvCircleDeliveryGoods, bean.status >= 25);
        markStep(mIvCircleSignGoods, bean.status >= 50);
        markStep(mIvCircleCommentGoods, bean.status >= 100);
        mTvDealedTime.setText(bean.begin_at);
        mTvPrepareTime.setText(bean.prepare);
        mTvExpressCompany.setText(bean.delivery_company);
        mTvExpressNumber.setText(bean.delivery_number);
        mTvDeliveryTime.setText(bean.delivery_at);
        // Confirmation is offered only at exactly 25, and commenting from 50 upward, completed
        // orders included. At status 25 the confirm link shows and the comment link is hidden.
        mTvConfirmGoods.setVisibility(bean.status == 25 ? View.VISIBLE : View.GONE);
        mTvComment.setVisibility(bean.status >= 50 ? View.VISIBLE : View.GONE);

        GoodsInfoBean goods = bean.getGoodsInfoBean();
        // A missing goods or address block leaves those views with their earlier or layout text.
        if (goods != null) {
            mNivGoodsLogo.setImageUrl(goods.img_cover);
            mTvGoodsDealedDate.setText(goods.end_time);
            mTvGoodsDealedName.setText(goods.nickname);
            // Both prices go through the R.string.money format, while the save figure is shown raw
            // with a '%' appended.
            mTvGoodsDealedMarketPrice.setText(getString(R.string.money, goods.sell_price));
            mTvGoodsDealedPrice.setText(getString(R.string.money, goods.pay_price));
            mTvGoodsDealedSavePercent.setText(goods.save_price + "%");
        }
        AddressInfo address = bean.getAddressInfoBean();
        if (address != null) {
            mTvDeliveryName.setText(address.username);
            mTvDeliveryPhone.setText(address.telephone);
            mTvDeliveryAddress.setText(address.address);
        }
    }

    private void markStep(ImageView circle, boolean done) {
        // Done and pending steps differ only in background colour; both colour strings are parsed
        // on every call.
        circle.setBackgroundColor(done ? Color.parseColor("#EC1C48") : Color.parseColor("#CCCCCC"));
    }

    @OnClick({R.id.tv_confirm_goods, R.id.tv_comment, R.id.tv_copy_express_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_goods:
                showLoadingDialog();
                // The dialog opened here closes in updateView on success or in onError on failure.
                mMinePresenter.confirmGoods(mSn);
                break;
            case R.id.tv_comment:
                SchemeUtil.invokeComment(this, mSn);
                break;
            case R.id.tv_copy_express_number:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the express number as last displayed in its view, not a value kept
                // separately.
                clipboard.setPrimaryClip(ClipData.newPlainText("express_number", mTvExpressNumber.getText()));
                ToastUtil.showToast(mContext, "复制成功");
                break;
        }
    }
}
