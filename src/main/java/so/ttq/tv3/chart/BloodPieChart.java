/*
 * Draws a three-slice pie as a donut. Slice sizes come from setAngles, which stores three values,
 * records their sum and requests a redraw; onDraw then paints one colored wedge per value around
 * the view centre and covers the middle with a white disc. While the sum is zero it draws a grey
 * full circle instead. onSizeChanged must have run before drawing, because the radius comes from
 * the stored width and height.
 */
package so.ttq.tv3.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BloodPieChart extends View {
    /**
     * Color i paints angles entry i, so setAngles' first argument gets the first color and the
     * third the last.
     */
    private static final int[] COLORS = new int[]{
            Color.rgb(234, 91, 151),// 高压
            Color.rgb(162, 211, 82),// 低压
            Color.rgb(1, 199, 220),// 心率
    };

    private Paint mPaint;
    private List<Integer> angles = new ArrayList<>();

    private int mWidth, mHeight;
    private int centerX, centerY;
    private int tempTotal;

    public BloodPieChart(Context context) {
        super(context);
        init();
    }

    public BloodPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BloodPieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 默认三等分
        Integer anglesWidth = 120;
        // The list starts with three 120-degree entries because onDraw reads indexes 0 to 2.
        // tempTotal starts at 0, so the grey placeholder shows until setAngles is called with a
        // non-zero sum.
        angles.add(anglesWidth);
        angles.add(anglesWidth);
        angles.add(anglesWidth);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.mWidth = w;
        this.mHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        centerX = (getRight() - getLeft()) / 2;
        centerY = (getBottom() - getTop()) / 2;
        canvas.translate(mWidth / 2, mHeight / 2);
        // The integer division happens before the cast, e.g. a 301x200 view gives min 200 / 2 =
        // 100.0; the inner hole radius r2 is then about 33.3.
        float r = (float) (Math.min(mWidth, mHeight) / 2);
        float r2 = r / 3f;
        RectF rect = new RectF(-r, -r, r, r);
        RectF rect2 = new RectF(-r2, -r2, r2, r2);

        if (tempTotal != 0) {
            float startAngle = 0;
            for (int i = 0; i < COLORS.length; i++) {
                mPaint.setColor(COLORS[i]);
                // Values are used directly as sweep degrees, starting at 0 (the 3 o'clock
                // position) and running clockwise, with no normalisation. For example, 180, 90, 90
                // fill the circle exactly, while values summing to less than 360 leave a gap.
                canvas.drawArc(rect, startAngle, (float) angles.get(i), true, mPaint);
                startAngle += (float) angles.get(i);
            }
        } else {
            mPaint.setColor(Color.parseColor("#cfcfcf"));
            canvas.drawArc(rect, 0, 360f, true, mPaint);
        }
        // The white disc of radius r / 3 is drawn last over every wedge, which turns the pie into
        // a ring.
        mPaint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawArc(rect2, 0, 360f, true, mPaint);

    }

    public void setAngles(int rAngles, int gAngles, int bAngles) {
        angles.clear();
        angles.add(rAngles);
        angles.add(gAngles);
        angles.add(bAngles);
        // A sum of zero switches onDraw to the grey full circle, even though the three stored
        // angles are kept.
        tempTotal = (rAngles + gAngles + bAngles);
        invalidate();
    }
}
