package cn.talnelor.dev.sschart.part.axle;

import android.graphics.Canvas;
import android.graphics.Paint;

import cn.talnelor.dev.sschart.render.SSTChartPartRender;

/**
 * Represent for a axle located in the chart. It impletements the methods
 * described in {@link SSTChartPartRender}.
 */
public abstract class SSTChartBaseAxle implements SSTChartPartRender {
    /**
     * Line endpoints in view pixels, set by resetSize.
     */
    protected float endX;
    protected float endY;
    protected float startX;
    protected float startY;
    /**
     * Pixels per data unit; stays 1 until the first size change.
     */
    protected float ratio = 1;
    protected final Paint paint = new Paint();
    /**
     * 坐标轴的最大值
     */
    protected float maxConfine;
    /**
     * 坐标轴的最小值，通常为0
     */
    protected float minConfine;
    /**
     * 坐标轴到边界的间隔值
     */
    protected float axleToEdgeMargin;
    /**
     * 表示窗体到坐标轴本身的起始位置的间隔
     */
    protected float startGap;

    public SSTChartBaseAxle(float minConfineValue, float maxConfineValue, float axleToEdgeMargin, float windowToAxleStartGap) {
        this.maxConfine = maxConfineValue;
        this.minConfine = minConfineValue;
        this.axleToEdgeMargin = axleToEdgeMargin;
        this.startGap = windowToAxleStartGap;
    }

    @Override
    public void render(Canvas canvas) {
        canvas.drawLine(startX, startY, endX, endY, paint);
    }

    /**
     * resetSize must run first because axleDistance reads the new endpoints. E.g. startX 50, endX
     * 450, range 0..100 gives ratio 4. Equal confines divide by zero and give an infinite or NaN
     * ratio.
     */
    @Override
    public void onSizeChange(float l, float t, float r, float b) {
        resetSize(l, t, r, b);
        ratio = axleDistance() / (maxConfine - minConfine);
    }

    /**
     * Recalculates the size of the line of this axle is in calls on each size change event
     *
     * @param l Chart area's left value.
     * @param t Chart area's top value.
     * @param r Chart area's right value.
     * @param b Chart area's bottom value.
     */
    protected abstract void resetSize(float l, float t, float r, float b);

    /**
     * A distance between the startX and endX(for xAxle) and  the startY ans endY(for yAxle).
     *
     * @return The distance.
     */
    public abstract float axleDistance();

    /**
     * Transform the value on the data axle to it on the UI.
     *
     * @param originalVal The value on the data.
     * @return The value on the UI.
     */

    public abstract float originalToAxle(float originalVal);
}
