package so.ttq.v4.ui.widgets;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * LinearLayoutManager whose scrolling can be switched off per axis.
 */
public class ScrollableLinearLayoutManager extends LinearLayoutManager {
    private boolean canScrollHorizontally = true;
    private boolean canScrollVertically = true;

    public ScrollableLinearLayoutManager(Context context) {
        super(context);
    }

    public ScrollableLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollHorizontally() {
        // The flags can only narrow scrolling. A true flag defers to super, so the axis the list
        // does not lay out along still reports false.
        if (canScrollHorizontally) return super.canScrollHorizontally();
        else return false;
    }

    @Override
    public boolean canScrollVertically() {
        if (canScrollVertically) return super.canScrollVertically();
        else return false;
    }


    /**
     * Returns this so calls can be chained.
     */
    public ScrollableLinearLayoutManager setCanScrollHorizontally(boolean canScrollHorizontally) {
        this.canScrollHorizontally = canScrollHorizontally;
        return this;
    }

    public ScrollableLinearLayoutManager setCanScrollVertically(boolean canScrollVertically) {
        this.canScrollVertically = canScrollVertically;
        return this;
    }
}
