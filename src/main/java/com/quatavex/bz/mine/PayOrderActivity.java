/*
 * Shows an order-confirmation screen for one product, then starts a third-party payment for it.
 * The launch intent carries product, period, sn and order type. initData reads them, and loadData
 * asks the presenter for the default address and the order details, whose replies come back
 * through onNetSuccess or onError keyed by request id. The loaded PayOrderBean and AddressInfo
 * gate the later actions: address editing, the shop-coin label toggle, and pay, which sends the
 * order to the server and, on a PayBean reply, hands signed parameters to the pay SDK through
 * thirdPay. A successful payment finishes the screen with RESULT_OK.
 */
package com.quatavex.bz.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatavex.bz.R;
import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.base.BaseImmerseActivity;
import com.quatavex.bz.base.interf.INetRespones;
import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.home.bean.GoodsInfoBean;
import com.quatavex.bz.mine.bean.AddressInfo;
import com.quatavex.bz.mine.bean.PayBean;
import com.quatavex.bz.mine.bean.PayOrderBean;
import com.quatavex.bz.mine.presenter.MinePresenterImpl;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.web.NormalWebActivity;
import com.quatavex.bz.widget.ErrorLayout;
import com.quatavex.bz.widget.NetImageView;
import com.pay.sdk.PayFactory;
import com.pay.sdk.common.PayAPI;
import com.pay.sdk.common.PayResultListener;
import com.pay.sdk.common.entity.PayParameter;
import com.dramero.commonlib.utils.ToastUtil;

public class PayOrderActivity extends BaseImmerseActivity implements INetRespones, Initable {

