/*
 * Adds fixed pixel spacing around list items. Every item gets bottom space below it, and only the
 * item at adapter position 0 also gets top space above it. The gap between two items is therefore
 * bottom, not top + bottom.
 */
package so.ttq.v4.ui.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list spacing: space above the first item and below every item.
 */
public class VItemDecoration extends RecyclerView.ItemDecoration {

    private final int top;
    private final int bottom;

    public VItemDecoration(int top, int bottom) {
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = top;
        }
        outRect.bottom = bottom;
    }
}
