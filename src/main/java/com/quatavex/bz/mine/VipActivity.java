/*
 * Lets the user pick a recharge package from a three-column grid or type a custom amount, then
 * pays for it through a payment SDK and hands the paid package back to the caller. onCreate binds
 * the views. initData builds the grid and observes the package list from MineViewModel.
 * initListener keeps grid selection and typed amount mutually exclusive by clearing the isSelected
 * flags on the list items. Pressing recharge turns the selection or the typed amount into a
 * ListBean, submits an order via rechargeSubmit, and passes the server reply to thirdPay, whose
 * callbacks close the loading dialog and finish the screen on success.
 */
package com.quatavex.bz.mine;

import android.app.Activity;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.account.activity.LoginActivity;
import com.quatavex.bz.base.BaseErrorLayoutActivity;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.common.utils.DensityUtils;
import com.quatavex.bz.mine.bean.RechargeResultBean;
import com.quatavex.bz.mine.bean.VipResult;
import com.quatavex.bz.mine.viewmodle.MineViewModel;
import com.quatavex.bz.widget.ErrorLayout;
import com.pay.sdk.PayFactory;
import com.pay.sdk.common.PayAPI;
import com.pay.sdk.common.PayResultListener;
import com.pay.sdk.common.entity.PayParameter;
import com.dramero.commonlib.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.List;

public class VipActivity extends BaseErrorLayoutActivity implements Initable {

    /**
     * Result extra key under which finishSelf stores the paid package for the caller's
     * onActivityResult.
     */
    public static final String INTENT_CHARGE_PRICE = "intent_charge_price";

    @BindView(R.id.et_money)
    EditText mEtMoney;
    @BindView(R.id.rb_pay_wechat)
    RadioButton mRbPayWechat;
    @BindView(R.id.rb_pay_ali)
    RadioButton mRbPayAli;
    @BindView(R.id.rg_pay)
    RadioGroup mRgPay;
    @BindView(R.id.tv_recharge)
    SuperButton mTvRecharge;
    @BindView(R.id.rv_vip)
    RecyclerView mRvVip;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    /**
     * Obtained in onCreate before binding; supplies both the package list and the order
     * submission.
     */
    MineViewModel mMineViewModel;
    VipAdapter mVipAdapter;
    /**
     * SDK client for the current payment, replaced on each thirdPay call, so its callbacks and
     * onDestroy can cancel it.
     */
    private PayAPI mPayAPI;

