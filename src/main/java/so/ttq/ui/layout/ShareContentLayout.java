/*
 * Shows or hides a header above a scrolling body by moving this layout's own scroll offset:
 * scrollY 0 shows the whole header, and scrollY equal to the header's height hides it. onMeasure
 * gives the second child the full parent size, so header and body together are taller than the
 * view. Drags arrive through onTouchEvent or through the scrollUp, scrollDown, showHead and
 * hideHead calls a ShareListView makes. Releases start an OverScroller fling or timed scroll,
 * which computeScroll advances frame by frame after each invalidate.
 */
package so.ttq.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;

public class ShareContentLayout extends LinearLayout {
    public static final String TAG = "ShareContentLayout";

    public RefreshListener mRefreshListener;

    private OverScroller mScroller;
    private VelocityTracker mVelocityTracker;

    private int mMaximumVelocity;

    /**
     * Last touch point, reset on ACTION_DOWN and after each ACTION_MOVE, so every move's dx and dy
     * are per-event deltas.
     */
    int lastX;
    int lastY;

    public static final int PULL_TO_REFRESH = 0;
    public static final int RELEASE_TO_REFRESH = 1;
    public static final int REFRESHING = 2;


    public ShareContentLayout(Context context) {
        this(context, null);
    }

    public ShareContentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        mScroller = new OverScroller(getContext(), new AccelerateDecelerateInterpolator());
        mVelocityTracker = VelocityTracker.obtain();
        mMaximumVelocity = ViewConfiguration.get(getContext()).getScaledMaximumFlingVelocity();

        setWillNotDraw(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        if (getChildCount() > 1) {
            View header = getChildAt(0);
            final int oldWidthMeasureSpec = widthMeasureSpec;
            final int oldHeightMeasureSpec = heightMeasureSpec;
            // Children are measured only when both header and body exist. The header is first
            // measured freely, then fixed at that size with EXACTLY specs.
            measureChild(header, oldWidthMeasureSpec, oldHeightMeasureSpec);
            int width = MeasureSpec.makeMeasureSpec(header.getMeasuredWidth(), MeasureSpec.EXACTLY);
            int height = MeasureSpec.makeMeasureSpec(header.getMeasuredHeight(), MeasureSpec.EXACTLY);
            header.measure(width, height);

            View content = getChildAt(1);
            // The body gets the parent's full height, not what is left after the header, so once
            // the header is scrolled away the body fills the view.
            content.measure(oldWidthMeasureSpec, oldHeightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Read after layout, so fling, canScrollUp and hideHead use the measured header height as
        // the fully hidden scrollY.
        headerHeight = getChildAt(0).getMeasuredHeight();
    }

    int headerHeight;
    /**
     * Used only in the REFRESHING check in ACTION_MOVE, where a downward drag is then allowed
     * while scrollY is at least -200.
     */
    int REFRESH_MIN = 200;
    int status = PULL_TO_REFRESH;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        LogManager.e(TAG,"scrollY="+ getScrollY()+",headerH="+headerHeight);
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        mVelocityTracker.addMovement(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mScroller.abortAnimation();
                lastX = x;
                lastY = y;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int dx = x - lastX;
                int dy = y - lastY;
                LogManager.e(TAG, "offsetX=" + dx + ",offsetY=" + dy+",scrollY="+getScrollY());
                if (Math.abs(dx) < Math.abs(dy)) {
                    if (dy < 0) {//向上滑
                        // A finger moving up raises scrollY by |dy| while any of the header shows.
                        // For example, scrollY 100, header 150 and dy -20 give 120. The check
                        // comes before the move, so one event can carry scrollY past headerHeight.
                        if ((getScrollY() - headerHeight) < 0) scrollUp(dy);
                    } else {
                        // Always true outside REFRESHING; scrollDown itself stops at 0.
                        if (status != REFRESHING || (getScrollY() + REFRESH_MIN) >= 0) {
                            scrollDown(dy);
                        }
                    }
                }
                lastX = x;
                lastY = y;
                break;
            }
            case MotionEvent.ACTION_UP: {
                // 1000 gives pixels per second, capped by mMaximumVelocity; a negative value means
                // the finger moved up.
                mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
                mVelocityTracker.getXVelocity();
                float yVelocity = mVelocityTracker.getYVelocity();

                release(yVelocity);
                break;
            }
        }
        return true;
    }

    public boolean canScrollUp() {
        return getScrollY() < headerHeight;
    }

    public boolean canScrollDown() {
        return getScrollY() > 0;
    }

    /**
     * Negated because a negative dy (finger up) must increase scrollY; callers check the header
     * bound first.
     */
    public void scrollUp(int dY) {
        scrollBy(0, -dY);
    }

    /**
     * Example: scrollY 30 and dY 50 scroll by -30, landing exactly at 0.
     */
    public void scrollDown(int dY) {
        // Stops at the top: scrollY never goes below 0, where no fling would bring it back.
        if (getScrollY() > 0) scrollBy(0, -Math.min(dY, getScrollY()));
    }

    public void release(float v) {
        fling(v);
    }

    /**
     * Scroller velocity has the opposite sign to finger velocity, hence -v. The bounds keep each
     * fling one-way: upward between startY and headerHeight, downward between 0 and startY. With v
     * of 0 no fling starts.
     */
    public void fling(float v) {
        LogManager.e(TAG,"fling v="+v);
        int startX = getScrollX();
        int startY = getScrollY();

        if (v < 0) {
            LogManager.e(TAG, "向上滑！");

            if (canScrollUp()) {
                mScroller.fling(startX, startY, 0, (int) (-v), 0, 0, startY, headerHeight);
            }
        } else if (v > 0) {
            LogManager.e(TAG, "向下滑！");
            if (canScrollDown()) {
                mScroller.fling(startX, startY, 0, (int) (-v), 0, 0, 0, startY);
            }
        }
        invalidate();
    }

    public void showHead(){
        smoothScrollTo(0, 0);
    }

    public void hideHead(){
        smoothScrollTo(0, headerHeight);
    }

    public void stopRefresh(){
        // Posted so the scroll runs on the UI thread, since RefreshThread calls this from its own
        // thread.
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0, 0);
        }
        });
    }

    /**
     * x is ignored, and the scroll always runs vertically from the current scrollY over 500 ms.
     * For example, 120 to 0 gives startScroll(0, 120, 0, -120, 500). Aborting first drops any
     * running fling.
     */
    public void smoothScrollTo(int x, int y) {
        int sy = getScrollY();
        int dy = y - sy;
        mScroller.abortAnimation();
        mScroller.startScroll(0, sy, 0, dy, 500);
        invalidate();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            invalidate();
        }
    }

    public void setRefreshListener(RefreshListener listener) {
        this.mRefreshListener = listener;
    }

    public interface RefreshListener {
        void onRefresh();
    }

    /**
     * Sleeps 1500 ms off the UI thread, then scrolls back to 0 through stopRefresh; an interrupt
     * skips that call.
     */
    class RefreshThread extends Thread{
        @Override
        public void run() {
            super.run();
            try {
                sleep(1500);
                stopRefresh();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
