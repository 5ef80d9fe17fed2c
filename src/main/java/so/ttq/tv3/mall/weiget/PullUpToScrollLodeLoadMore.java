/*
 * Stacks its children top to bottom, each sized to this view, and shows one at a time by scrolling
 * this view to currPosition times its height. Touches go to the pages until onInterceptTouchEvent
 * sees a drag the current page cannot take: up at the end of page 0, or down at the top of page 1.
 * onTouchEvent then drags this view, and on release smoothToPosition settles on a page with the
 * Scroller, which computeScroll steps frame by frame.
 */
package so.ttq.tv3.mall.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Two pages stacked vertically, each as tall as this view: the goods (page 0) and its details
 * (page 1). Pulling up past the end of page 0 moves to page 1; pulling down at the top of page 1
 * moves back. Each page change is reported to the CurrPosition listeners.
 */
public class PullUpToScrollLodeLoadMore extends ViewGroup {
    private final Scroller mScroller;
    private final int mTouchSlop;
    private final List<CurrPosition> currPositionListeners = new ArrayList<>();
    /**
     * Index of the page that is shown or being animated to; the intercept checks handle only 0 and
     * 1.
     */
    private int currPosition = 0;
    /**
     * Touch-down y, used for the slop test.
     */
    private float mDownY;
    /**
     * Last y handled, so each move scrolls by the distance since the previous one.
     */
    private float mLastY;

    public interface CurrPosition {
        void getCurrPosition(int position);
    }

    public PullUpToScrollLodeLoadMore(Context context) {
        this(context, null);
    }

    public PullUpToScrollLodeLoadMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addCurrPositionListener(CurrPosition listener) {
        currPositionListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            // Every child gets exactly this view's size, so page i starts at i times the height.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, top, r - l, top + child.getMeasuredHeight());
            top += child.getMeasuredHeight();
        }
        // Re-applies the page offset after layout, so a size change keeps the current page in
        // view.
        scrollTo(0, currPosition * getMeasuredHeight());
    }

    private View currentPage() {
        return currPosition < getChildCount() ? getChildAt(currPosition) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mLastY = mDownY;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                View page = currentPage();
                // Movements within the touch slop stay with the page.
                if (page == null || Math.abs(dy) < mTouchSlop) {
                    break;
                }
                // Finger moving up (dy negative) on page 0 when a second page exists and page 0
                // cannot scroll further down.
                if (dy < 0 && currPosition == 0 && getChildCount() > 1 && !page.canScrollVertically(1)) {
                    // Resetting mLastY starts the drag from here, so the view does not jump by the
                    // slop distance.
                    mLastY = ev.getY();
                    return true;
                }
                if (dy > 0 && currPosition == 1 && !page.canScrollVertically(-1)) {
                    mLastY = ev.getY();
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
                mDownY = event.getY();
                mLastY = mDownY;
                return true;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                // Positive when the finger moves up, which moves toward the next page; the target
                // is clamped between the first and last page, e.g. height 1000 with two pages
                // allows 0..1000.
                int dy = (int) (mLastY - y);
                int max = (getChildCount() - 1) * getHeight();
                int target = Math.max(0, Math.min(getScrollY() + dy, max));
                scrollTo(0, target);
                mLastY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // a pull of more than a fifth of the height switches the page
                int offset = getScrollY() - currPosition * getHeight();
                int position = currPosition;
                // The offset is measured from the current page: with height 1000 on page 0,
                // scrolled to 250, the offset 250 > 200 goes to page 1, while 150 springs back to
                // page 0.
                if (offset > getHeight() / 5) {
                    position = currPosition + 1;
                } else if (offset < -getHeight() / 5) {
                    position = currPosition - 1;
                }
                // Clamping keeps the index within the pages, and with no children it falls to 0.
                smoothToPosition(Math.max(0, Math.min(position, getChildCount() - 1)));
                return true;
            default:
                return true;
        }
    }

    private void smoothToPosition(int position) {
        // Animates from wherever the drag left off to the page's offset over 300 ms.
        int dy = position * getHeight() - getScrollY();
        mScroller.startScroll(0, getScrollY(), 0, dy, 300);
        invalidate();
        // currPosition and the listeners change when the animation starts, not when it ends, and
        // only on a real page change.
        if (position != currPosition) {
            currPosition = position;
            for (CurrPosition listener : currPositionListeners) {
                listener.getCurrPosition(currPosition);
            }
        }
    }

    @Override
    public void computeScroll() {
        // Called while drawing; each step moves to the Scroller's current value and asks for
        // another frame until the animation is done.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }

    /**
     * Back to the goods page, scrolled to its top.
     */
    public void scrollToTop() {
        if (getChildCount() > 0) {
            // Resets page 0's own scroll, not this view's.
            getChildAt(0).scrollTo(0, 0);
        }
        smoothToPosition(0);
    }

    /**
     * To the details page, scrolled to its top.
     */
    public void scrollToBottomScrollTop() {
        // Does nothing when there is no second page.
        if (getChildCount() > 1) {
            getChildAt(1).scrollTo(0, 0);
            smoothToPosition(1);
        }
    }
}
