/*
 * A bar of the chart: a rectangle whose top edge is recomputed from its current value on every
 * draw, while that value steps toward a target across frames. compareTo orders bars by target,
 * which lets the chart find the largest target with Collections.max.
 */
package so.ttq.v3.ui.widget.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

class Bar implements Comparable {
    private final RectF mRect = new RectF();
    private int mColor;
    private double mValue;
    private double mTargetY;


    /**
     * Arguments go bottom, top, left, right; the chart passes the same baseline for bottom and
     * top, so the bar has no height until draw lifts its top.
     */
    public void set(float bottom, float top, float left, float right) {
        this.mRect.bottom = bottom;
        this.mRect.top = top;
        this.mRect.left = left;
        this.mRect.right = right;
    }

    /**
     * 绘制矩形
     */
    public void draw(Canvas canvas, double ratio, Paint paint) {
        //顶边的Y坐标 = 底边 - mValue * ratio
        setY((float) (this.mRect.bottom - ratio * mValue + 0.5));
        paint.setColor(mColor);
        canvas.drawRect(mRect, paint);
    }

    /**
     * Exact equality is reliable here because moveTargetY clamps the value onto the target instead
     * of stepping past it.
     */
    public boolean isToTargetY() {
        return mValue == mTargetY;
    }

    public void setColor(int color) {
        this.mColor = color;
    }

    /**
     * 设置柱子顶边的Y坐标
     */
    private void setY(float y) {
        mRect.top = y;
    }

    public float right() {
        return mRect.right;
    }

    public float left() {
        return mRect.left;
    }

    /**
     * Sets value and target together, so the bar shows at once with no animation.
     */
    public void setValue(double value) {
        this.mValue = value;
        this.mTargetY = value;
    }

    public double getValue() {
        return mValue;
    }

    @Override
    public int compareTo(Object e2) {
        //按目标值比较
        final double result = mTargetY - ((Bar) e2).mTargetY;
        if (result > 0) {
            return 1;
        } else if (result < 0) {
            return -1;
        }
        return 0;
    }

    public void setTargetY(double targetY) {
        this.mTargetY = targetY;
    }

    public void toTargetY() {
        this.mValue = mTargetY;
    }

    public double getTargetY() {
        return mTargetY;
    }

    /**
     * Steps by speed toward the target and clamps on overshoot; e.g. value 1.0, target 0.5 and
     * speed 0.2 go 0.8, 0.6, then 0.5.
     */
    public void moveTargetY(double speed) {
        if (mValue > mTargetY) {
            //往下移动
            mValue -= speed;
            //超过目标的话 就直接赋值为目标值
            if (mTargetY > mValue) {
                mValue = mTargetY;
            }
        }

        if (mValue < mTargetY) {
            mValue += speed;
            //超过目标的话 就直接赋值为目标值
            if (mTargetY < mValue) {
                mValue = mTargetY;
            }
        }
    }


    public float centerX() {
        return this.mRect.centerX();
    }
}
