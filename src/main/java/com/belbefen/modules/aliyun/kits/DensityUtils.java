package com.belbefen.modules.aliyun.kits;

import android.content.Context;

public class DensityUtils {

    /**
     * dp to whole pixels, rounded: 40 dp at density 2.75 gives 110.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
