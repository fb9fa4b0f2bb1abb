/*
 * Lists a product's service entries, one item_service row per GoodsDetailBeanV2.ServiceInfoBean,
 * with service_name as the title and service_desc below it. The holder binds both TextViews
 * through ButterKnife when it is created. convert overwrites both views on every bind, so a
 * recycled row never keeps a previous entry's text.
 */
package com.quatavex.bz.goods.adaper;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.goods.bean.GoodsDetailBeanV2;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;

public class ServiceAdapter extends QuickAdapter<GoodsDetailBeanV2.ServiceInfoBean, ServiceAdapter.ServiceViewHolder> {


    private Context mContext;


    public ServiceAdapter(Context context) {
        super(R.layout.item_service);
        mContext = context;

    }

    @Override
    protected void convert(ServiceViewHolder helper, GoodsDetailBeanV2.ServiceInfoBean item) {
        helper.mTvTitle.setText(item.service_name);
        helper.mTvDesc.setText(item.service_desc);

    }

    public static class ServiceViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;

        public ServiceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
