package so.ttq.chart.ChartDataChart;

import android.graphics.Canvas;

import cn.talnelor.dev.sschart.part.axle.imp.y.SSTChartYAxleRightToTop;

/**
 * Right-hand y axis for rate values. Only its layout and scale are used, because render draws
 * nothing.
 */
final class ChartDataYAxleRate extends SSTChartYAxleRightToTop {
    public ChartDataYAxleRate(float minValue, float maxValue, float axleToLeft, float aixleToLeftDistance) {
        super(minValue, maxValue, axleToLeft, aixleToLeftDistance);
    }

    public ChartDataYAxleRate(float axleToLeft, float aixleToLeftDistance) {
        super(0, 0, axleToLeft, aixleToLeftDistance);
    }

    @Override
    protected void resetSize(float startX, float startY, float endX, float endY) {
        super.resetSize(startX, startY, endX, endY);
        // Shortens the axis to four fifths of endY, leaving the top fifth free.
        this.endY = endY - endY/5;
    }

    public void set(int min, float max) {
        this.minConfine = min;
        this.maxConfine = max;
    }

    public void reset() {
        // With minConfine 0, which setMaxRate passes, this is length per unit. For example, length
        // 400 and maximum 80 give 5.
        ratio = axleDistance() / maxConfine - minConfine;
    }

    @Override
    public void render(Canvas canvas) {}
}
