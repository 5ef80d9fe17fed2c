/*
 * Draws one text label at its x and y baseline, optionally with a short vertical tick above the
 * text, using a caller-supplied or default paint.
 */
package cn.talnelor.dev.sschart.part.axle.lable;

import android.graphics.Canvas;
import android.graphics.Paint;

import cn.talnelor.dev.sschart.render.SSTChartRender;

/**
 * 标签
 */
public class SSTChartLable implements SSTChartRender {

    private Paint paint;

    public float x;
    public float y;
    public String lable;
    public boolean isDrawLine; // 是否绘制标记线段

    public SSTChartLable(Paint paint, boolean isDrawLine) {
        // A null paint falls back to a default Paint so render never draws with null.
        if (paint == null) {
            this.paint = new Paint();
        } else {
            this.paint = paint;
        }
        this.isDrawLine = isDrawLine;
    }

    @Override
    public void render(Canvas canvas) {
        canvas.drawText(this.lable, this.x, this.y, this.paint);
        if (this.isDrawLine) {
            // The tick is centered one text size above the baseline and is 10 units long; e.g. y
            // 100 with text size 20 draws from 85 to 75.
            float tempY = this.y - paint.getTextSize();
            canvas.drawLine(this.x, tempY + 5, this.x, tempY - 5, this.paint);
        }
    }

}
