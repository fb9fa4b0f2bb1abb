/*
 * Setup contract that adds separate view, listener and data initialization steps to click
 * handling.
 */
package com.quatavex.bz.base.interf;

import android.view.View;

public interface Initable extends View.OnClickListener {

    public abstract void initView();


    public abstract void initListener();

    public abstract void initData();
}
