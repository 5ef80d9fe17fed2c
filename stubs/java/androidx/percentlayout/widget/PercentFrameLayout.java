// Stand-in for androidx.percentlayout, not served here; see the class comment.
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for androidx.percentlayout's PercentFrameLayout (not served): the layouts give no
 * percent attributes, so it lays out as a FrameLayout.
 */
public class PercentFrameLayout extends FrameLayout {
    public PercentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
