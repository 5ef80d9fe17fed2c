package cn.talnelor.dev.sschart.data.child;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import cn.talnelor.dev.sschart.render.SSTChartDataRender;

/**
 * Base data item that draws and hit-tests a single rect.
 */
public abstract class SSTChartBaseData implements SSTChartDataRender {
    /**
     * One rect serves both drawing and hit-testing, so what is drawn is what can be touched.
     * Subclasses set it in resetMath.
     */
    protected final RectF are = new RectF();
    private final Paint arePaint = new Paint();

    @Override
    public boolean contains(float x, float y) {
        return are.contains(x, y);
    }

    @Override
    public void render(Canvas canvas) {
        canvas.drawRect(are, arePaint);
    }
}