    /**
     * Passes the display price under the "intent_price" extra, which initData writes into
     * mTvPrice; the result comes back under CommonConstants.REQUEST_CODE.RECHARGE.
     */
    public static void invokeForResult(Activity mActivity,
                                       String price) {
        Intent intent = new Intent(mActivity, VipActivity.class);
        intent.putExtra("intent_price", price);
        mActivity.startActivityForResult(intent, CommonConstants.REQUEST_CODE.RECHARGE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        mMineViewModel = ViewModelProviders.of(this).get(MineViewModel.class);
        // Must follow setContentView because the bound views are looked up in the inflated layout;
        // initData and initListener rely on these fields.
        ButterKnife.bind(this);
        initData();
        initListener();
    }

    @OnClick({R.id.tv_recharge, R.id.et_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the amount field deselects every grid package so the typed amount is the one
            // used.
            case R.id.et_money:
                clearVipStatus();
                break;
            case R.id.tv_recharge:
                // Without a login the method only opens the login screen, so no order is created.
                if (!AccountManager.isLogin()) {
                    LoginActivity.invokeForResult(this);
                    return;
                }
                VipResult.ListBean listBean = getVipBean();
                String etHost = mEtMoney.getText().toString();
                // Proceeds if a package is selected or text was typed; a selected package wins
                // even when text is present, because listBean is rebuilt only when null.
                if (!TextUtils.isEmpty(etHost) || (listBean != null)) {
                    showLoadingDialog("支付中,请稍等...");
                    // Custom amount becomes a new ListBean with no bonus, e.g. "30" gives
                    // pay_price 30.0 and send_price 0; text Double.valueOf rejects closes the
                    // dialog and shows the choose-an-amount toast instead.
                    if (listBean == null) {
                        try {
                            double temp = Double.valueOf(etHost);
                            listBean = new VipResult.ListBean();
                            listBean.pay_price = BigDecimal.valueOf(temp);
                            listBean.send_price = BigDecimal.valueOf(0);
                        } catch (NumberFormatException e) {
                            dissmissLoadingDialog();
                            ToastUtil.showToast(mContext, "请选择充值金额!");
                            return;
                        }
                    }
                    // The pay type number chosen here goes both to rechargeSubmit and to
                    // PayFactory.createPayAPI, so both sides must read 1 and 4 the same way.
                    if (mRbPayAli.isChecked()) {
                        recharge(listBean, 1);
                    } else if (mRbPayWechat.isChecked()) {
                        recharge(listBean, 4);
                    }
                } else
                    ToastUtil.showToast(mContext, "请选择充值金额!");
                break;
        }
    }

    /**
     * Resets isSelected on every loaded package and redraws the grid; a null data list is left
     * alone.
     */
    private void clearVipStatus() {
        List<VipResult.ListBean> listBeans = mVipAdapter.getData();
        if (listBeans != null) {
            for (int i = 0, size = listBeans.size(); i < size; i++) {
                VipResult.ListBean listBean = listBeans.get(i);
                listBean.isSelected = false;
            }
            mVipAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        setMiddleTitle("充值");
        String price = getIntent().getStringExtra("intent_price");
        mTvPrice.setText(price);
        // Vertical grid with three packages per row; cell spacing comes from SpaceItemDecoration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRvVip.setLayoutManager(gridLayoutManager);
        mRvVip.addItemDecoration(new SpaceItemDecoration());
        mVipAdapter = new VipAdapter(this);
        mRvVip.setAdapter(mVipAdapter);
        loadData();
    }

    private void loadData() {
        // Observed with this activity as lifecycle owner; a null result switches to the
        // network-error layout, otherwise the list replaces the adapter data and the success
        // layout is shown.
        LiveData<VipResult> liveData = mMineViewModel.getRechargeList();
        liveData.observe(this, new Observer<VipResult>() {
            @Override
            public void onChanged(@Nullable VipResult vipResult) {
                if (vipResult != null) {
                    showTypeLayout(ErrorLayout.TYPE_SUCCESS);
                    mVipAdapter.setNewData(vipResult.list);
                } else {
                    showTypeLayout(ErrorLayout.TYPE_NET_ERROR);
                }
            }
        });
    }

    /**
     * 充值
     *
     * @param payType 1:支付宝 4:微信
     */
    private void recharge(@NonNull final VipResult.ListBean listBean, final int payType) {
        if (listBean == null)
            return;
        // Maps the pay type to the server channel name; any other value leaves it empty and ends
        // in the unsupported-payment toast.
        String channel = "";
        if (payType == 1)//支付宝支付
            channel = "APPALI_PAY";
        else if (payType == 4)//微信支付
            channel = "APPWECHAT_PAY";
        if (!TextUtils.isEmpty(channel)) {
            // Amounts are sent as plain strings with trailing zeros stripped, e.g. 30.0 goes as
            // "30" and 12.50 as "12.5", never in exponent form.
            LiveData<RechargeResultBean> data = mMineViewModel.rechargeSubmit(listBean.pay_price.stripTrailingZeros().toPlainString(),
                    listBean.send_price.stripTrailingZeros().toPlainString(), channel, payType);
            data.observe(this, new Observer<RechargeResultBean>() {
                @Override
                public void onChanged(@Nullable RechargeResultBean rechargeResultBean) {
                    // The loading dialog closes as soon as the order reply arrives; a null reply
                    // only shows the server-error toast and no payment starts.
                    dissmissLoadingDialog();
                    if (rechargeResultBean != null)
                        thirdPay(rechargeResultBean, payType, listBean);
                    else ToastUtil.showToast(mContext, "服务器错误,请稍等...");
                }
            });
        } else {
            ToastUtil.showToast(mContext, "不支持的支付方式");
            dissmissLoadingDialog();
        }
    }

    /**
     * 三方支付
     *
     * @param resultBean
     */
    private void thirdPay(RechargeResultBean resultBean, int payType, VipResult.ListBean listBean) {
        // Fills both the individual order fields and the signContent string from the same reply,
        // so one parameter object serves either pay type.
        PayParameter payParameter = new PayParameter();
        payParameter.setBody("支付");
        payParameter.setSubject("支付");
        payParameter.appId = resultBean.appid;
        payParameter.partnerId = resultBean.partnerid;
        payParameter.prepayId = resultBean.prepayid;
        payParameter.packageValue = resultBean.packageX;
        payParameter.nonceStr = resultBean.noncestr;
        payParameter.timeStamp = resultBean.timestamp;
        payParameter.sign = resultBean.sign;
        payParameter.setSignContent(resultBean.payAli);
        // Every outcome shows a toast, closes the dialog and cancels the SDK client; only success
        // finishes the activity with the package as result.
        mPayAPI = PayFactory.createPayAPI(mContext, payType, new PayResultListener() {
            @Override
            public void success() {
                ToastUtil.showToast(mContext, "支付成功");
                dissmissLoadingDialog();
                if (mPayAPI != null)
                    mPayAPI.cancle();
                finishSelf(listBean);
            }

            @Override
            public void fail() {
                ToastUtil.showToast(mContext, "支付失败");
                dissmissLoadingDialog();
                if (mPayAPI != null)
                    mPayAPI.cancle();
            }

            @Override
            public void cancle() {
                dissmissLoadingDialog();
                ToastUtil.showToast(mContext, "支付取消");
                if (mPayAPI != null)
                    mPayAPI.cancle();
            }
        });
        // Called after mPayAPI is assigned, so the listener callbacks can reach the client.
        mPayAPI.pay(payParameter);
    }

    /**
     * Returns the paid package under INTENT_CHARGE_PRICE; putExtra needs ListBean to be storable
     * in an Intent.
     */
    private void finishSelf(VipResult.ListBean listBean) {
        Intent intent = new Intent();
        intent.putExtra(INTENT_CHARGE_PRICE, listBean);
        finishActvitiy(intent);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any SDK client still held when the screen is destroyed.
        if (mPayAPI != null)
            mPayAPI.cancle();
    }

    @Override
    public void initListener() {
        // An item tap clears all flags, marks the tapped package, redraws and empties the amount
        // field, so only one of package or typed amount is active.
        mRvVip.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<VipResult.ListBean> listBeans = adapter.getData();
                if (listBeans != null) {
                    for (int i = 0, size = listBeans.size(); i < size; i++) {
                        VipResult.ListBean listBean = listBeans.get(i);
                        listBean.isSelected = false;
                    }
                    VipResult.ListBean listBean = (VipResult.ListBean) adapter.getItem(position);
                    listBean.isSelected = true;
                    adapter.notifyDataSetChanged();
                    //清空输入框
                    mEtMoney.setText("");
                }
            }
        });
        // Any focus change, gained or lost, clears the grid selection because hasFocus is not
        // checked.
        mEtMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                clearVipStatus();
            }
        });
    }

    /**
     * Returns the first package flagged isSelected, or null when none is; the listeners keep at
     * most one flagged.
     */
    public VipResult.ListBean getVipBean() {
        List<VipResult.ListBean> listBeans = mVipAdapter.getData();
        for (int i = 0, size = listBeans.size(); i < size; i++) {
            VipResult.ListBean listBean = listBeans.get(i);
            if (listBean.isSelected)
                return listBean;
        }
        return null;
    }

    /**
     * Gives every grid cell a 5 dp left and 2 dp top gap; the pixel sizes are computed once per
     * decoration instance.
     */
    private static class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int mLeft = (int) DensityUtils.dpx2px(5f);
        private int mTop = (int) DensityUtils.dpx2px(2f);

        public SpaceItemDecoration() {
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = mLeft;
            outRect.top = mTop;
        }
    }

    /**
     * Binds one package cell: its name, a bonus label, and a background that reflects isSelected.
     */
    private static class VipAdapter extends BaseQuickAdapter<VipResult.ListBean, BaseViewHolder> {

        private Context mContext;

        public VipAdapter(Context context) {
            super(R.layout.item_vip);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, VipResult.ListBean item) {
            helper.setText(R.id.tv_coin, item.name);
            // Comparing doubleValue makes 0, 0.0 and 0.00 all hide the bonus label; other amounts
            // show after the prefix with trailing zeros stripped.
            if (item.send_price.doubleValue() == 0)
                helper.getView(R.id.tv_coin_give).setVisibility(View.GONE);
            else {
                helper.getView(R.id.tv_coin_give).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_coin_give, "赠送" + item.send_price.stripTrailingZeros().toPlainString());
            }
            if (item.isSelected)
                helper.setBackgroundRes(R.id.ll_vip_bg, R.drawable.shape_ec1c48_corner_5_dp);
            else
                helper.setBackgroundRes(R.id.ll_vip_bg, R.drawable.shape_eeeeee_corner_5_dp);
        }
    }
}
