/*
 * Draws a progress ring sized to the view's padded bounds. Setting progress or max only stores the
 * value and invalidates, and onDraw works out the arcs.
 */
package so.ttq.tv3.sweetclass.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress ring around the FM cover: a grey track and a front arc from the top, clockwise,
 * covering progress / max of the circle.
 */
public class CircleSeekBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int mProgressMax = 100;
    private int mProgress;

    public CircleSeekBar(Context context) {
        this(context, null);
    }

    public CircleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        // The stroke is 4 dp in pixels, for example 8 px at density 2.
        mPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setProgressMax(int max) {
        mProgressMax = max;
        invalidate();
    }

    public void setProgress(int progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mPaint.getStrokeWidth() / 2;
        // Insetting the oval by half the stroke keeps the stroke, which is centred on the arc,
        // inside the padding.
        mOval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        mPaint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawArc(mOval, 0, 360, false, mPaint);
        // Skips the front arc when max is zero or less, which would divide by zero, and when there
        // is no progress.
        if (mProgressMax > 0 && mProgress > 0) {
            mPaint.setColor(Color.parseColor("#00B9CD"));
            // The sweep is clamped to a full circle: progress 25 of 100 sweeps 90 degrees, and 150
            // of 100 sweeps 360.
            canvas.drawArc(mOval, -90, 360f * Math.min(mProgress, mProgressMax) / mProgressMax, false, mPaint);
        }
    }
}
