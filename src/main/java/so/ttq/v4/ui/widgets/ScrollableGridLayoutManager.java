/*
 * Wraps GridLayoutManager with two flags that can switch off scrolling separately for each axis.
 * Both flags start true, so by default it scrolls exactly as its superclass does.
 */
package so.ttq.v4.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class ScrollableGridLayoutManager extends GridLayoutManager {
    private boolean canScrollHorizontally = true;
    private boolean canScrollVertically = true;

    public ScrollableGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public ScrollableGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public ScrollableGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollHorizontally() {
        // A false flag forces false. A true flag still defers to the superclass, which reports
        // true only for the axis matching the grid's orientation, so enabling horizontal scrolling
        // on a vertical grid changes nothing.
        if (canScrollHorizontally) return super.canScrollHorizontally();
        else return false;
    }

    @Override
    public boolean canScrollVertically() {
        if (canScrollVertically) return super.canScrollVertically();
        else return false;
    }


    public boolean isCanScrollHorizontally() {
        return canScrollHorizontally;
    }

    /**
     * Returns this so calls can be chained; RecyclerView sees the new value the next time it asks
     * canScrollHorizontally.
     */
    public ScrollableGridLayoutManager setCanScrollHorizontally(boolean canScrollHorizontally) {
        this.canScrollHorizontally = canScrollHorizontally;
        return this;
    }

    public boolean isCanScrollVertically() {
        return canScrollVertically;
    }

    public ScrollableGridLayoutManager setCanScrollVertically(boolean canScrollVertically) {
        this.canScrollVertically = canScrollVertically;
        return this;
    }
}
