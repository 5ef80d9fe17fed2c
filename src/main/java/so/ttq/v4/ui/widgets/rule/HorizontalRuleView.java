/*
 * Draws a horizontally scrolling ruler from mMin to mMax and reports the value under its centre.
 * initVar sizes the content from the value range and the tick spacing, and onMeasure widens it by
 * the view's own width. That lets onDrawScale, which shifts every tick by half that width, bring
 * both ends to the centre. Dragging moves the content through smoothScrollBy, and on release the
 * scroller's final X is snapped to a whole tick. onDrawPointer turns that X back into mCountScale
 * and notifies mScrollListener, and scrollToScale sets the same final X directly.
 */
package so.ttq.v4.ui.widgets.rule;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import so.ttq.utils.DeminUtils;

public class HorizontalRuleView extends BaseRuleView {

    private int startX;
    private int startY;

    public HorizontalRuleView(Context context) {
        super(context);
    }

    public HorizontalRuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initVar() {
        // One mScaleMargin of width per value step: for example mMin 0, mMax 100 and spacing 10
        // give 1000, before onMeasure adds the view width.
        mRectWidth = (mMax - mMin) * mScaleMargin;
        mScaleMaxHeight = mScaleHeight + DeminUtils.sp2px(getContext(), 10);
        mRectHeight = 4 * mScaleHeight;
        this.setLayoutParams(new ViewGroup.MarginLayoutParams(mRectWidth, mRectHeight));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is capped at mRectHeight while the width follows the parent's spec; the measured
        // width becomes the scroll range used to centre the ticks.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mRectHeight, MeasureSpec
                .AT_MOST));
        mScaleScrollViewRange = getMeasuredWidth();
        mRectWidth += mScaleScrollViewRange;
        // Starting reference for the drag direction: for example width 1000, spacing 10 and mMin 0
        // give 0 + round(50) = 50.
        mTempScale = mMin + Math.round((float) mScaleScrollViewRange / mScaleMargin / 2f);
        // With this at zero, the X targets computed in scrollToScale and on ACTION_UP reduce to
        // (value - mMin) * mScaleMargin.
        mMidCountScale = 0;
    }

    @Override
    protected void onDrawLine(Canvas canvas) {
    }

    @Override
    protected void onDrawScale(Canvas canvas) {
        // Offsetting by half the view width puts mMin at the centre when the scroll X is 0.
        float xScale = mScaleScrollViewRange / 2f;
        int scaleValue = mMin;
        for (int i = 0; i <= mMax - mMin; i++) {
            // Every tenth tick is tall and labelled, every fifth is medium and the rest are short;
            // the label grows by 10 per labelled tick, so it equals mMin + i, for example 20, 30,
            // 40 when mMin is 20.
            if (i % 10 == 0) {
                canvas.drawLine(xScale + i * mScaleMargin, 0, xScale + i * mScaleMargin,
                        mScaleMaxHeight, highLinePaint);
                canvas.drawText(String.valueOf(scaleValue), xScale + i * mScaleMargin,
                        mScaleMaxHeight + 1.65f * mScaleHeight, textPaint);
                scaleValue = scaleValue + 10;
            } else if (i % 5 == 0) {
                canvas.drawLine(xScale + i * mScaleMargin, 0, xScale + i * mScaleMargin,
                        mScaleHeight + DeminUtils.sp2px(getContext(), 5), lowLinePaint);
            } else {
                canvas.drawLine(xScale + i * mScaleMargin, 0, xScale + i * mScaleMargin,
                        mScaleHeight, lowLinePaint);
            }
        }
    }

    @Override
    protected void onDrawPointer(Canvas canvas) {
        // Rounds the scroller's target X to the nearest tick: X 123 with spacing 10 gives
        // rint(12.3) = 12, that is mMin + 12.
        int countScale = (int) Math.rint((double) mScroller.getFinalX() / mScaleMargin);
        // The update and listener call are skipped when mMin + countScale equals the value already
        // held.
        if (mCountScale != mMin + countScale) {
            mCountScale = countScale + mMin;

            if (mCountScale < mMin) {
                mCountScale = mMin;
            }
            if (mCountScale > mMax) {
                mCountScale = mMax;
            }
            if (mScrollListener != null) {
                mScrollListener.onScaleScroll(mCountScale);
            }
        }
    }

    @Override
    public void scrollToScale(int scale) {
        // Values outside mMin..mMax are ignored and leave the scroll position unchanged.
        if (scale < mMin || scale > mMax) {
            return;
        }
        int scaleX;
        // For example scale 35, mMin 20 and spacing 10 give X 150, which onDrawPointer turns back
        // into 35.
        scaleX = (scale - mMin - mMidCountScale) * mScaleMargin;
        mScroller.setFinalX(scaleX);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int ppx = (int) event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 如果当前未停止滑动，强制结束Scroller的滚动
                if (mScroller != null && !mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                // Returning true on DOWN makes the view receive the following MOVE and UP events.
                mScrollLastX = ppx;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves left, which scrolls toward higher values.
                int scrollerMoveX = mScrollLastX - ppx;
                // Comparing with the previous value gives the drag direction; a drag past mMin or
                // mMax that keeps going the same way goes to the superclass without scrolling.
                if (mCountScale - mTempScale < 0) {
                    if (mCountScale <= mMin && scrollerMoveX <= 0) {
                        return super.onTouchEvent(event);
                    }
                } else if (mCountScale - mTempScale > 0) {
                    if (mCountScale >= mMax && scrollerMoveX >= 0) {
                        return super.onTouchEvent(event);
                    }
                }
                smoothScrollBy(scrollerMoveX, 0);
                mScrollLastX = ppx;
                postInvalidate();
                // Stores this event's value as the reference for the next comparison.
                mTempScale = mCountScale;
                return true;
            case MotionEvent.ACTION_UP:
                if (mCountScale < mMin) {
                    mCountScale = mMin;
                }
                if (mCountScale > mMax) {
                    mCountScale = mMax;
                }
                int scorllValueX;
                // Snaps to the exact X of the clamped value, so the ruler stops on a tick rather
                // than between two.
                scorllValueX = (mCountScale - mMin - mMidCountScale) * mScaleMargin;
                mScroller.setFinalX(scorllValueX);
                postInvalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) ev.getX();
                startY = (int) ev.getY();
                // Keeps parents such as scroll containers from taking over the horizontal drag;
                // this is released again on UP or CANCEL.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int endX = (int) ev.getX();
                int endY = (int) ev.getY();
                int disX = Math.abs(endX - startX);
                int disY = Math.abs(endY - startY);
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
