/*
 * Sizes a view to an image's aspect ratio within bounds. The longer side is clamped first, and the
 * other side follows the ratio and is then clamped on its own. For example, data 1000x500 with max
 * 600x600 and min 100x100 gives 600x300.
 */
package com.belbefen.ttq.modules.liveroom.kits;

import android.view.View;
import android.view.ViewGroup;

public class SizeKit {
    public static void setFitSize(View view, int dataWidth, int dataHeight, int maxWidth, int maxHeight, int minWidth, int minHeight) {
        int destWidth  = -1;
        int destHeight = -1;

        // Equal sides take this branch; for 0x0 the ratio is NaN, which casts to 0, so the height
        // becomes minHeight.
        if (dataWidth >= dataHeight) {
            //横图
            destWidth = fitSize(dataWidth, minWidth, maxWidth);
            float ratio = (float) dataHeight / dataWidth;
            destHeight = fitSize((int) (ratio * destWidth), minHeight, maxHeight);
        } else {
            destHeight = fitSize(dataHeight, minHeight, maxHeight);
            float ratio = (float) dataWidth / dataHeight;
            destWidth = fitSize((int) (ratio * destHeight), minWidth, maxWidth);
        }

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Without layout params, nothing is applied.
        if (layoutParams != null) {
            layoutParams.width = destWidth;
            layoutParams.height = destHeight;
            view.requestLayout();
        }
    }

    /**
     * Anything at or above max becomes max; otherwise values below min rise to min.
     */
    public static int fitSize(int size, int min, int max) {
        if (size >= max) {
            return max;
        } else {
            return Math.max(size, min);
        }
    }
}
