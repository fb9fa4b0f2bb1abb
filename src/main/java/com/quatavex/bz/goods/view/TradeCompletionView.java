/*
 * Shows goods as a horizontal scrolling strip and opens a goods detail page when an item is
 * tapped. The constructor runs initView, initData and initListener in that order. initListener
 * depends on the RecyclerView created in initView, and the adapter created there is the one
 * updateData later fills. Callers push a list through updateData, which also decides whether the
 * whole strip is visible.
 */
package com.quatavex.bz.goods.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quatavex.bz.R;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.common.utils.SchemeUtil;
import com.quatavex.bz.home.bean.GoodsInfoBean;
import com.quatavex.bz.widget.CustomRatioImageView;

import java.util.List;

/**
 * 交易完成商品的横向列表View
 *
 */
public class TradeCompletionView extends FrameLayout implements Initable {

    private Context mContext;
    private RecyclerView vTradeRV;
    /**
     * Created once in initView and reused; updateData replaces its contents instead of creating a
     * new adapter.
     */
    private TradeCompletionAdapter mTradeAdapter;

    public TradeCompletionView(@NonNull Context context) {
        this(context, null);
    }

    public TradeCompletionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TradeCompletionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
        initData();
        initListener();
    }

    public void updateData(List<GoodsInfoBean> data){
        // Null or empty data hides the whole view and keeps the adapter's previous items. Any
        // non-empty list shows the view and replaces the adapter's data.
        if(data == null || data.size() == 0){
            setVisibility(GONE);
        }else{
            setVisibility(VISIBLE);
            mTradeAdapter.setNewData(data);
        }
    }

    @Override
    public void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_trade_completion, this, true);
        vTradeRV = findViewById(R.id.rv_trade_completion);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        vTradeRV.setLayoutManager(layoutManager);
        // Nested scrolling is off so the horizontal list does not join an enclosing scroll, and
        // the list is made non-focusable so it does not take focus.
        vTradeRV.setNestedScrollingEnabled(false);
        vTradeRV.setHasFixedSize(true);
        vTradeRV.setFocusable(false);
        mTradeAdapter = new TradeCompletionAdapter(mContext);
        vTradeRV.setAdapter(mTradeAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        // The listener is a touch listener on the RecyclerView that maps taps to adapter
        // positions; a position with no item yields null and is ignored.
        vTradeRV.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsInfoBean info = (GoodsInfoBean) adapter.getItem(position);
                if(info != null){
                    SchemeUtil.invokeGoodsDetail(mContext,info);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Static, so it keeps its own context for formatting the price instead of reaching the outer
     * view's field.
     */
    private static class TradeCompletionAdapter extends BaseQuickAdapter<GoodsInfoBean, BaseViewHolder>{

        private Context mContext;

        public TradeCompletionAdapter(Context context) {
            super(R.layout.item_trade_completion);
            this.mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodsInfoBean item) {
            CustomRatioImageView imageView = helper.getView(R.id.niv_goods_pic);
            imageView.setImageUrl(item.img_cover);
            // The price goes through the money string resource, with bid_price as its format
            // argument.
            helper.setText(R.id.tv_goods_price, mContext.getString(R.string.money,item.bid_price));
            // The logo is shown only when end_time is non-empty, and the name line falls back to a
            // fixed label when nickname is empty.
            if(TextUtils.isEmpty(item.end_time)){
                helper.getView(R.id.iv_goods_logo).setVisibility(GONE);
            }else{
                helper.getView(R.id.iv_goods_logo).setVisibility(VISIBLE);
            }
            if(TextUtils.isEmpty(item.nickname)){
                helper.setText(R.id.tv_user_name, "当前价");
            }else{
                helper.setText(R.id.tv_user_name, item.nickname);
            }
        }
    }
}
