/*
 * Both startScroll overloads ignore any duration passed in and use mDuration instead, so a page
 * change takes the same time over any distance.
 */
package so.ttq.ui.weiget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * ViewPager 换页用的 Scroller: 不论距离, 滚动都用固定的时长
 */
public class FixedSpeedScroller extends Scroller {

    /**
     * Nothing in this class changes this value, so every scroll lasts 800 ms.
     */
    private int mDuration = 800;

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }
}
