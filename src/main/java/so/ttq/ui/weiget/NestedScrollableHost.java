/*
 * Keeps an enclosing ViewPager2 from taking gestures that the host's first child can still scroll
 * with. On each intercepted event the host finds the nearest ViewPager2 ancestor. If the child can
 * scroll either way along that pager's orientation, the host asks its parents not to intercept on
 * down. On move it decides from the gesture's direction whether to hand the gesture back. The down
 * coordinates are the only state shared between the down and move steps, and the host still
 * returns the FrameLayout default, so it never takes the events itself.
 */
package so.ttq.ui.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

/**
 * 包住可横向滚动的子 View (如图表, 横向列表), 放在 ViewPager2 里时: 子 View 还能沿手势方向滚动,
 * 就不让外层 ViewPager2 拦截
 */
public class NestedScrollableHost extends FrameLayout {

    /**
     * A move must exceed this distance in pixels, after weighting, before its direction counts.
     */
    private final int touchSlop;
    private float initialX;
    private float initialY;

    public NestedScrollableHost(Context context) {
        this(context, null);
    }

    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private ViewPager2 parentViewPager() {
        ViewParent p = getParent();
        // Walks up until it reaches a ViewPager2 or a parent that is not a View (the view root).
        // Returns null when the host is not inside a ViewPager2.
        while (p instanceof View && !(p instanceof ViewPager2)) {
            p = p.getParent();
        }
        return p instanceof ViewPager2 ? (ViewPager2) p : null;
    }

    private View child() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean canChildScroll(int orientation, float delta) {
        View child = child();
        if (child == null) {
            return false;
        }
        // A positive delta (finger moving right or down) scrolls the content back toward its
        // start, so the sign is flipped. Delta 30 gives -1, and delta 0 gives 0.
        int direction = (int) -Math.signum(delta);
        if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            return child.canScrollHorizontally(direction);
        }
        return child.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        handleInterceptTouchEvent(e);
        return super.onInterceptTouchEvent(e);
    }

    private void handleInterceptTouchEvent(MotionEvent e) {
        ViewPager2 parent = parentViewPager();
        if (parent == null) {
            return;
        }
        int orientation = parent.getOrientation();
        // A child that cannot scroll either way along the pager leaves the whole gesture to the
        // pager.
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            return;
        }
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            initialX = e.getX();
            initialY = e.getY();
            // Claims the gesture at once, before the pager can intercept on the first moves.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (e.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = e.getX() - initialX;
            float dy = e.getY() - initialY;
            boolean isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;
            // Movement along the pager's axis is weighted by half. For a horizontal pager, dx 30
            // and dy 20 weigh 15 and 20, so the move counts as across the pager.
            float scaledDx = Math.abs(dx) * (isVpHorizontal ? 0.5f : 1f);
            float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1f : 0.5f);
            // While both weighted distances are within the slop, nothing changes and the disallow
            // set on down stays in force.
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // 手势与 ViewPager2 方向垂直, 交给外层
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    // Along the pager's axis, the child keeps the gesture only while it can still
                    // scroll in the finger's direction. At its end the pager may intercept.
                    getParent().requestDisallowInterceptTouchEvent(canChildScroll(orientation, isVpHorizontal ? dx : dy));
                }
            }
        }
    }
}
