/*
 * Horizontally scrolls a LinearLayout's children, keeping the child with id id_slide_view hidden
 * past the left edge until the user drags or flings it into view. Every touch is intercepted and
 * handled in onTouchEvent, which scrolls by finger deltas. On release it either snaps between
 * revealed (scroll 0) and hidden (scroll slideMax) or flings through the content beyond slideMax.
 * Both animations run through one shared OverScroller that computeScroll steps each frame, and
 * confirmed single taps become performClick on the child under the finger. Every layout pass
 * recomputes slideMax and totalLength and scrolls back to the hidden position.
 */
package so.ttq.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import so.ttq.R;

/**
 * 侧滑
 */
public class SlideScrollView extends LinearLayout {

    private static final String         TAG                     = "SlideScrollView";
    /**
     * Last touch point, updated on each DOWN and MOVE so that MOVE scrolls by the delta since the
     * previous event.
     */
    private              int            lastX;
    private              int            lastY;
    /**
     * Velocity cap in pixels per second passed to computeCurrentVelocity on release.
     */
    private              int            mMaximumVelocity;
    private              VelocityTracker mVelocityTracker;
    private              GestureDetector mGestureDetector;
    private              OverScroller    mScroller;
    /**
     * Scroll offset at which the slide view is fully hidden: the width of id_slide_view, kept from
     * the previous layout if that view is missing or GONE, and 0 until one is found.
     */
    private              int            slideMax;
    /**
     * Sum of the measured widths of all non-GONE children, used to derive the right scroll limit
     * on release.
     */
    private              int            totalLength;
    /**
     * Pixel gap from R.dimen.base_margin_v2v, added twice to the right scroll limit.
     */
    private              int            childGap;

    public SlideScrollView(Context context) {
        this(context, null);
    }

    public SlideScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mScroller = new OverScroller(context, new AccelerateDecelerateInterpolator());
        mVelocityTracker = VelocityTracker.obtain();
        mGestureDetector = new GestureDetector(context, new GestureListener());

