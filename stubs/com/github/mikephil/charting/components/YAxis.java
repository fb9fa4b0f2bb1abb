// Stand-in for MPAndroidChart's YAxis: a value axis of the plain LineChart (left or right of the plot).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
