/*
 * Subclass that only forwards the three constructor forms to the library view, so it can be
 * created from code, from layouts, or with a default style attribute.
 */
package so.ttq.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形头像, 即 de.hdodenhof 的 CircleImageView (边框属性 civ_border_width, civ_border_color ...)
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
