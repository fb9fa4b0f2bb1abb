/*
 * Error-state view that inflates an image and a description and fills both through setData.
 * ErrorLayout creates one and shows it for TYPE_NET_ERROR. It also holds an optional action-button
 * listener that callers set through setActionBtnListener.
 */
package com.quatavex.bz.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatavex.bz.R;

/**
 * 异常时的页面
 */
public class ErrorView extends LinearLayout implements View.OnClickListener {
    private TextView mErrorDes;
    private ImageView mErrorImage;
    private ActionBtnListener mActionBtnListener;

    public ErrorView(Context context) {
        super(context);
        // All three constructors call initView, so setData can be used right after construction.
        initView();
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The layout is inflated with this as its root, which attaches the image and text to this
        // LinearLayout before they are looked up.
        inflate(getContext(), R.layout.base_error_layout, this);
        mErrorImage = (ImageView) findViewById(R.id.iv_error_image);
        mErrorDes = (TextView) findViewById(R.id.tv_error_des);
    }

    public void setData(int errorImgResId, String errorDesc) {
        // errorImgResId must name an existing drawable; the drawable is set as the image view's
        // background, not as its src.
        Drawable drawable = ContextCompat.getDrawable(getContext(), errorImgResId);
        mErrorImage.setBackgroundDrawable(drawable);
        mErrorDes.setText(errorDesc);
    }

    @Override
    public void onClick(View view) {

    }
    public void setActionBtnListener(ActionBtnListener actionBtnListener ){
        // Stores the listener in this view; it is the only place the field is assigned.
        this.mActionBtnListener = actionBtnListener;
    }

    public interface ActionBtnListener{
        public void onActionBtnClick();
    }
}
