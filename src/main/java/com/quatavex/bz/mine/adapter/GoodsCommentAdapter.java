/*
 * Shows goods comments, each row carrying avatar, nickname, time, product title, text and a
 * three-column grid of comment pictures. convert fills the text and avatar from a
 * GoodsCommentBean. It then configures the row's nested RecyclerView and hands bean.imgs to a
 * GoodsCommentPicsAdapter. That adapter is created on a row view's first bind and reused whenever
 * the row is recycled. GoodsCommentPicsAdapter loads each picture URL into a NetImageView.
 */
package com.quatavex.bz.mine.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.goods.bean.GoodsCommentBean;
import com.quatavex.bz.widget.NetCircleImageView;
import com.quatavex.bz.widget.NetImageView;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;

public class GoodsCommentAdapter extends QuickAdapter<GoodsCommentBean, GoodsCommentAdapter.GoodsCommentViewHolder> {

    private Context mContext;

    public GoodsCommentAdapter(Context context) {
        super(R.layout.item_goods_comment);
        mContext = context;
    }

    @Override
    protected void convert(GoodsCommentViewHolder holder, GoodsCommentBean bean) {
        holder.mNivUserHead.setImageUrl(bean.avatar);
        holder.mTvUserName.setText(bean.nickname);
        holder.mTvGoodsCommentTime.setText(bean.created_at);
        holder.mTvGoodsTitle.setText(bean.product_title);
        holder.mTvGoodsDesc.setText(bean.content);

        // A new GridLayoutManager with 3 spans is built and set on every bind, recycled rows
        // included. LinearLayout.VERTICAL has the same int value that the grid uses for vertical
        // orientation.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        layoutManager.setOrientation(LinearLayout.VERTICAL);
        holder.mRvGoodsDescPics.setLayoutManager(layoutManager);
        // With nested scrolling off, the picture grid does not take part in nested scrolling with
        // the outer list.
        holder.mRvGoodsDescPics.setNestedScrollingEnabled(false);

        // Reuse the picture adapter of a recycled row when it already has one
        GoodsCommentPicsAdapter mAdapter;
        if (holder.mRvGoodsDescPics.getAdapter() == null) {
            mAdapter = new GoodsCommentPicsAdapter(mContext);
            holder.mRvGoodsDescPics.setAdapter(mAdapter);
        } else {
            // The cast relies on the adapter on this view being the GoodsCommentPicsAdapter set
            // just above on the row's first bind.
            mAdapter = (GoodsCommentPicsAdapter) holder.mRvGoodsDescPics.getAdapter();
        }
        // setNewData replaces the grid's whole list, so a recycled row drops the previous
        // comment's pictures.
        mAdapter.setNewData(bean.imgs);
    }

    /**
     * A non-static inner adapter for one comment's picture URLs; it keeps its own Context, which
     * is the one passed in by convert.
     */
    public class GoodsCommentPicsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private Context mContext;

        public GoodsCommentPicsAdapter(Context context) {
            super(R.layout.item_goods_comment_pics);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder holder, String s) {
            // Setting the cell height to WRAP_CONTENT on each bind lets the cell take its image's
            // height instead of a fixed one.
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.itemView.setLayoutParams(layoutParams);

            NetImageView mNivGoodsCommentPics = holder.getView(R.id.niv_goods_comment_pics);
            mNivGoodsCommentPics.setImageUrl(s);
        }
    }

    /**
     * Holds the six views of a comment row, bound by ButterKnife when the holder is created.
     */
    public static class GoodsCommentViewHolder extends BaseViewHolder {

        @BindView(R.id.niv_user_head)
        NetCircleImageView mNivUserHead;
        @BindView(R.id.tv_user_name)
        TextView mTvUserName;
        @BindView(R.id.tv_goods_comment_time)
        TextView mTvGoodsCommentTime;
        @BindView(R.id.tv_goods_desc)
        TextView mTvGoodsDesc;
        @BindView(R.id.rv_goods_desc_pics)
        RecyclerView mRvGoodsDescPics;
        @BindView(R.id.tv_goods_title)
        TextView mTvGoodsTitle;

        public GoodsCommentViewHolder(View view) {
            super(view);
            // The @BindView fields, including the picture RecyclerView that convert configures,
            // are filled by this call.
            ButterKnife.bind(this, view);
        }
    }
}
