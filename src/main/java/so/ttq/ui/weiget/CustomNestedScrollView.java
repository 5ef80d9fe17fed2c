/*
 * Keeps one chosen descendant in view. setFocusView stores the view and posts a scroll to it, and
 * onSizeChanged posts the same scroll again whenever the height shrinks. Because the scroll is
 * posted, it runs after the current work on the UI thread has finished.
 */
package so.ttq.ui.weiget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * 记录编辑页的滚动区: setFocusView 把选中的项滚到可见处, 高度变小 (如弹出键盘) 后再滚一次
 */
public class CustomNestedScrollView extends NestedScrollView {

    private View mFocusView;

    public CustomNestedScrollView(Context context) {
        super(context);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFocusView(View view) {
        mFocusView = view;
        post(this::scrollToFocusView);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only a shrinking height triggers a scroll; a growing one leaves the scroll position as
        // it is.
        if (h < oldh && mFocusView != null) {
            post(this::scrollToFocusView);
        }
    }

    private void scrollToFocusView() {
        // Does nothing when no view is set, or when that view is detached or sits outside this
        // scroll view. The stored view is kept either way.
        if (mFocusView == null || mFocusView.getParent() == null || !isAncestorOf(mFocusView)) {
            return;
        }
        Rect rect = new Rect();
        mFocusView.getDrawingRect(rect);
        // Converts the view's own bounds into this view's coordinates so NestedScrollView can work
        // out the scroll distance. A result of 0 means the view is already fully on screen.
        offsetDescendantRectToMyCoords(mFocusView, rect);
        int dy = computeScrollDeltaToGetChildRectOnScreen(rect);
        if (dy != 0) {
            smoothScrollBy(0, dy);
        }
    }

    private boolean isAncestorOf(View view) {
        // Walks up the parents until it meets this view or runs past the root.
        for (android.view.ViewParent p = view.getParent(); p != null; p = p.getParent()) {
            if (p == this) {
                return true;
            }
        }
        return false;
    }
}
