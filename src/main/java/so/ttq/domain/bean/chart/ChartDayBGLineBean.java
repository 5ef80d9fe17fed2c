/*
 * Draws the entries in beans as a chain of curves between neighbouring points, reading each point
 * after casting the entry to ShareBloodSugarBean. One anti-aliased stroke paint draws every
 * segment, and clean() hands that same paint to each entry through bindPaint. resetMath computes
 * nothing, so render uses each point as stored.
 */
package so.ttq.domain.bean.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import cn.talnelor.dev.sschart.part.axle.SSTChartBaseAxle;
import cn.talnelor.dev.sschart.render.SSTChartDataRender;

import java.util.ArrayList;
import java.util.List;

import so.ttq.domain.bean.share.ShareBloodSugarBean;
import so.ttq.domain.entry.BloodSugarEntry;

public class ChartDayBGLineBean implements SSTChartDataRender {

    public List<BloodSugarEntry> beans = new ArrayList<BloodSugarEntry>();
    public final Paint paint;
    public long date;

    public ChartDayBGLineBean() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public boolean contains(float x, float y) {
        return false;
    }

    @Override
    public void render(Canvas canvas) {
        Path path = new Path();
        int size = beans.size();
        // For the last index, get(i + 1) throws and the empty catch skips that pass, so n entries
        // give n-1 segments. A pair with an entry that is not a ShareBloodSugarBean is skipped the
        // same way.
        for (int i = 0; i < size; i++) {
            try {
                ShareBloodSugarBean bean = (ShareBloodSugarBean) beans.get(i);
                ShareBloodSugarBean beanNext = (ShareBloodSugarBean) beans.get(i + 1);
                path.reset();
                fillPath(bean.point, beanNext.point, path);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(path, paint);
            } catch (Exception e) {
            }

        }

    }

    /**
     * Both control points sit at the horizontal midpoint, each level with its own end, so the
     * curve leaves and meets each point flat. For example, (0,10) to (20,30) gives controls
     * (10,10) and (10,30).
     */
    void fillPath(PointF start, PointF to, Path path) {
        path.reset();
        float middleX = start.x + to.x;
        middleX /= 2f;
        PointF startControl = new PointF();
        PointF endControl = new PointF();
        startControl.y = start.y;
        startControl.x = middleX;
        endControl.y = to.y;
        endControl.x = middleX;
        path.moveTo(start.x, start.y);
        path.cubicTo(startControl.x, startControl.y, endControl.x, endControl.y, to.x, to.y);

    }

    @Override
    public void resetMath(SSTChartBaseAxle txAxle, SSTChartBaseAxle tyAxle, float txl, float ttop, float txr, float tbottom) {

    }

    public void clean() {
        int size = beans.size();
        for (int i = 0; i < size; i++) {
            beans.get(i).bindPaint(paint);
        }
    }
}
