/*
 * Draws a rounded track across the full padded width, a rounded fill from the left edge
 * proportional to progress over max, and the progress number centered above the end of the fill.
 * The setters only store the value and invalidate, so onDraw recomputes every position each time
 * it draws.
 */
package so.ttq.tv3.mall.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Growth-value bar of the mall VIP page: the filled part is progress out of max, and the current
 * value is written above the end of the filled part.
 */
public class IndicateProgressView extends View {
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mBarHeight;
    private int max = 100;
    private int progress;

    public IndicateProgressView(Context context) {
        this(context, null);
    }

    public IndicateProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Bar thickness of 6 dp in pixels; it also sets the spacing around the text.
        mBarHeight = 6 * density;
        mTrackPaint.setColor(Color.parseColor("#eeeeee"));
        mProgressPaint.setColor(Color.parseColor("#ff8a00"));
        mTextPaint.setColor(Color.parseColor("#ff8a00"));
        mTextPaint.setTextSize(12 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Height is the text height plus two bar heights: one for the bar, and the other split
        // into half a bar above the text and half between the text and the bar, as onDraw places
        // them.
        int height = (int) (fm.descent - fm.ascent + mBarHeight * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float barTop = getHeight() - getPaddingBottom() - mBarHeight;
        float radius = mBarHeight / 2;
        mRect.set(left, barTop, right, barTop + mBarHeight);
        canvas.drawRoundRect(mRect, radius, radius, mTrackPaint);

        // A max of zero or below draws an empty fill instead of dividing by it; the ratio is
        // clamped to 0..1, so progress 150 of 100 fills the bar while the text still reads 150.
        float ratio = max <= 0 ? 0 : Math.max(0f, Math.min(1f, (float) progress / max));
        float end = left + (right - left) * ratio;
        mRect.set(left, barTop, end, barTop + mBarHeight);
        canvas.drawRoundRect(mRect, radius, radius, mProgressPaint);

        String text = String.valueOf(progress);
        float half = mTextPaint.measureText(text) / 2;
        // Keeps the text within the bar's ends: with a 200 px bar starting at 0, text half-width
        // 10 and progress 30 of 100, end is 60 and x is 60; at progress 0, x becomes 10 instead of
        // cutting the text at the left edge.
        float x = Math.max(left + half, Math.min(end, right - half));
        // The baseline is lifted by the descent so the bottom of the text sits half a bar height
        // above the bar.
        canvas.drawText(text, x, barTop - mBarHeight / 2 - mTextPaint.getFontMetrics().descent, mTextPaint);
    }
}
