/*
 * Shows one review post, fetched by id through a GoodsPresenterImpl: the goods picture, title,
 * text, date and a vertical list of attached images. The id comes from the launching intent and
 * the request starts during initData. The presenter answers through the INetRespones callbacks.
 * Success hides the error layout and fills the views. Any failure shows the network-error layout,
 * whose retry sends the same request again.
 */
package com.quatavex.bz.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quatavex.bz.R;
import com.quatavex.bz.base.BaseImmerseActivity;
import com.quatavex.bz.base.interf.INetRespones;
import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.goods.bean.GoodsCommentBean;
import com.quatavex.bz.goods.presenter.GoodsPresenterImpl;
import com.quatavex.bz.mine.adapter.GoodsPictureAdapter2;
import com.quatavex.bz.net.ExceptionHandle;
import com.quatavex.bz.widget.ErrorLayout;
import com.quatavex.bz.widget.NetImageView;

public class GoodsCommentDetailActivity extends BaseImmerseActivity implements Initable, INetRespones {
    @BindView(R.id.niv_goods_pic)
    NetImageView mNivGoodsPic;
    @BindView(R.id.tv_goods_title)
    TextView mTvGoodsTitle;
    @BindView(R.id.tv_goods_date)
    TextView mTvGoodsDate;
    @BindView(R.id.tv_goods_detail_content)
    TextView mTvGoodsDetailContent;
    @BindView(R.id.rv_goods_comment_detail)
    RecyclerView mRvGoodsCommentDetail;
    @BindView(R.id.el_layout)
    ErrorLayout mElLayout;
    /**
     * Extra key under which invoke stores the review id and initData reads it back.
     */
    public static final String INTENT_ID = "intent_id";
    private String mId;//id
    /**
     * Set only by createPresenter; loadData sends nothing while it is still null.
     */
    private GoodsPresenterImpl mGoodsPresenter;

    public static void invoke(Context context, String id) {
        Intent intent = new Intent(context, GoodsCommentDetailActivity.class);
        intent.putExtra(INTENT_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shai_dan_detail);
        initData();
        initView();
        initListener();
    }

    @Override
    public void initData() {
        setMiddleTitle("晒单详情");
        Intent intent = getIntent();
        if (intent != null) {
            mId = intent.getStringExtra(INTENT_ID);
        }
        // Runs after mId is read. If the intent had no such extra, mId stays null and is passed to
        // the presenter as is.
        loadData();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        mElLayout.setOnErrorLayoutListener(new ErrorLayout.OnErrorLayoutListener() {
            @Override
            public void onRetry(int type) {
                // Only the network-error type triggers a reload; other error-layout types are
                // ignored here.
                if (type == ErrorLayout.TYPE_NET_ERROR) {
                    loadData();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Builds the presenter once, passing this activity to its constructor, and returns that same
     * instance on every later call.
     */
    @Override
    public IPresenter createPresenter() {
        if (mGoodsPresenter == null) {
            mGoodsPresenter = new GoodsPresenterImpl(this);
        }
        return mGoodsPresenter;
    }

    private void loadData() {
        if (mGoodsPresenter != null) {
            mGoodsPresenter.getGoodsCommentDetail(mId);
        }
    }

    @Override
    public void onNetSuccess(Object results, Object extra, int requestId) {
        // Replies for other request ids are ignored. A matching reply hides the error layout even
        // when results is null, and in that case leaves the views untouched.
        if (requestId == CommonConstants.REQUEST_ID.GETGOODSCOMMENTDETAIL) {
            mElLayout.setVisibility(View.GONE);
            if (results != null) {
                GoodsCommentBean goodsCommentBean = (GoodsCommentBean) results;
                updateView(goodsCommentBean);

            }
        }
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable e, int requestId) {
        // Every failure, whatever its requestId, shows the network-error layout, so a retry always
        // goes back through loadData.
        mElLayout.showTypeLayout(ErrorLayout.TYPE_NET_ERROR);
    }

    /**
     * Fills the header views from the bean, then hands the bean's image list to a new adapter in a
     * vertical list. A fresh layout manager and adapter are built on each call.
     */
    private void updateView(GoodsCommentBean goodsCommentBean) {
        mNivGoodsPic.setImageUrl(goodsCommentBean.img_cover);
        mTvGoodsDate.setText(goodsCommentBean.nickname);
        mTvGoodsTitle.setText(goodsCommentBean.product_title);
        mTvGoodsDetailContent.setText(goodsCommentBean.content);
        mTvGoodsDate.setText(goodsCommentBean.created_at);

        //处理图片
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvGoodsCommentDetail.setLayoutManager(manager);
        GoodsPictureAdapter2 adapter = new GoodsPictureAdapter2(mContext);
        mRvGoodsCommentDetail.setAdapter(adapter);
        adapter.setNewData(goodsCommentBean.imgs);
    }
}
