// Stand-in for MPAndroidChart's XAxis: the plain LineChart puts its labels below the plot, one per whole x step.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition { BOTTOM }

    /** BOTTOM is the only position: labels sit below the plot. */
    public void setPosition(XAxisPosition position) {
    }

    /** Labels always sit on whole x steps. */
    public void setGranularityEnabled(boolean enabled) {
    }
}
