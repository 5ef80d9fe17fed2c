/*
 * A chart point. set fixes its x and a baseline y, and each draw places the point above that
 * baseline by value times the chart's pixels-per-unit ratio and paints a circle. Points are
 * ordered by value, which lets Collections.max find the largest.
 */
package so.ttq.v3.ui.weiget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

class CPoint implements Comparable<CPoint> {

    private final PointF mPoint = new PointF();

    private int mColor;
    private int mRadius;
    private float mOriginY;
    private double mValue;

    public CPoint() {
    }

    public void setColor(int color) {
        mColor = color;
    }

    public void setValue(double value) {
        mValue = value;
    }

    public void draw(Canvas canvas, double ratio, Paint paint) {
        paint.setColor(mColor);
        // Rounds to whole pixels: baseline 500, value 2.5 and ratio 100 give 500 − 250 = 250. getY
        // then returns this last drawn position.
        mPoint.y = mOriginY - (int) (mValue * ratio + 0.5);
        canvas.drawCircle(mPoint.x, mPoint.y, mRadius, paint);
    }

    public float getX() {
        return mPoint.x;
    }

    public float getY() {
        return mPoint.y;
    }

    public void set(float x, float y) {
        mPoint.set(x, y);
        // Kept apart from mPoint.y because draw overwrites that field with the lifted position.
        mOriginY = y;
    }

    public void setRadius(int radius) {
        mRadius = radius;
    }

    @Override
    public int compareTo(CPoint another) {
        double c = mValue - another.mValue;
        return c > 0 ? 1 : c < 0 ? -1 : 0;
    }

    public double getValue() {
        return mValue;
    }
}
