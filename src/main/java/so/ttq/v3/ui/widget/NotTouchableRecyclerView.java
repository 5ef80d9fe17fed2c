package so.ttq.v3.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that takes no touches, e.g. a bullet screen over a live wall: touches pass through
 * to the views below and the list scrolls only from code.
 */
public class NotTouchableRecyclerView extends RecyclerView {

    public NotTouchableRecyclerView(Context context) {
        super(context);
    }

    public NotTouchableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }
}
