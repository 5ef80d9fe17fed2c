// Stand-in for TwinklingRefreshLayout, not served here; see the class comment.
package com.lcodecore.tkrefreshlayout.utils;

import android.content.Context;

/** Stand-in for TwinklingRefreshLayout's DensityUtil (library not served): dp to pixels. */
public class DensityUtil {
    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
