/*
 * Bottom-sheet dialog that lists goods coupons and lets a logged-in user claim one by tapping a
 * child view in a row. The caller must hand in the coupon list with setData before the dialog is
 * first created, because onCreate's initView gives that list to the adapter. A claim goes through
 * HomeViewMode.getGoodsCoupon, observed with the hosting activity as lifecycle owner; on success
 * the matching coupon is marked received and the list redrawn, on error the response's message is
 * shown as a toast. The close and buy buttons both just dismiss the dialog.
 */
package com.quatavex.bz.goods.dialog;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quatavex.bz.R;
import com.quatavex.bz.account.AccountManager;
import com.quatavex.bz.base.BaseBean;
import com.quatavex.bz.base.dialog.BaseDialog;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.common.utils.LoginUtil;
import com.quatavex.bz.goods.adaper.GoodsDiscountAdapter;
import com.quatavex.bz.home.HomeViewMode;
import com.quatavex.bz.home.bean.GoodsCouponBean;
import com.dramero.commonlib.utils.DoubleClickUtil;
import com.dramero.commonlib.utils.ToastUtil;

import java.util.List;

/**
 * 折扣
 */
public class GoodsDiscountDialog extends BaseDialog implements View.OnClickListener, Initable {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_discount)
    RecyclerView mRvDiscount;
    @BindView(R.id.iv_close)
    ImageView mIvClose;

    @BindView(R.id.btn_buy)
    SuperButton mBtnBuy;
    private GoodsDiscountAdapter mAdapter;
    /**
     * The list set by setData; initView passes it to the adapter, and updateList edits its entries
     * before asking the adapter to redraw.
     */
    List<GoodsCouponBean.ListBean> mBeanList;
    private HomeViewMode mHomeViewModel;
    private FragmentActivity mFragmentActivity;

    /**
     * Uses the bottom_dialog style; the context must be a FragmentActivity, because onCreate casts
     * it to get the activity-scoped view model and the lifecycle owner for observing.
     */
    public GoodsDiscountDialog(Context context) {
        super(context, R.style.bottom_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent, so the window size comes from setLayout below: full width
        // and content height, pinned to the bottom.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_goods_discount, null);
        ButterKnife.bind(this, contentView);
        mFragmentActivity = (FragmentActivity) mContext;
        // Taken from the activity's ViewModelProviders, so the dialog shares the HomeViewMode
        // instance held by that activity.
        mHomeViewModel = ViewModelProviders.of((FragmentActivity) mContext).get(HomeViewMode.class);

        setContentView(contentView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Views and the adapter are set up before listeners are attached; initData currently does
        // nothing.
        initView();
        initData();
        initListener();
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvDiscount.setLayoutManager(linearLayoutManager);
        mAdapter = new GoodsDiscountAdapter(mContext);
        mAdapter.bindToRecyclerView(mRvDiscount);
        mRvDiscount.setAdapter(mAdapter);
        // Fills the adapter from whatever setData stored; if setData was not called first,
        // mBeanList is null at this point.
        mAdapter.setNewData(mBeanList);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // Only clicks on child views inside a row act; plain row clicks are ignored.
        mRvDiscount.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick( BaseQuickAdapter adapter,  View view,  int position) {
                super.onItemChildClick(adapter, view, position);

                // Returns early when DoubleClickUtil reports a double click, so rapid repeat taps
                // do not each send a claim.
                if (DoubleClickUtil.doubleClick())return;
                // Guests get the login dialog instead of a claim request.
                if (!AccountManager.isLogin()){
                    LoginUtil.showLoginDialog();
                    return;
                }

                GoodsCouponBean.ListBean listBean = (GoodsCouponBean.ListBean) adapter.getItem(position);
                // A coupon already marked received (is_receive 1) is not requested again.
                if (listBean.is_receive == 1) return;

                getGoodCoupon(listBean.id);
            }
        });
    }

    /**
     * Close and buy share one branch: both only dismiss, and only while the dialog is showing; the
     * buy button places no order here.
     */
    @OnClick({R.id.iv_close, R.id.btn_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.btn_buy:
                if (isShowing()) {
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Must be called before the dialog is first created, since initView reads mBeanList only
     * during onCreate. A later call does not reach the adapter, though updateList will then scan
     * the new list.
     */
    public void setData(List<GoodsCouponBean.ListBean> data){
        mBeanList = data;
    }

    private void getGoodCoupon(final int id){
        // Each call adds a new observer on the result returned for this id. A null result does
        // nothing; a result with mResponeThrowable shows its message, otherwise a success toast is
        // shown and the coupon is marked received.
        mHomeViewModel.getGoodsCoupon(id).observe(mFragmentActivity, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean baseBean) {
                if (baseBean != null){
                    if (baseBean.mResponeThrowable != null){
                        ToastUtil.showToast(mContext, baseBean.mResponeThrowable.getMsg());
                    }else{
                        ToastUtil.showToast(mContext, "领取成功");
                        updateList(id);
                    }

                }
            }
        });
    }

    /**
     * Marks every coupon with this id as received, not just the first match, then redraws the
     * whole list; with no list set it does nothing. Example: ids 3, 7, 7 and id 7 sets is_receive
     * to 1 on the last two.
     */
    private void updateList(int id){
        if (mBeanList == null) return;

        for (int i = 0; i<mBeanList.size(); i++){
            if (mBeanList.get(i).id == id){
                mBeanList.get(i).is_receive = 1;
            }
        }
        mAdapter.notifyDataSetChanged();
    }
}
