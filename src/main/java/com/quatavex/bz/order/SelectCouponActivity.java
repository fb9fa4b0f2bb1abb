package com.quatavex.bz.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.quatavex.bz.R;
import com.quatavex.bz.base.BaseImmerseActivity;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.mine.bean.CouponBean;
import com.quatavex.bz.mine.fragment.SelectCouponFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick a coupon from a list supplied through setData() before invoke(). The result
 * arrives under CURRENT_COUPON_CODE.
 */
public class SelectCouponActivity extends BaseImmerseActivity{
    /**
     * This is static, so it is shared by all instances and cleared when the screen finishes.
     */
    private static List<CouponBean.ListBean> slistBeans;

    public static void invoke(Activity activity) {
        Intent intent = new Intent(activity, SelectCouponActivity.class);
        activity.startActivityForResult(intent, CommonConstants.REQUEST_CODE.CURRENT_COUPON_CODE);
    }

    /**
     * This must be called before invoke(). onCreate copies the list; without one the screen is
     * empty.
     */
    public static void setData(List<CouponBean.ListBean> data){
        slistBeans = data;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setMiddleTitle("选择优惠券");
        setContentView(R.layout.activity_select_coupon);
        // The copy keeps the fragment's data intact after onDestroy nulls the static field.
        List<CouponBean.ListBean>  mData = new ArrayList<>();
        if (slistBeans != null) {
            mData.addAll(slistBeans);
        }
        SelectCouponFragment mSelectCouponFragment = new SelectCouponFragment();
        mSelectCouponFragment.setData(mData);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fl_select_content, mSelectCouponFragment);
        // The transaction is committed even if state has already been saved, so it is not
        // rejected.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared list once the screen finishes; a recreated screen still reads it.
        // Reopening the screen needs a new setData() call first.
        if (isFinishing()) {
            slistBeans = null;
        }
    }
}
