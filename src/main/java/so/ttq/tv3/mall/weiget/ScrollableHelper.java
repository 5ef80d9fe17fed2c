package so.ttq.tv3.mall.weiget;

import android.view.View;
import android.widget.AbsListView;

/**
 * Tells ScrollableLayout whether its current inner scrolling view is at its top, so a downward
 * drag can bring the header back.
 */
public class ScrollableHelper {
    private View mCurrentScrollableView;

    /**
     * A page (fragment) that holds the inner scrolling view.
     */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    public void setCurrentScrollableContainer(View scrollableView) {
        this.mCurrentScrollableView = scrollableView;
    }

    /**
     * True without a current view, and when the view cannot scroll further up.
     */
    public boolean isTop() {
        View view = mCurrentScrollableView;
        if (view == null) {
            return true;
        }
        if (view instanceof AbsListView) {
            AbsListView listView = (AbsListView) view;
            if (listView.getChildCount() == 0) {
                return true;
            }
            return listView.getFirstVisiblePosition() == 0
                    && listView.getChildAt(0).getTop() >= listView.getPaddingTop();
        }
        return !view.canScrollVertically(-1);
    }
}
