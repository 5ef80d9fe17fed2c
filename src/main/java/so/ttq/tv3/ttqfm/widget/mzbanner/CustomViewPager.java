/*
 * Subclass that adds nothing to ViewPager; both constructors pass their arguments to it unchanged.
 */
package so.ttq.tv3.ttqfm.widget.mzbanner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the MZ banner layouts.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
