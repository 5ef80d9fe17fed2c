/*
 * Lays the ruler out along x: scale s sits at (s - mMin) * mScaleMargin px in content coordinates,
 * and the pointer is the view's horizontal centre. Every scroll, from a drag, the snap animation
 * or setCurScale, goes through scrollTo. scrollTo clamps the offset and reports the scale under
 * the pointer.
 */
package so.ttq.tv3.foodlib.widget.scaleview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Horizontal ruler: drag it sideways, and on release it settles on the nearest whole scale.
 */
public class HorizontalScaleScrollView extends BaseScaleView {
    private float mLastX;

    public HorizontalScaleScrollView(Context context) {
        super(context);
    }

    public HorizontalScaleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (mScaleHeight * 2 + mTextPaint.getTextSize() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
        // Once a width is known, onMeasured moves to the scale set before layout; it only acts the
        // first time.
        if (getMeasuredWidth() > 0) {
            onMeasured();
        }
    }

    /**
     * E.g. margin 24 px, width 1080, mMin 0: scrollX 1860 puts content x 2400 under the centre,
     * which rounds to scale 100.
     */
    private int scaleAt(int scrollX) {
        int centre = scrollX + getMeasuredWidth() / 2;
        int scale = mMin + Math.round((float) centre / mScaleMargin);
        return Math.max(mMin, Math.min(scale, mMax));
    }

    private int scrollXOf(int scale) {
        // The inverse of scaleAt: the offset that centres the given scale, negative for scales
        // near mMin.
        return (scale - mMin) * mScaleMargin - getMeasuredWidth() / 2;
    }

    @Override
    protected void scrollToScale(int scale) {
        if (!mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
        scrollTo(scrollXOf(scale), 0);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Clamping keeps the pointer between mMin and mMax however far the user drags, and forces
        // y to 0.
        x = Math.max(scrollXOf(mMin), Math.min(x, scrollXOf(mMax)));
        super.scrollTo(x, 0);
        notifyScale(scaleAt(x));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                mLastX = x;
                // Stops a scrolling parent from taking over the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left gives a positive delta, scrolling toward larger scales.
                scrollBy((int) (mLastX - x), 0);
                mLastX = x;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int target = scrollXOf(scaleAt(getScrollX()));
                // Snaps over 200 ms to the nearest whole scale; computeScroll then feeds each step
                // to scrollTo.
                mScroller.startScroll(getScrollX(), 0, target - getScrollX(), 0, 200);
                invalidate();
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void drawScale(Canvas canvas) {
        int width = getMeasuredWidth();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        // Only the visible ticks, plus one on each side, are drawn.
        int first = Math.max(mMin, scaleAt(getScrollX() - width / 2) - 1);
        int last = Math.min(mMax, scaleAt(getScrollX() + width / 2) + 1);
        for (int i = first; i <= last; i++) {
            float x = (i - mMin) * mScaleMargin;
            // Every tenth tick is long and labelled, and every fifth is 1.5 times the base height.
            if (i % 10 == 0) {
                canvas.drawLine(x, bottom, x, bottom - mScaleHeight * 2, mLinePaint);
                canvas.drawText(String.valueOf(i), x, bottom - mScaleHeight * 2 - mTextPaint.getTextSize() / 2, mTextPaint);
            } else if (i % 5 == 0) {
                canvas.drawLine(x, bottom, x, bottom - mScaleHeight * 1.5f, mLinePaint);
            } else {
                canvas.drawLine(x, bottom, x, bottom - mScaleHeight, mLinePaint);
            }
        }
        float pointerX = getScrollX() + width / 2f;
        canvas.drawLine(pointerX, bottom, pointerX, getPaddingTop(), mPointerPaint);
    }
}
