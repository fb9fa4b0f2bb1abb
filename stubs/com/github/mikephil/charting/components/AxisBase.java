// Stand-in for MPAndroidChart's AxisBase: the switches and label settings an axis of the plain LineChart uses.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.AxisValueFormatter;

import java.text.DecimalFormat;

public abstract class AxisBase {

    private boolean mEnabled = true;
    private boolean mDrawAxisLine = true;
    private boolean mDrawGridLines = true;
    private boolean mDrawLabels = true;
    private AxisValueFormatter mFormatter;
    private int mLabelCount = 6;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setDrawAxisLine(boolean draw) {
        mDrawAxisLine = draw;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawGridLines(boolean draw) {
        mDrawGridLines = draw;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawLabels(boolean draw) {
        mDrawLabels = draw;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void setValueFormatter(AxisValueFormatter formatter) {
        mFormatter = formatter;
    }

    public String getFormattedLabel(float value) {
        return mFormatter != null ? mFormatter.getFormattedValue(value, this) : new DecimalFormat("0.##").format(value);
    }

    /** The plain chart always spreads the labels evenly from the lowest to the highest value, as if forced. */
    public void setLabelCount(int count, boolean force) {
        mLabelCount = count;
    }

    public int getLabelCount() {
        return mLabelCount;
    }
}
