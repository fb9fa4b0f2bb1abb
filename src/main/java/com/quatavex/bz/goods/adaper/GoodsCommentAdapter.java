/*
 * Renders product comment rows: avatar and nickname, optional comment text, an optional
 * four-column photo grid and a five-star rating row. Each row that has photos gets its own nested
 * GoodsCommentPhotoAdapter. The rating row is emptied and refilled on every bind with star
 * ImageViews built in code by getImageView.
 */
package com.quatavex.bz.goods.adaper;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.home.bean.GoodsCommentBeanV2;
import com.quatavex.bz.widget.NetCircleImageView;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;
import com.dramero.commonlib.utils.PixelUtil;

public class GoodsCommentAdapter extends QuickAdapter<GoodsCommentBeanV2.ListBean, GoodsCommentAdapter.GoodsCommentViewHolder> {

    private Context mContext;

    public GoodsCommentAdapter(Context context) {
        super(R.layout.item_goods_comment_v2);
        mContext = context;
    }


    @Override
    protected void convert(GoodsCommentViewHolder helper, GoodsCommentBeanV2.ListBean item) {
        helper.mNivUserHead.setImageUrl(item.avatar_url);
        helper.mTvUserName.setText(item.nickname);

        // Empty or null content hides the text view. VISIBLE is set again in the other branch
        // because a recycled row may arrive hidden.
        if (TextUtils.isEmpty(item.content)) {
            helper.mTvCommentDetail.setVisibility(View.GONE);
        } else {
            helper.mTvCommentDetail.setVisibility(View.VISIBLE);
            helper.mTvCommentDetail.setText(item.content);
        }


        // A null or empty pic_list hides the grid. Any nested adapter from an earlier bind stays
        // attached but is not shown.
        if (item.pic_list == null || item.pic_list.size() == 0) {
            helper.mRvPhotos.setVisibility(View.GONE);
        } else {
            helper.mRvPhotos.setVisibility(View.VISIBLE);

            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            helper.mRvPhotos.setLayoutManager(gridLayoutManager);

            // Every bind with photos creates a fresh layout manager and photo adapter, so a
            // recycled row never shows the previous item's pictures.
            GoodsCommentPhotoAdapter adapter = new GoodsCommentPhotoAdapter(mContext);
            adapter.bindToRecyclerView(helper.mRvPhotos);
            helper.mRvPhotos.setAdapter(adapter);
            adapter.setNewData(item.pic_list);

        }


        // Rows are recycled, so without this clear each bind would append five more stars to the
        // ones already there.
        helper.mLlRating.removeAllViews();

        for (int i = 0; i < 5; i++) {

            ImageView imageView = getImageView();

            // The star index is compared with score, so a score of 3 fills stars 0 to 2 and leaves
            // stars 3 and 4 empty. A score of 0 or less gives five empty stars, and 5 or more
            // gives five full ones.
            if (i < item.score) {
                imageView.setImageResource(R.drawable.ic_star_selected);
            } else {
                imageView.setImageResource(R.drawable.ic_star_normal);
            }

            helper.mLlRating.addView(imageView);
        }

    }


    /**
     * Builds one star at wrapped size with a 2 dp right margin, converted to pixels for the
     * device. When the star is added, LinearLayout converts these params to its own type and keeps
     * the margin.
     */
    private ImageView getImageView() {
        ImageView imageView = new ImageView(mContext);

        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = PixelUtil.dip2px(mContext, 2.0F);
        imageView.setLayoutParams(layoutParams);

        return imageView;
    }

    public static class GoodsCommentViewHolder extends BaseViewHolder {

        @BindView(R.id.niv_user_head)
        NetCircleImageView mNivUserHead;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.ll_rating)
        LinearLayout mLlRating;
        @BindView(R.id.tv_comment_detail)
        TextView mTvCommentDetail;
        @BindView(R.id.rv_photos)
        RecyclerView mRvPhotos;

        /**
         * ButterKnife fills the fields in the constructor. Unlike the coupon holder, this holder
         * registers no child click.
         */
        public GoodsCommentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
