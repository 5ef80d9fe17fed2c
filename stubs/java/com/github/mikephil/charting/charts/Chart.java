// Stand-in for MPAndroidChart 3.1, not served here; see the class comment.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's Chart (library not served): the view that holds the data,
 * description, legend and marker; subclasses draw the data plainly on the canvas.
 */
public abstract class Chart<T> extends View {
    protected T mData;
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected String mNoDataText = "No chart data available.";
    protected MarkerView mMarker;
    protected boolean mDrawMarkers = true, mHighlightPerTapEnabled = true, mTouchEnabled = true;
    protected Highlight mHighlight;
    protected float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;
    /** Share of the entries drawn, 0 to 1 while animateX runs. */
    protected float mPhaseX = 1f;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public T getData() { return mData; }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        notifyDataSetChanged();
    }

    /** Drops the data, so the no-data text is drawn. */
    public void clear() {
        setData(null);
    }

    /** Values are read when drawing, so a redraw shows the changed data. */
    public void notifyDataSetChanged() {
        // MPAndroidChart recalculates the axis ranges, legend and offsets here; this stub only
        // asks for a redraw.
        invalidate();
    }

    public Description getDescription() { return mDescription; }

    public Legend getLegend() { return mLegend; }

    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }

    public void setNoDataText(String text) {
        mNoDataText = text;
        invalidate();
    }

    public void setMarker(MarkerView marker) { mMarker = marker; }

    public void setDrawMarkers(boolean enabled) { mDrawMarkers = enabled; }

    public void setHighlightPerTapEnabled(boolean enabled) { mHighlightPerTapEnabled = enabled; }

    public boolean isTouchEnabled() { return mTouchEnabled; }

    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }

    /** Extra room around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
    }

    public void animateX(int durationMillis) {
        // Runs with the default accelerate-decelerate interpolator of ValueAnimator, whereas
        // animateX(int) in MPAndroidChart eases linearly.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            mPhaseX = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Whether there is at least one entry to draw. */
    protected abstract boolean hasValues();

    /** Draws the data inside the given area (view size less the extra offsets). */
    protected abstract void drawChart(Canvas canvas, RectF area);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setPathEffect(null);
        // MPAndroidChart shows the no-data text only when the data is null; here data whose sets
        // hold no entries also gets the text instead of an empty chart.
        if (!hasValues()) {
            if (mNoDataText != null && !mNoDataText.isEmpty()) {
                textPaint(Color.rgb(247, 189, 51), 12f, Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            }
            return;
        }
        RectF area = new RectF(dp(mExtraLeft) + getPaddingLeft(), dp(mExtraTop) + getPaddingTop(),
                getWidth() - dp(mExtraRight) - getPaddingRight(), getHeight() - dp(mExtraBottom) - getPaddingBottom());
        if (mDescription.isEnabled() && !mDescription.getText().isEmpty()) {
            textPaint(mDescription.getTextColor(), mDescription.getTextSize(), Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), area.right - dp(4), area.bottom - dp(4), mPaint);
        }
        drawChart(canvas, area);
    }

    protected void textPaint(int color, float sizeDp, Paint.Align align) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setPathEffect(null);
        mPaint.setColor(color);
        mPaint.setTextSize(dp(sizeDp));
        mPaint.setTextAlign(align);
    }

    /** Draws the marker for the highlighted entry at its pixel position. */
    protected void drawMarker(Canvas canvas, Entry entry) {
        if (mMarker == null || !mDrawMarkers || mHighlight == null || entry == null) return;
        mMarker.refreshContent(entry, mHighlight);
        mMarker.draw(canvas, mHighlight.getXPx(), mHighlight.getYPx());
    }

    /**
     * Draws the legend (one coloured form and label per item) at its alignment and takes its
     * room from the area, unless it is drawn inside.
     */
    protected void drawLegend(Canvas canvas, List<Integer> colors, List<String> labels, RectF area) {
        if (!mLegend.isEnabled() || labels.isEmpty()) return;
        textPaint(mLegend.getTextColor(), mLegend.getTextSize(), Paint.Align.LEFT);
        float form = dp(8), gap = dp(6), line = mPaint.getFontSpacing();
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        boolean right = mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT;
        boolean top = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        float width = 0, total = 0;
        for (String label : labels) {
            float w = form + gap + mPaint.measureText(label);
            width = Math.max(width, w);
            total += w + gap * 2;
        }
        float x = vertical ? (right ? area.right - width : area.left) : (right ? area.right - total : area.left);
        float y = top ? area.top : (vertical ? area.bottom - line * labels.size() : area.bottom - line);
        for (int i = 0; i < labels.size(); i++) {
            mPaint.setColor(colors.get(i));
            float cy = y + line / 2f;
            if (mLegend.getForm() == Legend.LegendForm.LINE) {
                mPaint.setStrokeWidth(dp(2));
                canvas.drawLine(x, cy, x + form, cy, mPaint);
            } else {
                canvas.drawRect(x, cy - form / 2f, x + form, cy + form / 2f, mPaint);
            }
            mPaint.setColor(mLegend.getTextColor());
            canvas.drawText(labels.get(i), x + form + gap, cy + mPaint.getTextSize() / 3f, mPaint);
            if (vertical) y += line; else x += form + gap + mPaint.measureText(labels.get(i)) + gap * 2;
        }
        if (mLegend.isDrawInsideEnabled()) return;
        if (vertical) {
            if (right) area.right -= width + gap; else area.left += width + gap;
        } else if (top) {
            area.top += line;
        } else {
            area.bottom -= line;
        }
    }
}
