/*
 * Subclass of CircleImageView that adds no behaviour; each of its three constructors passes its
 * arguments straight to the matching superclass constructor.
 */
package so.ttq.ui;

import android.content.Context;
import android.util.AttributeSet;

public class BaseCircleImageView extends CircleImageView {
    public BaseCircleImageView(Context context) {
        super(context);
    }

    public BaseCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseCircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
