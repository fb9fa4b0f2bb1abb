// Stand-in for MPAndroidChart's LineDataSet: the points of one line and how to draw it (sizes in dp).
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {

    private final List<Entry> mEntries;
    private int mColor = Color.BLUE;
    private float mLineWidth = 1f;
    private int mCircleColor = Color.BLUE;
    private float mCircleRadius = 4f;
    private boolean mDrawCircleHole = true;
    private boolean mDrawFilled;
    private int mFillColor = Color.BLUE;
    private boolean mDrawValues = true;
    private float mValueTextSize = 9f;

    /** The label would name the line in a legend, which the plain chart does not draw. */
    public LineDataSet(List<Entry> entries, String label) {
        // A null list is kept as null here, so drawing then throws. MPAndroidChart's data set
        // replaces a null list with an empty one.
        mEntries = entries;
    }

    @Override
    public List<Entry> getEntries() {
        return mEntries;
    }

    public void setColor(int color) {
        mColor = color;
    }

    @Override
    public int getColor() {
        return mColor;
    }

    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    public void setCircleColor(int color) {
        mCircleColor = color;
    }

    @Override
    public int getCircleColor() {
        return mCircleColor;
    }

    public void setCircleRadius(float radius) {
        mCircleRadius = radius;
    }

    @Override
    public float getCircleRadius() {
        return mCircleRadius;
    }

    public void setDrawCircleHole(boolean draw) {
        mDrawCircleHole = draw;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return mDrawCircleHole;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    public void setFillColor(int color) {
        mFillColor = color;
    }

    @Override
    public int getFillColor() {
        return mFillColor;
    }

    public void setDrawValues(boolean draw) {
        mDrawValues = draw;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    @Override
    public float getValueTextSize() {
        return mValueTextSize;
    }
}
