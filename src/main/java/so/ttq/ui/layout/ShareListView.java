/*
 * A ListView that shares vertical drags with the ShareContentLayout given to setContainer. While
 * the container's header shows, upward drags scroll the container instead of the list, and
 * downward drags at the list's top pull the header down. On release the velocity sign picks
 * hideHead or showHead, and an overscroll past the top also shows the header. A gesture the
 * container does not take falls through to normal ListView scrolling.
 */
package so.ttq.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;

public class ShareListView extends ListView {
    public static final String TAG = "ShareListView";
    /**
     * Null until setContainer; each use checks for null, so without one the list scrolls as a
     * plain ListView.
     */
    ShareContentLayout mContainer;
    private VelocityTracker mVelocityTracker;

    private int mMaximumVelocity;

    int lastX;
    int lastY;

    public ShareListView(Context context) {
        this(context, null);
    }

    public ShareListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        mMaximumVelocity = ViewConfiguration.get(getContext()).getScaledMaximumFlingVelocity();
        mVelocityTracker = VelocityTracker.obtain();
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    public void setContainer(ShareContentLayout container) {
        this.mContainer = container;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        mVelocityTracker.addMovement(ev);
        // Computed on every event so the velocity read in ACTION_MOVE and ACTION_UP is current, in
        // pixels per second.
        mVelocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                lastX = x;
                lastY = y;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int dx = x - lastX;
                int dy = y - lastY;

                if (Math.abs(dx) < Math.abs(dy)) {
                    if (dy < 0) {//向上滑
                        // Returning false keeps the list still for this move and skips the
                        // lastX/lastY update below, so the next dy is measured from the older
                        // point.
                        if (mContainer != null && mContainer.canScrollUp()) {
                            mContainer.scrollUp(dy);
                            lastVY = mVelocityTracker.getYVelocity();
                            LogManager.e(TAG, "lastVY=" + lastVY);
                            return false;
                        }
                    } else {
                        // At the list's top, where it cannot scroll further up, the downward drag
                        // goes to the container.
                        if (canScrollVertically(-1) == false) {
                            if (mContainer != null) {
                                mContainer.scrollDown(dy);
                                return false;
                            }

                        }
                    }
                }
                lastX = x;
                lastY = y;
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (mContainer != null) {
                    mVelocityTracker.getXVelocity();
                    // Only the sign matters here: any upward speed with the header showing hides
                    // it fully, and any downward speed at the list's top shows it fully.
                    float yVelocity = mVelocityTracker.getYVelocity();

                    if (yVelocity < 0) {//手指向上滑动时候----列表向上滑动，yVelocity是负数
                        if (mContainer.canScrollUp()) {
                            mContainer.hideHead();
                            return false;
                        }
                    } else if (yVelocity > 0) {//手指向下滑动时候----列表向下滑动，yVelocity是正数
                        if (canScrollVertically(-1) == false) {
                            mContainer.showHead();
                            return false;
                        }
                    }
                }
                break;
            }
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Set on each upward hand-off and only logged.
     */
    float lastVY;


    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        LogManager.e(TAG, "shareListView overscrolled scrollY=" + scrollY);
        // Negative scrollY means the list was pushed past its top, as at the end of a downward
        // fling.
        if (scrollY < 0) {
            if (mContainer != null) {
                mContainer.showHead();
                return;
            }
        }
    }

}
