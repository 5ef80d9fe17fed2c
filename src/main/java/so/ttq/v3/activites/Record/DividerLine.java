/*
 * Reserves a gap of mSize pixels below every item except the last of a RecyclerView and fills that
 * gap with a rectangle in mPaint's colour. Both callbacks compare a child's adapter position with
 * the adapter's item count, so they agree on which items get a line.
 */
package so.ttq.v3.activites.Record;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of the given color and size (px) under each item of a vertical list but the last.
 */
public class DividerLine extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    /**
     * The default is 1 px. Nothing here asks for a new layout, so setSize and setColor take effect
     * on the next layout or draw pass.
     */
    private int mSize = 1;

    public void setColor(int color) {
        mPaint.setColor(color);
    }

    public void setSize(int size) {
        mSize = size;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // With 5 items, positions 0 to 3 get a bottom offset of mSize and position 4 gets 0. A
        // view being removed, whose position is NO_POSITION (-1), also gets the offset.
        outRect.set(0, 0, 0, position < count - 1 ? mSize : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The line spans the list's inner width, inside its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Skips the last item, and every child when there is no adapter, since count - 1 is
            // then -1 and every position, even -1, is at least that.
            if (parent.getChildAdapterPosition(child) >= count - 1) {
                continue;
            }
            // The line starts just below the child's bottom margin, inside the gap reserved by
            // getItemOffsets.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            c.drawRect(left, top, right, top + mSize, mPaint);
        }
    }
}
