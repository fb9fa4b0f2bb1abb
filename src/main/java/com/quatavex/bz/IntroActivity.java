/*
 * Shows a full-screen, swipeable introduction of three TextViews built in code and kept in a list
 * that the inner pager adapter reads by position. onCreate clears the stored show-intro flag,
 * builds the pages, and only then attaches the adapter. The click handler on the last page opens
 * home through SchemeUtil.
 */
package com.quatavex.bz;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatavex.bz.common.SpConstants;
import com.quatavex.bz.common.utils.SchemeUtil;
import com.dramero.commonlib.utils.SharePrefUtils;

import java.util.ArrayList;
import java.util.List;

public class IntroActivity extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate and null before that call, so the adapter can only be
     * set after binding.
     */
    @BindView(R.id.vp_intro)
    ViewPager mVpIntro;

    /**
     * Pages in display order. The adapter hands out these same instances rather than inflating new
     * ones, so each page view lives as long as the activity.
     */
    private List<View> mViews;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏标题栏和状态栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_intro);
        ButterKnife.bind(this);
        // Writes false under IS_SHOW_INTRO as soon as the screen opens, so the flag is cleared
        // even if the user leaves before reaching the last page.
        SharePrefUtils.putBoolean(WPApplication.getContext(), SpConstants.IS_SHOW_INTRO, false);

        mViews = new ArrayList<>();
        TextView layout1 = new TextView(this);
        layout1.setBackgroundColor(getResources().getColor(R.color.color_ec1c48));
        layout1.setLayoutParams(new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout1.setGravity(Gravity.CENTER);
        layout1.setText("介绍页面 1 ，准备3张 介绍页图片 ");
        mViews.add(layout1);
        TextView layout2 = new TextView(this);
        layout2.setBackgroundColor(getResources().getColor(R.color.color_32f83e));
        layout2.setLayoutParams(new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout2.setGravity(Gravity.CENTER);
        layout2.setText("介绍页面 2 ，准备3张 介绍页图片");
        mViews.add(layout2);
        TextView tvIntroBtn = new TextView(this);
        tvIntroBtn.setLayoutParams(new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tvIntroBtn.setGravity(Gravity.CENTER);
        // The third page has no background color and acts as the entry button. Adding it before
        // its text and listener are set works because the list holds the same object.
        mViews.add(tvIntroBtn);
        tvIntroBtn.setText("立即体验");
        tvIntroBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             SchemeUtil.invokeHome(IntroActivity.this, 0);
            }
        });
        IntroAdapter introAdapter = new IntroAdapter();
        mVpIntro.setAdapter(introAdapter);
    }

    private class IntroAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Always three, because mViews is filled once in onCreate before the adapter is set.
            return mViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = mViews.get(position);
            // destroyItem must remove the view first, because a view can have only one parent and
            // re-adding it on a swipe back would throw.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
