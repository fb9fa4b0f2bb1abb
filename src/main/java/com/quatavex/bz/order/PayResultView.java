/*
 * Displays the paid amount and the payment channel, and offers two follow-up actions: opening the
 * order list or returning home. The view inflates its layout into itself and binds it in the
 * constructor. setData can therefore be called as soon as the view is constructed.
 */
package com.quatavex.bz.order;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;
import com.quatavex.bz.home.HomeActivity;
import com.quatavex.bz.mine.MyOrdersActivity;
import com.dramero.commonlib.utils.ActivityUtils;

public class PayResultView extends FrameLayout {
    @BindView(R.id.tv_pay_type)
    TextView mTvPayType;
    @BindView(R.id.tv_pay_price)
    TextView mTvPayPrice;
    @BindView(R.id.btn_check_order)
    SuperButton mBtnCheckOrder;
    @BindView(R.id.btn_return)
    SuperButton mBtnReturn;

    public PayResultView(@NonNull Context context) {
        this(context,null);
    }

    public PayResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Every constructor ends in the three-argument one, so the layout is inflated whichever
        // path creates the view.
        this(context, attrs,0);
    }

    public PayResultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true makes this FrameLayout the parent, so ButterKnife.bind(this) finds the
        // children beneath it.
        LayoutInflater.from(context).inflate(R.layout.view_order_result,this,true);
        ButterKnife.bind(this);
    }

    // type 4 is WeChat Pay, 1 is Alipay, anything else is balance
    public void setData(int type,String price){
        if(type== 4){
            mTvPayType.setText("微信支付");
        }else if(type==1){
            mTvPayType.setText("支付宝支付");
        }else {
            mTvPayType.setText("余额支付");
        }
        // The price string is shown as given, with no formatting.
        mTvPayPrice.setText(price);
    }

    @OnClick({R.id.btn_check_order, R.id.btn_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_check_order:
                MyOrdersActivity.invoke(0,getContext());
                break;
            case R.id.btn_return:
                // The current activity is looked up from the view's context, and home is launched
                // from it with the task cleared.
                HomeActivity.invokeWithClearTast(ActivityUtils.getActivity(getContext()));
                break;
            default:
                break;
        }
    }
}
