/*
 * Draws four fixed time labels, from 00:00 to 24:00, spaced evenly along the chart's x axis and
 * centred just below it.
 */
package so.ttq.activites;

import android.graphics.Paint;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;
import cn.talnelor.dev.sschart.part.axle.SSTChartBaseAxle;
import cn.talnelor.dev.sschart.part.axle.lable.SSTChartBaseAxleLable;
import cn.talnelor.dev.sschart.part.axle.lable.SSTChartLable;

import java.util.List;

import so.ttq.R;

/**
 * 时间点标记
 */
final class BasisSettingChartXLable extends SSTChartBaseAxleLable {
    /**
     * Also used as the vertical offset that places the labels below the axis.
     */
    private final float textSize;

    public BasisSettingChartXLable(SSTChartBaseAxle axle) {
        super(axle);
        paint.setTextAlign(Paint.Align.CENTER);
        textSize = ResourcesUtil.getDimension(R.dimen.chart_lable_size);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        paint.setFakeBoldText(true);
        String[] textArray = new String[]{"00:00", "08:00", "16:00", "24:00"};
        for (int i = 0; i < textArray.length; i++) {
            SSTChartLable e = create(paint, textArray[i]);
            lables.add(e);
        }
    }

    @Override
    protected void resetMath(List<SSTChartLable> lables, SSTChartBaseAxle axle, float left, float top, float right, float bottom) {
        int c = lables.size();
        // Dividing by count minus one puts the first label at the left end and the last at the
        // right end. For example, an axis 300 long gives x = left, +100, +200 and +300, with y set
        // to bottom plus textSize plus 2.
        float distance = axle.axleDistance() / (c - 1);
        for (int i = 0; i < c; i++) {
            SSTChartLable chartLable = lables.get(i);
            chartLable.x = left + i * distance;
            chartLable.y = bottom + textSize + 2;
        }
    }
}
