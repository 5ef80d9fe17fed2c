/*
 * A LinearLayout adding no behaviour of its own; each of its three constructors simply passes its
 * arguments to the superclass.
 */
package so.ttq.v4.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class InputCalculateView extends LinearLayout {

    public InputCalculateView(Context context) {
        super(context);
    }

    public InputCalculateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputCalculateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }
}
