/*
 * Loading-state view: it inflates a progress bar and a text label, and setText shows or hides the
 * label depending on whether a message is given. ErrorLayout uses one for TYPE_LOADING.
 */
package com.quatavex.bz.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quatavex.bz.R;

public class LoadingView extends LinearLayout {

    private ProgressBar mProgressBar;
    private TextView mTvLoadingText;


    public LoadingView(Context context) {
        super(context);
        initView();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * This is protected and runs from every constructor, so a subclass override runs before the
     * subclass's own constructor body and fields.
     */
    protected void initView() {
        inflate(getContext(), R.layout.base_loading_layout, this);
        mTvLoadingText = (TextView) findViewById(R.id.tv_loading_text);
        mProgressBar = (ProgressBar) findViewById(R.id.loading);
    }

    /**
     * 设置加载提示信息
     */
     public void setText(String loadingText){
        // Null or empty text hides the label altogether rather than leaving an empty gap;
        // non-empty text makes it visible again.
        if (TextUtils.isEmpty(loadingText)){
            mTvLoadingText.setVisibility(View.GONE);
            return;
        }
        mTvLoadingText.setVisibility(View.VISIBLE);
         mTvLoadingText.setText(loadingText);
     }
}
