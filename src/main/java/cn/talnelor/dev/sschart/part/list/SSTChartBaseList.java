/*
 * Holds the reference lines drawn against one axis, which subclasses rebuild from the axle and the
 * chart bounds on each size change, and draws each line in list order. A null paint is replaced
 * with a default Paint so subclasses always have one to build lines with.
 */
package cn.talnelor.dev.sschart.part.list;

import android.graphics.Canvas;
import android.graphics.Paint;

import cn.talnelor.dev.sschart.part.axle.SSTChartBaseAxle;
import cn.talnelor.dev.sschart.render.SSTChartPartRender;

import java.util.ArrayList;
import java.util.List;

/**
 * 参考线
 */
public abstract class SSTChartBaseList implements SSTChartPartRender {

    /**
     * Subclasses fill this list in resetSize; render draws whatever it holds, so it stays empty
     * until the first size change.
     */
    protected List<SSTChartImaginaryLine> lines = new ArrayList<>();

    protected final Paint paint;
    private final SSTChartBaseAxle axle;

    public SSTChartBaseList(Paint paint, SSTChartBaseAxle axle) {
        if (paint == null) {
            this.paint = new Paint();
        } else {
            this.paint = paint;
        }
        this.axle = axle;
    }

    /**
     * Implementations get the shared list itself and must update it in place, clearing old entries
     * if they should not be drawn again.
     */
    protected abstract void resetSize(List<SSTChartImaginaryLine>  dataList, SSTChartBaseAxle axle,
                                      float left, float top, float right, float bottom);

    @Override
    public void onSizeChange(float left, float top, float right, float bottom) {
        this.resetSize(lines, axle, left, top, right, bottom);
    }

    /**
     * The size is read once, so the list must not change while drawing.
     */
    @Override
    public void render(Canvas canvas) {
        int length = lines.size();
        for (int i = 0; i < length; i++) {
            lines.get(i).render(canvas);
        }
    }

}
