/*
 * Slides a row sideways through scrollX to reveal a trailing menu child. onMeasure makes the first
 * child exactly as wide as the row and lets later children be at most that wide. onLayout then
 * places the children side by side, so a scrollX between 0 and the second child's width uncovers
 * the menu. onInterceptTouchEvent takes over horizontal drags and taps on the content of an open
 * row. onTouchEvent then follows the finger, clamps the scroll, and on release snaps through the
 * Scroller, whose steps computeScroll applies frame by frame.
 */
package so.ttq.tv3.ttqfm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * A row that slides left to show its menu: the first child is the content, as wide as the row;
 * the second child (the menu, e.g. edit and delete) sits just right of it. A drag past half the
 * menu's width opens it, a shorter one or a tap on the content closes it.
 */
public class SwipeLayout extends ViewGroup {
    private final Scroller mScroller;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Returns the second child's width, or 0 when there is none. This is the largest scrollX the
     * row can reach, so a row without a menu never moves.
     */
    private int menuWidth() {
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidthSpec = i == 0
                    ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            height = Math.max(height, child.getMeasuredHeight());
        }
        // The row takes the height of its tallest child, resolved against the parent's height
        // spec.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child gets the full row height and starts where the previous one ends, so the
            // menu begins exactly at the row's right edge.
            child.layout(left, 0, left + child.getMeasuredWidth(), height);
            left += child.getMeasuredWidth();
        }
    }

    public boolean isOpen() {
        // Any scroll past 0 counts as open, so a row that is still sliding shut is also reported
        // open.
        return getScrollX() > 0;
    }

    public void open() {
        smoothTo(menuWidth());
    }

    public void close() {
        smoothTo(0);
    }

    private void smoothTo(int x) {
        // Animates from the current scroll to x over 200 ms. The invalidate leads to a draw, and
        // that draw calls computeScroll.
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // On each frame, scrollX is moved to the Scroller's current position and another frame is
        // requested, until the animation ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                // a tap on the content of an open row only closes it
                if (isOpen() && ev.getX() < getWidth() - getScrollX()) {
                    // Stealing the down event keeps the content's own click from firing. The up
                    // event then reaches onTouchEvent with mDragging false, so the row closes.
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                // The gesture is claimed only once the horizontal distance from the down point
                // passes the touch slop and also exceeds the vertical distance, so vertical
                // scrolls stay with the parent.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)) {
                    mDragging = true;
                    // Resetting mLastX here makes the first drag step start from this point, so
                    // the row does not jump by the slop distance.
                    mLastX = ev.getX();
                    // Stops the parent from intercepting the rest of this gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claims the down event so that the later move and up events are delivered to this
                // view.
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                if (!mDragging && Math.abs(x - mDownX) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    // A leftward finger movement lowers x, so scrollX grows by the same amount.
                    // For example, scrollX 40, mLastX 300 and x 280 give 60, which is then clamped
                    // to the range 0 to menuWidth.
                    int target = (int) (getScrollX() + mLastX - x);
                    scrollTo(Math.max(0, Math.min(target, menuWidth())), 0);
                }
                mLastX = x;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps open only when released past half the menu. With a 160 px menu, a scrollX
                // of 81 opens and 80 closes. A release without any drag always closes.
                if (mDragging && getScrollX() > menuWidth() / 2) {
                    open();
                } else {
                    close();
                }
                mDragging = false;
                // Hands interception back to the parent for the next gesture.
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return true;
        }
    }
}
