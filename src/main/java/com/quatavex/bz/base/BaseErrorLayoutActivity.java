/*
 * Activity base that swaps in a layout containing an ErrorLayout and switches it between loading,
 * error and success views from network results. onError shows the network-error view; onNetSuccess
 * shows the success view and passes the data to updateView; a retry from the error view shows
 * loading and calls onNetError so a subclass can request again.
 */
package com.quatavex.bz.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.quatavex.bz.R;
import com.quatavex.bz.base.interf.INetRespones;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.widget.ErrorLayout;

public class BaseErrorLayoutActivity extends BaseImmerseActivity implements ErrorLayout.OnErrorLayoutListener, INetRespones {

    private ErrorLayout mErrorLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looked up after super.onCreate, once the layout from getBaseLayoutRes has been set.
        mErrorLayout = findViewById(R.id.el_layout);
        mErrorLayout.setOnErrorLayoutListener(this);
    }

    @Override
    public void onRetry(int type) {
        // 2: network error, 1: loading
        if (type == ErrorLayout.TYPE_NET_ERROR) {
            mErrorLayout.showTypeLayout(ErrorLayout.TYPE_LOADING);
            onNetError();
        }
    }

    /**
     * 显示对应布局
     *
     * @param type
     */
    protected void showTypeLayout(int type) {
        mErrorLayout.showTypeLayout(type);
    }

    @Override
    public void onNetSuccess(Object model, Object obj, int code) {
        mErrorLayout.showTypeLayout(ErrorLayout.TYPE_SUCCESS);
        updateView(model, obj, code);
    }

    protected void updateView(Object model, Object obj, int code) {
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable e, int code) {
        mErrorLayout.showTypeLayout(ErrorLayout.TYPE_NET_ERROR);
    }

    @Override
    protected int getBaseLayoutRes() {
        return R.layout.activity_base_error_layout;
    }

    protected void onNetError() {
    }

}
