/*
 * Draws a translucent green band across the plot between two blood sugar values, with each bound
 * printed as right-aligned text just left of the band. The horizontal extent comes from the plot
 * size in resetSize. The vertical extent comes from mapping min and max through the y axis in
 * reset, which must run again after set or after any rescaling of the axis.
 */
package so.ttq.chart.ChartDataChart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;
import cn.talnelor.dev.sschart.part.area.SSTChartAreaBase;
import cn.talnelor.dev.sschart.part.axle.SSTChartBaseAxle;

import so.ttq.R;
import so.ttq.chart.ChartConfig;

class ChartDataYArea extends SSTChartAreaBase {
    /**
     * The initial values 33 and 3 are replaced by the constructor; the one-argument constructor
     * sets both to 0.
     */
    private float max = 33;
    private float min = 3;

    /**
     * Text anchor points, recomputed in reset from the band's edges.
     */
    private float minX;
    private float maxX;
    private float minY;
    private float maxY;

    private Paint lablePaint = new Paint();
    public ChartDataYArea(SSTChartBaseAxle yAxle, float max, float min) {
        super(null, yAxle);
        this.max = max;
        this.min = min;
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#DCFBAF"));
        paint.setAlpha(150);
        lablePaint.setAntiAlias(true);
        lablePaint.setStyle(Paint.Style.FILL);
        lablePaint.setTextAlign(Paint.Align.RIGHT);
        lablePaint.setTextSize(ResourcesUtil.getDimension(R.dimen.chart_lable_size));
        lablePaint.setFakeBoldText(true);
    }

    public ChartDataYArea(SSTChartBaseAxle yAxle){
        this(yAxle, 0, 0);
    }

    @Override
    protected void resetSize(RectF area, SSTChartBaseAxle axle, float startX, float startY, float endX, float endY) {
        area.left = startX;
        area.right = endX;
        reset();
    }

    /**
     * Because ChartDataYAxleBG maps larger values to smaller screen y, area.top, taken from min,
     * lies lower on screen than area.bottom, taken from max. Each text label sits at the y of its
     * own value.
     */
    public void reset() {
        area.top = axle.originalToAxle(min);
        area.bottom = axle.originalToAxle(max);
        minX = maxX = area.left - ChartConfig.AXLE_TO_LABLE_DIFF;
        minY = area.top;
        maxY = area.bottom;
    }

    /**
     * Only stores the values. reset must follow, as setArea does.
     */
    public void set(float min, float max) {
        this.max = max;
        this.min = min;
    }

    @Override
    public void render(Canvas canvas) {
        super.render(canvas);
        // The bounds are printed in Float's string form, for example 7.0.
        canvas.drawText(""+max, maxX, maxY, lablePaint);
        canvas.drawText(""+min, minX, minY, lablePaint);
    }
}
