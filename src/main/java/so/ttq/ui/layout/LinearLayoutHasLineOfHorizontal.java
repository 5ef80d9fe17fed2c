/*
 * Lays children side by side, giving each child added without its own layout params an equal share
 * of the width and a 1 px left margin.
 */
package so.ttq.ui.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * 水平方向，等分的线性布局
 */
public class LinearLayoutHasLineOfHorizontal extends LinearLayoutCompat {
    public LinearLayoutHasLineOfHorizontal(Context context) {
        super(context);
        init(context);
    }

    public LinearLayoutHasLineOfHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LinearLayoutHasLineOfHorizontal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        LayoutParams params = super.generateDefaultLayoutParams();
        // Weight 1 with width 0 splits the free width equally; these defaults apply only to
        // children added without params, since XML children take theirs from attributes.
        params.weight = 1;
        params.height = LayoutParams.WRAP_CONTENT;
        params.width = 0;
        params.leftMargin = 1;
        return params;
    }
}
