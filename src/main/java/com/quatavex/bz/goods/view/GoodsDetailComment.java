/*
 * Fills the comment section of the goods detail page: a list that shows at most the first comment,
 * and a link that opens the full comment list for the id passed to setData. The list and its
 * container are hidden when there are no comments.
 */
package com.quatavex.bz.goods.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quatavex.bz.R;
import com.quatavex.bz.goods.GoodsCommentListActivity;
import com.quatavex.bz.goods.adaper.GoodsCommentAdapter;
import com.quatavex.bz.home.bean.GoodsCommentBeanV2;

public class GoodsDetailComment extends LinearLayout {
    @BindView(R.id.tv_comment_count)
    TextView       mTvCommentCount;
    @BindView(R.id.tv_comment_check)
    TextView       mTvCommentCheck;
    @BindView(R.id.rv_comments)
    RecyclerView   mRvComments;
    @BindView(R.id.fl_comment)
    FrameLayout mFlComment;

    public GoodsDetailComment(Context context) {
        this(context, null);
    }

    public GoodsDetailComment(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsDetailComment(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_goods_detail_part_of_comment, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Id passed on to GoodsCommentListActivity; it is 0 until setData runs.
     */
    private int mId;
    /**
     * detailBean must not be null, since its list is read directly. Each call makes a new layout
     * manager and adapter.
     */
    public void setData(GoodsCommentBeanV2 detailBean,int id) {
        this.mId = id;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvComments.setLayoutManager(layoutManager);
        GoodsCommentAdapter adapter = new GoodsCommentAdapter(getContext());
        adapter.bindToRecyclerView(mRvComments);
        mRvComments.setAdapter(adapter);
        // 只显示第一条评价
        if(detailBean.list==null||detailBean.list.size()==0){
            mRvComments.setVisibility(GONE);
            mFlComment.setVisibility(GONE);
        }else{
            mRvComments.setVisibility(VISIBLE);
            mFlComment.setVisibility(VISIBLE);
            // subList(0,1) turns a list of, say, 4 comments into a view of just the first and
            // stores it back in the bean, so the caller's bean now holds one comment.
            detailBean.list = detailBean.list.subList(0,1);
        }
        adapter.setNewData(detailBean.list);

    }



    @OnClick(R.id.tv_comment_check)
    public void onViewClicked() {
        GoodsCommentListActivity.invoke(getContext(),mId);
    }
}
