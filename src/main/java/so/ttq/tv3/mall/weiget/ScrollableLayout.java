/*
 * Hides the header by scrolling this whole layout between 0 and maxY, the header's measured
 * height. onMeasure makes the layout maxY taller than its space, so the content under the header
 * fills the view once the header is off. onInterceptTouchEvent takes vertical drags while the
 * header can still move, and onTouchEvent scrolls by the drag and flings on release. Every scroll
 * goes through the overridden scrollTo, which clamps to 0..maxY and reports to OnScrollListener.
 */
package so.ttq.tv3.mall.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * Vertical layout whose first child is a header. Dragging up first scrolls the header out of
 * sight (by up to its height); after that the inner scrolling view takes the drag. Dragging down
 * brings the header back once the inner view (see getHelper()) is at its top.
 */
public class ScrollableLayout extends LinearLayout {
    private final ScrollableHelper mHelper = new ScrollableHelper();
    private final Scroller mScroller;
    private final int mTouchSlop;
    private final int mMinimumVelocity;
    private final int mMaximumVelocity;
    /**
     * Obtained on the first touch event and recycled on up or cancel.
     */
    private VelocityTracker mVelocityTracker;
    private OnScrollListener onScrollListener;
    private float mDownX;
    private float mDownY;
    private float mLastY;
    /**
     * Header height from the last measure; it is 0 before the first one, so earlier scrolls clamp
     * to 0.
     */
    private int maxY = 0;

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public ScrollableHelper getHelper() {
        return mHelper;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /**
     * True when the header is fully scrolled off.
     */
    public boolean isSticked() {
        return getScrollY() >= maxY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View head = getChildCount() > 0 ? getChildAt(0) : null;
        if (head != null && head.getVisibility() != GONE) {
            // The header is measured with no height limit to get its full height.
            measureChildWithMargins(head, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            maxY = head.getMeasuredHeight();
        } else {
            maxY = 0;
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // the content below the header fills the whole height once the header is scrolled off
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Clamps the scroll when the header has become shorter.
        if (getScrollY() > maxY) {
            scrollTo(0, maxY);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mLastY = mDownY;
                // A touch stops a running fling.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                    // Whether the touch began on the header, found by comparing the down point in
                    // content coordinates with the header's bottom.
                    boolean onHeader = mDownY + getScrollY() < maxY;
                    // Up-drags are taken until the header is off. Down-drags are taken while it is
                    // partly off and the touch began on the header or the inner view is at its
                    // top; otherwise the inner view scrolls first.
                    if ((dy < 0 && !isSticked()) || (dy > 0 && getScrollY() > 0 && (onHeader || mHelper.isTop()))) {
                        mLastY = ev.getY();
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                // scrollBy goes through the scrollTo below, which clamps, so a drag past either
                // end stops there.
                scrollBy(0, (int) (mLastY - y));
                mLastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                // Velocity in pixels per second, capped at the system maximum.
                mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                int velocityY = (int) mVelocityTracker.getYVelocity();
                if (Math.abs(velocityY) > mMinimumVelocity) {
                    // The velocity is negated because an upward fling is negative but must raise
                    // the scroll; the fling is bounded to 0..maxY.
                    mScroller.fling(0, getScrollY(), 0, -velocityY, 0, 0, 0, maxY);
                    postInvalidate();
                }
                recycleVelocityTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                recycleVelocityTracker();
                return true;
            default:
                return true;
        }
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // Each frame applies the fling position until the Scroller finishes.
            scrollTo(0, mScroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // The clamp applies to every caller, including flings, drags and onMeasure, and the
        // listener hears each call even when the position did not change.
        y = Math.max(0, Math.min(y, maxY));
        super.scrollTo(x, y);
        if (onScrollListener != null) {
            onScrollListener.onScroll(y, maxY);
        }
    }
}