    /**
     * Extra keys shared by invoke and initData; the product id and order type are read back as
     * ints, the period id and sn as strings.
     */
    public static String INTENT_PRODUCT_ID = "intent_product_id";
    public static String INTENT_PEROID_ID = "intent_peroid_id";
    public static String INTENT_SN = "intent_sn";
    public static String INTENT_ORDER_TYPE = "intent_order_type";
    private MinePresenterImpl mMinePresenter;
    @BindView(R.id.el_layout)
    ErrorLayout mElLayout;
    @BindView(R.id.iv_address)
    ImageView mIvAddress;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_phone)
    TextView mTvUserPhone;
    @BindView(R.id.tv_user_address)
    TextView mTvUserAddress;
    @BindView(R.id.rl_address)
    RelativeLayout mRlAddress;
    @BindView(R.id.rl_no_address)
    RelativeLayout mRlNoAddress;
    @BindView(R.id.niv_goods_img)
    NetImageView mNivGoodsImg;
    @BindView(R.id.tv_market_price)
    TextView mTvMarketPrice;
    @BindView(R.id.cb_shop_coin)
    CheckBox mCbShopCoin;
    @BindView(R.id.tv_actual_price_1)
    TextView mTvActualPrice1;
    @BindView(R.id.rb_pay_wechat)
    RadioButton mRbPayWechat;
    @BindView(R.id.rb_pay_ali)
    RadioButton mRbPayAli;
    @BindView(R.id.rg_pay)
    RadioGroup mRgPay;
    @BindView(R.id.tv_actual_price)
    TextView mTvActualPrice;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    @BindView(R.id.cb_i_agree)
    CheckBox mCbIAgree;
    @BindView(R.id.rl_user_shop_coin)
    RelativeLayout mRlUserShopCoin;
    @BindView(R.id.et_save_word)
    EditText mEtSaveWord;
    @BindView(R.id.tv_user_agreement)
    TextView mTvUserAgreement;
    private String mProductId;
    private String mPeroidId;
    private String mSn;
    private AddressInfo mAddressInfo;
    private PayOrderBean mPayOrderBean;
    private PayAPI mPayAPI;
    private int mOrderType;

    /**
     * goodsInfoBean must be non-null, since its fields are read directly.
     */
    public static void invoke(Context context, GoodsInfoBean goodsInfoBean) {
        Intent intent = new Intent(context, PayOrderActivity.class);
        intent.putExtra(INTENT_PRODUCT_ID, goodsInfoBean.product_id);
        intent.putExtra(INTENT_PEROID_ID, goodsInfoBean.id);
        intent.putExtra(INTENT_SN, goodsInfoBean.sn);
        intent.putExtra(INTENT_ORDER_TYPE, goodsInfoBean.order_type);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order);

        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

        setMiddleTitle("确认订单");

        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is missing or was put with a non-int type, getIntExtra returns the
            // default, so this becomes "0".
            mProductId = String.valueOf(intent.getIntExtra(INTENT_PRODUCT_ID, 0));
            mPeroidId = intent.getStringExtra(INTENT_PEROID_ID);
            mSn = intent.getStringExtra(INTENT_SN);
            mOrderType = intent.getIntExtra(INTENT_ORDER_TYPE, 0);

            // With no intent, no fields are set and nothing is fetched.
            loadData(mProductId, mPeroidId, mSn);
        }
    }

    @Override
    public void initListener() {
        // Retry reloads only for the net-error layout, which onError shows for either load
        // request; it reuses the ids captured in initData.
        mElLayout.setOnErrorLayoutListener(new ErrorLayout.OnErrorLayoutListener() {
            @Override
            public void onRetry(int typeLayout) {
                // 2: server error layout
                if (typeLayout == ErrorLayout.TYPE_NET_ERROR) {
                    loadData(mProductId, mPeroidId, mSn);
                }
            }
        });

    }


    @OnClick({R.id.rb_pay_wechat, R.id.rb_pay_ali, R.id.cb_shop_coin, R.id.rl_address, R.id.rl_no_address, R.id.tv_pay, R.id.tv_user_agreement})
    public void onViewClicked(View view) {
        // The address and pay actions need mPayOrderBean, so taps before the order details load do
        // nothing. A bound view with no case here falls through with no effect.
        switch (view.getId()) {
            case R.id.rl_address:
                if (mPayOrderBean != null && mAddressInfo != null) {
                    AddressActivity.invokeAddressActivity(this, mAddressInfo);
                }

                break;
            case R.id.rl_no_address:
                // Opens the address editor with a null address so a new one can be entered; the
                // result is expected back in onActivityResult.
                if (mPayOrderBean != null && mAddressInfo == null) {
                    AddressActivity.invokeAddressActivity(this, mAddressInfo);
                }

                break;

            case R.id.tv_pay:
                boolean canAllow = canAllow();
                if (canAllow && mPayOrderBean != null) {
                    pay();
                }
                break;
            case R.id.cb_shop_coin:
                if (mPayOrderBean == null) {
                    break;
                }

                // Swaps the label between two totals: checked shows pay_amount, unchecked shows
                // discount_amount plus pay_amount, e.g. "2.00" and "12.34" give 14.34. An amount
                // that doesn't parse as a number throws here.
                if (mCbShopCoin.isChecked()) {
                    mCbShopCoin.setText(mContext.getString(R.string.money, mPayOrderBean.pay_amount));
                } else {
                    double v = Double.valueOf(mPayOrderBean.discount_amount) + Double.valueOf(mPayOrderBean.pay_amount);
                    mCbShopCoin.setText(mContext.getString(R.string.money, String.valueOf(v)));
                }
                break;
            case R.id.tv_user_agreement:
                String serverUrl = "http://api.shop.example/api/user/user-agreement";
                NormalWebActivity.invoke(mContext, serverUrl, false, "用户协议");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CommonConstants.REQUEST_CODE.PAYORDERACTIVITY
                && resultCode == Activity.RESULT_OK
                && data != null) {
            AddressInfo addressInfo = (AddressInfo) data.getSerializableExtra("address_info");
            if (addressInfo != null) {
                mAddressInfo = addressInfo;
                updateAddressInfo(mAddressInfo);
            }
        }
    }

    /**
     * Null shows the empty-address row instead of the filled one, so exactly one of the two rows
     * is visible after each call.
     */
    private void updateAddressInfo(AddressInfo addressInfo) {

        if (addressInfo == null) {
            mRlAddress.setVisibility(View.GONE);
            mRlNoAddress.setVisibility(View.VISIBLE);
        } else {
            mRlAddress.setVisibility(View.VISIBLE);
            mRlNoAddress.setVisibility(View.GONE);

            mTvUserName.setText(addressInfo.username);
            mTvUserAddress.setText(addressInfo.address);
            mTvUserPhone.setText(addressInfo.telephone);
        }


    }

    /**
     * Order type 1 hides the shop-coin row; any other value, including the default 0 when the
     * extra is absent, shows it.
     */
    private boolean isCanUserShopCoin() {

        return mOrderType != 1;
    }

    /**
     * Both actual-price views show pay_amount, while the shop-coin checkbox starts labelled with
     * discount_amount until it is toggled.
     */
    private void updateView(PayOrderBean payOrderBean) {
        mNivGoodsImg.setImageUrl(payOrderBean.img_cover);
        mTvMarketPrice.setText(mContext.getString(R.string.money, payOrderBean.sell_price));
        mTvActualPrice.setText(mContext.getString(R.string.money, payOrderBean.pay_amount));
        mTvActualPrice1.setText(mContext.getString(R.string.money, payOrderBean.pay_amount));
        mCbShopCoin.setText(mContext.getString(R.string.money, payOrderBean.discount_amount));

        mRlUserShopCoin.setVisibility(isCanUserShopCoin() ? View.VISIBLE : View.GONE);


    }

    @Override
    public void onNetSuccess(Object object, Object extra, int requestId) {

        if (requestId == CommonConstants.REQUEST_ID.CONFIRMORDER) {
            mElLayout.setVisibility(View.GONE);
            if (object != null) {
                mPayOrderBean = (PayOrderBean) object;
                updateView(mPayOrderBean);
            }
        } else if (requestId == CommonConstants.REQUEST_ID.GETDEFAULTADDRESS) {
            AddressInfo addressInfo = null;
            if (object != null) {
                addressInfo = (AddressInfo) object;
                mAddressInfo = addressInfo;
            }
            updateAddressInfo(addressInfo);

        } else if (requestId == CommonConstants.REQUEST_ID.PAY) {
            dissmissLoadingDialog();
            if (object != null) {
                // 调起支付
                PayBean payBean = (PayBean) object;
                // Type 4 goes with rb_pay_wechat and type 1 with rb_pay_ali; these codes are
                // passed straight to PayFactory.
                if (mRbPayWechat.isChecked()) {
                    //微信
                    thirdPay(payBean, 4);
                }
                if (mRbPayAli.isChecked()) {
                    thirdPay(payBean, 1);
                }
            }
        }
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable responeThrowable, int requestId) {
        if (requestId == CommonConstants.REQUEST_ID.CONFIRMORDER
                || requestId == CommonConstants.REQUEST_ID.GETDEFAULTADDRESS) {

            mElLayout.showTypeLayout(ErrorLayout.TYPE_NET_ERROR);
        } else if (requestId == CommonConstants.REQUEST_ID.PAY) {
            //去支付的
            if (responeThrowable.getCode() == 4) {
                ToastUtil.showToast(mContext, "您已经成功购买");

            }

            dissmissLoadingDialog();
        }


    }


    @Override
    public IPresenter createPresenter() {
        if (mMinePresenter == null) {
            mMinePresenter = new MinePresenterImpl(this);
        }
        return mMinePresenter;
    }

    /**
     * The price is recomputed from the checkbox state when the pay reply arrives, in hundredths:
     * checked uses pay_amount, unchecked adds discount_amount. E.g. pay_amount "12.34" rounds to
     * 1234, and since payPrice is a double the string sent is "1234.0". The signature fields are
     * copied from the server's PayBean.
     */
    private void thirdPay(PayBean payBean, int payTpye) {

        double payPrice = 0;
        if (mCbShopCoin.isChecked()) {
            payPrice = Math.round(Double.valueOf(mPayOrderBean.pay_amount) * 100);
        } else {
            payPrice = Math.round((Double.valueOf(mPayOrderBean.discount_amount) + Double.valueOf(mPayOrderBean.pay_amount)) * 100);

        }

        PayParameter parameter = new PayParameter();
        parameter.setBody("支付");
        parameter.setPrice(String.valueOf(payPrice));
        parameter.setSubject("支付");

        parameter.appId = payBean.appid;
        parameter.partnerId = payBean.partnerid;
        parameter.prepayId = payBean.prepayid;
        parameter.packageValue = payBean.packageValue;
        parameter.nonceStr = payBean.noncestr;
        parameter.timeStamp = payBean.timestamp;
        parameter.sign = payBean.sign;


        // Each callback releases the SDK instance; only success also finishes with RESULT_OK.
        // mPayAPI is assigned before pay runs, so the callbacks can reach it.
        mPayAPI = PayFactory.createPayAPI(mContext, payTpye, new PayResultListener() {
            @Override
            public void success() {
                ToastUtil.showToast(mContext, "支付成功");
                if (mPayAPI != null) {
                    mPayAPI.cancle();
                }

                finishSelf();
            }

            @Override
            public void fail() {
                ToastUtil.showToast(mContext, "支付失败");
                if (mPayAPI != null) {
                    mPayAPI.cancle();
                }
            }

            @Override
            public void cancle() {
                ToastUtil.showToast(mContext, "支付取消");
                if (mPayAPI != null) {
                    mPayAPI.cancle();
                }

            }
        });
        mPayAPI.pay(parameter);
    }

    /**
     * Lets the starting activity see RESULT_OK after a successful payment.
     */
    private void finishSelf() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mPayAPI != null) {
            mPayAPI.cancle();
        }
    }

    /**
     * Issues both load requests together; each reply is handled on its own by request id in
     * onNetSuccess or onError.
     */
    private void loadData(String id, String peroidId, String sn) {

        if (mMinePresenter != null) {
            mMinePresenter.getDefaultAddress();
            mMinePresenter.confirmOrder(AccountManager.getToken(), id, peroidId, sn);
        }
    }

    /**
     * Shows the loading dialog that the PAY branch of onNetSuccess or onError dismisses.
     * point_status is 1 when the shop-coin box is checked, else 0; the memo may be empty.
     */
    private void pay() {

        if (mMinePresenter != null) {
            showLoadingDialog();
            int point_status = mCbShopCoin.isChecked() ? 1 : 0;
            String memo = mEtSaveWord.getText().toString();
            mMinePresenter.pay(mProductId, mPeroidId, mSn, point_status, memo);
        }
    }

    /**
     * The agreement is checked first, so with both problems only the agreement toast appears; an
     * address counts only when username, address and telephone are all non-empty.
     */
    private boolean canAllow() {
        if (!mCbIAgree.isChecked()) {
            ToastUtil.showToast(mContext, "请仔细阅读协议并勾选阅读协议");
            return false;

        } else if (mAddressInfo == null
                || ((TextUtils.isEmpty(mAddressInfo.username)
                || TextUtils.isEmpty(mAddressInfo.address)
                || TextUtils.isEmpty(mAddressInfo.telephone)))) {

            ToastUtil.showToast(mContext, "请填写收货地址！");
            return false;
        } else {
            return true;
        }

    }

    /**
     * Left empty; view clicks arrive through onViewClicked.
     */
    @Override
    public void onClick(View v) {

    }
}
