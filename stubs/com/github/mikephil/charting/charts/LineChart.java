// Stand-in for MPAndroidChart's LineChart: a plain view that draws its LineData on the Canvas: each line through
// its points (with fill, dots and values as the data set asks), grid lines, axis lines, x labels below the plot
// (from the x axis formatter, one per whole x step), evenly spread y labels and the description. With no data
// it shows the no-data description. It does not zoom, drag or animate: those calls are accepted and do nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;

public class LineChart extends View {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private LineData mData;
    private boolean mDrawGridBackground;
    private String mDescription = "";
    private String mNoDataTextDescription;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean draw) {
        mDrawGridBackground = draw;
        invalidate();
    }

    public void setDescription(String description) {
        mDescription = description;
        invalidate();
    }

    public void setNoDataTextDescription(String text) {
        mNoDataTextDescription = text;
        invalidate();
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void zoom(float scaleX, float scaleY, float x, float y) {
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        boolean values = false;
        for (int i = 0; mData != null && i < mData.getDataSets().size(); i++) {
            ILineDataSet set = mData.getDataSets().get(i);
            values |= set.isDrawValuesEnabled();
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        mPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setStyle(Paint.Style.FILL);
        float textHeight = mPaint.getFontSpacing();
        float pad = 8 * mDensity;
        if (minX > maxX) {
            // Only this text is drawn, and nothing at all while it is null; MPAndroidChart also
            // draws its own no-data text, which is set by default.
            if (mNoDataTextDescription != null) {
                mPaint.setColor(Color.GRAY);
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataTextDescription, getWidth() / 2f, getHeight() / 2f, mPaint);
            }
            return;
        }
        // The y range is the data's own min and max, widened by 1 each way only when all values
        // are equal (all 5 gives 4 to 6). MPAndroidChart adds 10% space above and below by
        // default, so here the highest and lowest points sit on the plot edges.
        if (minY == maxY) {
            minY -= 1;
            maxY += 1;
        }
        float leftWidth = labelsWidth(mAxisLeft, minY, maxY), rightWidth = labelsWidth(mAxisRight, minY, maxY);
        float left = pad + leftWidth, right = getWidth() - pad - rightWidth;
        float top = pad + (values ? textHeight : 0);
        float bottom = getHeight() - pad - (showsLabels(mXAxis) ? textHeight : 0)
                - (mDescription == null || mDescription.isEmpty() ? 0 : textHeight);

        if (mDrawGridBackground) {
            mPaint.setColor(0xFFF0F0F0);
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
        // y labels and horizontal grid lines
        for (int side = 0; side < 2; side++) {
            YAxis axis = side == 0 ? mAxisLeft : mAxisRight;
            if (!axis.isEnabled()) continue;
            int count = Math.max(2, axis.getLabelCount());
            for (int i = 0; i < count; i++) {
                float value = minY + (maxY - minY) * i / (count - 1);
                float y = bottom - (bottom - top) * i / (count - 1);
                if (axis.isDrawGridLinesEnabled()) line(canvas, left, y, right, y, 0xFFDDDDDD);
                if (axis.isDrawLabelsEnabled()) {
                    mPaint.setColor(Color.DKGRAY);
                    mPaint.setTextAlign(side == 0 ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    canvas.drawText(axis.getFormattedLabel(value), side == 0 ? left - 4 * mDensity
                            : right + 4 * mDensity, y + textHeight / 3, mPaint);
                }
            }
            if (axis.isDrawAxisLineEnabled()) {
                float x = side == 0 ? left : right;
                line(canvas, x, top, x, bottom, Color.GRAY);
            }
        }
        // x labels on whole steps, thinned to about six
        if (mXAxis.isEnabled()) {
            int first = (int) Math.ceil(minX), last = (int) Math.floor(maxX);
            int step = Math.max(1, (last - first + 6) / 6);
            for (int x = first; x <= last; x += step) {
                float px = mapX(x, minX, maxX, left, right);
                if (mXAxis.isDrawGridLinesEnabled()) line(canvas, px, top, px, bottom, 0xFFDDDDDD);
                if (mXAxis.isDrawLabelsEnabled()) {
                    mPaint.setColor(Color.DKGRAY);
                    mPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(mXAxis.getFormattedLabel(x), px, bottom + textHeight, mPaint);
                }
            }
            if (mXAxis.isDrawAxisLineEnabled()) line(canvas, left, bottom, right, bottom, Color.GRAY);
        }
        // the lines
        DecimalFormat format = new DecimalFormat("0.##");
        for (ILineDataSet set : mData.getDataSets()) {
            Path path = new Path();
            for (int i = 0; i < set.getEntries().size(); i++) {
                Entry e = set.getEntries().get(i);
                float px = mapX(e.getX(), minX, maxX, left, right), py = mapY(e.getY(), minY, maxY, top, bottom);
                if (i == 0) path.moveTo(px, py);
                else path.lineTo(px, py);
            }
            if (set.isDrawFilledEnabled() && !set.getEntries().isEmpty()) {
                Path fill = new Path(path);
                fill.lineTo(mapX(set.getEntries().get(set.getEntries().size() - 1).getX(), minX, maxX, left, right), bottom);
                fill.lineTo(mapX(set.getEntries().get(0).getX(), minX, maxX, left, right), bottom);
                fill.close();
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                // Fill is always drawn at alpha 128, overriding the alpha of the fill color.
                // MPAndroidChart uses the data set's fill alpha instead, 85 by default.
                mPaint.setAlpha(0x80);
                canvas.drawPath(fill, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(set.getLineWidth() * mDensity);
            mPaint.setColor(set.getColor());
            canvas.drawPath(path, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextAlign(Paint.Align.CENTER);
            for (Entry e : set.getEntries()) {
                float px = mapX(e.getX(), minX, maxX, left, right), py = mapY(e.getY(), minY, maxY, top, bottom);
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(px, py, set.getCircleRadius() * mDensity, mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(Color.WHITE);
                    canvas.drawCircle(px, py, set.getCircleRadius() * mDensity / 2, mPaint);
                }
                if (set.isDrawValuesEnabled()) {
                    mPaint.setColor(Color.DKGRAY);
                    mPaint.setTextSize(set.getValueTextSize() * mDensity);
                    canvas.drawText(format.format(e.getY()), px, py - set.getCircleRadius() * mDensity - 2 * mDensity, mPaint);
                }
            }
        }
        if (mDescription != null && !mDescription.isEmpty()) {
            mPaint.setColor(Color.GRAY);
            mPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription, getWidth() - pad, getHeight() - pad, mPaint);
        }
    }

    private boolean showsLabels(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private float labelsWidth(YAxis axis, float min, float max) {
        if (!showsLabels(axis)) return 0;
        float width = Math.max(mPaint.measureText(axis.getFormattedLabel(min)), mPaint.measureText(axis.getFormattedLabel(max)));
        return width + 4 * mDensity;
    }

    private static float mapX(float x, float minX, float maxX, float left, float right) {
        return maxX == minX ? (left + right) / 2 : left + (x - minX) / (maxX - minX) * (right - left);
    }

    private static float mapY(float y, float minY, float maxY, float top, float bottom) {
        return bottom - (y - minY) / (maxY - minY) * (bottom - top);
    }

    private void line(Canvas canvas, float x1, float y1, float x2, float y2, int color) {
        mPaint.setColor(color);
        mPaint.setStrokeWidth(mDensity);
        canvas.drawLine(x1, y1, x2, y2, mPaint);
    }
}
