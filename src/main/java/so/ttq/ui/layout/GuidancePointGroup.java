/*
 * Lays out its children with square default params: when a child is added without its own params,
 * it is fout_size_body1 wide and tall.
 */
package so.ttq.ui.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import so.ttq.R;

public class GuidancePointGroup extends LinearLayoutCompat {

    public GuidancePointGroup(Context context) {
        super(context);
    }

    public GuidancePointGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuidancePointGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        int size = (int) this.getResources().getDimension(R.dimen.fout_size_body1);
        LayoutParams lp = super.generateDefaultLayoutParams();
        lp.width = size;
        lp.height = size;
        // Gives a gap of half the size before each child, e.g. a 12 px size gives 12×12 children 6
        // px apart.
        lp.leftMargin = size / 2;

        return lp;
    }
}
