/*
 * Fills the top of the goods detail page: an auto-scrolling image banner with a page counter, the
 * price, the struck-through original price and a badge styled by the product's marketing code.
 * setData fills all of these from a GoodsDetailBeanV2. For codes 2 and 4 it also starts a
 * countdown that ticks once a second until end_time. The timer is kept in a field so that a later
 * setData or destory can stop it.
 */
package com.quatavex.bz.goods.view;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;
import cn.iwgang.countdownview.CustomCountDownTimer;

import com.allen.library.SuperButton;
import com.quatavex.bz.R;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.goods.bean.GoodsDetailBeanV2;
import com.quatavex.bz.widget.banner.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情轮播图
 */
public class GoodsDetailBanner extends LinearLayout implements Initable {
    @BindView(R.id.detail_banner)
    Banner          mDetailBanner;
    @BindView(R.id.banner_indicator)
    SuperButton     mBannerIndicator;
    @BindView(R.id.btn_ms)
    TextView        mBtnMs;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_origin_price)
    TextView        mTvOriginPrice;
    @BindView(R.id.cl_detail_bg)
    ConstraintLayout   mClDetailBg;
    @BindView(R.id.ll_time)
    LinearLayout mLlTime;
    @BindView(R.id.cdv_detail_clock)
    CountdownView mCdvDetailClock;

    Context mContext;
    /**
     * Total image count shown in the counter. It stays 0 until setData receives a picture list,
     * and the page listener reads it on every swipe.
     */
    int      mIndicatorSize = 0;
    /**
     * The running countdown, if any; each timed setData replaces it and destory clears it.
     */
    CustomCountDownTimer mCustomCountDownTimer;

    public GoodsDetailBanner(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_goods_detail_part_of_banner, this, true);
        ButterKnife.bind(this);


        mContext = context;
        initView();
        initListener();
        initData();
    }

    public GoodsDetailBanner(Context context) {
        this(context, null);
    }

    public GoodsDetailBanner(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 停止并释放倒计时
     * */
    public void destory(){
        Log.i("Test1234","destory");
        // Calling this again does nothing, since the field is null after the first call.
        if(mCustomCountDownTimer != null){
            mCustomCountDownTimer.stop();
            mCustomCountDownTimer = null;
        }
    }


    public void setData(GoodsDetailBeanV2 detail) {
        Log.i("Test1234","banner setData");
        if(detail == null)
            return ;

        // A null picture list leaves the banner and counter as they were; a list of 5 images sets
        // the counter to page 1 of 5.
        if (detail.pic_list != null) {
            mDetailBanner.update(getBannerList(detail.pic_list));
            mIndicatorSize = detail.pic_list.size();
            mBannerIndicator.setText(mContext.getString(R.string.indicator, 1, mIndicatorSize));
        }

        // Paint.setFlags replaces the paint's whole flag set, so only strike-through is left on
        // the original price text.
        mTvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mTvOriginPrice.setText(detail.original_price);
        mTvPrice.setText(mContext.getString(R.string.price_str, detail.price));

        //默认隐藏
        mLlTime.setVisibility(View.INVISIBLE);
        // Codes 2 and 4 share the image background, the visible badge and the countdown row, and
        // differ only in the badge text; every other code leaves the countdown row invisible, as
        // set just above.
        if(detail.marketing == 2 || detail.marketing == 4 ){
            mClDetailBg.setBackgroundResource(R.drawable.ic_detail_bg);
            if (detail.marketing == 2) {
                mBtnMs.setText("秒杀中");
            } else {
                mBtnMs.setText("限时抢购");
            }
            mBtnMs.setVisibility(View.VISIBLE);
            mLlTime.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(detail.end_time)){
                // end_time is read as epoch seconds. If it is 3600 seconds past the current
                // second, timeRemain is 3600 and the timer runs 3,600,000 ms in 1000 ms ticks. A
                // non-numeric end_time throws NumberFormatException.
                long timeRemain = Long.valueOf(detail.end_time) - (System.currentTimeMillis() / 1000);

                // The previous timer is stopped first so that two timers never drive the same
                // clock view.
                if (mCustomCountDownTimer != null) {
                    mCustomCountDownTimer.stop();
                }
                mCustomCountDownTimer = new CustomCountDownTimer(timeRemain * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        mCdvDetailClock.updateShow(millisUntilFinished);
                    }

                    @Override
                    public void onFinish() {

                    }
                };
                mCustomCountDownTimer.start();
            }

        }else if (detail.marketing == 1) {
            // Code 1 hides the badge and sets the orange background colour; code 5 uses the same
            // colour but shows a discount badge.
            mBtnMs.setVisibility(View.GONE);
            mClDetailBg.setBackgroundColor(mContext.getResources().getColor(R.color.color_FB9649));
        } else if (detail.marketing == 5) {
            mClDetailBg.setBackgroundColor(mContext.getResources().getColor(R.color.color_FB9649));
            mBtnMs.setText("限时折扣");
            mBtnMs.setVisibility(View.VISIBLE);
        }else {
            mBtnMs.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the picture beans to their pic_url strings in order; an empty list gives an empty list.
     */
    private List<String> getBannerList(List<GoodsDetailBeanV2.PicListBean> detail) {
        List<String> imagePathList = new ArrayList<>();
        for (int i = 0; i < detail.size(); i++) {
            imagePathList.add(detail.get(i).pic_url);
        }
        return imagePathList;
    }

    @Override
    public void initView() {
        mDetailBanner.setImageLoader(new GlideImageLoader());
        mDetailBanner.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        mDetailBanner.setDelayTime(3000);
        mDetailBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Banner positions start at zero, so the first image shows as 1 of mIndicatorSize.
                mBannerIndicator.setText(mContext.getString(R.string.indicator, position + 1,
                        mIndicatorSize));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }




}
