// Stand-in for MPAndroidChart 3.1, not served here; see the class comment.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** Stand-in for MPAndroidChart's LineDataSet (library not served): entries drawn as a line with dots. */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    /**
     * This stub's Mode has no HORIZONTAL_BEZIER, which the Mode enum of MPAndroidChart's
     * LineDataSet also offers.
     */
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER }

    private Mode mMode = Mode.LINEAR;
    private float mLineWidth = 2.5f;
    private DashPathEffect mDashPathEffect;
    private DashPathEffect mHighlightDashPathEffect;
    private boolean mDrawCircles = true, mDrawCircleHole = true, mDrawFilled;
    private int mCircleColor = Color.rgb(140, 234, 255), mCircleHoleColor = Color.WHITE;
    private float mCircleRadius = 4f, mCircleHoleRadius = 2f;
    private int mFillColor = Color.rgb(140, 234, 255), mFillAlpha = 85;
    private DashPathEffect mFormLineDashEffect;
    private float mFormLineWidth = Float.NaN, mFormSize = Float.NaN;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public Mode getMode() { return mMode; }

    public void setMode(Mode mode) { mMode = mode; }

    /**
     * Returns the width exactly as set; MPAndroidChart clamps a new width to 0 through 10 and
     * converts it from dp to pixels, while this stub stores it unchanged.
     */
    public float getLineWidth() { return mLineWidth; }

    /** Width in dp; 0 or less draws no line. */
    public void setLineWidth(float width) { mLineWidth = width; }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        mDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getDashPathEffect() { return mDashPathEffect; }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        mHighlightDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getDashPathEffectHighlight() { return mHighlightDashPathEffect; }

    public boolean isDrawCirclesEnabled() { return mDrawCircles; }

    public void setDrawCircles(boolean enabled) { mDrawCircles = enabled; }

    public boolean isDrawCircleHoleEnabled() { return mDrawCircleHole; }

    public void setDrawCircleHole(boolean enabled) { mDrawCircleHole = enabled; }

    public int getCircleColor() { return mCircleColor; }

    public void setCircleColor(int color) { mCircleColor = color; }

    public int getCircleHoleColor() { return mCircleHoleColor; }

    public void setCircleHoleColor(int color) { mCircleHoleColor = color; }

    public float getCircleRadius() { return mCircleRadius; }

    /**
     * Stored as given; MPAndroidChart converts the radius from dp to pixels and ignores one below
     * 1, logging an error.
     */
    public void setCircleRadius(float radius) { mCircleRadius = radius; }

    public float getCircleHoleRadius() { return mCircleHoleRadius; }

    /**
     * MPAndroidChart ignores a hole radius below 0.5 and converts others from dp to pixels; this
     * stub keeps any value unchanged.
     */
    public void setCircleHoleRadius(float radius) { mCircleHoleRadius = radius; }

    public boolean isDrawFilledEnabled() { return mDrawFilled; }

    public void setDrawFilled(boolean enabled) { mDrawFilled = enabled; }

    public int getFillColor() { return mFillColor; }

    public void setFillColor(int color) { mFillColor = color; }

    public int getFillAlpha() { return mFillAlpha; }

    public void setFillAlpha(int alpha) { mFillAlpha = alpha; }

    /** Legend form of this set: dash effect, line width and size (dp; NaN = the legend's own). */
    public DashPathEffect getFormLineDashEffect() { return mFormLineDashEffect; }

    public void setFormLineDashEffect(DashPathEffect effect) { mFormLineDashEffect = effect; }

    public float getFormLineWidth() { return mFormLineWidth; }

    public void setFormLineWidth(float width) { mFormLineWidth = width; }

    public float getFormSize() { return mFormSize; }

    public void setFormSize(float size) { mFormSize = size; }
}
