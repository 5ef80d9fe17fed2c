// Stand-in for MPAndroidChart 3.1, not served here; see the class comment.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's AxisBase (library not served): range, tick values, grid, limit
 * lines and label formatter of an axis. The chart calls calculate() before it draws.
 */
public abstract class AxisBase extends ComponentBase {
    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() {
        // Every axis label uses this fixed pattern of up to two decimals when no formatter is set,
        // while MPAndroidChart's default axis formatter picks its number of decimals from the
        // computed tick values.
        private final DecimalFormat format = new DecimalFormat("0.##");

        @Override
        public String getFormattedValue(float value) {
            return format.format(value);
        }
    };

    protected ValueFormatter mAxisValueFormatter;
    protected int mLabelCount = 6;
    protected boolean mForceLabels;
    protected float mGranularity = 1f;
    protected boolean mGranularityEnabled;
    protected boolean mCenterAxisLabels;
    protected boolean mDrawGridLines = true, mDrawAxisLine = true, mDrawLabels = true;
    protected boolean mDrawLimitLinesBehindData;
    protected int mGridColor = Color.rgb(220, 220, 220), mAxisLineColor = Color.GRAY;
    protected DashPathEffect mGridDashPathEffect;
    protected final List<LimitLine> mLimitLines = new ArrayList<>();
    protected boolean mCustomAxisMin, mCustomAxisMax;
    protected float mAxisMinimum, mAxisMaximum;
    /** Tick values of the last calculate(). */
    public float[] mEntries = new float[0];

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    public float getAxisMinimum() { return mAxisMinimum; }

    public float getAxisMaximum() { return mAxisMaximum; }

    public void setLabelCount(int count) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = false;
    }

    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        mForceLabels = force;
    }

    public float getGranularity() { return mGranularity; }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public void setGranularityEnabled(boolean enabled) { mGranularityEnabled = enabled; }

    public void setCenterAxisLabels(boolean enabled) { mCenterAxisLabels = enabled; }

    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }

    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }

    public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }

    public boolean isDrawAxisLineEnabled() { return mDrawAxisLine; }

    public void setDrawLabels(boolean enabled) { mDrawLabels = enabled; }

    public boolean isDrawLabelsEnabled() { return mDrawLabels; }

    public void setDrawLimitLinesBehindData(boolean enabled) { mDrawLimitLinesBehindData = enabled; }

    public boolean isDrawLimitLinesBehindData() { return mDrawLimitLinesBehindData; }

    public int getGridColor() { return mGridColor; }

    public void setGridColor(int color) { mGridColor = color; }

    public int getAxisLineColor() { return mAxisLineColor; }

    public void setAxisLineColor(int color) { mAxisLineColor = color; }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        mGridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void setGridDashedLine(DashPathEffect effect) { mGridDashPathEffect = effect; }

    public DashPathEffect getGridDashPathEffect() { return mGridDashPathEffect; }

    public void addLimitLine(LimitLine line) { mLimitLines.add(line); }

    public void removeAllLimitLines() { mLimitLines.clear(); }

    public List<LimitLine> getLimitLines() { return mLimitLines; }

    public ValueFormatter getValueFormatter() {
        return mAxisValueFormatter == null ? DEFAULT_FORMATTER : mAxisValueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) { mAxisValueFormatter = formatter; }

    /** Sets the range (the given minimum/maximum win over the data) and the tick values. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        // An empty range is widened on one side only, by 1 (data 5 to 5 gives 5 to 6), where
        // MPAndroidChart widens a zero range by 1 on both sides, giving 4 to 6.
        if (max <= min) {
            if (mCustomAxisMax) min = max - 1f; else max = min + 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        computeEntries(min, max);
    }

    /** Sets the tick values for the part of the axis from min to max (the part in view). */
    public void computeEntries(float min, float max) {
        double range = max - min;
        double interval;
        List<Float> ticks = new ArrayList<>();
        if (mForceLabels) {
            interval = range / (mLabelCount - 1);
            for (int i = 0; i < mLabelCount; i++) ticks.add((float) (min + i * interval));
        } else {
            interval = range / mLabelCount;
            if (mGranularityEnabled && interval < mGranularity) interval = mGranularity;
            double magnitude = Math.pow(10, Math.floor(Math.log10(interval)));
            double ratio = interval / magnitude;
            // The step is rounded to 1, 2, 5 or 10 times a power of ten, so a range of 37 over 6
            // labels gives 6.17 and then a step of 10; MPAndroidChart only lifts a leading digit
            // above 5 to 10 and keeps a step such as 3.
            interval = (ratio > 5 ? 10 : ratio > 2 ? 5 : ratio > 1 ? 2 : 1) * magnitude;
            if (mGranularityEnabled && interval < mGranularity) interval = mGranularity;
            for (double v = Math.ceil(min / interval) * interval; v <= max + interval * 1e-4; v += interval) {
                ticks.add((float) v);
            }
        }
        mEntries = new float[ticks.size()];
        for (int i = 0; i < mEntries.length; i++) {
            mEntries[i] = ticks.get(i) + (mCenterAxisLabels ? (float) interval / 2f : 0f);
        }
    }

    public String getLabel(float value) {
        return getValueFormatter().getAxisLabel(value, this);
    }
}
