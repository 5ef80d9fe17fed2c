package so.ttq.chart.ChartDataChart;

import android.graphics.Paint;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;
import cn.talnelor.dev.sschart.part.axle.SSTChartBaseAxle;
import cn.talnelor.dev.sschart.part.axle.lable.SSTChartBaseAxleLable;
import cn.talnelor.dev.sschart.part.axle.lable.SSTChartLable;

import java.text.DecimalFormat;
import java.util.List;

import so.ttq.R;
import so.ttq.chart.ChartConfig;

/**
 * Single label that shows the blood sugar axis maximum, drawn right-aligned just left of the axis.
 */
public class ChartDataYLableBG extends SSTChartBaseAxleLable {
    private final int textSize = ResourcesUtil.getDimension(R.dimen.chart_lable_size);

    public ChartDataYLableBG(SSTChartBaseAxle axle) {
        super(axle);
        paint.setAntiAlias(true);
        paint.setFakeBoldText(true);
        paint.setTextSize(textSize);
        paint.setColor(ResourcesUtil.getColor(R.color.fout_color_blue2));
        paint.setTextAlign(Paint.Align.RIGHT);
        SSTChartLable l = create(paint, "33.00");
        lables.add(l);
    }

    @Override
    protected void resetMath(List<SSTChartLable> lables, SSTChartBaseAxle axle, float x, float y, float x2, float y2) {
        lables.get(0).x = x - ChartConfig.AXLE_TO_LABLE_DIFF;
        // Moves the baseline one text height below the axis start, so the text stays inside the
        // plot.
        lables.get(0).y = y + textSize;
    }

    public void setMax(float maxConfie) {
        // Uses one decimal: 14.4 shows "14.4" and 33 shows "33.0". This replaces the initial
        // "33.00".
        lables.get(0).lable = new DecimalFormat("0.0").format(maxConfie);
    }
}
