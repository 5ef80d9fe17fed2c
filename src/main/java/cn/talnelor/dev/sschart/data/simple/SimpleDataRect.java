/*
 * Draws one bar that runs across from the mapped start value to the mapped end value. It runs up
 * or down from where the y axle places zero to where it places the bar's value. The same rect is
 * drawn and used for touch tests.
 */
package cn.talnelor.dev.sschart.data.simple;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import cn.talnelor.dev.sschart.part.axle.SSTChartBaseAxle;
import cn.talnelor.dev.sschart.render.SSTChartDataRender;

public class SimpleDataRect implements SSTChartDataRender {
    private final RectF area = new RectF();
    private final float startX;
    private final float endX;
    private final Paint paint = new Paint();
    private final float y;

    public SimpleDataRect(float xStartOnAxleVal, float xEndOnAxleVal, float yOnXAxle) {
        this.startX = xStartOnAxleVal;
        this.endX = xEndOnAxleVal;
        this.y = yOnXAxle;
    }

    @Override
    public boolean contains(float touchedX, float touchedY) {
        return area.contains(touchedX, touchedY);
    }

    @Override
    public void resetMath(SSTChartBaseAxle xAxle, SSTChartBaseAxle yAxle, float l, float t, float r, float b) {
        float stX = xAxle.originalToAxle(startX);
        float edX = xAxle.originalToAxle(endX);
        // The y axle's screen position for zero is the bar's base line.
        float yZero = yAxle.originalToAxle(0);
        float subY = yAxle.originalToAxle(y);
        // RectF.set takes left, top, right, bottom, so the mapped value becomes the top edge and
        // zero becomes the bottom edge.
        area.set(stX,subY, edX, yZero);
    }

    @Override
    public void render(Canvas canvas) {
        canvas.drawRect(area, paint);
    }

}
