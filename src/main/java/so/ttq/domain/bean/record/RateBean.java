/*
 * Represents one rate interval that also draws itself as a filled bar on the chart library.
 * resetMath maps beginTime, endTime and value through the axes into a rectangle, and render fills
 * that rectangle. resetMath must run first, otherwise render draws the last computed rectangle, or
 * an empty one.
 */
package so.ttq.domain.bean.record;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import cn.pelnovia.talnelor.t.tools.timechain.LinkedTimeHelperImp;
import cn.talnelor.dev.sschart.part.axle.SSTChartBaseAxle;
import cn.talnelor.dev.sschart.render.SSTChartDataRender;

import so.ttq.domain.entry.RateEntry;

public class RateBean extends RateEntry implements SSTChartDataRender {

    /**
     * 是否要显示删除
     */
    public boolean isDisplayDel = false;

    private final RectF area = new RectF();

    private final Paint paint = new Paint();

    public RateBean() {
        //设置基本画笔
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#00B9CD"));
        // Alpha 180 out of 255 leaves the bar partly see-through.
        paint.setAlpha(180);

        beginTime = 0;
        endTime = LinkedTimeHelperImp.Type.M.max();
    }

    public RateBean(int beginTime, int endTime) {
        //设置基本画笔
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#00B9CD"));
        paint.setAlpha(180);
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    @Override
    public RateEntry clone() {

        // Built through the default constructor, so the paint is reset and isDisplayDel is not
        // carried over.
        RateBean b = new RateBean();
        b.beginTime = beginTime;
        b.endTime = endTime;
        b.value = value;
        return b;
    }

    @Override
    public void resetMath(SSTChartBaseAxle xAxle, SSTChartBaseAxle yAxle, float vpWidth, float vpHeight, float diffx, float diffy) {
        area.left = xAxle.originalToAxle(beginTime);
        // The value is converted to a float through its string form. The bottom edge sits at the
        // axis position of 0, so the bar rises from zero to value.
        area.top = yAxle.originalToAxle(Float.valueOf("" + value));
        area.right = xAxle.originalToAxle(endTime);
        area.bottom = yAxle.originalToAxle(0f);
    }

    @Override
    public void render(Canvas canvas) {
        canvas.drawRect(area, paint);
    }

    @Override
    public boolean contains(float currentChartX, float currentChartY) {
        // Always reports no hit, so touches on a bar are never claimed.
        return false;
    }

}
