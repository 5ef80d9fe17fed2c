package so.ttq.chart;

import android.graphics.Color;
import android.graphics.Paint;

import cn.pelnovia.talnelor.t.tools.utils.ResourcesUtil;
import cn.talnelor.dev.sschart.part.axle.SSTChartBaseAxle;
import cn.talnelor.dev.sschart.part.axle.lable.SSTChartBaseAxleLable;
import cn.talnelor.dev.sschart.part.axle.lable.SSTChartLable;

import java.util.List;

import so.ttq.R;

/**
 * Places text labels evenly along an x axis, from its start to its end, each with a grid line flag
 * set. A null array gives no labels.
 */
public final class ChartXAxleLable extends SSTChartBaseAxleLable {
    private final int textSize = ResourcesUtil.getDimension(R.dimen.chart_lable_size);

    public ChartXAxleLable(SSTChartBaseAxle axle, String[] lables) {
        super(axle);
        paint.setAntiAlias(true);
        paint.setFakeBoldText(true);
        paint.setTextSize(textSize);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        if (lables != null) {
            for (String lable : lables) {
                SSTChartLable sstChartLable = create(paint, lable);
                sstChartLable.isDrawLine = true;
                this.lables.add(sstChartLable);
            }
        }
    }

    @Override
    protected void resetMath(List<SSTChartLable> lables, SSTChartBaseAxle axle, float startX, float startY, float endX, float endY) {
        // Needs at least two labels for a finite spacing. With five labels on a length of 400, the
        // spacing is 100 and x runs startX+0, +100 and so on up to +400, so the first and last
        // labels sit on the axis ends.
        float length = axle.axleDistance() / (lables.size() - 1);
        for (int i = 0, size = lables.size(); i < size; i++) {
            SSTChartLable lable = lables.get(i);
            // Each label sits below endY by one text height plus the label gap.
            lable.y = endY + textSize + ChartConfig.AXLE_TO_LABLE_DIFF;
            lable.x = (i * length) + startX;
        }
    }
}
