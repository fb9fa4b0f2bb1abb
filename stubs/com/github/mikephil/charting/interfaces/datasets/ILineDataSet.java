// Stand-in for MPAndroidChart's ILineDataSet: what the plain LineChart reads from one line.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet {
    List<Entry> getEntries();

    int getColor();

    float getLineWidth();

    int getCircleColor();

    float getCircleRadius();

    boolean isDrawCircleHoleEnabled();

    boolean isDrawFilledEnabled();

    int getFillColor();

    boolean isDrawValuesEnabled();

    float getValueTextSize();
}
