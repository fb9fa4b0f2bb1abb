/*
 * Fills a goods detail section from two separate sources. One setData call takes the goods detail
 * bean and writes the name, favorite icon, intro, tag, service text and default SKU text. The
 * other takes the coupon bean, updates the coupon summary and keeps the bean in a field. The click
 * handler reads that stored coupon bean when the coupon row is tapped, so the dialog shows only
 * what the latest coupon setData delivered. The two setData calls do not depend on each other and
 * may come in either order.
 */
package com.quatavex.bz.goods.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatavex.bz.R;
import com.quatavex.bz.goods.bean.GoodsDetailBeanV2;
import com.quatavex.bz.goods.dialog.GoodsDiscountDialog;
import com.quatavex.bz.home.bean.GoodsCouponBean;

import java.util.List;

public class GoodsDetailGoods extends LinearLayout implements View.OnClickListener{

    Context mContext;

    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.tv_goods_desc)
    TextView mTvGoodsDesc;
    @BindView(R.id.tv_coupon_default)
    TextView mTvCouponDefault;
    @BindView(R.id.tv_service_default)
    TextView mTvServiceDefault;
    @BindView(R.id.tv_sku_default)
    TextView mTvSkuDefault;
    @BindView(R.id.tv_coupon_more)
    TextView mTvCouponMore;
    @BindView(R.id.ll_coupon_receive)
    LinearLayout mLlCouponReceive;
    @BindView(R.id.fl_service_desc)
    FrameLayout mFlServiceDesc;
    @BindView(R.id.fl_sku_select)
    FrameLayout mFlSkuSelect;
    @BindView(R.id.tv_goods_tag)
    TextView mTvGoodsTag;
    /**
     * Holds the last coupon bean passed in; it stays null until the coupon setData runs, and until
     * then onClick opens nothing.
     */
    GoodsCouponBean mGoodsCouponBean;
    public GoodsDetailGoods(Context context) {
        this(context,null);
    }

    public GoodsDetailGoods(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsDetailGoods(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated into this view before binding, because the bound fields are
        // looked up among its children.
        LayoutInflater.from(context).inflate(R.layout.view_goods_detail_part_of_goods, this, true);
        ButterKnife.bind(this);
        mContext = context;

        // Registered after binding, since mLlCouponReceive is null until bind has run.
        mLlCouponReceive.setOnClickListener(this);
    }


    public void setData(GoodsDetailBeanV2 detail){
        // A null detail leaves every view as it was.
        if(detail != null){
            mTvGoodsName.setText(detail.name);
            if(detail.is_favorite == 0){
                // An is_favorite of 0 draws the normal icon above the text; any other value draws
                // the selected one.
                mTvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(null,mContext.getResources().getDrawable(R.drawable.ic_detail_collect_normal),null,null);
            }else{
                mTvCollect.setCompoundDrawablesRelativeWithIntrinsicBounds(null,mContext.getResources().getDrawable(R.drawable.ic_detail_collect_selected),null,null);
            }

            if(TextUtils.isEmpty(detail.intro)){
                mTvGoodsDesc.setVisibility(View.GONE);
            }else{
                mTvGoodsDesc.setVisibility(View.VISIBLE);
                mTvGoodsDesc.setText(detail.intro);
            }

            if(TextUtils.isEmpty(detail.good_sign_show)){
                mTvGoodsTag.setVisibility(GONE);
            }else{
                mTvGoodsTag.setVisibility(VISIBLE);
                mTvGoodsTag.setText(detail.good_sign_show);
            }

            List<String> serviceList = detail.service_list;
            // Entries are joined with a trailing space after each one, e.g. ["A","B"] becomes "A B
            // ". A null list leaves the previous text in place, while an empty list sets an empty
            // string.
            if(serviceList != null) {
                StringBuilder builder = new StringBuilder();
                for (int i =0; i < serviceList.size(); i++) {
                    builder.append(serviceList.get(i)).append(" ");
                }
                mTvServiceDefault.setText(builder.toString());
            }
            List<GoodsDetailBeanV2.AttrGroupListBean> skuList = detail.attr_group_list;
            // Only the first group and its first attribute form the default text. For example,
            // group "Color" with attributes Red and Blue gives "Color:Red", and a group without
            // attributes gives "Color:". A null or empty group list clears the text.
            if(skuList != null && skuList.size() > 0){
                StringBuilder sb =  new StringBuilder();
                GoodsDetailBeanV2.AttrGroupListBean frist = skuList.get(0);
                sb.append(frist.attr_group_name).append(":");
              List<GoodsDetailBeanV2.AttrGroupListBean.AttrListBean> fristList = frist.attr_list;
                if(fristList != null && fristList.size() > 0){
                    sb.append(fristList.get(0).attr_name);
                }
                mTvSkuDefault.setText(sb.toString());
            }else{
                mTvSkuDefault.setText("");
            }
            // A num of 0 disables both the SKU text and its selector frame; any other value,
            // negatives included, enables them.
            if(detail.num == 0){
                mTvSkuDefault.setEnabled(false);
                mFlSkuSelect.setEnabled(false);
            }else{
                mTvSkuDefault.setEnabled(true);
                mFlSkuSelect.setEnabled(true);
            }
        }
    }


    public void setData(GoodsCouponBean couponBeanList){
        this.mGoodsCouponBean = couponBeanList;
        // With at least one coupon, the count is inserted into the message (three coupons put 3
        // into it) and the more indicator is shown. A null bean, null list or empty list shows the
        // no-coupon message and hides the indicator.
        if(mGoodsCouponBean != null  && mGoodsCouponBean.list != null && mGoodsCouponBean.list.size() > 0)
        {
            mTvCouponMore.setVisibility(VISIBLE);
            mTvCouponDefault.setText("有"+mGoodsCouponBean.list.size()+"张优惠券可领取");
        }else{
            mTvCouponDefault.setText("无可取优惠券!");
            mTvCouponMore.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_coupon_receive:
                // Uses the same non-empty check as the coupon setData, so tapping the row when
                // there are no coupons opens nothing.
                if(mGoodsCouponBean != null  && mGoodsCouponBean.list != null && mGoodsCouponBean.list.size() > 0) {
                    GoodsDiscountDialog discountDialog = new GoodsDiscountDialog(mContext);
                    discountDialog.setData( mGoodsCouponBean.list);
                    discountDialog.show();
                }
                break;
        }
    }
}
