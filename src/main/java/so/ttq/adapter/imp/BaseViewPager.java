/*
 * A ViewPager subclass that only forwards the two standard constructors, so it can be created in
 * code or inflated from a layout.
 */
package so.ttq.adapter.imp;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 轮播用的 ViewPager, 行为同父类
 */
public class BaseViewPager extends ViewPager {

    public BaseViewPager(Context context) {
        super(context);
    }

    public BaseViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
