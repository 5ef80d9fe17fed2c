package com.belbefen.ttq.modules.liveroom.kits;

import android.widget.ImageView;

@Deprecated
public class ImageKit {
    /**
     * Squares, and shapes up to 2:1, use FIT_CENTER; longer shapes use CENTER_CROP. For example,
     * 200x100 fits because 200 is not over 200, while 300x100 crops.
     */
    public static void setScaleType(ImageView imv, int width, int height) {
        if (width == height) {
            imv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return;
        }
        int min = Math.min(height, width);
        int max = Math.max(height, width);
        if (max > min * 2) {
            imv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            imv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }
}
