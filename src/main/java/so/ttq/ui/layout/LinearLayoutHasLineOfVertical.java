/*
 * Gives each child added without its own layout params a 1 px bottom margin, leaving a gap between
 * stacked children.
 */
package so.ttq.ui.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * 子视图之间留 1px 底边距的线性布局
 */
public class LinearLayoutHasLineOfVertical extends LinearLayoutCompat {
    public LinearLayoutHasLineOfVertical(Context context) {
        super(context);
    }

    public LinearLayoutHasLineOfVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearLayoutHasLineOfVertical(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Width and height still come from the superclass default for the current orientation;
        // only the margin is added.
        LayoutParams params = super.generateDefaultLayoutParams();
        params.bottomMargin = 1;
        return params;
    }
}
