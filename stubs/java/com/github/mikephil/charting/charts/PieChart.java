// Stand-in for MPAndroidChart 3.1, not served here; see the class comment.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's PieChart (library not served): draws the slices of its set as
 * arcs (a ring when the hole is on), with values, entry labels and legend where enabled.
 */
public class PieChart extends Chart<PieData> {
    private boolean mDrawHole = true, mDrawCenterText = true, mUsePercentValues, mDrawEntryLabels = true, mRotationEnabled = true;
    private int mHoleColor = Color.WHITE;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawHoleEnabled(boolean enabled) { mDrawHole = enabled; }

    public void setHoleColor(int color) { mHoleColor = color; }

    /** No centre text is set through this stand-in, so the flag is only kept. */
    public void setDrawCenterText(boolean enabled) { mDrawCenterText = enabled; }

    /** The stand-in does not turn the pie by touch; the flag is only kept. */
    public void setRotationEnabled(boolean enabled) { mRotationEnabled = enabled; }

    public void setUsePercentValues(boolean enabled) { mUsePercentValues = enabled; }

    public void setDrawEntryLabels(boolean enabled) { mDrawEntryLabels = enabled; }

    @Override
    protected boolean hasValues() {
        return mData != null && mData.getDataSet() != null && mData.getDataSet().getEntryCount() > 0;
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        PieDataSet set = mData.getDataSet();
        List<PieEntry> entries = set.getValues();
        List<Integer> colors = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        float sum = 0;
        for (int i = 0; i < entries.size(); i++) {
            sum += Math.abs(entries.get(i).getValue());
            if (entries.get(i).getLabel() != null) {
                colors.add(set.getColor(i));
                labels.add(entries.get(i).getLabel());
            }
        }
        drawLegend(canvas, colors, labels, area);
        if (sum == 0) return;
        float radius = Math.min(area.width(), area.height()) / 2f - dp(4);
        float cx = area.centerX(), cy = area.centerY();
        float ring = mDrawHole ? radius / 2f : radius;
        float arcRadius = mDrawHole ? radius - ring / 2f : radius;
        RectF oval = new RectF(cx - arcRadius, cy - arcRadius, cx + arcRadius, cy + arcRadius);
        float gap = (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);
        float angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            float value = Math.abs(entries.get(i).getValue());
            float sweep = value / sum * 360f * mPhaseX;
            mPaint.setPathEffect(null);
            mPaint.setColor(set.getColor(i));
            mPaint.setStyle(mDrawHole ? Paint.Style.STROKE : Paint.Style.FILL);
            mPaint.setStrokeWidth(ring);
            if (sweep > gap) canvas.drawArc(oval, angle + gap / 2f, sweep - gap, !mDrawHole, mPaint);
            double middle = Math.toRadians(angle + sweep / 2f);
            float tx = cx + (float) Math.cos(middle) * (radius - ring / 2f);
            float ty = cy + (float) Math.sin(middle) * (radius - ring / 2f);
            if (set.isDrawValuesEnabled() && value > 0) {
                // The value text is drawn at half the set's value text size plus 4, where
                // MPAndroidChart uses the set's value text size unchanged.
                textPaint(set.getValueTextColor(), set.getValueTextSize() / 2f + 4f, Paint.Align.CENTER);
                // With percent values on, this stub appends " %" to the formatted percentage
                // itself, while MPAndroidChart passes the percentage to the set's formatter, which
                // adds a percent sign only if that formatter does so.
                String text = mUsePercentValues ? set.formatValue(value / sum * 100f) + " %" : set.formatValue(entries.get(i).getValue());
                canvas.drawText(text, tx, ty, mPaint);
                ty += mPaint.getFontSpacing();
            }
            if (mDrawEntryLabels && entries.get(i).getLabel() != null && value > 0) {
                textPaint(Color.WHITE, 10f, Paint.Align.CENTER);
                canvas.drawText(entries.get(i).getLabel(), tx, ty, mPaint);
            }
            angle += sweep;
        }
        if (mDrawHole && Color.alpha(mHoleColor) > 0) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius - ring, mPaint);
        }
    }
}
