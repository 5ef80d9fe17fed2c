/*
 * A FrameLayout whose foreground is the theme's selectable item background, read through a
 * one-entry TypedArray. It is clickable from the start, so the pressed state and ripple show.
 */
package so.ttq.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 点按时有水波纹 (系统 selectableItemBackground) 的容器, 用作列表行的根
 */
public class BaseRippleView extends FrameLayout {

    public BaseRippleView(Context context) {
        this(context, null);
    }

    public BaseRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        setForeground(a.getDrawable(0));
        // Returns the array once the drawable has been taken from it.
        a.recycle();
        setClickable(true);
    }
}
