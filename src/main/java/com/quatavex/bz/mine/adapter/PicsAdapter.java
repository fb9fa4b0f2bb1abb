/*
 * Adapts a list of String items to rows inflated from R.layout.item_pics, using the library's
 * plain BaseViewHolder, and keeps the Context it was built with.
 */
package com.quatavex.bz.mine.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;

public class PicsAdapter extends BaseQuickAdapter<String,BaseViewHolder> {


    private Context mContext;

    public PicsAdapter(Context context) {
        super(R.layout.item_pics);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
