/*
 * Layout-package subclass that adds no behaviour. Each of its three constructors passes its
 * arguments unchanged to the matching constructor of the manager class in so.ttq.manager, so all
 * layout behaviour belongs to that class.
 */
package so.ttq.ui.layout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 同 {@link so.ttq.manager.WrapContentLinearLayoutManager}
 */
public class WrapContentLinearLayoutManager extends so.ttq.manager.WrapContentLinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public WrapContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
