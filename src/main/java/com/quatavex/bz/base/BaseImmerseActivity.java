/*
 * Activity base using the activity_base_immerse layout, which holds a custom_status_bar view that
 * subclasses can recolor or hide. The view is located after the parent onCreate has set the layout
 * and run init.
 */
package com.quatavex.bz.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.quatavex.bz.R;
import com.quatavex.bz.widget.CustomSystemBar;
import com.dramero.commonlib.utils.WindowUtils;

public abstract class BaseImmerseActivity extends BaseActivity {

    private CustomSystemBar vCustomStatusBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBarHeight();
    }

    private void initStatusBarHeight() {
        vCustomStatusBar = findViewById(R.id.custom_status_bar);
    }

    protected void setStatusBarBackground(int color) {
        vCustomStatusBar.setBackgroundColor(color);
    }

    protected void setStatusBarVisibility(boolean visible) {
        vCustomStatusBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Reads the height from the window via WindowUtils, independent of whether the custom status
     * bar view is visible.
     */
    protected int getStatusBarHeight() {
        return WindowUtils.getStatusBarHeight(this);
    }

    @Override
    protected int getBaseLayoutRes() {
        return R.layout.activity_base_immerse;
    }

}
