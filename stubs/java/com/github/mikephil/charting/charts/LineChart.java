// Stand-in for MPAndroidChart 3.1, not served here; see the class comment.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineChart (library not served): draws its x axis, left and right
 * y axes, grid, limit lines and line sets (lines, dots, fills, values) plainly on the canvas, with
 * labels from the app's formatters; drags and zooms along x and shows the marker of a tapped entry.
 */
public class LineChart extends Chart<LineData> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final BarLineChartTouchListener mTouchListener;
    private boolean mDragEnabled = true, mScaleXEnabled = true, mScaleYEnabled = true, mPinchZoom;
    private boolean mDrawGridBackground, mAutoScaleMinMaxEnabled, mDrawBorders;
    private int mBorderColor = Color.BLACK;
    private float mBorderWidth = 1f;
    private float mVisibleXRangeMaximum;
    private final RectF mContent = new RectF();
    private float mScaleX = 1f, mTransX;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchListener = new BarLineChartTouchListener(this);
        setOnTouchListener(mTouchListener);
    }

    public XAxis getXAxis() { return mXAxis; }

    public YAxis getAxisLeft() { return mAxisLeft; }

    public YAxis getAxisRight() { return mAxisRight; }

    public LineData getLineData() { return mData; }

    public BarLineChartTouchListener getOnTouchListener() { return mTouchListener; }

    public boolean isDragEnabled() { return mDragEnabled; }

    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    /**
     * Turning on pinch zoom alone also turns on x zooming here. In MPAndroidChart, this getter
     * returns only the x scale flag.
     */
    public boolean isScaleXEnabled() { return mScaleXEnabled || mPinchZoom; }

    public void setScaleXEnabled(boolean enabled) { mScaleXEnabled = enabled; }

    /** The stand-in zooms along x only; y keeps its whole range. */
    public void setScaleYEnabled(boolean enabled) { mScaleYEnabled = enabled; }

    public void setPinchZoom(boolean enabled) { mPinchZoom = enabled; }

    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }

    /** The y range always comes from all entries here, so this flag is only kept. */
    public boolean isAutoScaleMinMaxEnabled() { return mAutoScaleMinMaxEnabled; }

    public void setAutoScaleMinMaxEnabled(boolean enabled) { mAutoScaleMinMaxEnabled = enabled; }

    public void setDrawBorders(boolean enabled) { mDrawBorders = enabled; }

    public void setBorderColor(int color) { mBorderColor = color; }

    /** Width in dp. */
    public void setBorderWidth(float width) { mBorderWidth = width; }

    /** At most maxXRange x units fit in view; a longer axis scrolls. */
    public void setVisibleXRange(float minXRange, float maxXRange) { mVisibleXRangeMaximum = maxXRange; }

    private List<LineDataSet> sets() {
        List<LineDataSet> sets = new ArrayList<>();
        if (mData != null) for (ILineDataSet set : mData.getDataSets()) sets.add((LineDataSet) set);
        return sets;
    }

    @Override
    protected boolean hasValues() {
        for (LineDataSet set : sets()) if (set.getEntryCount() > 0) return true;
        return false;
    }

    private float xPx(float x) {
        return mContent.left + mTransX + (x - mXAxis.getAxisMinimum()) / (mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum()) * mContent.width() * mScaleX;
    }

    private float yPx(YAxis axis, float y) {
        return mContent.bottom - (y - axis.getAxisMinimum()) / (axis.getAxisMaximum() - axis.getAxisMinimum()) * mContent.height();
    }

    private YAxis axisOf(LineDataSet set) {
        return set.getAxisDependency() == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    /** Sets the ranges of the axes from the entries: {xMin, xMax, leftMin, leftMax, rightMin, rightMax}. */
    private void calculateAxes() {
        float[] r = {Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE};
        for (LineDataSet set : sets()) {
            int i = set.getAxisDependency() == YAxis.AxisDependency.LEFT ? 2 : 4;
            for (Entry e : set.getValues()) {
                r[0] = Math.min(r[0], e.getX());
                r[1] = Math.max(r[1], e.getX());
                r[i] = Math.min(r[i], e.getY());
                r[i + 1] = Math.max(r[i + 1], e.getY());
            }
        }
        if (r[2] > r[3]) { r[2] = r[4]; r[3] = r[5]; }
        if (r[4] > r[5]) { r[4] = r[2]; r[5] = r[3]; }
        mXAxis.calculate(r[0], r[1]);
        mAxisLeft.calculate(r[2], r[3]);
        mAxisRight.calculate(r[4], r[5]);
    }

    private boolean labelsOutside(YAxis axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled() && axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
    }

    private float labelWidth(YAxis axis) {
        textPaint(axis.getTextColor(), axis.getTextSize(), Paint.Align.LEFT);
        float width = 0;
        for (float v : axis.mEntries) width = Math.max(width, mPaint.measureText(axis.getLabel(v)));
        return width + dp(8);
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        List<LineDataSet> sets = sets();
        List<Integer> colors = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (LineDataSet set : sets) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                colors.add(set.getColor());
                labels.add(set.getLabel());
            }
        }
        drawLegend(canvas, colors, labels, area);
        calculateAxes();

        mContent.set(area);
        mContent.inset(dp(6), dp(6));
        if (labelsOutside(mAxisLeft)) mContent.left += labelWidth(mAxisLeft);
        if (labelsOutside(mAxisRight)) mContent.right -= labelWidth(mAxisRight);
        textPaint(mXAxis.getTextColor(), mXAxis.getTextSize(), Paint.Align.CENTER);
        boolean xLabels = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        float xLabelHeight = xLabels ? mPaint.getFontSpacing() + dp(4) : 0;
        float halfLabel = 0;
        for (int i = 0; xLabels && i < mXAxis.mEntries.length; i++) halfLabel = Math.max(halfLabel, mPaint.measureText(mXAxis.getLabel(mXAxis.mEntries[i])) / 2f);
        mContent.left = Math.max(mContent.left, area.left + halfLabel);
        mContent.right = Math.min(mContent.right, area.right - halfLabel);
        if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) mContent.top += xLabelHeight; else mContent.bottom -= xLabelHeight;

        float xRange = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        float minScale = mVisibleXRangeMaximum > 0 && mVisibleXRangeMaximum < xRange ? xRange / mVisibleXRangeMaximum : 1f;
        float[] scaleTrans = mViewPortHandler.limit(minScale, mContent.width());
        mScaleX = scaleTrans[0];
        mTransX = scaleTrans[1];
        if (mScaleX > 1f) {
            float visibleMin = mXAxis.getAxisMinimum() - mTransX / (mContent.width() * mScaleX) * xRange;
            mXAxis.computeEntries(visibleMin, visibleMin + xRange / mScaleX);
        }

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        drawGrid(canvas);
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) if (axis.isEnabled() && axis.isDrawLimitLinesBehindData()) drawLimitLines(canvas, axis);

        int save = canvas.save();
        canvas.clipRect(mContent.left - dp(2), mContent.top - dp(2), mContent.right + dp(2), mContent.bottom + dp(2));
        for (LineDataSet set : sets) drawSet(canvas, set);
        canvas.restoreToCount(save);

        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) if (axis.isEnabled() && !axis.isDrawLimitLinesBehindData()) drawLimitLines(canvas, axis);
        drawAxisLabels(canvas);
        if (mDrawBorders) {
            stroke(mBorderColor, mBorderWidth);
            canvas.drawRect(mContent, mPaint);
        }
        if (mHighlight != null && mHighlight.getDataSetIndex() < sets.size()) {
            LineDataSet set = sets.get(mHighlight.getDataSetIndex());
            for (Entry e : set.getValues()) {
                if (e.getX() == mHighlight.getX() && e.getY() == mHighlight.getY()) {
                    mHighlight = new Highlight(e.getX(), e.getY(), xPx(e.getX()), yPx(axisOf(set), e.getY()), mHighlight.getDataSetIndex());
                    drawMarker(canvas, e);
                    break;
                }
            }
        }
    }

    private void stroke(int color, float widthDp) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(null);
        mPaint.setColor(color);
        mPaint.setStrokeWidth(dp(widthDp));
    }

    private void drawGrid(Canvas canvas) {
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            stroke(mXAxis.getGridColor(), 0.5f);
            mPaint.setPathEffect(mXAxis.getGridDashPathEffect());
            for (float v : mXAxis.mEntries) {
                float x = xPx(v);
                if (x >= mContent.left && x <= mContent.right) canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) continue;
            if (axis.isDrawGridLinesEnabled()) {
                stroke(axis.getGridColor(), 0.5f);
                mPaint.setPathEffect(axis.getGridDashPathEffect());
                for (float v : axis.mEntries) canvas.drawLine(mContent.left, yPx(axis, v), mContent.right, yPx(axis, v), mPaint);
            }
            if (axis.isDrawZeroLineEnabled() && axis.getAxisMinimum() < 0 && axis.getAxisMaximum() > 0) {
                stroke(Color.GRAY, 1f);
                canvas.drawLine(mContent.left, yPx(axis, 0), mContent.right, yPx(axis, 0), mPaint);
            }
        }
    }

    private void drawLimitLines(Canvas canvas, YAxis axis) {
        for (LimitLine line : axis.getLimitLines()) {
            if (!line.isEnabled()) continue;
            float y = yPx(axis, line.getLimit());
            stroke(line.getLineColor(), line.getLineWidth());
            mPaint.setPathEffect(line.getDashPathEffect());
            canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            if (line.getLabel() == null || line.getLabel().isEmpty()) continue;
            LimitLine.LimitLabelPosition p = line.getLabelPosition();
            boolean left = p == LimitLine.LimitLabelPosition.LEFT_TOP || p == LimitLine.LimitLabelPosition.LEFT_BOTTOM;
            boolean top = p == LimitLine.LimitLabelPosition.LEFT_TOP || p == LimitLine.LimitLabelPosition.RIGHT_TOP;
            textPaint(line.getTextColor(), line.getTextSize(), left ? Paint.Align.LEFT : Paint.Align.RIGHT);
            canvas.drawText(line.getLabel(), left ? mContent.left + dp(4) : mContent.right - dp(4),
                    top ? y - dp(3) : y + mPaint.getTextSize() + dp(1), mPaint);
        }
    }

    private void drawSet(Canvas canvas, LineDataSet set) {
        YAxis axis = axisOf(set);
        List<Entry> entries = set.getValues();
        int count = (int) Math.ceil(entries.size() * mPhaseX);
        if (count == 0) return;
        Path path = new Path();
        float lastX = 0, lastY = 0;
        for (int i = 0; i < count; i++) {
            float x = xPx(entries.get(i).getX()), y = yPx(axis, entries.get(i).getY());
            if (i == 0) {
                path.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                path.lineTo(x, lastY);
                path.lineTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                float mid = (lastX + x) / 2f;
                path.cubicTo(mid, lastY, mid, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            lastX = x;
            lastY = y;
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            float base = yPx(axis, Math.max(axis.getAxisMinimum(), Math.min(0f, axis.getAxisMaximum())));
            fill.lineTo(lastX, base);
            fill.lineTo(xPx(entries.get(0).getX()), base);
            fill.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setPathEffect(null);
            mPaint.setColor(set.getFillColor());
            mPaint.setAlpha(set.getFillAlpha());
            canvas.drawPath(fill, mPaint);
        }
        if (set.getLineWidth() > 0) {
            stroke(set.getColor(), set.getLineWidth());
            mPaint.setPathEffect(set.getDashPathEffect());
            canvas.drawPath(path, mPaint);
        }
        for (int i = 0; i < count; i++) {
            Entry e = entries.get(i);
            float x = xPx(e.getX()), y = yPx(axis, e.getY());
            if (x < mContent.left - dp(2) || x > mContent.right + dp(2)) continue;
            if (set.isDrawCirclesEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setPathEffect(null);
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, dp(set.getCircleRadius()), mPaint);
                if (set.isDrawCircleHoleEnabled() && set.getCircleHoleRadius() < set.getCircleRadius()) {
                    mPaint.setColor(set.getCircleHoleColor());
                    canvas.drawCircle(x, y, dp(set.getCircleHoleRadius()), mPaint);
                }
            }
            // Values are drawn however many entries there are. MPAndroidChart draws them only
            // while the entry count stays below its maximum visible count (100 by default) times
            // the x zoom.
            if (set.isDrawValuesEnabled()) {
                textPaint(set.getValueTextColor(), set.getValueTextSize() / 2f + 4f, Paint.Align.CENTER);
                float above = set.isDrawCirclesEnabled() ? dp(set.getCircleRadius()) : 0;
                canvas.drawText(set.formatValue(e.getY()), x, y - above - dp(4), mPaint);
            }
        }
    }

    private void drawAxisLabels(Canvas canvas) {
        if (mXAxis.isEnabled()) {
            boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
            float edge = top ? mContent.top : mContent.bottom;
            if (mXAxis.isDrawAxisLineEnabled()) {
                stroke(mXAxis.getAxisLineColor(), 1f);
                canvas.drawLine(mContent.left, edge, mContent.right, edge, mPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                textPaint(mXAxis.getTextColor(), mXAxis.getTextSize(), Paint.Align.CENTER);
                float y = top ? edge - dp(4) : edge + dp(4) + mPaint.getTextSize();
                for (float v : mXAxis.mEntries) {
                    float x = xPx(v);
                    if (x >= mContent.left - 1 && x <= mContent.right + 1) canvas.drawText(mXAxis.getLabel(v), x, y, mPaint);
                }
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) continue;
            boolean left = axis == mAxisLeft;
            float edge = left ? mContent.left : mContent.right;
            if (axis.isDrawAxisLineEnabled()) {
                stroke(axis.getAxisLineColor(), 1f);
                canvas.drawLine(edge, mContent.top, edge, mContent.bottom, mPaint);
            }
            if (!axis.isDrawLabelsEnabled()) continue;
            boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
            boolean alignRight = left == outside;
            textPaint(axis.getTextColor(), axis.getTextSize(), alignRight ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float x = alignRight ? edge - dp(4) : edge + dp(4);
            if (!outside) x = left ? edge + dp(4) : edge - dp(4);
            for (float v : axis.mEntries) canvas.drawText(axis.getLabel(v), x, yPx(axis, v) + mPaint.getTextSize() / 3f, mPaint);
        }
    }

    /** Highlights the entry nearest to a tap (sets with highlighting on), or clears the highlight. */
    public void highlightAt(float x, float y) {
        if (!mHighlightPerTapEnabled || mData == null) return;
        List<LineDataSet> sets = sets();
        Highlight best = null;
        // The highlight goes to the entry nearest in straight pixel distance, within 40dp of the
        // tap. MPAndroidChart first narrows the choice to the entries nearest in x, and accepts a
        // distance of up to its maximum highlight distance, which is 500dp by default.
        float bestDistance = dp(40);
        for (int i = 0; i < sets.size(); i++) {
            LineDataSet set = sets.get(i);
            if (!set.isHighlightEnabled()) continue;
            for (Entry e : set.getValues()) {
                float px = xPx(e.getX()), py = yPx(axisOf(set), e.getY());
                float distance = (float) Math.hypot(px - x, py - y);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), px, py, i);
                }
            }
        }
        mHighlight = best;
        invalidate();
    }
}
