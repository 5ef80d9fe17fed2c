/*
 * Draws five value labels, 0.00 to 4.00, right-aligned just left of the chart's y axis and rising
 * from its bottom.
 */
package so.ttq.activites;

import android.graphics.Paint;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;
import cn.talnelor.dev.sschart.part.axle.SSTChartBaseAxle;
import cn.talnelor.dev.sschart.part.axle.lable.SSTChartBaseAxleLable;
import cn.talnelor.dev.sschart.part.axle.lable.SSTChartLable;

import java.text.DecimalFormat;
import java.util.List;

import so.ttq.R;

/**
 * 单位标记
 */
final class BasisSettingChartYLable extends SSTChartBaseAxleLable {
    private final float textSize;

    public BasisSettingChartYLable(SSTChartBaseAxle axle) {
        super(axle);
        DecimalFormat df = new DecimalFormat("0.00");
        for (int i = 0; i < 5; i++) {
            // Gives "0.00", "1.00" and so on up to "4.00".
            SSTChartLable e = create(paint, df.format(i));
            lables.add(e);
        }
        paint.setTextAlign(Paint.Align.RIGHT);
        textSize = ResourcesUtil.getDimension(R.dimen.chart_lable_size);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        paint.setFakeBoldText(true);
    }

    @Override
    protected void resetMath(List<SSTChartLable> lables, SSTChartBaseAxle axle, float left, float top, float right, float bottom) {
        int c = lables.size();
        // The axis length is divided by the label count, 5. For example, a length of 400 gives a
        // step of 80, placing the labels at bottom, bottom-80 and so on up to bottom-320.
        float distance = axle.axleDistance() / c;
        for (int i = 0; i < c; i++) {
            SSTChartLable chartLable = lables.get(i);
            // Because the text is right-aligned, each label ends 4 pixels left of the axis.
            chartLable.x = left - 4;
            chartLable.y = bottom - i * distance;
        }
    }
}
