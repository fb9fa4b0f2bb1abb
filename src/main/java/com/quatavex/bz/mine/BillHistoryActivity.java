/*
 * Shows the invoice history as a vertical list inside the refreshable list base activity, filled
 * with placeholder rows. Tapping any row opens the bill detail screen. The base class gets the
 * layout manager, decoration and adapter from the overridden hooks. initData then feeds the
 * adapter directly, and initListener adds the tap handling on the list view that the base class
 * provides.
 */
package com.quatavex.bz.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.quatavex.bz.R;
import com.quatavex.bz.base.AbsRefreshRecycleActivity;
import com.quatavex.bz.mine.adapter.BillHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class BillHistoryActivity extends AbsRefreshRecycleActivity {

    public static void invoke(Context context) {
        context.startActivity(new Intent(context, BillHistoryActivity.class));
    }

    @Override
    protected int getBackgroundColor() {
        return mContext.getResources().getColor(R.color.color_F6F6F6);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    @Override
    protected RecyclerView.ItemDecoration getDecoration() {
        // Returning null asks the base class for no item decoration between rows.
        return null;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new BillHistoryAdapter(mContext);
    }

    @Override
    public void initData() {
        // The super call runs first, so the base setup is in place before the title, error state
        // and data are applied.
        super.initData();
        setMiddleTitle("开票历史");
        showErrorLayout(false);
        // Fills the list with the strings "0" to "19", giving 20 rows. No network or stored data
        // is read.
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < 20; i++){
            strings.add(String.valueOf(i));
        }

        mAdapter.setNewData(strings);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The position is ignored: every row opens the same detail screen, and no row data is
        // passed to it.
        this.getSwipeTarget().addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                BillDetailActivity.invoke(mContext);
            }
        });
    }
}
