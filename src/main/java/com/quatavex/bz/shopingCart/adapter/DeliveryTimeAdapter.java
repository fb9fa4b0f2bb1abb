/*
 * Shows delivery days as rows of item_delivery_time, each with a date, a bracketed weekday and a
 * time-range button coloured by selection. setData replaces the rows with the bean's list2.
 * convert fills each row through DeliveryTimeHolder, whose fields ButterKnife binds when the
 * holder is constructed.
 */
package com.quatavex.bz.shopingCart.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatavex.bz.R;
import com.quatavex.bz.order.bean.DeliveryTimeBean;
import com.quatavex.bz.widget.refresh.adapter.QuickAdapter;

public class DeliveryTimeAdapter extends QuickAdapter<DeliveryTimeBean.ListBeanApp, DeliveryTimeAdapter.DeliveryTimeHolder> {


    private Context mContext;

    public DeliveryTimeAdapter(Context context) {
        super(R.layout.item_delivery_time);
        this.mContext = context;
    }

    @Override
    protected void convert(DeliveryTimeHolder holder, DeliveryTimeBean.ListBeanApp item) {
        // The ll_time block is VISIBLE on even adapter positions and INVISIBLE on odd ones.
        // INVISIBLE still takes its space, so positions 0 and 2 show the block while positions 1
        // and 3 keep a blank gap of the same size.
        if (holder.getAdapterPosition() % 2 == 0) {
            holder.mLlTime.setVisibility(View.VISIBLE);
        } else {
            holder.mLlTime.setVisibility(View.INVISIBLE);
        }
        String date = item.next_day;
        // A week value of Mon is shown as "[Mon]".
        String week = "[" + item.week + "]";
        holder.mTvDate.setText(date);
        holder.mTvWeek.setText(week);

        if (!item.isSelected){
            holder.mTvSelectTime.setShapeSolidColor(mContext.getResources().getColor(R.color.color_F6F6F6));
            holder.mTvSelectTime.setShapeStrokeColor(mContext.getResources().getColor(R.color.color_cccccc));
            holder.mTvSelectTime.setTextColor(mContext.getResources().getColor(R.color.color_999999));

        }else{
            holder.mTvSelectTime.setShapeSolidColor(mContext.getResources().getColor(R.color.color_FFF2F2));
            holder.mTvSelectTime.setShapeStrokeColor(mContext.getResources().getColor(R.color.color_F75959));
            holder.mTvSelectTime.setTextColor(mContext.getResources().getColor(R.color.color_F75959));
        }

        // setUseShape is called after the three colours are set so the shape is drawn with them.
        holder.mTvSelectTime.setUseShape();
        // The label is start_time_date and end_time_date joined by a hyphen, for example
        // 09:00-11:00.
        holder.mTvSelectTime.setText(item.start_time_date+"-"+item.end_time_date);
    }

    public void setData(DeliveryTimeBean data) {
        // A null bean is ignored and the current rows stay; otherwise list2 replaces them through
        // setNewData.
        if (data != null) {
            setNewData(data.list2);
        }

    }

    static class DeliveryTimeHolder extends BaseViewHolder {
        @BindView(R.id.tv_date)
        TextView mTvDate;
        @BindView(R.id.tv_week)
        TextView mTvWeek;
        @BindView(R.id.ll_time)
        LinearLayout mLlTime;
        @BindView(R.id.tv_select_time)
        SuperButton mTvSelectTime;
        public DeliveryTimeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }
}
