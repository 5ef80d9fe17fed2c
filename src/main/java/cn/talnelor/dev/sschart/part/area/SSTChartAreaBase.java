package cn.talnelor.dev.sschart.part.area;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import cn.talnelor.dev.sschart.part.axle.SSTChartBaseAxle;
import cn.talnelor.dev.sschart.render.SSTChartPartRender;

/**
 *  * Basic area rendering for chart. All the Class extends the {@link SSTChartAreaBase} can be used with
 *  * {@link cn.talnelor.dev.sschart.chart.SSTChartEntry}#{@link cn.talnelor.dev.sschart.chart.SSTChartEntry#addPart(SSTChartPartRender)}.
 *  * It provides the abstract method {@link #resetSize(RectF, SSTChartBaseAxle, float, float, float, float)}.
 */
public abstract class SSTChartAreaBase implements SSTChartPartRender {

    /**
     * Filled in place by resetSize on each size change; empty until then.
     */
    protected final RectF area = new RectF();
    protected final Paint paint;
    protected final SSTChartBaseAxle axle;

    public SSTChartAreaBase(Paint p, SSTChartBaseAxle axle) {
        // A null paint is replaced by a default Paint so render never draws with null.
        if (p == null) {
            p = new Paint();
        }
        this.paint = p;
        this.axle = axle;
    }

    /**
     * The chart sizes parts in insertion order, so an area that reads its axle should be added
     * after that axle.
     */
    @Override
    public void onSizeChange(float l, float t, float r, float b) {
        resetSize(area, axle, l, t, r, b);
    }

    /**
     * Recalculates the size of the rect of this area calls on each size change event
     *
     * @param area The RectF that represents the area rendering with this paint.
     * @param axle The axle to define the location and the size of the area.
     * @param l    Chart area's left value.
     * @param t    Chart area's top value.
     * @param r    Chart area's right value.
     * @param b    Chart area's bottom value.
     */
    protected abstract void resetSize(RectF area, SSTChartBaseAxle axle, float l, float t, float r, float b);

    /**
     * Draws the area rect with this paint.
     */
    @Override
    public void render(Canvas canvas) {
        canvas.drawRect(area, paint);
    }
}
