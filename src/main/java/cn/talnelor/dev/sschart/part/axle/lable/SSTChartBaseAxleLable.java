/*
 * Holds the labels of one axis, which subclasses fill in from the axle and the chart bounds
 * whenever the size changes, and draws each label in list order. onSizeChange must run before
 * render for the labels to exist and have positions. The paint created here is meant to be passed
 * to create so that all labels share it.
 */
package cn.talnelor.dev.sschart.part.axle.lable;

import android.graphics.Canvas;
import android.graphics.Paint;

import cn.talnelor.dev.sschart.part.axle.SSTChartBaseAxle;
import cn.talnelor.dev.sschart.render.SSTChartPartRender;

import java.util.ArrayList;
import java.util.List;

/**
 * 坐标轴标签
 */
public abstract class SSTChartBaseAxleLable implements SSTChartPartRender {

    public final List<SSTChartLable> lables = new ArrayList<>();
    private final SSTChartBaseAxle axle;

    protected final Paint paint;

    public SSTChartBaseAxleLable(SSTChartBaseAxle axle) {
        this.paint = new Paint();
        this.axle = axle;
    }

    /**
     * Implementations receive the live label list and must update it in place, since render only
     * walks this list.
     */
    protected abstract void resetMath(List<SSTChartLable> lables, SSTChartBaseAxle axle,
                                      float left, float top, float right, float bottom);

    @Override
    public void onSizeChange(float left, float top, float right, float bottom) {
        this.resetMath(lables, axle, left, top, right, bottom);
    }

    @Override
    public void render(Canvas canvas) {
        for (int i = 0, length = this.lables.size(); i < length; i++) {
            this.lables.get(i).render(canvas);
        }
    }

    /**
     * Builds a label that uses the given paint and draws no tick mark; x and y stay 0 until the
     * caller sets them.
     */
    public static SSTChartLable create(Paint paint, String lable) {
        SSTChartLable lableRes = new SSTChartLable(paint, false);
        lableRes.lable = lable;
        return lableRes;
    }

}
