/*
 * Abstract base for list adapters that hands only the item layout resource id to BaseQuickAdapter,
 * keeping item and holder types open.
 */
package com.quatavex.bz.widget.refresh.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 列表 adapter 基类。K 保留为泛型，holder 按子类声明的类型创建。
 */
public abstract class QuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public QuickAdapter(int layoutResId) {
        super(layoutResId);
    }
}
