/*
 * Shows each HomeActivityListBean as a rounded network image in an item_activity_zone row. setFlag
 * switches on a taller-image mode that convert reads when it fills a row. FirstGridViewHolder gets
 * its image view through ButterKnife when it is created.
 */
package com.quatavex.bz.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.home.bean.HomeActivityListBean;
import com.quatavex.bz.widget.NetRoundImageView;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;
import com.dramero.commonlib.utils.PixelUtil;

public class ActivityZoneAdapter extends QuickAdapter<HomeActivityListBean,ActivityZoneAdapter.FirstGridViewHolder> {

    private Context mContext;

    public void setFlag(int mFlag) {
        this.mFlag = mFlag;
    }

    /**
     * Read by convert; only the value 1 changes the image height there.
     */
    private int mFlag;

    public ActivityZoneAdapter(Context context) {
        super(R.layout.item_activity_zone);
        this.mContext = context;
    }

    @Override
    protected void convert(FirstGridViewHolder helper, HomeActivityListBean item) {
        if(mFlag == 1){
            ViewGroup.MarginLayoutParams mLayoutParams = (ViewGroup.MarginLayoutParams) helper.mNivImg.getLayoutParams();
            // Two 68 dp values are converted and summed, giving an image 136 dp tall.
            mLayoutParams.height = PixelUtil.dip2px(mContext,68)+PixelUtil.dip2px(mContext,68);
            // Setting the params back on the view makes it lay out again with the new height.
            helper.mNivImg.setLayoutParams(mLayoutParams);
        }
        helper.mNivImg.setImageUrl(item.pic_url);
    }


    public static class FirstGridViewHolder extends BaseViewHolder {
        @BindView(R.id.niv_img)
        public NetRoundImageView mNivImg;

        public FirstGridViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