        ViewConfiguration conf = ViewConfiguration.get(context);
        mMaximumVelocity = conf.getScaledMaximumFlingVelocity();
        childGap = context.getResources().getDimensionPixelOffset(R.dimen.base_margin_v2v);
        // Clears the will-not-draw flag that ViewGroups set by default.
        setWillNotDraw(false);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View view = findViewById(R.id.id_slide_view);
        if (view != null && view.getVisibility() != GONE) {
            slideMax = view.getMeasuredWidth();
        }
        int childCount   = getChildCount();
        // Reset before summing so that repeated layout passes do not accumulate widths.
        totalLength = 0;
        if (childCount == 0) {
            totalLength = 0;
        } else {
            for (int i = 0; i < childCount; i++) {
                View childAt = getChildAt(i);
                if (childAt.getVisibility() != View.GONE) {
                    int width = childAt.getMeasuredWidth();
                    totalLength += width;
                }
            }
        }
        // Every layout pass scrolls back to slideMax, hiding the slide view again.
        scrollTo(slideMax, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mVelocityTracker.addMovement(event);
        // The detector sees every event so it can confirm single taps; children never receive
        // touches because onInterceptTouchEvent always returns true.
        mGestureDetector.onTouchEvent(event);
        int scrollX, scrollY;
        int x      = (int) event.getX();
        int y      = (int) event.getY();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Stops any snap or fling in progress so the finger takes over from the current
                // offset.
                mScroller.abortAnimation();
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = x - lastX;
                int dy = y - lastY;
                // Only a mostly horizontal move stops ancestors from intercepting, but the view
                // scrolls horizontally either way.
                if (Math.abs(dx) > Math.abs(dy)) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Negated so the content follows the finger: moving right by 30 px scrolls by -30,
                // revealing more of the left side.
                scrollBy(-dx, 0);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Velocity is in px/s, capped at mMaximumVelocity; a positive xV means the finger
                // moved right.
                mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                float xV = mVelocityTracker.getXVelocity();
                float yV = mVelocityTracker.getYVelocity();
                scrollX = getScrollX();
                scrollY = getScrollY();
                int min = slideMax;
                // Past slideMax the user is browsing the rest of the content. For example,
                // totalLength 1500, width 1000 and childGap 20 give right = 540: a release at 600
                // snaps back to 540, while a release at 300 flings within [slideMax, right].
                if (scrollX > min) {
                    int width = getMeasuredWidth();
                    int right = totalLength - width + childGap * 2;
                    if (scrollX > right) {
                        // Taking the max with slideMax keeps the snap target from falling below
                        // the hidden position when the content is narrower than the view.
                        smoothScrollTo(Math.max(slideMax, right), 0);
                    } else {
                        mScroller.fling(scrollX, scrollY, (int) -xV, (int) 0, slideMax, right, 0, 0);
                    }
                } else {
                    // Within the slide view the halfway point decides. With slideMax 200, a
                    // release at 150 snaps back to 200 unless the finger moved right faster than
                    // 1000 px/s, which reveals the view at 0.
                    if (scrollX > min / 2) {
                        if (xV > 1000) {
                            smoothScrollTo(0, 0);
                        } else {
                            smoothScrollTo(min, 0);
                        }
                    } else {
                        // Below halfway the view is revealed (scroll 0) unless a leftward fling
                        // faster than 2000 px/s hides it again.
                        if (xV < -2000) {
                            smoothScrollTo(min, 0);
                        } else {
                            smoothScrollTo(0, 0);
                        }
                    }
                }
                // Starts the frame loop in which computeScroll drives either the fling or the
                // snap.
                invalidate();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Animates only the X offset, from the current scroll, over 500 ms; destY is ignored. The
     * animation advances through computeScroll.
     */
    public void smoothScrollTo(int destX, int destY) {
        int scrollX = getScrollX();
        int delta   = destX - scrollX;
        mScroller.startScroll(scrollX, 0, delta, 0, 500);
        invalidate();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Steps the OverScroller for both startScroll and fling animations and keeps requesting
        // frames until it finishes.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }

    /**
     * Touches are intercepted and never reach children, so taps are routed here to the child under
     * the finger.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            float x = e.getX();
            float y = e.getY();
            View  view = findChildViewUnder(x, y);
            if (view != null) {
                view.performClick();
            }
            return true;
        }
    }

    /**
     * Searches children from last to first, so later-added children win. When the first child is a
     * ViewGroup, its first two children are checked too, and a hit one is returned instead of the
     * container; otherwise the hit child itself is returned, or null if nothing is hit.
     */
    public View findChildViewUnder(float x, float y) {
        int childCount = this.getChildCount();
        for (int i = childCount - 1; i >= 0; --i) {
            View child = this.getChildAt(i);
            if (this.isInView(child, x, y)) {
                if (i == 0 && child instanceof ViewGroup) {
                    ViewGroup v = (ViewGroup) child;
                    View inner = v.getChildAt(0);
                    if (inner != null && this.isInView(inner, x, y)) {
                        return inner;
                    }
                    inner = v.getChildAt(1);
                    if (inner != null && this.isInView(inner, x, y)) {
                        return inner;
                    }
                }
                return child;
            }
        }
        return null;
    }

    /**
     * Adds the horizontal scroll to the touch X before comparing it with the view's layout bounds.
     * Y is used as it is, since this view only scrolls horizontally. Both edges count as inside.
     */
    public boolean isInView(View v, float x, float y) {
        return this.getScrollX() + x >= v.getLeft()
                && (x + this.getScrollX() <= v.getRight())
                && y >= v.getTop()
                && y <= v.getBottom();
    }

    /**
     * Claims every event, including ACTION_DOWN, so all touches are handled by onTouchEvent and
     * children get none directly.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

}
