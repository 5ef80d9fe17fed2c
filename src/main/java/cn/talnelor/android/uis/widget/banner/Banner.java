/*
 * Auto-scrolling pager: a FrameLayout holding one ViewPager2 whose page advances by one on a
 * repeating posted task. resume and pause start and stop that task, touches pause it while a
 * finger is down, and detaching from the window removes it for good. Cycling starts only after
 * resume is called.
 */
package cn.talnelor.android.uis.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class Banner extends FrameLayout {

    /**
     * True while a cycle task is posted; it keeps resume from posting a second copy.
     */
    private boolean isCycle;
    private long delayMillis;

    /**
     * Null after destroy, which turns resume and pause into no-ops.
     */
    private InnerTask innerCycleTask;
    private ViewPager2 viewPager;

    public Banner(@NonNull Context context) {
        super(context);
        init(context);
    }

    public Banner(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Banner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        // Pausing on press and resuming on release or cancel stops a page turn from fighting a
        // user's swipe.
        if (MotionEvent.ACTION_DOWN == action) {
            pause();
        } else if (MotionEvent.ACTION_UP == action || MotionEvent.ACTION_CANCEL == action) {
            resume();
        }
        return super.dispatchTouchEvent(ev);
    }

    private void init(Context context) {
        viewPager = new ViewPager2(context);
        addView(viewPager);
        innerCycleTask = new InnerTask();
        // Passing 0 applies the 1000 ms minimum as the default delay.
        setDelayMillis(0);
    }

    public ViewPager2 getViewPager() {
        return viewPager;
    }

    public void resume() {
        if (null == innerCycleTask) {
            return;
        }
        if (!isCycle) {
            isCycle = true;
            // The first advance happens one delay after resuming, not at once.
            postDelayed(innerCycleTask, delayMillis);
        }
    }

    public void pause() {
        if (null == innerCycleTask) {
            return;
        }
        if (isCycle) {
            isCycle = false;
            removeCallbacks(innerCycleTask);
        }
    }

    public void setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
        // A delay of 500 is stored as 1000; 2500 is kept.
        if (this.delayMillis < 1000) {
            this.delayMillis = 1000;
        }
    }

    public void destroy() {
        if (null == innerCycleTask) {
            return;
        }
        removeCallbacks(innerCycleTask);
        innerCycleTask = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        destroy();
    }

    private class InnerTask implements Runnable {

        @Override
        public void run() {
            final RecyclerView.Adapter adapter = viewPager.getAdapter();
            // With no adapter or fewer than two pages there is nothing to cycle, so the task stops
            // and clears isCycle; a later resume retries.
            if (null == adapter || adapter.getItemCount() < 2) {
                pause();
                return;
            }
            int position = viewPager.getCurrentItem();
            // Wraps around: with 3 pages at index 2, the next index is 3 % 3 = 0.
            position = ++position % adapter.getItemCount();
            viewPager.setCurrentItem(position, true);
            // Reposting itself keeps the loop running until pause or destroy removes it.
            postDelayed(this, delayMillis);
        }
    }

    public interface Expand {

        Expand bind();

        Expand unbind();

    }

}
