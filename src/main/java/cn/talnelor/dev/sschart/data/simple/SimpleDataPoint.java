/*
 * Marks one data value as a circle of radius r, centred on the screen point that the two axles map
 * it to. Its touch box is a square reaching r + 10 pixels from the centre on each side; the box is
 * also outlined.
 */
package cn.talnelor.dev.sschart.data.simple;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import cn.talnelor.dev.sschart.part.axle.SSTChartBaseAxle;
import cn.talnelor.dev.sschart.render.SSTChartDataRender;

public class SimpleDataPoint implements SSTChartDataRender {
    protected float x;
    protected float y;
    private final float sx;
    private final float sy;
    /**
     * Circle radius in pixels; it also sets the size of the touch box.
     */
    protected float r = 20;
    private final RectF area = new RectF();

    protected Paint paint = new Paint();

    public SimpleDataPoint(float originX, float originY) {
        sx = originX;
        sy = originY;
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public boolean contains(float touchedX, float touchedY) {
        return area.contains(touchedX, touchedY);
    }

    @Override
    public void resetMath(SSTChartBaseAxle xAxle, SSTChartBaseAxle yAxle, float l, float t, float r, float b) {
        // Both coordinates come only from the axles' current ratio and start; the bounds passed in
        // are not read, and the parameter r hides the radius field.
        x = xAxle.originalToAxle(sx);
        y = yAxle.originalToAxle(sy);
        RectF ar = area;
        // With the point at (100, 50) and radius 20, the box runs from 70 to 130 across and from
        // 20 to 80 down.
        ar.set(x - this.r - 10, y - this.r - 10, x + this.r + 10, y + this.r + 10);
    }

    @Override
    public void render(Canvas canvas) {
        canvas.drawCircle(x, y, r, paint);
        // Uses the same stroke paint as the circle, so the touch area is visible.
        canvas.drawRect(area, paint);
    }
}
