/*
 * ViewPager that sizes itself to its tallest page and adds helpers to step one page back or
 * forward and to jump to a position stored with bindToTadayPosition, which is 0 until bound. The
 * two page transformers are inner, non-static classes, so creating one needs an enclosing pager
 * instance. Each animates pages from the offset ViewPager passes, where 0 is the centered page and
 * -1 and 1 are its neighbours.
 */
package so.ttq.ui.weiget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import cn.pelnovia.talnelor.t.tools.manager.LogManager;

public class SSTCalendarViewPager extends ViewPager {
    public SSTCalendarViewPager(Context context) {
        this(context, null);
    }
    public SSTCalendarViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    private int position;
    private void init(Context context) {
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        if (0 != childCount) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int measureWidth = getMeasuredWidth();
            // With pages present, each child is measured with the pager's own specs, and the
            // tallest height plus 2 px becomes the pager height, so a wrap_content pager fits its
            // largest page; the width stays as super measured it.
            int measureHeight = 0;
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, heightMeasureSpec);
                int childHeight = child.getMeasuredHeight();
                if (measureHeight < childHeight) {
                    measureHeight = childHeight;
                }
            }
            setMeasuredDimension(measureWidth, measureHeight + 2);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
        LogManager.d("Calendar", "ViewPagerName" + getClass().getName() + "height=" + getMeasuredHeight());
    }
    public void last(boolean isSrcoll) {
        // ViewPager clamps the target to the valid range, so stepping back from page 0 or forward
        // from the last page stays put.
        int currentPosition = getCurrentItem();
        to(currentPosition - 1, isSrcoll);
    }
    public void next(boolean isSrcoll) {
        int currentPosition = getCurrentItem();
        to(currentPosition + 1, isSrcoll);
    }
    public void to(int position, boolean isScroll) {
        setCurrentItem(position, isScroll);
    }
    public void toTaday(boolean isScroll) {
        to(position, isScroll);
    }
    public final void bindToTadayPosition(final int position) {
        // Only stores the index; nothing moves until toTaday is called.
        this.position = position;
    }
    /**
     * 页缩放转换器
     * <p>
     * 效果思路：滑动
     */
    public class ZoomOutPageTransformer implements PageTransformer {
        private static final float MIN_SCALE = 0.85f;
        private static final float MIN_ALPHA = 0.5f;

        @Override
        public void transformPage(View view, float position) {
            final int pageWidth = view.getWidth();
            final int pageHeight = view.getHeight();
            Log.e("TAG", view + " , " + position);

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                view.setAlpha(0);

            } else if (position <= 1) { // [-1,1]
                // Modify the default slide transition to shrink the page as well
                final float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                // Scale is max(0.85, 1 - |offset|), so offset 0.1 gives 0.9 and any offset of 0.15
                // or more gives 0.85; the margins are half the width and height lost, e.g. 50 px
                // on each side for a 1000 px wide page at 0.9.
                final float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                final float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                // Pages left of center shift right and pages right of center shift left, which
                // pulls the shrunken neighbours toward the middle.
                if (position < 0) {
                    view.setTranslationX(horzMargin - vertMargin / 2);
                } else {
                    view.setTranslationX(-horzMargin + vertMargin / 2);
                }

                // Scale the page down (between MIN_SCALE and 1)
                view.setScaleX(scaleFactor);
                view.setScaleY(scaleFactor);

                // Fade the page relative to its size.
                view.setAlpha(MIN_ALPHA +
                        (scaleFactor - MIN_SCALE) /
                                (1 - MIN_SCALE) * (1 - MIN_ALPHA));

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                view.setAlpha(0);
            }
        }
    }
    public class RotateDownTransformer implements ViewPager.PageTransformer {
        private static final float MAX_ROTATE = 20.0f;
        /**
         * Holds the angle last applied; it is only used within transformPage.
         */
        private float currentRotate;

        @Override
        public void transformPage(View view, float position) {
            int width = view.getWidth();

            Log.i("TAG", "view = " + view + ",position = " + position);

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                ViewCompat.setRotation(view, 0);
            } else if (position <= 0) { // [-1,0]
                // Rotation is 20 degrees times the offset about the bottom-center pivot, so a page
                // half off to the left tilts -10 degrees and one half off to the right tilts 10;
                // both in-range branches do the same.
                currentRotate = MAX_ROTATE * position;
                ViewCompat.setPivotX(view, width / 2);
                ViewCompat.setPivotY(view, view.getHeight());
                ViewCompat.setRotation(view, currentRotate);
            } else if (position <= 1) { // (0,1]
                currentRotate = MAX_ROTATE * position;
                ViewCompat.setPivotX(view, width / 2);
                ViewCompat.setPivotY(view, view.getHeight());
                ViewCompat.setRotation(view, currentRotate);
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                ViewCompat.setRotation(view, 0);
            }

        }
    }
}
