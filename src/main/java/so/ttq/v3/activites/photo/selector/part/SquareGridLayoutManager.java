/*
 * Every layout params object the grid hands out passes through square, which sets its height to
 * cellSize. checkLayoutParams rejects any params whose height differs, so RecyclerView makes new
 * ones at the current size. cellSize is the inner width divided by the span count: a 1080 px width
 * with no padding and 4 spans gives 270.
 */
package so.ttq.v3.activites.photo.selector.part;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid whose cells are square: each item is as tall as a column is wide.
 */
public class SquareGridLayoutManager extends GridLayoutManager {

    public SquareGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return square(super.generateDefaultLayoutParams());
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, android.util.AttributeSet attrs) {
        return square(super.generateLayoutParams(c, attrs));
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(android.view.ViewGroup.LayoutParams lp) {
        return square(super.generateLayoutParams(lp));
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        // When the width changes, older params fail this check and RecyclerView replaces them
        // through generateLayoutParams(lp).
        return super.checkLayoutParams(lp) && lp.height == cellSize();
    }

    private RecyclerView.LayoutParams square(RecyclerView.LayoutParams lp) {
        int size = cellSize();
        // Before the first layout the width is 0, so cellSize is 0 and the height is left as
        // given.
        if (size > 0) {
            lp.height = size;
        }
        return lp;
    }

    private int cellSize() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        return width > 0 ? width / getSpanCount() : 0;
    }
}
