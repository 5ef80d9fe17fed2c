package cn.talnelor.dev.sschart.part.list;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import cn.talnelor.dev.sschart.render.SSTChartRender;

/**
 * One reference line from (startX, startY) to (endX, endY), drawn as a path so the paint's dash
 * effect shows. The list that owns it sets the ends on each size change.
 */
public class SSTChartImaginaryLine implements SSTChartRender {

    public float startX;
    public float startY;
    public float endX;
    public float endY;

    private final Paint paint;
    private final transient Path path = new Path();

    public SSTChartImaginaryLine(Paint paint) {
        this.paint = paint;
    }

    @Override
    public void render(Canvas canvas) {
        path.reset();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        canvas.drawPath(path, paint);
    }
}
