/*
 * One home shortcut entry, an icon above a title, centred in a vertical LinearLayout. Its weighted
 * width gives it an equal share of a horizontal row. setData fills the entry, and a tap hands the
 * entry's client_url and title to SchemeUtil.
 */
package com.quatavex.bz.home.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatavex.bz.R;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.common.utils.SchemeUtil;
import com.quatavex.bz.home.bean.HomeDisplayModule;
import com.quatavex.bz.widget.NetImageView;

/**
 * @desc <首页功能入口>
 */
public class HomeFunctionZoneView extends LinearLayout implements Initable {
    @BindView(R.id.niv_function_img)
    NetImageView mNivFunctionImg;
    @BindView(R.id.tv_function_text)
    TextView mTvFunctionText;
    private Context mContext;
    private HomeDisplayModule mDisplayModule;

    public HomeFunctionZoneView(Context context) {
        this(context, null);
    }

    public HomeFunctionZoneView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeFunctionZoneView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
        initData();
        initListener();
    }


    @Override
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_home_function_zone, this, true);
        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);
        // A width of 0 with weight 1 makes sibling entries in a horizontal LinearLayout split the
        // width equally.
        LayoutParams layoutParams = new LayoutParams

                (0, LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        setLayoutParams(layoutParams);
        // Binding runs after inflation so that the icon and text views exist to be found.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // The whole entry is clickable, not only the icon or the text.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Until setData supplies a module, taps do nothing.
        if (mDisplayModule != null)
            SchemeUtil.invokeByScheme(mContext, mDisplayModule.client_url, mDisplayModule.title);
    }

    public void setData(HomeDisplayModule data) {
        // A null module leaves the current icon, text and click target unchanged.
        if (data != null) {
            mDisplayModule = data;
            mNivFunctionImg.setImageUrl(data.img);
            mTvFunctionText.setText(data.title);
        }
    }

}
