/*
 * Draws a rounded horizontal bar: a light track across the whole width and an orange fill whose
 * length is mTargetProgress divided by mMax. Each setter stores its value and invalidates, so
 * onDraw repaints.
 */
package so.ttq.tv3.course.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal bar of the time spent on a test question: mTargetProgress out of mMax (both ms).
 */
public class ProgressView extends View {
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mMax = 100;
    private int mTargetProgress;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBgPaint.setColor(Color.parseColor("#eeeeee"));
        mProgressPaint.setColor(Color.parseColor("#ff8a00"));
    }

    public void setmMax(int mMax) {
        this.mMax = mMax;
        invalidate();
    }

    public void setmTargetProgress(int mTargetProgress) {
        this.mTargetProgress = mTargetProgress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default height is 4 dp, e.g. 12 px at density 3, used unless the parent's spec fixes
        // or limits it.
        int defaultHeight = (int) (4 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A corner radius of half the height makes both ends fully round.
        float radius = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mBgPaint);
        // A max of zero or less draws only the track, which also avoids dividing by zero.
        if (mMax <= 0) {
            return;
        }
        // Clamped to 0..1, e.g. 3000 of 12000 gives 0.25, a 100 px fill on a 400 px bar; negative
        // or larger progress stays in range.
        float ratio = Math.max(0f, Math.min(1f, (float) mTargetProgress / mMax));
        mRect.set(0, 0, getWidth() * ratio, getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);
    }
}
