/*
 * Shows one attribute group of a product and lets the user pick one of its values: the group name
 * is a title above a three-column grid of the values. The constructor inflates the layout into
 * this view, binds the two child views and then registers the click listener. setData later fills
 * the grid, or hides the whole view when given null. The choice is stored as the isSelected flag
 * on the attribute beans themselves.
 */
package com.quatavex.bz.goods.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quatavex.bz.R;
import com.quatavex.bz.base.interf.Initable;
import com.quatavex.bz.goods.adaper.GoodsSkuAdapter;
import com.quatavex.bz.goods.bean.GoodsDetailBeanV2;

import java.util.List;

public class GoodSkuView extends LinearLayout implements Initable {
    @BindView(R.id.tv_category)
    TextView        mTvCategory;
    @BindView(R.id.rv_category)
    RecyclerView    mRvCategory;
    Context mContext;

    public GoodSkuView(Context context) {
        this(context, null);
    }

    public GoodSkuView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating with attachToRoot true adds the layout's children to this view, and that must
     * happen before ButterKnife.bind so the ids can be found; initListener uses mRvCategory, so it
     * has to run after the bind.
     */
    public GoodSkuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOrientation(LinearLayout.VERTICAL);
        mContext=context;
        LayoutInflater.from(context).inflate(R.layout.view_goods_sku_view, this, true);
        ButterKnife.bind(this);
        initView();
        initListener();
        initData();
    }



    public void setData(GoodsDetailBeanV2.AttrGroupListBean info){
        if (info != null) {
            this.setVisibility(VISIBLE);
            mTvCategory.setText(info.attr_group_name);
            // Each call makes a new layout manager and adapter, replacing any left by an earlier
            // call.
            GridLayoutManager layoutManager1 = new GridLayoutManager(mContext, 3);
            layoutManager1.setOrientation(GridLayoutManager.VERTICAL);
            mRvCategory.setLayoutManager(layoutManager1);
            GoodsSkuAdapter adapter1 = new GoodsSkuAdapter(mContext);
            adapter1.bindToRecyclerView(mRvCategory);
            mRvCategory.setAdapter(adapter1);
            adapter1.setNewData(info.attr_list);
        }else {
            this.setVisibility(GONE);
        }

    }

    @Override
    public void initView() {

    }



    @Override
    public void initListener() {
        // This listener is registered once and acts on whichever adapter the click reports, so it
        // keeps working after setData swaps in a new adapter. Only one value stays selected:
        // tapping position 1 of three values leaves the flags false, true, false, and the full
        // redraw shows the change.
        mRvCategory.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<GoodsDetailBeanV2.AttrGroupListBean.AttrListBean> data = adapter.getData();
                for (int i=0;i<data.size();i++){
                    data.get(i).isSelected=false;
                }
                data.get(position).isSelected=true;
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {

    }


}
