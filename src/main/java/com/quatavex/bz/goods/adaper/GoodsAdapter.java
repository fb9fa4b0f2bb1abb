/*
 * Fills product grid rows from GoodsInfoBean: the cover image, the formatted price and the title.
 * It also sets two badge views, one depending on the item's isShowComplete and the other on the
 * adapter-wide productType.
 */
package com.quatavex.bz.goods.adaper;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.home.bean.GoodsInfoBean;
import com.quatavex.bz.widget.CustomRatioImageView;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;

public class GoodsAdapter extends QuickAdapter<GoodsInfoBean, BaseViewHolder> {

    private Context mContext;
    /**
     * productType applies to every row, not to a single item. setProductType does not refresh the
     * list, so rows already on screen keep their badge until they are bound again.
     */
    public int productType = 0;

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public GoodsAdapter(Context context) {
        super(R.layout.item_goods);
        mContext = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final GoodsInfoBean item) {
        CustomRatioImageView niv_goods_pic = helper.getView(R.id.niv_goods_pic);
        niv_goods_pic.setImageUrl(item.img_cover);
        // The money string resource formats sell_price through getString's format arguments.
        helper.setText(R.id.tv_goods_price, mContext.getString(R.string.money, item.sell_price));
        helper.setText(R.id.tv_goods_des, item.title);
        // Both branches set visibility explicitly, so a recycled row never keeps the logo state of
        // its previous item.
        if(!item.isShowComplete()){
            helper.getView(R.id.iv_goods_logo).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.iv_goods_logo).setVisibility(View.VISIBLE);
        }

        if (productType==1) {
            // setGone(id, true) shows the view: the logo is shown for product type 1 only.
            helper.setGone(R.id.iv_ten_logo,true);
        }else {
            helper.setGone(R.id.iv_ten_logo,false);
        }
    }

}
