package so.ttq.chart.ChartDataChart;

import android.graphics.Color;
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
 * Two labels, left-aligned just right of the rate axis. Index 0 always reads "0.00", and index 1
 * shows the maximum that set passes in.
 */
final class ChartDataYLableRate extends SSTChartBaseAxleLable {
    private final int textSize = ResourcesUtil.getDimension(R.dimen.chart_lable_size);
    public ChartDataYLableRate(SSTChartBaseAxle yAxle, float end) {
        super(yAxle);

        paint.setAntiAlias(true);
        paint.setFakeBoldText(true);
        paint.setTextSize(textSize);
        paint.setColor(Color.parseColor("#00B9CD"));
        paint.setTextAlign(Paint.Align.LEFT);

        SSTChartLable maxLable = create(paint, "0.00");
        // The one-argument constructor passes 0, so both labels start as "0.00".
        SSTChartLable minLable = create(paint, new DecimalFormat("0.00").format(end));
        lables.add(maxLable);
        lables.add(minLable);
    }

    public ChartDataYLableRate(SSTChartBaseAxle yAxle) {
        this(yAxle, 0);
    }

    @Override
    protected void resetMath(List<SSTChartLable> lables, SSTChartBaseAxle yaxle, float startX, float startY, float endX, float endY) {
        for (int i = 0, size = lables.size(); i < size; i++) {
            SSTChartLable lable = lables.get(i);
            lable.x = endX + ChartConfig.AXLE_TO_LABLE_DIFF;
            // Label 0 sits at endY, and label 1 sits one full axis length away from it.
            lable.y = endY - i * yaxle.axleDistance();
        }
    }

    public void set(float max) {
        // Two decimals, so a maximum of 120 shows "120.00".
        lables.get(1).lable = new DecimalFormat("0.00").format(max);
    }
}
