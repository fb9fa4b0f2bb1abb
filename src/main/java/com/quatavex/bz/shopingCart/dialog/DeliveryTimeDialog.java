/*
 * Shows a bottom dialog that lists delivery time slots in a two-column grid and reports the tapped
 * slot to a listener. The caller hands in a DeliveryTimeBean through setData and a callback
 * through setISelectDeliveryTime before showing. onCreate binds the views and then runs initView,
 * initData and initListener in that order. A tap clears every slot's isSelected flag, marks the
 * tapped slot, redraws, calls back and closes the dialog.
 */
package com.quatavex.bz.shopingCart.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quatavex.bz.R;
import com.quatavex.bz.base.BaseActivity;
import com.quatavex.bz.base.dialog.BaseDialog;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.order.bean.DeliveryTimeBean;
import com.quatavex.bz.shopingCart.adapter.DeliveryTimeAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

public class DeliveryTimeDialog extends BaseDialog implements View.OnClickListener, Initable {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_dialog_close)
    ImageView mIvDialogClose;
    @BindView(R.id.rv_discount)
    RecyclerView mRvDiscount;
    /**
     * Optional; when it is null, a tap still updates the selection and dismisses the dialog.
     */
    ISelectDeliveryTime mISelectDeliveryTime;
    /**
     * Set only when the context passed in is a BaseActivity; otherwise it stays null.
     */
    WeakReference<BaseActivity> mActivityRef;
    private DeliveryTimeBean mDeliveryTime;

    public DeliveryTimeDialog(Context context) {
        super(context, R.style.bottom_dialog);
        if (context instanceof BaseActivity)
            mActivityRef = new WeakReference<BaseActivity>((BaseActivity) context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding against the inflated view before it becomes the content makes the fields ready
        // for initView.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_delivery_time, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full screen width, with height fitting the
        // list.
        window.setLayout(-1, -2);
        this.initView();
        this.initData();
        this.initListener();
    }

    @Override
    public void initView() {
        // Two columns, so slots fill left to right and then move down a row.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(mContext, 2);
        mGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvDiscount.setLayoutManager(mGridLayoutManager);
        DeliveryTimeAdapter couponListAdapter = new DeliveryTimeAdapter(mContext);
        couponListAdapter.bindToRecyclerView(mRvDiscount);
        mRvDiscount.setAdapter(couponListAdapter);
        // mDeliveryTime is read only here, once per creation, so data set after onCreate does not
        // reach the adapter.
        couponListAdapter.setData(mDeliveryTime);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Must be called before the dialog is first shown, since onCreate is what hands this value to
     * the adapter.
     */
    public void setData(DeliveryTimeBean couponBeanList) {
        mDeliveryTime = couponBeanList;
    }

    @Override
    public void initListener() {
        mRvDiscount.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every flag first leaves exactly one slot selected after the tap.
                List<DeliveryTimeBean.ListBeanApp> data = adapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).isSelected = false;
                }
                DeliveryTimeBean.ListBeanApp mCouponBean = (DeliveryTimeBean.ListBeanApp)
                        adapter.getData().get(position);
                mCouponBean.isSelected = true;
                adapter.notifyDataSetChanged();
                if (null != mISelectDeliveryTime) {
                    mISelectDeliveryTime.onSelectedTime(mCouponBean);
                }
                // The check avoids dismissing a dialog that is no longer on screen.
                if (isShowing()) {
                    dismiss();
                }
            }
        });
        mIvDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    dismiss();
                }
            }
        });
    }

    public void setISelectDeliveryTime(ISelectDeliveryTime iSelectDeliveryTime) {
        mISelectDeliveryTime = iSelectDeliveryTime;
    }

    public interface ISelectDeliveryTime {
        void onSelectedTime(DeliveryTimeBean.ListBeanApp mCouponBean);
    }
}
