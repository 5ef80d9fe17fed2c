package cn.talnelor.dev.ssgraph.util;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

/**
 * Invalidation helpers for views. Every overload ends in the float version, which applies OFFSET.
 */
public class SSTGraphUtil {

    public static final float OFFSET = 5f;

    /**
     * 刷新
     *
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public  static void refresh(final View view, float left, float top, float right, float bottom) {
        // Left and top have OFFSET subtracted, right and bottom have it added, and each edge is then
        // truncated to int. For example, a left of 12.7 becomes (int) 7.7 = 7, and a bottom of 40 becomes 45.
        view.invalidate((int) (left - SSTGraphUtil.OFFSET), (int) (top - SSTGraphUtil.OFFSET), (int) (right + SSTGraphUtil.OFFSET), (int) (bottom + SSTGraphUtil.OFFSET));
    }

    /**
     * 刷新
     *
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public  static void refresh(final View view, int left, int top, int right, int bottom) {
        refresh(view, (float) left, (float) top, (float) right, (float) bottom);
    }

    /**
     * 刷新
     *
     * @param rect
     */
    public static void refresh(final View view, final Rect rect) {
        refresh(view, rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * 刷新
     *
     * @param rectF
     */
    public static void refresh(final View view, final RectF rectF) {
        refresh(view, rectF.left, rectF.top, rectF.right, rectF.bottom);
    }
}
