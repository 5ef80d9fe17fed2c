package so.ttq.chart;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import cn.talnelor.dev.sschart.part.axle.SSTChartBaseAxle;
import cn.talnelor.dev.sschart.part.list.SSTChartBaseList;
import cn.talnelor.dev.sschart.part.list.SSTChartImaginaryLine;

import java.util.List;

/**
 * Draws a given number of gray dashed horizontal lines across the plot width, spaced evenly along
 * a y axis.
 */
public final class ChartYImaginaryLine extends SSTChartBaseList {
    public ChartYImaginaryLine(SSTChartBaseAxle yAxle, int imaginartCount) {
        super(null, yAxle);
        paint.setColor(Color.GRAY);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAlpha(180);
        // Dashes are 10 on and 10 off, starting at phase 1.
        paint.setPathEffect(new DashPathEffect(new float[]{10,10,10,10}, 1));
        for (int i = 0; i < imaginartCount; i++) {
            lines.add(new SSTChartImaginaryLine(paint));
        }
    }

    @Override
    protected void resetSize(List<SSTChartImaginaryLine> lines, SSTChartBaseAxle imaginartAxle, float startX, float startY, float endX, float endY) {
        // Example: five lines on a length of 500 give spacing 100, so lines are placed at y 0,
        // 100, 200, 300 and 400, measured from 0 rather than from startY.
        float length = imaginartAxle.axleDistance() / lines.size();
        for (int i = 0, size = lines.size(); i < size; i++) {
            SSTChartImaginaryLine line = lines.get(i);
            line.startX = startX;
            line.endX = endX;
            line.startY = line.endY = i * length;
        }
    }
}
