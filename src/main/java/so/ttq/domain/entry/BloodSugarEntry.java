/*
 * Holds one blood-sugar reading (value, measure point, after-meal time) and implements the chart
 * data-render interface with no-op drawing, hit-testing and layout, so the visuals come from
 * elsewhere. copy and equalsEntry work on the three data fields only; paint is excluded from both.
 * isEmpty treats a reading as absent when either the value or the measure point is zero.
 */
package so.ttq.domain.entry;

import android.graphics.Canvas;
import android.graphics.Paint;

import cn.talnelor.dev.sschart.part.axle.SSTChartBaseAxle;
import cn.talnelor.dev.sschart.render.SSTChartDataRender;

public abstract class BloodSugarEntry implements SSTChartDataRender {
    public double value;// 血糖值
    public int measurePoint;// 测量点
    public int afterMealTime;// 餐后时间
    /**
     * Transient keeps the Paint out of Java serialization; bindPaint swaps in a shared instance in
     * place of this default one.
     */
    public transient Paint paint = new Paint();

    public void render(Canvas canvas) {
    }

    public boolean contains(float x, float y) {
        return false;
    }

    @Override
    public String toString() {
        return "BloodSugarEntry{" +
                "value=" + value +
                ", measurePoint=" + measurePoint +
                '}';
    }

    public boolean isEmpty() {
        return isEmpty(measurePoint, value);
    }

    public void copy(BloodSugarEntry other) {
        this.value = other.value;
        this.measurePoint = other.measurePoint;
        this.afterMealTime = other.afterMealTime;
    }

    public boolean equalsEntry(BloodSugarEntry other) {
        return this.value == other.value
                && this.measurePoint == other.measurePoint
                && this.afterMealTime == other.afterMealTime;
    }

    public void bindPaint(Paint paint) {
        this.paint = paint;
    }

    public static boolean isEmpty(int measurePoint, double value) {
        // Either zero makes the reading empty, so value 5.6 with measure point 0 is still empty.
        return value == 0 || measurePoint == 0;
    }

    @Override
    public void resetMath(SSTChartBaseAxle xAxle, SSTChartBaseAxle yAxle, float left, float top, float right, float bottom) {

    }
}
