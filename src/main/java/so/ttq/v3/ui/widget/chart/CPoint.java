/*
 * A dot of the chart's point line: x and a base y are fixed by set, and each draw lifts the dot
 * above that base by its value times the scale; compareTo orders dots by value so the chart can
 * find the largest with Collections.max.
 */
package so.ttq.v3.ui.widget.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

class CPoint implements Comparable<CPoint> {
    private final PointF mPoint = new PointF();
    private int mColor;
    private float mOriginY;
    private int mRadius;
    private double mValue;


    public void setColor(int color) {
        this.mColor = color;
    }

    public void setValue(double value) {
        this.mValue = value;
    }

    /**
     * 绘制圆点
     */
    public void draw(Canvas canvas, double ratio, Paint paint) {
        paint.setColor(mColor);
        // Example: base 480, ratio 100 and value 1.234 give 123.4, rounded to 123, so y is 357;
        // the y is kept so the chart can join dots with lines.
        mPoint.y = mOriginY - (int) (ratio * mValue + 0.5);
        canvas.drawCircle(mPoint.x, mPoint.y, mRadius, paint);
    }

    public float getX() {
        return mPoint.x;
    }

    public float getY() {
        return mPoint.y;
    }

    /**
     * The base y is kept so every draw measures from it rather than from the last drawn y.
     */
    public void set(float cx, float cy) {
        this.mPoint.set(cx, cy);
        //固定不变
        mOriginY = cy;
    }

    public void setRadius(int radius) {
        this.mRadius = radius;
    }

    @Override
    public int compareTo(CPoint o) {
        //按值比较
        final double result = mValue - o.mValue;
        if (result > 0) {
            return 1;
        } else if (result < 0) {
            return -1;
        }
        return 0;
    }

    public double getValue() {
        return mValue;
    }

}
