/*
 * Blood sugar y axis with a two-part linear scale. The bottom fifth of the axis length covers 0 to
 * 2, and the other four fifths cover 2 up to the maximum. Example: length 500 and maximum 22 give
 * area1 100, ratio2 50 per unit and ratio 400/20 = 20 per unit. So value 1 maps to startY-50, and
 * value 12 maps to startY-(100+20*10) = startY-300.
 */
package so.ttq.chart.ChartDataChart;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;
import cn.talnelor.dev.sschart.part.axle.imp.y.SSTChartYAxleLeftToTop;

import so.ttq.R;

class ChartDataYAxleBG extends SSTChartYAxleLeftToTop {
    float area1;
    float area2;

    private float ratio2;
    public ChartDataYAxleBG(float axleToLeft, float aixleToLeftDistance) {
        super( 0, 33, axleToLeft, aixleToLeftDistance);
        paint.setColor(ResourcesUtil.getColor(R.color.fout_color_blue2));
        paint.setAntiAlias(true);
    }

    @Override
    public void onSizeChange(float startX, float startY, float endX, float endY) {
        super.onSizeChange(startX, startY, endX, endY);
        reset();
    }

    @Override
    public float originalToAxle(float originalY) {
        // Values at or below 2 use the compressed lower band.
        if (originalY <= ChartDataChartOp.BLOODSUGAR_Y_CONF) {
            return this.startY - ratio2 * originalY;
        }
        return this.startY - (area1 + ratio * (originalY - ChartDataChartOp.BLOODSUGAR_Y_CONF));
    }

    /**
     * This does not rescale on its own; reset must be called afterwards.
     */
    public void setMax(float maxBgConfie) {
        this.maxConfine = maxBgConfie;
    }

    public void reset() {
        float axleDistance = axleDistance();
        area1 = axleDistance/5;
        area2 = axleDistance - area1;
        ratio = area2/((maxConfine - minConfine) - ChartDataChartOp.BLOODSUGAR_Y_CONF);
        ratio2 = area1 / ChartDataChartOp.BLOODSUGAR_Y_CONF;
    }

}
