// Stand-in for MPAndroidChart 3.1, not served here; see the class comment.
package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's YAxis (library not served): a vertical axis of a line chart, left or right. */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    private final AxisDependency mDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private boolean mDrawZeroLine;
    private float mSpaceTop = 10f, mSpaceBottom = 10f;

    public YAxis(AxisDependency dependency) {
        mDependency = dependency;
    }

    public AxisDependency getAxisDependency() { return mDependency; }

    public YAxisLabelPosition getLabelPosition() { return mPosition; }

    public void setPosition(YAxisLabelPosition position) { mPosition = position; }

    public boolean isDrawZeroLineEnabled() { return mDrawZeroLine; }

    public void setDrawZeroLine(boolean enabled) { mDrawZeroLine = enabled; }

    /** Room below the lowest value, in percent of the range, when no minimum is set. */
    public void setSpaceBottom(float percent) { mSpaceBottom = percent; }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        if (range == 0f) range = Math.max(Math.abs(dataMax), 1f);
        super.calculate(dataMin - range / 100f * mSpaceBottom, dataMax + range / 100f * mSpaceTop);
    }
}
