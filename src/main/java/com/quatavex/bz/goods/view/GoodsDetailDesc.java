/*
 * Fills the description part of the goods detail page. The detail HTML is shown as raw text and
 * also rendered in a WebView, and a four-column grid of same-kind goods is set up below it. All of
 * this happens in setData; the constructors only inflate and bind the layout.
 */
package com.quatavex.bz.goods.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatavex.bz.R;
import com.quatavex.bz.goods.adaper.GoodsSameAdapter;
import com.quatavex.bz.goods.bean.GoodsDetailBeanV2;
import com.quatavex.bz.web.CommonWebViewClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情WebView
 */
public class GoodsDetailDesc extends LinearLayout {
    @BindView(R.id.ll_photos)
    LinearLayout mLlPhotos;
    @BindView(R.id.tv_goods_detail_title)
    TextView       mTvGoodsDetailTitle;
    @BindView(R.id.tv_goods_detail_content)
    TextView mTvGoodsDetailContent;
    @BindView(R.id.web_detail)
    WebView        mWebDetail;
    @BindView(R.id.ll_goods_detail)
    LinearLayout   mLlGoodsDetail;
    @BindView(R.id.tv_same_title)
    TextView mTvSameTitle;
    @BindView(R.id.rv_same_goods)
    RecyclerView   mRvSameGoods;
    @BindView(R.id.ll_mention)
    LinearLayout mLlMention;
    /**
     * Only the two-argument constructor assigns this, after the three-argument one returns. It is
     * therefore set when the view is built through the one- or two-argument constructor, and null
     * if the three-argument one is called directly; the grid code in setData uses it.
     */
    Context mContext;
    public GoodsDetailDesc(Context context) {
        this(context, null);
    }

    public GoodsDetailDesc(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        mContext = context;
    }

    public GoodsDetailDesc(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_goods_detail_part_of_desc, this, true);
        ButterKnife.bind(this);
    }

    public void setData(GoodsDetailBeanV2 detail) {
        if(detail==null)
            return;
        mTvGoodsDetailContent.setText(detail.detail);
        mWebDetail.setWebViewClient(new CommonWebViewClient());
        WebSettings settings = mWebDetail.getSettings();
        settings.setJavaScriptEnabled(true);
        // With a null base URL the page loads as about:blank, so relative links in the HTML do not
        // resolve to a server. JavaScript is enabled so page scripts can reach the interface
        // registered next under the name imagelistner.
        mWebDetail.loadDataWithBaseURL(null, detail.detail, "text/html" , "utf-8", null);
        mWebDetail.addJavascriptInterface(new CommonWebViewClient.JavaScriptInterface(getContext()), "imagelistner");

        GridLayoutManager layoutManager= new GridLayoutManager(mContext, 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRvSameGoods.setLayoutManager(layoutManager);
        GoodsSameAdapter   adapter =new GoodsSameAdapter(mContext);
        adapter.bindToRecyclerView(mRvSameGoods);
        mRvSameGoods.setAdapter(adapter);
        // Four empty strings give the grid four placeholder cells, one row at four columns,
        // whatever the detail holds.
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        adapter.setNewData(list);

    }
}
