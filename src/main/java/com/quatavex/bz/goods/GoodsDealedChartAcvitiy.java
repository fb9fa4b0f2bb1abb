/*
 * Shows a product's price history in three parts. A header holds the picture, title and the
 * current, highest, lowest and average prices. A line chart plots price against period code, and
 * the list below shows detail rows. initData reads the product id, configures the chart header,
 * attaches it to the adapter and requests the history trend. The reply arrives in onNetSuccess,
 * which fills the header, rows and chart; refresh and load-more are off, so only the error-retry
 * path reloads.
 */
package com.quatavex.bz.goods;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.AxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.quatavex.bz.R;
import com.quatavex.bz.base.AbsRefreshRecycleActivity;
import com.quatavex.bz.base.interf.IPresenter;
import com.quatavex.bz.common.CommonConstants;
import com.quatavex.bz.common.utils.DensityUtils;
import com.quatavex.bz.goods.adaper.GoodsDealChartAdapter;
import com.quatavex.bz.goods.bean.DealedChartCodeInfoBean;
import com.quatavex.bz.goods.bean.DealedChartResultBean;
import com.quatavex.bz.goods.presenter.GoodsPresenterImpl;
import com.quatavex.bz.widget.CustomRatioImageView;
import com.quatavex.bz.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class GoodsDealedChartAcvitiy extends AbsRefreshRecycleActivity {
    private View mHeader;
    private LineChart mLineChart;
    private GoodsPresenterImpl mGoodsPresenter;
    private String mProductId;
    public static final String INTENT_PRODUCT_ID = "intent_product_id";
    /**
     * X-axis labels, one per chart entry and in the same order. getData refills the list and the
     * axis formatter reads from it.
     */
    private ArrayList<String> mXValues = new ArrayList<String>();

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        return manager;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new GoodsDealChartAdapter(mContext);
    }

    @Override
    protected RecyclerView.ItemDecoration getDecoration() {
        // Row divider 1dp thick, converted to pixels, drawn in the color_eeeeee resource.
        return new RecycleViewDivider(mContext,1,
                (int)DensityUtils.dpx2px(1),
                mContext.getResources().getColor(R.color.color_eeeeee));
    }

    @Override
    public void initData() {
        super.initData();
        setMiddleTitle("历史成交走势图");

        Intent intent = getIntent();
        if(intent != null){
            mProductId = intent.getStringExtra(INTENT_PRODUCT_ID);
        }

        mHeader = LayoutInflater.from(mContext).inflate(R.layout.view_dealed_chart_header,null);
        mLineChart = (LineChart)mHeader.findViewById(R.id.lineChart);
        //图表的基本属性
        mLineChart.setDrawGridBackground(false);
        // An empty description hides the chart's description text. The no-data text is shown while
        // the chart holds no data, including after setData(null).
        mLineChart.setDescription("");
        mLineChart.setNoDataTextDescription("You need to provide data for the chart.");
        //让控制可以触摸
        mLineChart.setTouchEnabled(true);
        //让图标可以拖拽
        mLineChart.setDragEnabled(true);
        //图标可以缩放
        mLineChart.setScaleEnabled(true);
        //按x轴可以控制缩放
        mLineChart.setScaleXEnabled(true);
        //按y轴可以控制缩放
        mLineChart.setScaleYEnabled(true);
        //设置缩放值
        mLineChart.zoom(6,1,0,0);
        //X轴设定
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setEnabled(true);//设置是否绘制x轴
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置x轴位置
        // Granularity keeps labels at whole steps, matching the integer x values 0 to count-1 that
        // getData assigns.
        xAxis.setGranularityEnabled(true);
        xAxis.setValueFormatter(new AxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Maps an x value to its label. For example, 2.0 gives index 2, the third entry's
                // code. The modulo wraps values past the end, so 5 with 4 labels gives index 1.
                int index = ((int)value) % mXValues.size();
                Log.i("index","value = " +  value);
                return mXValues.get(index);
            }

            @Override
            public int getDecimalDigits() {
                return 0;
            }
        });

        //y
        YAxis axisLeft = mLineChart.getAxisLeft();
        axisLeft.setEnabled(true);
        // Five left-axis labels, forced so they are spread evenly over the axis range.
        axisLeft.setLabelCount(5,true);
        YAxis axisRight = mLineChart.getAxisRight();
        axisRight.setEnabled(false);//设置是否绘制右边y轴

        mLineChart.animateXY(1000,1000);
        // mHeader is kept as a field because updateView later looks up its image and price views
        // through it.
        mAdapter.addHeaderView(mHeader);
        loadData();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Pull-to-refresh and load-more are disabled in both the base class and the adapter. The
        // history is therefore loaded only from initData and the retry path.
        setRefreshEnabled(false);
        setEnableLoadMore(false);
        mAdapter.setEnableLoadMore(false);
        mAdapter.setOnLoadMoreListener(null);
    }

    private void loadData(){
        // Nothing is requested while the presenter is null; createPresenter is the only place it
        // gets set.
        if(mGoodsPresenter != null){
            mGoodsPresenter.getHistoryTrend(mProductId);
        }
    }

    @Override
    public void onNetSuccess(Object results, Object extra, int requestId) {
        // The base class handles every reply first. Only a GETHISTORYTREND reply is then cast to
        // DealedChartResultBean and drawn.
        super.onNetSuccess(results, extra, requestId);
        if(requestId == CommonConstants.REQUEST_ID.GETHISTORYTREND){
            DealedChartResultBean listBean = (DealedChartResultBean)results;
            updateView(listBean);

        }
    }

    private void updateView(DealedChartResultBean bean){
        CustomRatioImageView netImageView = (CustomRatioImageView) mHeader.findViewById(R.id.niv_goods_img);
        netImageView.setImageUrl(bean.img);
        TextView tvGoodsDesc = mHeader.findViewById(R.id.tv_goods_desc);
        TextView tvDealedPrice = mHeader.findViewById(R.id.tv_dealed_price);
        TextView tvMaxPrice = mHeader.findViewById(R.id.tv_max_price);
        TextView tvMinPrice = mHeader.findViewById(R.id.tv_min_price);
        TextView tvAveragePrice = mHeader.findViewById(R.id.tv_average_price);

        tvGoodsDesc.setText(bean.title);
        tvDealedPrice.setText(mContext.getString(R.string.money,bean.present_price));
        tvMaxPrice.setText(mContext.getString(R.string.money,bean.max_price));
        tvMinPrice.setText(mContext.getString(R.string.money,bean.min_price));
        tvAveragePrice.setText(mContext.getString(R.string.money,bean.average_price));
        //添加表格信息
        mAdapter.setNewData(bean.detail);

        // getData returns null for a missing or empty list, which leaves the chart with no data.
        LineData data = getData(bean.list);
        mLineChart.setData(data);

    }

    /**
     * Builds one red, filled line in which entry i has x equal to i and y equal to its price
     * parsed as a float, and mXValues gets the matching code. For example, prices "12.5" and "13"
     * with codes A and B become points (0, 12.5) and (1, 13), labelled A and B. A price that is
     * not numeric makes Float.valueOf throw NumberFormatException.
     */
    private LineData getData(List<DealedChartCodeInfoBean> listBeans){

        if(listBeans == null || listBeans.size() == 0)
            return null;
        // Cleared only when there is data, so an empty reply keeps the previous labels.
        mXValues.clear();
        int count = listBeans.size();
        //y轴的数据
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0;i < count;i++){
            DealedChartCodeInfoBean bean = listBeans.get(i);
            entries.add(new Entry(i,Float.valueOf(bean.price)));
            mXValues.add(bean.code);
        }

        LineDataSet lineDataSet = new LineDataSet(entries,"该线标签1");
        // 用y轴的集合来设置参数
        lineDataSet.setColor(Color.RED); // 线条的颜色
        lineDataSet.setCircleColor(Color.RED); // 数据点的颜色
        lineDataSet.setLineWidth(1f); // 线条的宽度
        lineDataSet.setCircleRadius(3f); // 数据点的圆形的半径
        lineDataSet.setDrawCircleHole(false);
        lineDataSet.setValueTextSize(9f);
        //设置线条的填充
        lineDataSet.setDrawFilled(true);
        //填充的颜色
        lineDataSet.setFillColor(Color.parseColor("#fdc2c3"));
        //绘制值
        lineDataSet.setDrawValues(true);

        // 如果有多条线，则可以实例化多个LineDataSet
        ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();
        iLineDataSets.add(lineDataSet); // 添加第一条线

        LineData lineData = new LineData(iLineDataSets); // 用LineData来装载所有的LineDataSet
        return lineData;
    }

    @Override
    protected void onNetErrorByRetry() {
        // After the base class handles the retry, the history request is sent again.
        super.onNetErrorByRetry();
        loadData();
    }

    @Override
    public IPresenter createPresenter() {
        // Builds the presenter once and returns the same instance on later calls.
        if(mGoodsPresenter == null){
            mGoodsPresenter = new GoodsPresenterImpl(this);
        }
        return mGoodsPresenter;
    }
}
