/*
 * Extends link touch handling so that a tap not consumed by a link span is passed on as a click to
 * the text view's parent, keeping containers with linked text clickable. One shared instance is
 * created on first request and reused.
 */
package so.ttq.v4.ui.widgets.text;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public class AppLinkMovementMethod extends LinkMovementMethod {
    private static AppLinkMovementMethod sInstance;

    public static AppLinkMovementMethod getInstance() {
        if (sInstance == null)
            sInstance = new AppLinkMovementMethod();

        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        boolean result = super.onTouchEvent(widget, buffer, event);
        // 事件没有被链接处理时,抬起手指则把点击交给父布局
        if (!result) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    ViewParent parent = widget.getParent();
                    if (parent instanceof ViewGroup) {
                        //忽略返回结果
                        ((ViewGroup) parent).performClick();
                    }
                    break;
            }
        }
        // The superclass result is returned unchanged, so the event still counts as unhandled even
        // after the parent was clicked.
        return result;
    }
}
