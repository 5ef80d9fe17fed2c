/*
 * Animates a Toolbar's background between two color resources over 650 ms.
 */
package so.ttq.v3.helper.toolbar;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;

import androidx.appcompat.widget.Toolbar;

/**
 * 工具条的各种 帮助
 */

public class ToolbarHelper {

    /**
     * 背景颜色动画
     */
    public static void backgroundColorAnimation(Context ctx, Toolbar toolbar, int fromColor, int toColor) {
        // The property name makes the animator call setBackgroundColor on each frame. Resource ids
        // are resolved to color ints first.
        final ObjectAnimator oa = ObjectAnimator.ofInt(
                toolbar,
                "backgroundColor",
                ctx.getResources().getColor(fromColor),
                ctx.getResources().getColor(toColor));
        // ArgbEvaluator blends each channel separately. Interpolating the packed ints directly
        // would pass through unrelated colors.
        oa.setEvaluator(new ArgbEvaluator());
        oa.setDuration(650);
        oa.start();
    }

}
